/*
 * Runs `a_2(code, first, second).run()` for several codes and checks the effect each code must
 * have on the SDK objects it is handed. Robolectric supplies the activities, the service and the
 * WebView. Each test builds its objects, runs the task at once on the test thread, and then reads
 * back a field or shadow state.
 */
package com.unity3d.services.ads.gmascar.managers

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.activity.ComponentActivity

import backpress.BackPressedDispatcher

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.ironsource.kc_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.xb_2
import com.onesignal.core.activities.PermissionsActivity
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState.COMPLETED
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store

import java.util.concurrent.CountDownLatch

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class A_2SdkTasksTest {
    /**
     * Builds and runs the task in one step, so every assertion after it already sees the effects.
     * The operands are untyped, so each test must pass them in the order its code expects.
     */
    private fun run(b: Int, c: Any?, d: Any?) = a_2(b, c, d).run()

    @Test
    fun unityTasksHandResultsOn() {
        val m = BiddingBaseManager()
        val s = BiddingSignals()
        // Codes 0 and 1 must leave the second operand in the manager's signals field and failure
        // field respectively.
        run(0, m, s)
        assertSame(s, m.signals)
        run(1, m, "no fill")
        assertEquals("no fill", m.failure)
        val st = ShowOperationState()
        // Codes 2 and 3 do the same for the show state's failure and completion state.
        run(2, st, "timeout")
        assertEquals("timeout", st.failure)
        run(3, st, COMPLETED)
        assertEquals(COMPLETED, st.completionState)
        // Store is a singleton object, so operation 5 and result "ok" stay visible to any later
        // test in the same JVM.
        run(21, 5, "ok")
        assertEquals(5, Store.operation)
        assertEquals("ok", Store.result)
    }

    @Test
    fun activityTasks() {
        val ca = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val bp = BackPressedDispatcher()
        // Code 6 takes the activity first. After setup() the activity's platform back-invoked
        // dispatcher must end up as the dispatcher's invoker.
        run(6, ca, bp)
        assertNotNull(bp.invoker)
        assertSame(ca.onBackInvokedDispatcher, bp.invoker)
        val pa = Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()
        val g = intArrayOf(0, -1)
        // Code 8 takes the results array before the activity, the reverse of code 6. The grant
        // results 0 and -1 must come through unchanged and in order.
        run(8, g, pa)
        assertArrayEquals(g, pa.grantResults)
        val ts = Robolectric.buildActivity(TestSuiteActivity::class.java).setup().get()
        val box = FrameLayout(ts)
        val v = View(ts)
        // xb_2 pairs the box with the view. Code 13 must put the view into the box and the box
        // into the container that onCreate set as content during setup().
        run(13, xb_2(box, v), ts)
        assertSame(box, v.parent)
        assertSame(ts.getContainer(), box.parent)
    }

    @Test
    fun jobFinishedWithoutReschedule() {
        val s = Robolectric.buildService(JobInfoSchedulerService::class.java).create().get()
        assertFalse(shadowOf(s).isJobFinished)
        // Code 7, with null as the second operand, must finish the job without asking for a
        // reschedule. Both facts are read through the JobService shadow.
        run(7, s, null)
        assertTrue(shadowOf(s).isJobFinished)
        assertFalse(shadowOf(s).isRescheduleNeeded)
    }

    @Test
    fun webViewLoadsJavascript() {
        val w = WebView(RuntimeEnvironment.getApplication())
        // The script must be loaded on the WebView in kc_2's field c as a URL with the
        // "javascript:" prefix.
        run(12, kc_2(w), "onReady()")
        assertEquals("javascript:onReady()", shadowOf(w).lastLoadedUrl)
    }

    @Test
    fun runnableRunsBeforeLatch() {
        val l = CountDownLatch(1)
        var seen = -1L
        // The runnable records the latch count while it runs. Seeing 1 proves it ran before the
        // countdown, and 0 afterwards proves the countdown happened.
        run(22, Runnable { seen = l.count }, l)
        assertEquals(1L, seen)
        assertEquals(0L, l.count)
        val l2 = CountDownLatch(1)
        // When the runnable throws, the exception escapes run and the latch stays at 1, so a
        // failed runnable is followed by no countdown.
        assertThrows(IllegalStateException::class.java) {
            run(22, Runnable { throw IllegalStateException() }, l2)
        }
        assertEquals(1L, l2.count)
    }
}
