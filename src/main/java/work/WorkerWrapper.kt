package work

import concurrent.PendingFuture

/** Runs one piece of work; resultFuture holds its outcome. */
class WorkerWrapper {
    val resultFuture = PendingFuture()
}
