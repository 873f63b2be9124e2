package util

/** Reads a value each time it is asked. */
class ValueSource(private val reader: () -> Any?) {

    fun readValue(): Any? = reader()
}
