// Stand-in for the app's shrunk Gson JsonObject: hands each write on to Gson's JsonObject.
package com.google.gson

class p {
    val json = JsonObject()

    fun q(key: String, value: String) = json.addProperty(key, value)

    fun o(value: Number, key: String) = json.addProperty(key, value)
}
