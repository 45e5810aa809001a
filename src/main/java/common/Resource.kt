package common

import co.classplus.app.ui.base.Status

/** The state of one request as a screen observes it: loading, its data, or its error. */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {
    companion object {
        /**
         * Each factory fills only the field that matches its status and leaves the others null.
         */
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
        /**
         * data may still be null on success, so readers must not take null to mean an error.
         */
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)
        /**
         * The error may be null, so status is the only reliable marker of failure.
         */
        fun <T> error(error: Throwable?): Resource<T> = Resource(Status.ERROR, null, error)
    }
}
