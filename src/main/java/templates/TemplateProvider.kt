package templates

import parsing.JsonTemplate

/** The templates known by name. */
class TemplateProvider(private val templates: Map<String, JsonTemplate>) {

    fun get(name: String): JsonTemplate? = templates[name]
}
