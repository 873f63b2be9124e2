/*
 * Robolectric tests that build a_2 runnables from a number, a target and an argument, run them
 * against players, a surface owner, messages and audio tracks, then check the resulting state and
 * events. A recording listener collects every (flag, event) pair in delivery order, so assertions
 * compare flags, payloads and counts directly. Timelines are plain maps from period uid to
 * position in window, in microseconds.
 */
package com.unity3d.services.ads.gmascar.managers

import analytics.AnalyticsEvent
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.view.Surface
import audio.AudioTrackReleaser
import com.adcolony.sdk.q1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback.*
import surface.SurfaceTextureOwner
import video.VideoSize

@RunWith(RobolectricTestRunner::class)
class A_2PlayerTest {
    private val ev = mutableListOf<Pair<Int, Any?>>()
    /**
     * Appends each delivered flag and event to ev, keeping delivery order.
     */
    private val rec = EventListener { f, e -> ev += f to e }
    private val empty = Timeline(emptyMap())

    /**
     * A content period (adGroupIndex -1) for uid, with the given requested and current positions.
     */
    private fun pi(t: Timeline, uid: String = "a", req: Long = 0, pos: Long = 0) =
        PlaybackInfo(t, MediaPeriodId(uid), req, pos)

    private fun ae(i: Int) = ev[i].second as AnalyticsEvent

    @Test
    fun rendererEventsReachListeners() {
        val p = PlayerImpl(pi(empty))
        p.listeners.add(rec)
        // The recorder listens on both sets, so player and analytics events land in one list.
        p.analyticsCollector.add(rec)
        val size = VideoSize(4, 3)
        val ex = Exception("x")
        a_2(15, p.videoEventDispatcher, size).run()
        a_2(16, p.videoEventDispatcher, "dec").run()
        a_2(17, p.videoEventDispatcher, ex).run()
        a_2(24, p.audioEventDispatcher, "aud").run()
        // One player-listener event for the size, then three analytics events; flags are compared
        // as exact values.
        assertEquals(listOf(25, 1019, 1030, 1012), ev.map { it.first })
        assertSame(size, (ev[0].second as VideoSizeEvent).videoSize)
        // Indices 1 to 3 are the analytics events, each carrying the argument it was given as
        // payload.
        assertEquals(listOf("dec", ex, "aud"), (1..3).map { ae(it).payload })
        assertEquals(listOf(8, 23, 23), (1..3).map { ae(it).type })
    }

    @Test
    fun newSurfaceTextureGoesToAllPlayers() {
        val o = SurfaceTextureOwner()
        o.surfaceTexture = SurfaceTexture(0)
        // The old Surface wraps the first texture, so its invalidation after the swap can be
        // checked.
        val old = Surface(o.surfaceTexture)
        o.surface = old
        val ps = List(2) { PlayerImpl(pi(empty)) }
        ps.forEach { o.listeners.add(it.componentListener) }
        val nt = SurfaceTexture(1)
        // Afterwards both players must share the owner's new Surface, which is valid while the old
        // one is released.
        a_2(18, o, nt).run()
        assertSame(nt, o.surfaceTexture)
        ps.forEach { assertSame(o.surface, it.surface) }
        assertTrue(o.surface!!.isValid)
        assertFalse(old.isValid)
    }

    @Test
    fun updatesFoldUntilAcked() {
        val c1 = Timeline(mapOf("a" to 0L))
        val c2 = Timeline(mapOf("b" to 2_000_000L))
        val p = PlayerImpl(pi(empty))
        val start = p.playbackInfo
        p.listeners.add(rec)
        repeat(2) { p.mediaSourceHolders += MediaSourceHolder() }
        // Two acks pending: an update with one ack must change nothing, the next one must apply.
        p.pendingOperationAcks = 2
        val info = pi(PlaylistTimeline(c1, c2), "b", 5_000_000)
        a_2(19, p, PlaybackInfoUpdate(info, 1, true, 3)).run()
        // After one of two acks, neither playbackInfo nor the listeners see the update yet.
        assertSame(start, p.playbackInfo)
        assertTrue(ev.isEmpty())
        // This update has no discontinuity, yet reason 3 from the held update is still reported,
        // so the pending discontinuity carries over.
        a_2(19, p, PlaybackInfoUpdate(info, 1)).run()
        assertSame(info, p.playbackInfo)
        // Each holder receives its child timeline, in playlist order.
        assertEquals(listOf(c1, c2), p.mediaSourceHolders.map { it.timeline })
        // Requested 5_000_000 in period b plus b's 2_000_000 in-window offset gives 7_000_000
        // window microseconds.
        assertEquals(listOf(11 to (3 to 7_000_000L)), ev)
    }

    @Test
    fun samePositionDropsJumpAndEmptyResetsMasking() {
        val p = PlayerImpl(pi(Timeline(mapOf("a" to 0L)), pos = 9))
        p.listeners.add(rec)
        p.maskingWindowIndex = 4
        p.maskingPositionMs = 5
        // Old position 9 equals the new requested 9, so no discontinuity is sent; the empty
        // timeline resets masking to index -1 and position 0.
        a_2(19, p, PlaybackInfoUpdate(pi(empty, req = 9), 0, true)).run()
        assertTrue(ev.isEmpty())
        assertEquals(-1, p.maskingWindowIndex)
        assertEquals(0L, p.maskingPositionMs)
    }

    @Test
    fun messageDeliveredEvenWhenTargetThrows() {
        // The target records its type and payload, so delivery can be checked.
        val m = PlayerMessage({ t, o -> ev += t to o }, 7, "x")
        a_2(20, null, m).run()
        assertEquals(listOf(7 to "x"), ev)
        // Returns at once, since running marked the message processed and delivered.
        assertTrue(m.blockUntilDelivered())
        val bad = PlayerMessage({ _, _ -> throw PlaybackException("b") }, 1, null)
        // The target's exception escapes as a RuntimeException, yet the message is already
        // processed, so waiters are still woken.
        assertThrows(RuntimeException::class.java) { a_2(20, null, bad).run() }
        assertTrue(bad.isProcessed)
    }

    @Test
    fun audioTracksReleasedInBackground() {
        // Arguments are raw AudioTrack constants; the test only needs tracks that start
        // initialized.
        val ts = List(2) { AudioTrack(3, 44100, 12, 2, 4096, 1) }
        ts.forEach { assertEquals(AudioTrack.STATE_INITIALIZED, it.state) }
        val cs = ts.map { q1_2().also { c -> AudioTrackReleaser.releaseAsync(it, c) } }
        // Each callback must open within five seconds, after its track is released.
        cs.forEach { assertTrue(it.block(5000)) }
        ts.forEach { assertEquals(AudioTrack.STATE_UNINITIALIZED, it.state) }
        val lock = AudioTrackReleaser.releaseLock
        var n = 0
        // Read under the lock: the count drops and the executor goes in one locked step.
        while (synchronized(lock) { AudioTrackReleaser.pendingReleaseCount } != 0 && n++ < 100) {
            // Polls at most about 100 times, 10 ms apart, until the last pending release has
            // finished.
            Thread.sleep(10)
        }
        assertEquals(0, AudioTrackReleaser.pendingReleaseCount)
        // The executor is dropped once no release is pending.
        assertNull(AudioTrackReleaser.releaseExecutor)
    }
}
