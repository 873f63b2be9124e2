// Stand-in for an IronSource SDK helper: a container and the view that goes into it.
package com.ironsource

import android.view.View
import android.view.ViewGroup

class xb_2(@JvmField val c: ViewGroup?, @JvmField val d: View)
