// Stand-in for IronSource's thread manager: nothing runs through it here.
package com.ironsource.environment.thread

object IronSourceThreadManager
