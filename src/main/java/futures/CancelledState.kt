/*
 * The state PendingFuture.cancel stores, keeping its mayInterrupt argument.
 */
package futures

class CancelledState(val mayInterrupt: Boolean)
