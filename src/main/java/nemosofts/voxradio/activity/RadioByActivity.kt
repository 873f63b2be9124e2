/*
 * Lists the stations of the page named by the page_name extra on the ListScreen layout, with the
 * session prefs and a login-required dialog built lazily on first use.
 */
package nemosofts.voxradio.activity

import android.app.AlertDialog

import com.elmondal.radioph.R

import prefs.SharedPref

import tasks.ListScreen
import tasks.LoadDataTask

/** The stations of one page, named by the starting Intent. */
class RadioByActivity : ListScreen() {
    override val pageName: String by lazy { intent.getStringExtra("page_name").orEmpty() }
    val sharedPref by lazy { SharedPref(this) }
    val loginPrompt: AlertDialog by lazy {
        AlertDialog.Builder(this).setMessage(R.string.login_required).create()
    }

    @Suppress("DEPRECATION")
    fun loadData() {
        // The task loads off the main thread and hands its list to showItems.
        LoadDataTask(this, LoadDataTask.STATIONS).execute()
    }
}
