package billingmodel

/** errorType is a code of x0_2.E's table, responseCode the billing service's own. */
class BillingError(val errorType: Int, val message: String, val responseCode: Int)

class PurchaseInfo(val productId: String)
