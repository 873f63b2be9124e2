package backpress

import android.window.OnBackInvokedDispatcher

/** Back presses of an activity, through the platform's dispatcher once the activity hands it in. */
class BackPressedDispatcher {
    var invoker: OnBackInvokedDispatcher? = null
}
