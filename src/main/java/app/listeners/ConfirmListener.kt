package app.listeners

/** Told which of the confirm dialog's two options was tapped. */
interface ConfirmListener {
    /**
     * What each side means is up to the dialog that shows the options.
     */
    fun onLeftOptionClick()
    fun onRightOptionClick()
}
