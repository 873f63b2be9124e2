// Stand-in for a Wortise SDK task: counts its latch down.
package com.wortise.ads.appopen.modules

import java.util.concurrent.CountDownLatch

class c_2(private val latch: CountDownLatch, private val type: Int) : Runnable {
    override fun run() = latch.countDown()
}
