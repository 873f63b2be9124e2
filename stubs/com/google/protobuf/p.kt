// Stand-in for the app's shrunk protobuf CodedOutputStream: hands on to protobuf-javalite.
package com.google.protobuf

object p {
    /** The size of value as an unsigned varint. */
    @JvmStatic
    fun n0(value: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(value)
}
