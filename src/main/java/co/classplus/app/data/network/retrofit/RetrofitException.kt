package co.classplus.app.data.network.retrofit

import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException

/**
 * A failed API call: an HTTP error with its status code and the server's message, a network
 * failure, or an unexpected error. Every ApiService call fails with one of these.
 */
class RetrofitException(
    message: String?,
    val statusCode: Int,
    val kind: Kind,
    cause: Throwable?
) : RuntimeException(message, cause) {

    /**
     * from() gives NETWORK and UNEXPECTED a status code of -1; only HTTP carries a real one.
     */
    enum class Kind { HTTP, NETWORK, UNEXPECTED }

    /** The server's message, or the exception's own, never null. */
    val errorMessage: String get() = message ?: ""

    /**
     * Only 401 counts; a 403 is not an auth error here.
     */
    val isAuthError: Boolean get() = statusCode == 401

    companion object {
        /**
         * An already wrapped error passes through as the same object, so wrapping twice changes
         * nothing.
         */
        fun from(throwable: Throwable): RetrofitException = when (throwable) {
            is RetrofitException -> throwable
            is HttpException -> {
                // Reading the body can fail with an I/O error; the HTTP status message is used
                // then.
                val body = try { throwable.response()?.errorBody()?.string() } catch (e: IOException) { null }
                RetrofitException(serverMessage(body) ?: throwable.message(), throwable.code(), Kind.HTTP, throwable)
            }
            is IOException -> RetrofitException(throwable.message, -1, Kind.NETWORK, throwable)
            else -> RetrofitException(throwable.message, -1, Kind.UNEXPECTED, throwable)
        }

        /** The "message" field of a JSON error body, if there is one. */
        private fun serverMessage(body: String?): String? {
            if (body.isNullOrEmpty()) return null
            return try {
                // A body that is not a JSON object, or whose message is an object or array, gives
                // null.
                JsonParser.parseString(body).asJsonObject.get("message")?.takeIf { it.isJsonPrimitive }?.asString
            } catch (e: RuntimeException) {
                // Malformed JSON throws at runtime; null falls back to the HTTP status message.
                null
            }
        }
    }
}
