/*
 * Callback with one no-argument method and no result, implemented by an object.
 */
package app.listeners

interface DismissListener {
    fun onDismiss()
}
