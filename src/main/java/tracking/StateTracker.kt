/*
 * Holds a current state whose writes are visible across threads.
 */
package tracking

class StateTracker(@Volatile var currentState: Any?)
