package summary

import org.json.JSONArray
import org.json.JSONObject

object JsonSummarizer {

    /**
     * One line over the object's top level: nested objects show as {…} and arrays as their
     * length, for example {"id": 7, "items": [3], "meta": {…}}.
     */
    @JvmStatic
    fun summarize(root: JSONObject): String =
        root.keys().asSequence().joinToString(", ", "{", "}") { key ->
            val value = when (val item = root.opt(key)) {
                is JSONObject -> "{…}"
                is JSONArray -> "[${item.length()}]"
                is String -> JSONObject.quote(item)
                else -> item.toString()
            }
            "${JSONObject.quote(key)}: $value"
        }
}
