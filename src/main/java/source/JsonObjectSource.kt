package source

import org.json.JSONObject

/** The JSON object that a parse read from. */
class JsonObjectSource(val root: JSONObject)
