// Stand-in for an IronSource SDK helper that owns a WebView.
package com.ironsource

import android.webkit.WebView

class kc_2(@JvmField val c: WebView)
