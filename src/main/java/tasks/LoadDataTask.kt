package tasks

import android.app.Activity
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

import com.elmondal.radioph.R

import java.io.File

import org.json.JSONObject

/** A screen with one list and its empty state. */
abstract class ListScreen : Activity() {
    /** The page whose stations the screen lists. */
    open val pageName = ""
    lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        listView = findViewById(R.id.list)
    }

    /** An empty list keeps the empty state. */
    fun showItems(items: List<String>) {
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)
        if (items.isNotEmpty()) findViewById<View>(R.id.iv_empty).visibility = View.GONE
    }
}

/** Loads in the background the stations of the screen's page, or its recordings, and shows them. */
@Suppress("DEPRECATION")
class LoadDataTask(private val screen: ListScreen, private val type: Int) :
    AsyncTask<String, Void, List<String>>() {

    override fun doInBackground(vararg params: String?): List<String> =
        if (type == RECORDINGS) {
            File(screen.filesDir, "recordings").list().orEmpty().sorted()
        } else {
            val pages = screen.resources.openRawResource(R.raw.stations).bufferedReader()
                .use { JSONObject(it.readText()) }
            val stations = pages.optJSONArray(screen.pageName)
            List(stations?.length() ?: 0) { stations!!.getString(it) }
        }

    override fun onPostExecute(result: List<String>) = screen.showItems(result)

    companion object {
        const val STATIONS = 1
        const val RECORDINGS = 3
    }
}
