/*
 * Small View, Boolean, Int and String helpers for visibility, enabled state, null-aware checks and
 * the soft keyboard.
 */
package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Uses INVISIBLE, so the view keeps its space, while false.toVisibility() gives GONE.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

/**
 * A null receiver always gives false, whatever other is.
 */
fun Int?.isEqual(other: Int): Boolean = this != null && this == other

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** Enables or disables the view and dims it while disabled. */
fun View.setEnabledDisabled(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
