// Stand-in for androidx's ComponentActivity: hands its back-invoked dispatcher on.
package androidx.activity;

import android.app.Activity;

import backpress.BackPressedDispatcher;

public class ComponentActivity extends Activity {
    public static void access$addObserverForBackInvoker(
            ComponentActivity activity, BackPressedDispatcher dispatcher) {
        dispatcher.setInvoker(activity.getOnBackInvokedDispatcher());
    }
}
