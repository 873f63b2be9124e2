/*
 * Gathers stateless static helpers: lookup tables that map 1-based integer codes to constant names
 * or Android resource ids, concatenation shortcuts over String and StringBuilder, logging
 * wrappers, and one-element service iterators. No member keeps state between calls, so the helpers
 * can be called in any order, and each one touches only its arguments and the global objects it
 * names. The lookup tables treat unknown codes in two ways. Some return the four-character text
 * "null", and others throw NullPointerException, so callers of the throwing ones must stay inside
 * the listed range.
 */
package com.google.protobuf

import com.elmondal.radioph.R
import com.google.gson.JsonObject
import com.ironsource.mediationsdk.logger.IronLog

import host.HostView

import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.ServiceConfigurationError

// protobuf's own Any shares this package
import kotlin.Any

import listutils.ListHelpers

import org.json.JSONObject

import parsing.JsonTemplate
import parsing.ParsingErrorReason
import parsing.ParsingException

import registry.TypeHandler

import resolver.ValueResolver

import services.PrimaryModule
import services.SecondaryModule

import source.JsonObjectSource

import spi.ServiceModule

import summary.JsonSummarizer

import templates.TemplateProvider

import text.TextHelpers

import util.DebugUtils

object x0_2 {

    /**
     * Maps billing result codes 1 to 17 to names. Any other code, including 0, throws
     * NullPointerException. E has the same table but returns "null" instead of throwing.
     */
    @JvmStatic
    fun A(code: Int): String = when (code) {
        1 -> "CLIENT_NOT_READY"
        2 -> "CLIENT_DISCONNECTED"
        3 -> "PRODUCT_NOT_EXIST"
        4 -> "CONSUME_ERROR"
        5 -> "CONSUME_WARNING"
        6 -> "ACKNOWLEDGE_ERROR"
        7 -> "ACKNOWLEDGE_WARNING"
        8 -> "FETCH_PURCHASED_PRODUCTS_ERROR"
        9 -> "BILLING_ERROR"
        10 -> "USER_CANCELED"
        11 -> "SERVICE_UNAVAILABLE"
        12 -> "BILLING_UNAVAILABLE"
        13 -> "ITEM_UNAVAILABLE"
        14 -> "DEVELOPER_ERROR"
        15 -> "ERROR"
        16 -> "ITEM_ALREADY_OWNED"
        17 -> "ITEM_NOT_OWNED"
        else -> throw NullPointerException()
    }

    /**
     * Codes outside 1 to 3 return the text "null", not a Kotlin null, so the result is never null.
     */
    @JvmStatic
    fun B(mode: Int): String = when (mode) {
        1 -> "AUTO"
        2 -> "BITMAP"
        3 -> "RAW"
        else -> "null"
    }

    /**
     * Uses the same 1-based scheme with eight entries, so both 0 and 9 give "null".
     */
    @JvmStatic
    fun C(side: Int): String = when (side) {
        1 -> "UNKNOWN"
        2 -> "HORIZONTAL_DIMENSION"
        3 -> "VERTICAL_DIMENSION"
        4 -> "LEFT"
        5 -> "RIGHT"
        6 -> "TOP"
        7 -> "BOTTOM"
        8 -> "BASELINE"
        else -> "null"
    }

    /**
     * Status names for codes 1 to 4. Any other code returns the text "null".
     */
    @JvmStatic
    fun D(code: Int): String = when (code) {
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }

    /**
     * Uses the same table as A but is defined for every input: an unknown code returns "null"
     * instead of throwing. Use this variant when the code may be out of range.
     */
    @JvmStatic
    fun E(code: Int): String = when (code) {
        1 -> "CLIENT_NOT_READY"
        2 -> "CLIENT_DISCONNECTED"
        3 -> "PRODUCT_NOT_EXIST"
        4 -> "CONSUME_ERROR"
        5 -> "CONSUME_WARNING"
        6 -> "ACKNOWLEDGE_ERROR"
        7 -> "ACKNOWLEDGE_WARNING"
        8 -> "FETCH_PURCHASED_PRODUCTS_ERROR"
        9 -> "BILLING_ERROR"
        10 -> "USER_CANCELED"
        11 -> "SERVICE_UNAVAILABLE"
        12 -> "BILLING_UNAVAILABLE"
        13 -> "ITEM_UNAVAILABLE"
        14 -> "DEVELOPER_ERROR"
        15 -> "ERROR"
        16 -> "ITEM_ALREADY_OWNED"
        17 -> "ITEM_NOT_OWNED"
        else -> "null"
    }

    /**
     * Token kinds for codes 1 to 10. For example, 3 gives BEGIN_OBJECT and 11 gives "null".
     */
    @JvmStatic
    fun F(token: Int): String = when (token) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    /**
     * Returns the named template from the provider. When get yields null, it throws a
     * ParsingException tagged MISSING_TEMPLATE. Both the source and the summary in that exception
     * are built from root, so the error carries the JSON being parsed. The summary is computed
     * only on this failing path.
     */
    @JvmStatic
    fun a(
        templates: TemplateProvider, name: String, root: JSONObject
    ): JsonTemplate = templates.get(name) ?: throw ParsingException(
        ParsingErrorReason.MISSING_TEMPLATE, "Template '$name' is missing!", null,
        JsonObjectSource(root), JsonSummarizer.summarize(root)
    )

    /**
     * Maps style indexes 1 to 7 to drawable ids in the same order that c maps them to name
     * strings. For example, index 4 gives np_4 here and player_gradient in c. Any other index
     * throws NullPointerException.
     */
    @JvmStatic
    fun b(index: Int): Int = when (index) {
        1 -> R.drawable.np_1
        2 -> R.drawable.np_2
        3 -> R.drawable.np_3
        4 -> R.drawable.np_4
        5 -> R.drawable.np_5
        6 -> R.drawable.np_6
        7 -> R.drawable.np_7
        else -> throw NullPointerException()
    }

    /**
     * Name counterpart of b over the same 1 to 7 range, with the same throwing behaviour for other
     * indexes.
     */
    @JvmStatic
    fun c(index: Int): Int = when (index) {
        1 -> R.string.player_normal
        2 -> R.string.player_circle
        3 -> R.string.player_flat
        4 -> R.string.player_gradient
        5 -> R.string.player_blur
        6 -> R.string.player_corner
        7 -> R.string.player_corner_bottom
        else -> throw NullPointerException()
    }

    /**
     * Value type names for codes 1 to 6. Any other code throws NullPointerException.
     */
    @JvmStatic
    fun d(type: Int): String = when (type) {
        1 -> "string"
        2 -> "integer"
        3 -> "boolean"
        4 -> "number"
        5 -> "color"
        6 -> "url"
        else -> throw NullPointerException()
    }

    /**
     * Adds the varint length of a, computed without a tag, to three sizes the caller has already
     * computed. For example, a = 300 takes two varint bytes, so with b = 1, c = 4 and d = 0 the
     * result is 7.
     */
    @JvmStatic
    fun e(a: Int, b: Int, c: Int, d: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d

    /**
     * Current wall-clock time in epoch milliseconds, read through a new Date.
     */
    @JvmStatic
    fun f(): Long = Date().time

    // host and resolver are null-checked through their non-null types
    @JvmStatic
    fun g(
        host: HostView, hostName: String, resolver: ValueResolver, resolverName: String, list: List<*>
    ): Any? = ListHelpers.firstItem(list)

    /**
     * An index outside the list throws the list's IndexOutOfBoundsException. A null element throws
     * NullPointerException with itemName as its message. The resolver arguments are not read.
     */
    @JvmStatic
    fun h(
        resolver: ValueResolver, resolverName: String, list: List<*>, index: Int, itemName: String
    ): Any = list[index] ?: throw NullPointerException(itemName)

    /**
     * First writes the name for code into json under key, as a side effect. Then it returns the
     * label for v; the two codes are independent of each other.
     */
    @JvmStatic
    fun i(code: Int, json: JsonObject, key: String, v: Int): String {
        json.addProperty(key, TextHelpers.nameFor(code))
        return TextHelpers.labelFor(v)
    }

    /**
     * Example: prefix "id=", value 42 and suffix ";" give "id=42;".
     */
    @JvmStatic
    fun j(prefix: String, value: Long, suffix: String): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    @JvmStatic
    fun k(a: String, b: String): String =
        StringBuilder(a).append(b).toString()

    /**
     * Plain four-part concatenation. A null argument cannot reach it, because every parameter is a
     * non-null String.
     */
    @JvmStatic
    fun l(a: String, b: String, c: String, d: String): String =
        a + b + c + d

    /**
     * Appends to the caller's builder, so sb still holds the appended value and suffix afterwards.
     * The return value is a snapshot of the whole builder, not only the new part.
     */
    @JvmStatic
    fun m(sb: StringBuilder, value: Int, suffix: String): String {
        sb.append(value).append(suffix)
        return sb.toString()
    }

    /**
     * Appends the four parts in order to the shared builder and returns its full content.
     */
    @JvmStatic
    fun n(
        sb: StringBuilder, a: String, b: String, c: String, d: String
    ): String {
        sb.append(a).append(b).append(c).append(d)
        return sb.toString()
    }

    /**
     * Builds a new mutable HashMap holding one entry. The map is not wrapped, so callers may add
     * more entries.
     */
    @JvmStatic
    fun o(
        key: Class<*>, value: TypeHandler
    ): HashMap<Class<*>, TypeHandler> {
        val map = HashMap<Class<*>, TypeHandler>()
        map[key] = value
        return map
    }

    /**
     * Returns an iterator over a fixed one-element list holding a new PrimaryModule. Anything
     * thrown while building it is rethrown as ServiceConfigurationError, keeping the original
     * message and cause. The iterator's remove throws UnsupportedOperationException.
     */
    @JvmStatic
    fun p(): MutableIterator<ServiceModule> = try {
        Arrays.asList<ServiceModule>(PrimaryModule()).iterator()
    } catch (provideException: Throwable) {
        throw ServiceConfigurationError(provideException.message, provideException)
    }

    /**
     * Copies the map first, so later changes to the argument do not show through the result. It
     * then wraps the copy read-only, so any write to the result throws
     * UnsupportedOperationException.
     */
    @JvmStatic
    fun q(map: HashMap<*, *>): Map<*, *> {
        return Collections.unmodifiableMap(HashMap(map))
    }

    /**
     * Stamps json under key with the current epoch milliseconds, and only then calls gson.e with
     * store.
     */
    @JvmStatic
    fun r(
        json: JsonObject,
        key: String,
        gson: com.vungle.warren.h1_2,
        store: com.vungle.warren.model.b0_2
    ) {
        json.addProperty(key, System.currentTimeMillis())
        gson.e(store)
    }

    /**
     * Accepts only null. Any non-null value throws ClassCastException.
     */
    @JvmStatic
    fun s(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * Joins tag and message with no separator before logging, so the caller must supply any
     * spacing.
     */
    @JvmStatic
    fun t(tag: String, message: String, iLogger: IronLog) {
        iLogger.verbose(tag + message)
    }

    /**
     * Note the argument order: the log tag is the third parameter, and the logged text is prefix
     * followed by message.
     */
    @JvmStatic
    fun u(prefix: String, message: String, tag: String) {
        DebugUtils.log(tag, prefix + message)
    }

    /**
     * Appends in place and returns nothing. The caller reads sb afterwards.
     */
    @JvmStatic
    fun v(sb: StringBuilder, prefix: String, value: Long, suffix: String) {
        sb.append(prefix).append(value).append(suffix)
    }

    /**
     * Logs the whole content of the builder, including anything appended before this call, not
     * only c and d.
     */
    @JvmStatic
    fun w(sb: StringBuilder, c: String, d: String, iLogger: IronLog) {
        sb.append(c)
        sb.append(d)
        iLogger.verbose(sb.toString())
    }

    /**
     * Decodes bytes with the given charset and compares the text to expected by content. Malformed
     * bytes turn into replacement characters during decoding rather than throwing.
     */
    @JvmStatic
    fun x(bytes: ByteArray, utf8: Charset, expected: String): Boolean =
        String(bytes, utf8) == expected

    /**
     * SecondaryModule counterpart of p, with the same error wrapping and the same one-element,
     * fixed-size iterator.
     */
    @JvmStatic
    fun y(): MutableIterator<SecondaryModule> = try {
        Arrays.asList(SecondaryModule()).iterator()
    } catch (provideException: Throwable) {
        throw ServiceConfigurationError(provideException.message, provideException)
    }

    /**
     * Anchor names for codes 1 to 9. For example, 7 gives CENTER, while 0 or 10 throw
     * NullPointerException.
     */
    @JvmStatic
    fun z(anchor: Int): String = when (anchor) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }
}
