/*
 * Holds one experiment's ids, trigger event name and three timing values as private read-only
 * fields, exposed only through accessor methods rather than properties.
 */
package experiments

/** An experiment as a campaign delivers it, read through its accessors. */
class ExperimentPayload(
    private val experimentId: String,
    private val variantId: String,
    private val triggerEventName: String,
    private val startTimeMillis: Long,
    private val triggerTimeoutMillis: Long,
    private val timeToLiveMillis: Long
) {
    fun experimentId() = experimentId
    fun variantId() = variantId
    fun triggerEventName() = triggerEventName
    fun startTimeMillis() = startTimeMillis
    fun triggerTimeoutMillis() = triggerTimeoutMillis
    fun timeToLiveMillis() = timeToLiveMillis

    /**
     * Only the two ids appear, so logged payloads omit the trigger and timing fields.
     */
    override fun toString() = "ExperimentPayload(experimentId=$experimentId, variantId=$variantId)"
}
