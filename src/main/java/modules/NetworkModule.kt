/*
 * Provides a Gson and the Retrofit ApiService built on it, so request and response bodies pass
 * through this Gson. The Gson keeps null fields and writes a JsonObjectBuilder as the JSON object
 * it wraps. The base URL is read from a system property and falls back to a loopback default.
 */
package modules

import app.api.ApiService
import co.classplus.app.data.network.retrofit.RxErrorHandlingCallAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import dagger.Module
import dagger.Provides
import json.JsonObjectBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    fun provideGson(): Gson = GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(JsonObjectBuilder::class.java, object : TypeAdapter<JsonObjectBuilder>() {
            override fun write(out: JsonWriter, value: JsonObjectBuilder?) {
                // Streams.write emits the wrapped object itself, so the builder appears in the
                // body as a plain object rather than as a field holding it.
                if (value == null) out.nullValue() else Streams.write(value.json, out)
            }

            // Non-object input yields an empty builder instead of failing; for example, [1,2] or
            // null read back as {}.
            override fun read(input: JsonReader): JsonObjectBuilder =
                JsonObjectBuilder(Streams.parse(input).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject())
        })
        .create()

    @Provides
    fun provideApiService(gson: Gson): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory())
        .build()
        .create(ApiService::class.java)

    companion object {
        /** The setting that names the backend; by default the loopback port of the backend stand-in. */
        const val BASE_URL_SETTING = "app.api.baseUrl"
        const val DEFAULT_BASE_URL = "http://localhost:8765/"

        // A set property always wins over the default. The property is read on each call, so it
        // must be set before provideApiService runs.
        fun baseUrl(): String = System.getProperty(BASE_URL_SETTING) ?: DEFAULT_BASE_URL
    }
}
