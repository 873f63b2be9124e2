/*
 * Robolectric tests that pin the x0_2 helpers down by observable results: code tables, resource
 * ids, template lookup, string and map builders, JSON writes, service-module iterators and log
 * output. Each test calls the helpers directly and checks returned values, the type of exception
 * thrown, or side effects on the objects passed in. resourcesResolve and logLines rely on
 * Robolectric's application context and its shadowed Log.
 */
package com.google.protobuf

import android.util.Log

import com.elmondal.radioph.R
import com.google.gson.JsonObject
import com.ironsource.mediationsdk.logger.IronLog
import com.vungle.warren.h1_2
import com.vungle.warren.model.b0_2

import host.HostView

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

import parsing.JsonTemplate
import parsing.ParsingErrorReason
import parsing.ParsingException

import registry.TypeHandler

import resolver.ValueResolver

import services.PrimaryModule
import services.SecondaryModule

import templates.TemplateProvider

import kotlin.Any

@RunWith(RobolectricTestRunner::class)
class X0_2Test {
    private val resolver = object : ValueResolver {}

    @Test
    fun tablesNameKnownCodesAndTreatOthersByTheirRule() {
        // Each table is checked at one known code against its exact expected name.
        assertEquals("PRODUCT_NOT_EXIST", x0_2.A(3))
        assertEquals("BITMAP", x0_2.B(2))
        assertEquals("BASELINE", x0_2.C(8))
        assertEquals("INVALID_PAYLOAD", x0_2.D(4))
        assertEquals("ITEM_NOT_OWNED", x0_2.E(17))
        assertEquals("END_DOCUMENT", x0_2.F(10))
        assertEquals("url", x0_2.d(6))
        assertEquals("CENTER_Y", x0_2.z(9))
        // Code 0 must give the string "null" for these five tables instead of throwing.
        for (table in listOf(x0_2::B, x0_2::C, x0_2::D, x0_2::E, x0_2::F)) assertEquals("null", table(0))
        // Code 18 must throw NullPointerException for these five, as TextHelpers.labelFor
        // documents for unknown codes.
        for (table in listOf(x0_2::A, x0_2::d, x0_2::z, x0_2::b, x0_2::c)) {
            assertThrows(NullPointerException::class.java) { table(18) }
        }
    }

    @Test
    fun resourcesResolve() {
        val context = RuntimeEnvironment.getApplication()
        // Expected ids come from the app's R class, so renaming these resources breaks the test.
        assertEquals(R.drawable.np_7, x0_2.b(7))
        assertTrue(context.getDrawable(x0_2.b(1)) != null)
        assertEquals("Corner bottom", context.getString(x0_2.c(7)))
    }

    @Test
    fun templateIsFoundOrMissingWithRootAndSummary() {
        val template = JsonTemplate(JSONObject())
        // The root mixes a number, a string, a nested object and an array, covering every case of
        // the summary.
        val root = JSONObject("""{"id":7,"name":"x","meta":{"a":1},"items":[1,2,3]}""")
        val templates = TemplateProvider(mapOf("card" to template))
        assertSame(template, x0_2.a(templates, "card", root))
        // An unknown name must throw instead of returning null, carrying the root and its summary.
        val error = assertThrows(ParsingException::class.java) { x0_2.a(templates, "list", root) }
        assertEquals(ParsingErrorReason.MISSING_TEMPLATE, error.reason)
        assertEquals("Template 'list' is missing!", error.message)
        assertSame(root, error.source.root)
        // Same form as JsonSummarizer: nested object as {…}, array as its length, strings quoted,
        // keys in the order the parsed object yields them.
        assertEquals("""{"id": 7, "name": "x", "meta": {…}, "items": [3]}""", error.summary)
    }

    @Test
    fun valueHelpers() {
        assertEquals(1 + 2 + 3 + 4, x0_2.e(1, 2, 3, 4))
        assertEquals(5 + 0, x0_2.e(Int.MAX_VALUE, 0, 0, 0))
        val now = System.currentTimeMillis()
        // The one-second window covers the gap between reading now and calling f.
        assertTrue(x0_2.f() in now..now + 1000)
        assertEquals("id=42;", x0_2.j("id=", 42L, ";"))
        assertEquals("ab", x0_2.k("a", "b"))
        assertEquals("abcd", x0_2.l("a", "b", "c", "d"))
        // The builder's existing "x" must stay ahead of the appended parts.
        assertEquals("x1;", x0_2.m(StringBuilder("x"), 1, ";"))
        assertEquals("xabcd", x0_2.n(StringBuilder("x"), "a", "b", "c", "d"))
        val sb = StringBuilder("s")
        // The return value goes unchecked; the effect is read back from sb.
        x0_2.v(sb, "[", 9L, "]")
        assertEquals("s[9]", sb.toString())
        x0_2.s(null)
        // null must pass, while a String argument must fail with ClassCastException.
        assertThrows(ClassCastException::class.java) { x0_2.s("") }
        // Only the full UTF-8 encoding of é matches; the single-byte array must not match its
        // text.
        assertTrue(x0_2.x("é".toByteArray(), Charsets.UTF_8, "é"))
        assertFalse(x0_2.x(byteArrayOf(0xC3.toByte()), Charsets.UTF_8, "Ã"))
    }

    @Test
    fun mapsAreFreshAndCopied() {
        val handler = object : TypeHandler {}
        val map = x0_2.o(String::class.java, handler)
        assertEquals(mapOf(String::class.java to handler), map)
        // Each call must build a new map, so one caller's changes never reach another's.
        assertTrue(map !== x0_2.o(String::class.java, handler))
        val source = hashMapOf<Any, Any>("a" to 1)
        val view = x0_2.q(source)
        // The source changes after q returns, and the result must not show it, so q's result is a
        // copy.
        source["b"] = 2
        assertEquals(mapOf("a" to 1), view)
    }

    @Test
    fun listItems() {
        val host = object : HostView {}
        // Names are passed alongside the host and resolver; the first list element comes back.
        assertEquals("a", x0_2.g(host, "host", resolver, "resolver", listOf("a", "b")))
        assertEquals("b", x0_2.h(resolver, "resolver", listOf("a", "b"), 1, "item"))
        val error = assertThrows(NullPointerException::class.java) {
            // A null element at the index throws NullPointerException whose message is the name
            // argument "item".
            x0_2.h(resolver, "resolver", listOf("a", null), 1, "item")
        }
        assertEquals("item", error.message)
        // An index past the end is not caught; the list's own exception escapes.
        assertThrows(IndexOutOfBoundsException::class.java) { x0_2.h(resolver, "r", listOf("a"), 1, "item") }
    }

    @Test
    fun jsonWritesStayWhenTheLabelThrows() {
        val json = JsonObject()
        // For code 3 the returned text and the stored property differ; both exact strings are
        // expected.
        assertEquals("USER_CANCELED", x0_2.i(3, json, "error", 10))
        assertEquals("PRODUCT_NOT_EXIST", json.get("error").asString)
        // Code 99 throws, yet "late" already holds "null", so the write comes before the step that
        // throws.
        assertThrows(NullPointerException::class.java) { x0_2.i(99, json, "late", 0) }
        assertEquals("null", json.get("late").asString)
    }

    @Test
    fun timeIsWrittenThenStoreKept() {
        val json = JsonObject()
        val gson = h1_2()
        val store = b0_2()
        val before = System.currentTimeMillis()
        // The current time must land under "ts", and store must end up attached to the gson object
        // passed in.
        x0_2.r(json, "ts", gson, store)
        assertTrue(json.get("ts").asLong >= before)
        assertSame(store, gson.store)
    }

    @Test
    fun moduleIteratorsHoldOneModuleAndRefuseRemove() {
        val primary = x0_2.p()
        assertTrue(primary.next() is PrimaryModule)
        // Each iterator holds exactly one module: hasNext is false after one next().
        assertFalse(primary.hasNext())
        // The iterators are read-only; remove() must throw.
        assertThrows(UnsupportedOperationException::class.java) { primary.remove() }
        val secondary = x0_2.y()
        assertTrue(secondary.next() is SecondaryModule)
        assertThrows(UnsupportedOperationException::class.java) { secondary.remove() }
    }

    @Test
    fun logLines() {
        // ShadowLog records every Log call, so each expected triple of priority, tag and message
        // can be searched.
        x0_2.t("tag:", "message", IronLog.INTERNAL)
        x0_2.u("pre-", "debug", "DebugTag")
        // The builder's old text stays ahead of the two appended parts in the logged message.
        x0_2.w(StringBuilder("old "), "c", "d", IronLog.INTERNAL)
        val logs = ShadowLog.getLogs().map { Triple(it.type, it.tag, it.msg) }
        assertTrue(Triple(Log.VERBOSE, "INTERNAL", "tag:message") in logs)
        assertTrue(Triple(Log.DEBUG, "DebugTag", "pre-debug") in logs)
        assertTrue(Triple(Log.VERBOSE, "INTERNAL", "old cd") in logs)
    }
}
