package components

import inject.ValueProvider

/** The values of a set of providers; providers added before resolve() wait for it. */
class SetProvider {
    @Volatile
    var values: MutableSet<Any?>? = null
    val pendingProviders = ArrayList<ValueProvider>()

    @Synchronized
    fun resolve() {
        values = pendingProviders.mapTo(HashSet()) { it.get() }
        pendingProviders.clear()
    }
}
