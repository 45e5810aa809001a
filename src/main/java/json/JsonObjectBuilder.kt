package json

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Builds a request body as a JSON object. A null value is written as JSON null and its key kept.
 * NetworkModule's Gson writes and reads it as the plain JSON object it holds.
 */
class JsonObjectBuilder(val json: JsonObject = JsonObject()) {

    /**
     * A null value is kept as an explicit JSON null, so the key still reaches the server.
     */
    fun putString(key: String, value: String?) = apply { json.add(key, value?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE) }

    fun putInt(key: String, value: Int?) = apply { json.add(key, value?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE) }

    /**
     * Builders, JSON elements, booleans and numbers keep their kind. Anything else is sent as its
     * toString text.
     */
    fun putNullable(key: String, value: Any?) = apply { json.add(key, toElement(value)) }

    /**
     * Adds the builder's own object, not a copy, so later changes to [value] show in this body.
     */
    fun putObject(key: String, value: JsonObjectBuilder) = apply { json.add(key, value.json) }

    /**
     * Likewise the array itself is stored under the key.
     */
    fun putObject(key: String, value: JsonArrayBuilder) = apply { json.add(key, value.json) }

    override fun toString() = json.toString()

    companion object {
        internal fun toElement(value: Any?): JsonElement = when (value) {
            null -> JsonNull.INSTANCE
            is JsonElement -> value
            is JsonObjectBuilder -> value.json
            is JsonArrayBuilder -> value.json
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    }
}

/** Builds a JSON array of objects for a request body. */
class JsonArrayBuilder(val json: JsonArray = JsonArray()) {

    fun addObject(value: JsonObjectBuilder) = apply { json.add(value.json) }

    fun size(): Int = json.size()
}
