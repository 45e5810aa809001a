package h9

/** Told which of the confirm dialog's two options was tapped. */
interface ConfirmListener {
    fun onLeftOptionClick()
    fun onRightOptionClick()
}
