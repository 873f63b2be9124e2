/*
 * Robolectric tests that start the purchase, station and recordings screens with given Intent
 * extras, run a_2 runnables against them, then check toasts, view visibility, list contents and
 * SharedPreferences. load makes AsyncTasks run inline and idles the main looper, so a LoadDataTask
 * has finished and shown its items before the adapter is read.
 */
package com.unity3d.services.ads.gmascar.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View

import billingmodel.PurchaseInfo

import com.elmondal.radioph.R

import java.io.File

import nemosofts.voxradio.activity.BillingConnectorActivity
import nemosofts.voxradio.activity.RadioByActivity
import nemosofts.voxradio.activity.RecorderActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast

import tasks.ListScreen

@RunWith(RobolectricTestRunner::class)
class A_2ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private inline fun <reified T : Activity> start(vararg e: Pair<String, String>): T {
        val i = Intent(app, T::class.java)
        // Every extra is a String, matching how the screens read them with getStringExtra.
        e.forEach { i.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(T::class.java, i).setup().get()
    }

    private fun load(b: Int, s: ListScreen): List<String>? {
        // Runs each AsyncTask's background work on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        a_2(b, s, s.window.decorView).run()
        shadowOf(Looper.getMainLooper()).idle()
        // With no adapter no list was shown, and load returns null instead of an empty list.
        val a = s.listView.adapter ?: return null
        return List(a.count) { a.getItem(it) as String }
    }

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    private fun vis(s: Activity, id: Int) = s.findViewById<View>(id).visibility

    @Test
    fun billingErrorAndPurchase() {
        val keys = listOf("product_id", "plan_id", "plan_name", "plan_price", "plan_duration", "plan_currency")
        // Each extra's value is "v_" plus its key, so saved prefs can be matched back to their
        // keys.
        val s = start<BillingConnectorActivity>(*keys.map { it to "v_$it" }.toTypedArray())
        a_2(4, s.billingConnector, "gold").run()
        assertEquals(
            "The product id: gold doesn't seem to exist on Play Console",
            ShadowToast.getTextOfLatestToast()
        )
        // Buying another product must leave the layout visible, the flag false and the purchase
        // prefs empty.
        a_2(5, s.billingConnector, PurchaseInfo("other")).run()
        assertEquals(View.VISIBLE, s.purchaseLayout.visibility)
        assertFalse(s.isPurchased)
        assertTrue(prefs("purchase").all.isEmpty())
        // This id differs from the extra "v_product_id" only in case, and must still count as a
        // match.
        a_2(5, s.billingConnector, PurchaseInfo("V_PRODUCT_ID")).run()
        assertEquals(View.INVISIBLE, s.purchaseLayout.visibility)
        assertTrue(s.isPurchased)
        // Every extra except product_id is saved, under the key names PurchasePrefs.savePurchase
        // writes.
        assertEquals(keys.drop(1).associateWith { "v_$it" }, prefs("purchase").all)
        // The success toast replaces the earlier error toast as the latest one.
        assertEquals("The purchase was successfully made.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouriteNeedsLogin() {
        fun r(p: String) = start<RadioByActivity>("page_name" to p)
        val s = r(app.getString(R.string.favourite))
        // Without a login the Favourite page shows no list, keeps the empty image, hides the
        // progress view and shows the login prompt.
        assertNull(load(28, s))
        assertEquals(View.VISIBLE, vis(s, R.id.iv_empty))
        assertEquals(View.GONE, vis(s, R.id.pb_empty))
        assertTrue(s.loginPrompt.isShowing)
        // Other pages load from the stations raw resource without needing a login.
        assertEquals(listOf("Metro News AM", "Capital News FM", "World Report AM"), load(28, r("News")))
        prefs("user").edit().putBoolean("is_logged", true).commit()
        // Once is_logged is stored as true, a new Favourite screen loads its stations.
        assertEquals(listOf("Morning Talk AM", "City Hits FM"), load(28, r("Favourite")))
    }

    @Test
    fun recordingsListed() {
        val s = start<RecorderActivity>()
        // With no recordings folder the list is empty and the empty image stays visible.
        assertEquals(listOf<String>(), load(29, s))
        assertEquals(View.VISIBLE, vis(s, R.id.iv_empty))
        val dir = File(app.filesDir, "recordings").apply { mkdirs() }
        listOf("b.mp3", "a.mp3").forEach { File(dir, it).writeText("x") }
        // Files written in reverse order come back sorted by name, and the empty image is hidden.
        assertEquals(listOf("a.mp3", "b.mp3"), load(29, s))
        assertEquals(View.GONE, vis(s, R.id.iv_empty))
    }
}
