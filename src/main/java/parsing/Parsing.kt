package parsing

import org.json.JSONObject

import source.JsonObjectSource

/** A named template, as a JSON object. */
class JsonTemplate(val body: JSONObject)

enum class ParsingErrorReason {
    MISSING_TEMPLATE
}

/** A parse failure with its reason, the source it came from and a summary of that source. */
class ParsingException(
    val reason: ParsingErrorReason,
    message: String,
    cause: Throwable?,
    val source: JsonObjectSource,
    val summary: String
) : Exception(message, cause)
