package connector

import android.app.Activity
import android.widget.Toast

import billingmodel.BillingError

class BillingConnector(val listener: BillingListener)

/** Shows billing errors to the user of its activity. */
class BillingListener(val activity: Activity) {

    fun onBillingError(error: BillingError) {
        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
    }
}
