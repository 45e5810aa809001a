/*
 * Callback that receives the Android View passed in by whoever calls it.
 */
package app.listeners

import android.view.View

interface ViewClickListener {
    fun onViewClicked(view: View)
}
