/*
 * Forwards debug messages to Android's Log under the caller's tag.
 */
package utils

import android.util.Log

object LogUtils {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
