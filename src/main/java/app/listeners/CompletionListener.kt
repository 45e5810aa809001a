/*
 * Single-method callback with no arguments; being a fun interface, a Kotlin lambda can implement
 * it.
 */
package app.listeners

fun interface CompletionListener {
    fun onComplete()
}
