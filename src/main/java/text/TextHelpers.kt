package text

import com.google.protobuf.x0_2

/** Names and labels of billing codes, read from x0_2's tables. */
object TextHelpers {

    /** "null" for an unknown code. */
    @JvmStatic
    fun nameFor(code: Int): String = x0_2.E(code)

    /** Throws NullPointerException for an unknown code. */
    @JvmStatic
    fun labelFor(code: Int): String = x0_2.A(code)
}
