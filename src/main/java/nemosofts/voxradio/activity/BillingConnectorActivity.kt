/*
 * Reads the product and plan fields lazily from the starting Intent's string extras, a missing
 * extra becoming an empty string, and shows a plain FrameLayout as its purchase layout.
 */
package nemosofts.voxradio.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import connector.BillingConnector
import connector.BillingListener

/** Sells the product named by its starting Intent, on the plan the Intent gives. */
class BillingConnectorActivity : Activity() {
    val productId by lazy { extra("product_id") }
    val planId by lazy { extra("plan_id") }
    val planName by lazy { extra("plan_name") }
    val planPrice by lazy { extra("plan_price") }
    val planDuration by lazy { extra("plan_duration") }
    val planCurrency by lazy { extra("plan_currency") }
    /**
     * Built during construction with this activity, so billing errors show as toasts on it even
     * before onCreate has run.
     */
    val billingConnector = BillingConnector(BillingListener(this))
    lateinit var purchaseLayout: View
    var isPurchased = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // purchaseLayout is assigned only here; reading it before onCreate throws
        // UninitializedPropertyAccessException.
        purchaseLayout = FrameLayout(this)
        setContentView(purchaseLayout)
    }

    private fun extra(name: String) = intent.getStringExtra(name).orEmpty()
}
