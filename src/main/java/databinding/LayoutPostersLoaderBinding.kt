package databinding

import android.view.View
import android.widget.LinearLayout

/** The views of layout/layout_posters_loader.xml, as a generated view binding would hold them. */
class LayoutPostersLoaderBinding private constructor(val root: LinearLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View): LayoutPostersLoaderBinding = LayoutPostersLoaderBinding(view as LinearLayout)
    }
}
