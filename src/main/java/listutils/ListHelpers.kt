package listutils

object ListHelpers {

    /** The list's first element; an empty list throws NoSuchElementException. */
    @JvmStatic
    fun firstItem(list: List<*>): Any? = list.first()
}
