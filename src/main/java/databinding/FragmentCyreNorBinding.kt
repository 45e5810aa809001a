/*
 * Holds the root of fragment_cyre_nor with a nested search-view binding, a no-data text, a
 * RecyclerView and a select button; inflate creates the layout and bind fills the fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R

/** The views of layout/fragment_cyre_nor.xml, as a generated view binding would hold them. */
class FragmentCyreNorBinding private constructor(
    val root: LinearLayout,
    val llCommonSearchView: LayoutCommonSearchViewBinding,
    val noDataView: TextView,
    val recyclerView: RecyclerView,
    val selectButton: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCyreNorBinding {
            val root = inflater.inflate(R.layout.fragment_cyre_nor, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The search include is bound by LayoutCommonSearchViewBinding.bind, which casts it to
         * FrameLayout, so that include needs the llCommonSearchView id and must keep a FrameLayout
         * root.
         */
        @JvmStatic
        fun bind(view: View): FragmentCyreNorBinding = FragmentCyreNorBinding(
            view as LinearLayout,
            LayoutCommonSearchViewBinding.bind(view.findViewById(R.id.llCommonSearchView)),
            view.findViewById(R.id.noDataView),
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.selectButton)
        )
    }
}
