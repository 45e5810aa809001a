package common

import co.classplus.app.data.network.retrofit.RetrofitException

/** A failed request carried in a [Resource]: [response] holds the HTTP code and message. */
class ApiError(val exception: RetrofitException?) : Exception(exception?.errorMessage, exception) {

    /**
     * Holds the HTTP status code and error message of a failed call.
     */
    class Response(val code: Int, val message: String?)

    /**
     * This is null when there is no exception. A new Response is built on every read.
     */
    val response: Response? get() = exception?.let { Response(it.statusCode, it.errorMessage) }
}
