/*
 * Wraps two private SharedPreferences files: "purchase" stores the bought plan's fields as
 * strings, "user" tells whether the user is logged in.
 */
package prefs

import android.content.Context

/** The plan that the user bought. */
class PurchasePrefs(context: Context) {
    private val prefs = context.getSharedPreferences("purchase", Context.MODE_PRIVATE)

    fun savePurchase(id: String, name: String, price: String, duration: String, currency: String) {
        // All five strings go in one edit, and apply() writes them asynchronously.
        prefs.edit().putString("plan_id", id).putString("plan_name", name).putString("plan_price", price)
            .putString("plan_duration", duration).putString("plan_currency", currency).apply()
    }
}

/** The user's session. */
class SharedPref(context: Context) {
    private val prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    /**
     * False until is_logged has been stored.
     */
    fun isLogged() = prefs.getBoolean("is_logged", false)
}
