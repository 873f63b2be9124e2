/*
 * Runs one of many unrelated deferred actions behind a single Runnable. The integer b picks the
 * action, and c and d carry its two operands, which the chosen branch casts to the types it
 * expects. The selector and operands are fixed at construction, and the work happens only when run
 * is called, so the object can be handed to anything that accepts a Runnable. The branches cover
 * billing callbacks, experiment activation, script calls, playback event forwarding, surface
 * swapping, player state updates, provider wiring and screen reloads. If b does not match the
 * operand types, the cast fails with ClassCastException at run time.
 */
package com.unity3d.services.ads.gmascar.managers

import abt.ExperimentException
import abt.ExperimentInfo

import analytics.AnalyticsEvent

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.Toast

import androidx.activity.ComponentActivity

import audio.AudioTrackReleaser

import backpress.BackPressedDispatcher

import billingmodel.BillingError
import billingmodel.PurchaseInfo

import callback.ValueCallback

import com.adcolony.sdk.q1_2
import com.elmondal.radioph.R
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.ironsource.kc_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.xb_2
import com.onesignal.core.activities.PermissionsActivity
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store

import components.OptionalProvider
import components.SetProvider

import concurrent.PendingFuture

import connector.BillingConnector

import controllers.StateController

import dispatch.AudioEventDispatcher
import dispatch.VideoEventDispatcher

import experiments.ExperimentPayload

import fonts.TypefaceCallback

import futures.CancelledState

import headless.ExperimentActivator

import inject.ValueProvider

import java.util.Arrays
import java.util.Date
import java.util.concurrent.CountDownLatch

import nemosofts.voxradio.activity.BillingConnectorActivity
import nemosofts.voxradio.activity.RadioByActivity
import nemosofts.voxradio.activity.RecorderActivity

import playback.ComponentListener
import playback.PlaybackException
import playback.PlaybackInfoUpdate
import playback.PlayerEvent
import playback.PlayerImpl
import playback.PlayerMessage
import playback.PlaylistTimeline
import playback.VideoSizeEvent

import prefs.PurchasePrefs

import surface.SurfaceTextureOwner

import tasks.LoadDataTask

import tracking.StateTracker

import util.DebugUtils
import util.ValueSource

import video.VideoSize

import work.WorkerWrapper

/**
 * Nothing checks at construction that the operands have the types their branch casts to. Values of
 * b from 0 to 28 select named branches. Every other value, including negative ones, falls through
 * to the recordings reload.
 */
class a_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    override fun run() {
        when (b) {
            0 -> BiddingBaseManager.a(c as BiddingBaseManager?, d as BiddingSignals?)
            1 -> BiddingBaseManager.b(c as BiddingBaseManager?, d as String?)
            2 -> ShowOperationState.b(c as ShowOperationState?, d as String?)
            3 -> ShowOperationState.d(c as ShowOperationState?, d as UnityAds.UnityAdsShowCompletionState?)
            // Reports the missing product as a BillingError whose message embeds d. A null d
            // appears as the text null inside that message.
            4 -> (c as BillingConnector).listener.onBillingError(
                BillingError(
                    3,
                    "The product id: ${d as String?} doesn't seem to exist on Play Console",
                    99
                )
            )
            // Only a purchase whose productId matches the activity's product, ignoring case,
            // unlocks the content. The purchase layout is hidden, the flag is set and the plan
            // details are saved before the toast is shown. Any other product is ignored. The
            // listener's activity must be a BillingConnectorActivity, or the cast throws.
            5 -> {
                val listener = (c as BillingConnector).listener
                val purchase = d as PurchaseInfo
                val productId = purchase.productId
                val context = listener.activity as BillingConnectorActivity
                if (productId.equals(context.productId, ignoreCase = true)) {
                    context.purchaseLayout.visibility = View.INVISIBLE
                    context.isPurchased = true
                    PurchasePrefs(context).savePurchase(
                        context.planId,
                        context.planName,
                        context.planPrice,
                        context.planDuration,
                        context.planCurrency
                    )
                    Toast.makeText(context, "The purchase was successfully made.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            6 -> ComponentActivity.`access$addObserverForBackInvoker`(
                c as ComponentActivity,
                d as BackPressedDispatcher
            )
            // Passes false as the reschedule flag of jobFinished, so the scheduler treats the job
            // as done and does not retry it.
            7 -> (c as JobInfoSchedulerService).jobFinished(d as JobParameters?, false)
            8 -> PermissionsActivity.a(c as IntArray?, d as PermissionsActivity?)
            // Propagates cancellation. If the wrapper's result future is already in the cancelled
            // state, the pending future is cancelled with interruption allowed. Otherwise nothing
            // happens.
            9 -> {
                val wrapper = c as WorkerWrapper
                val future = d as PendingFuture
                if (wrapper.resultFuture.state is CancelledState) {
                    future.cancel(true)
                }
            }
            // Reads the value on the thread running this task and hands it straight to the
            // callback.
            10 -> {
                val value = (c as ValueSource).readValue()
                (d as ValueCallback).onValue(value)
            }
            // Builds ExperimentInfo from the payload, converting the start time from epoch
            // milliseconds to a Date, and sets it as the active experiment. An ExperimentException
            // is logged under the FIAM.Headless tag and does not escape run.
            11 -> {
                val experiment = d as ExperimentPayload
                val activator = c as ExperimentActivator
                try {
                    androidx.appcompat.app.a_2.L("Updating active experiment: $experiment")
                    val activeExperimentInfo = ExperimentInfo(
                        experiment.experimentId(),
                        experiment.variantId(),
                        experiment.triggerEventName(),
                        Date(experiment.startTimeMillis()),
                        experiment.triggerTimeoutMillis(),
                        experiment.timeToLiveMillis()
                    )
                    activator.abTesting.setActiveExperiment(activeExperimentInfo)
                } catch (e: ExperimentException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n${e.message}"
                    )
                }
            }
            // The text in d is appended unchanged after the javascript: scheme and passed to
            // loadUrl on owner.c, so it must already be valid script text.
            12 -> {
                val owner = c as kc_2
                val method = d as String
                owner.c.loadUrl("javascript:$method")
            }
            // Order matters here. owner.d is added into owner.c first, and then owner.c is added
            // to the test suite activity's container. The first add is skipped when owner.c is
            // null.
            13 -> {
                val owner = c as xb_2
                val view = owner.c
                view?.addView(owner.d)
                val activity = d as TestSuiteActivity
                activity.getContainer().addView(owner.c)
            }
            14 -> (c as TypefaceCallback).onTypefaceLoaded(d as Typeface?)
            // Wraps the new size in an event and sends it to the player's listener set under event
            // id 25.
            15 -> {
                val listener = (c as VideoEventDispatcher).listener as ComponentListener
                val event = VideoSizeEvent(d as VideoSize?)
                listener.player.listeners.sendEvent(25, event)
            }
            // Reads the event time once and uses it both in the event and in sendEvent, so the two
            // agree.
            16 -> {
                val listener = (c as VideoEventDispatcher).listener as ComponentListener
                val collector = listener.player.analyticsCollector
                val eventTime = collector.currentEventTime()
                val event = AnalyticsEvent(eventTime, d as String?, 8)
                collector.sendEvent(eventTime, 1019, event)
            }
            // Same pattern as the string event above, but it carries an Exception payload and is
            // sent under id 1030.
            17 -> {
                val listener = (c as VideoEventDispatcher).listener as ComponentListener
                val collector = listener.player.analyticsCollector
                val eventTime = collector.currentEventTime()
                val event = AnalyticsEvent(eventTime, d as Exception?, 23)
                collector.sendEvent(eventTime, 1030, event)
            }
            // Builds a Surface from the new texture, stores both, and gives the new surface to
            // every listener's player. Only then are the old texture and surface released, so the
            // release comes after every switch. On the first call either old value may be null,
            // and the ?. calls skip it.
            18 -> {
                val manager = c as SurfaceTextureOwner
                val oldSurfaceTexture = manager.surfaceTexture
                val oldSurface = manager.surface
                val newSurfaceTexture = d as SurfaceTexture
                val newSurface = Surface(newSurfaceTexture)
                manager.surfaceTexture = newSurfaceTexture
                manager.surface = newSurface
                for (listener in manager.listeners) {
                    listener.player.setVideoSurface(newSurface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            19 -> {
                // Starts true. It is cleared when the update lands on the same period at the
                // current position, or when no discontinuity is pending.
                var hasDiscontinuity = true
                val player = c as PlayerImpl
                val update = d as PlaybackInfoUpdate
                // Subtracts the operations this update acknowledges. The update is applied only
                // when the count reaches zero; until then only the pending reasons are recorded.
                // Example: with 3 operations pending and an update acknowledging 2, one remains
                // and nothing is applied yet.
                player.pendingOperationAcks -= update.operationAcks
                val pendingAcks = player.pendingOperationAcks
                // The discontinuity and play-when-ready reasons build up across partial updates,
                // and the final update consumes them.
                if (update.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyReason) {
                    player.pendingPlayWhenReadyReason = update.playWhenReadyReason
                }
                if (pendingAcks == 0) {
                    val timeline = update.playbackInfo.timeline
                    // When the timeline changes from non-empty to empty, the masking window index
                    // and position are reset to -1 and 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // The loop assumes the playlist's child timelines and the media source
                        // holders match one to one by index, which the condition check states.
                        // Each child timeline is copied into the holder at the same index.
                        val timelines = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        DebugUtils.checkCondition(timelines.size == player.mediaSourceHolders.size)
                        for (index in 0 until timelines.size) {
                            player.mediaSourceHolders[index].timeline = timelines[index]
                        }
                    }
                    val positionUs: Long
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity is treated as none when it stays on the same
                        // period and the requested position equals the current one.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) &&
                            update.playbackInfo.requestedPositionUs == player.playbackInfo.positionUs
                        ) {
                            hasDiscontinuity = false
                        }
                        if (hasDiscontinuity) {
                            // For a content period in a non-empty timeline, the requested position
                            // is relative to the period, so the period's offset within its window
                            // is added. Example: a request of 2000000 us in a period starting
                            // 500000 us into its window gives 2500000. Ad periods and empty
                            // timelines use the requested position as it is.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val info = update.playbackInfo
                                val periodId = info.periodId
                                val requestedPositionUs = info.requestedPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                timeline.getPeriodByUid(periodUid, period)
                                positionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                positionUs = update.playbackInfo.requestedPositionUs
                            }
                        } else {
                            positionUs = -9223372036854775807L
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        hasDiscontinuity = false
                    }
                    // Cleared before the update is applied. The pending play-when-ready and
                    // discontinuity reasons are read from the player's fields at this point.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo,
                        1,
                        player.pendingPlayWhenReadyReason,
                        hasDiscontinuity,
                        player.pendingDiscontinuityReason,
                        positionUs,
                        -1,
                        false
                    )
                }
            }
            // The cancel flag is read under the message's lock, but handleMessage runs outside
            // that lock. markAsProcessed(true) sits in a finally block, so the message is marked
            // even when delivery throws. A PlaybackException is logged and then rethrown wrapped
            // in RuntimeException.
            20 -> {
                val message = d as PlayerMessage
                try {
                    // A message cancelled after it was posted is not delivered.
                    if (synchronized(message) { message.isCanceled }) return
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: PlaybackException) {
                    DebugUtils.logError(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }
            21 -> Store.a(c as Int?, d as String?)
            // Runs c synchronously first. The helper built from the latch runs only after c
            // returns normally, so an exception from c skips it.
            22 -> {
                val r = c as Runnable
                val latch = d as CountDownLatch
                r.run()
                com.wortise.ads.appopen.modules.c_2(latch, 24).run()
            }
            // Each controller receives the tracker's current state and is then notified through
            // its own callback. The state is read again for each controller.
            23 -> {
                val listeners = c as List<StateController>
                val tracker = d as StateTracker
                for (listener in listeners) {
                    listener.currentValue = tracker.currentState
                    listener.updateCallback(listener.callback, listener.currentValue)
                }
            }
            // Audio counterpart of the analytics branches above: it reuses one event time and
            // sends under id 1012.
            24 -> {
                val listener = (c as AudioEventDispatcher).listener as ComponentListener
                val collector = listener.player.analyticsCollector
                val eventTime = collector.currentEventTime()
                val event = PlayerEvent(eventTime, d as String?, 23)
                collector.sendEvent(eventTime, 1012, event)
            }
            // flush and release run first. The finally block makes sure obs.f() and the release
            // count bookkeeping still run if either of them throws. Under the shared lock the
            // count is decremented, and the last pending release shuts the executor down and
            // clears its reference.
            25 -> {
                val audioTrack = c as AudioTrack
                val obs = d as q1_2
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    obs.f()
                    synchronized(AudioTrackReleaser.releaseLock) {
                        if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                            AudioTrackReleaser.releaseExecutor.shutdown()
                            AudioTrackReleaser.releaseExecutor = null
                        }
                    }
                }
            }
            // Provides a value once only: a second call is detected because delegate is no longer
            // the EMPTY sentinel, and it throws. Taking and clearing the handler and setting the
            // delegate happen inside one lock. The handler is then called outside that lock.
            26 -> {
                val owner = c as OptionalProvider
                val value = d as ValueProvider
                if (owner.delegate !== OptionalProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val continuation = synchronized(owner) {
                    val handler = owner.pendingHandler
                    owner.pendingHandler = null
                    owner.delegate = value
                    handler
                }
                continuation.handle(value)
            }
            // Before values exists, providers are queued in pendingProviders. Once values is
            // non-null, the provider is resolved at once and its result is added. Both paths run
            // under the owner's lock, so the check and the add cannot be split by another thread.
            27 -> {
                val owner = c as SetProvider
                val item = d as ValueProvider
                synchronized(owner) {
                    if (owner.values == null) {
                        owner.pendingProviders.add(item)
                    } else {
                        owner.values!!.add(item.get())
                    }
                }
            }
            // Shows the empty image and hides the progress bar in d, then reloads. On the
            // favourite page, a user who is not logged in gets the login prompt instead of a load.
            // Every other page loads directly.
            28 -> {
                val view = d as View
                val emptyView = view.findViewById<View>(R.id.iv_empty)
                emptyView.visibility = View.VISIBLE
                val progressBar = view.findViewById<View>(R.id.pb_empty)
                progressBar.visibility = View.GONE
                val activity = c as RadioByActivity
                if (activity.pageName.equals(activity.getString(R.string.favourite))) {
                    if (activity.sharedPref.isLogged()) {
                        activity.loadData()
                    } else {
                        activity.loginPrompt.show()
                    }
                } else {
                    activity.loadData()
                }
            }
            else -> {
                // Every b outside 0 to 28 lands here. It does the same empty-state toggling, then
                // starts a recordings load task; any exception from starting it is printed and
                // swallowed.
                val recorder = c as RecorderActivity
                val view = d as View
                val emptyView = view.findViewById<View>(R.id.iv_empty)
                emptyView.visibility = View.VISIBLE
                val progressBar = view.findViewById<View>(R.id.pb_empty)
                progressBar.visibility = View.GONE
                try {
                    LoadDataTask(recorder, LoadDataTask.RECORDINGS).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
