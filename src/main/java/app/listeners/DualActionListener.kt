/*
 * Callback with two separate no-argument methods, one for each of two actions.
 */
package app.listeners

interface DualActionListener {

    fun onPrimary()

    fun onSecondary()
}
