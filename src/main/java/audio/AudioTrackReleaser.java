package audio;

import android.media.AudioTrack;

import com.adcolony.sdk.q1_2;
import com.unity3d.services.ads.gmascar.managers.a_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Releases audio tracks off the main thread, on an executor that lives while releases are pending. */
public final class AudioTrackReleaser {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    /** Flushes and releases the track in the background, then opens the callback. */
    public static void releaseAsync(AudioTrack audioTrack, q1_2 callback) {
        synchronized (releaseLock) {
            if (releaseExecutor == null) {
                releaseExecutor = Executors.newSingleThreadExecutor();
            }
            pendingReleaseCount++;
            releaseExecutor.execute(new a_2(25, audioTrack, callback));
        }
    }
}
