/*
 * Checks the codes of the same task that pass state between futures, callbacks, experiments,
 * controllers and providers. Each test builds small objects, runs one code at once on the test
 * thread, and asserts on fields, a recorded list or ShadowLog. The provider tests call run twice
 * on one object, so they also pin down how a second call treats the state left by the first.
 */
package com.unity3d.services.ads.gmascar.managers

import abt.AbTesting
import abt.ExperimentInfo
import android.graphics.Typeface
import android.util.Log
import components.OptionalProvider
import components.SetProvider
import concurrent.PendingFuture
import controllers.StateController
import experiments.ExperimentPayload
import futures.CancelledState
import headless.ExperimentActivator
import inject.ValueProvider
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import tracking.StateTracker
import util.ValueSource
import work.WorkerWrapper

@RunWith(RobolectricTestRunner::class)
class A_2StateTest {
    /**
     * Code first, then two untyped operands, run synchronously so each assertion sees the result.
     */
    private fun run(b: Int, c: Any?, d: Any?) = a_2(b, c, d).run()

    @Test
    fun onlyCancellationPassesOn() {
        val w = WorkerWrapper()
        w.resultFuture.cancel(false)
        val f = PendingFuture()
        // A cancelled result future must cancel the pending future. Its CancelledState must carry
        // mayInterrupt true even though cancel was called with false.
        run(9, w, f)
        assertTrue((f.state as CancelledState).mayInterrupt)
        val done = WorkerWrapper()
        done.resultFuture.set("x")
        // Both a completed future and an unfinished one must leave the pending future untouched,
        // so its state stays null.
        for (x in listOf(done, WorkerWrapper())) {
            val p = PendingFuture()
            run(9, x, p)
            assertNull(p.state)
        }
    }

    @Test
    fun callbacksGetValues() {
        var v: Any? = null
        // Code 10 feeds the source's 42 to the callback. Code 14 takes the callback first and the
        // typeface second.
        run(10, ValueSource { 42 }, callback.ValueCallback { v = it })
        assertEquals(42, v)
        var t: Typeface? = null
        run(14, fonts.TypefaceCallback { t = it }, Typeface.DEFAULT)
        assertSame(Typeface.DEFAULT, t)
    }

    @Test
    fun experimentIsActivatedOrErrorLogged() {
        val rec = mutableListOf<ExperimentInfo>()
        val act = ExperimentActivator(AbTesting(rec))
        // The payload's 1000L must become Date(1000) in ExperimentInfo, while 20L and 30L pass
        // through unchanged. The result must be both set active and recorded exactly once.
        run(11, act, ExperimentPayload("e", "v", "ev", 1000L, 20L, 30L))
        val info = ExperimentInfo("e", "v", "ev", Date(1000L), 20L, 30L)
        assertEquals(info, act.abTesting.active)
        assertEquals(listOf(info), rec)
        val none = ExperimentActivator(AbTesting(null))
        // With AbTesting built on null, nothing becomes active. Instead an error mentioning
        // missing analytics must be logged under the FIAM.Headless tag.
        run(11, none, ExperimentPayload("e", "v", "ev", 1L, 2L, 3L))
        assertNull(none.abTesting.active)
        assertTrue(ShadowLog.getLogs().any {
            it.type == Log.ERROR && it.tag == "FIAM.Headless" && "missing analytics" in it.msg
        })
    }

    @Test
    fun trackerStateReachesEveryController() {
        val got = mutableListOf<Any?>()
        // Each controller appends whatever it is notified of, so the list gains one entry per
        // notification.
        val cs = List(2) { StateController { got.add(it) } }
        // Code 23 takes the controller list first. Both controllers must hold "on" and each must
        // be notified exactly once.
        run(23, cs, StateTracker("on"))
        cs.forEach { assertEquals("on", it.currentValue) }
        assertEquals(listOf("on", "on"), got)
    }

    @Test
    fun optionalProviderProvidesOnce() {
        val o = OptionalProvider()
        val seen = mutableListOf<ValueProvider>()
        o.pendingHandler = OptionalProvider.Handler { seen.add(it) }
        val p = ValueProvider { "val" }
        // The first provider must reach the pending handler exactly once and then become the value
        // that get returns.
        run(26, o, p)
        assertEquals(listOf(p), seen)
        assertEquals("val", o.get())
        // A second provider must throw IllegalStateException and leave the first value in place.
        assertThrows(IllegalStateException::class.java) { run(26, o, ValueProvider { 1 }) }
        assertEquals("val", o.get())
    }

    @Test
    fun setProviderQueuesUntilResolved() {
        val s = SetProvider()
        val early = ValueProvider { "a" }
        // Before resolve, a provider is only queued and values stays null.
        run(27, s, early)
        assertNull(s.values)
        assertEquals(listOf(early), s.pendingProviders)
        // resolve turns the queued provider into {"a"}. After that, code 27 adds straight to
        // values and the queue stays empty.
        s.resolve()
        assertEquals(setOf("a"), s.values)
        run(27, s, ValueProvider { "b" })
        assertEquals(setOf("a", "b"), s.values)
        assertTrue(s.pendingProviders.isEmpty())
    }
}
