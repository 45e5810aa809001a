/*
 * Callback pair: one method receives a result string, the other an error message.
 */
package app.listeners

interface StringResultListener {
    fun onSuccess(result: String)
    fun onError(message: String)
}
