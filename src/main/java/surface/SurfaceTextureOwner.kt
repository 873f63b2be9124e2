package surface

import android.graphics.SurfaceTexture
import android.view.Surface

import java.util.concurrent.CopyOnWriteArrayList

import playback.ComponentListener

/** Holds the current SurfaceTexture and its Surface for the players that listen to it. */
class SurfaceTextureOwner {
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
    val listeners = CopyOnWriteArrayList<ComponentListener>()
}
