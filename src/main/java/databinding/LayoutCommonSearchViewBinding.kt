/*
 * Wraps an included search layout, a FrameLayout root holding a search container and an AppCompat
 * SearchView; it has only bind, so the including binding supplies the view.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import co.classplus.app.R

/** The views of layout/layout_common_search_view.xml, as a generated view binding would hold them. */
class LayoutCommonSearchViewBinding private constructor(
    val root: FrameLayout,
    val searchLayout: View,
    val searchView: SearchView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): LayoutCommonSearchViewBinding = LayoutCommonSearchViewBinding(
            view as FrameLayout,
            view.findViewById(R.id.searchLayout),
            view.findViewById(R.id.searchView)
        )
    }
}
