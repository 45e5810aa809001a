/*
 * Plain-function wrappers for changing a View's visibility, with setVisible leaving the Boolean
 * mapping to toVisibility.
 */
package utils

import android.view.View
import extensions.hide
import extensions.show
import extensions.toVisibility

object ViewUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = visible.toVisibility()
    }
}
