// Stand-in for a Vungle SDK model: a store with no content of its own.
package com.vungle.warren.model

class b0_2
