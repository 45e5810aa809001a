/*
 * Holds the posters fragment's root, two RecyclerViews for tags and posters, and a nested loader
 * binding; inflate creates the layout and passes it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.R

/** The views of layout/fragment_posters.xml, as a generated view binding would hold them. */
class FragmentPostersBinding private constructor(
    val root: LinearLayout,
    val tagList: RecyclerView,
    val posterList: RecyclerView,
    val loader: LayoutPostersLoaderBinding
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPostersBinding {
            val root = inflater.inflate(R.layout.fragment_posters, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The loader include is wrapped by LayoutPostersLoaderBinding.bind, which casts it to
         * LinearLayout, so that include's root type must not change.
         */
        @JvmStatic
        fun bind(view: View): FragmentPostersBinding = FragmentPostersBinding(
            view as LinearLayout,
            view.findViewById(R.id.tagList),
            view.findViewById(R.id.posterList),
            LayoutPostersLoaderBinding.bind(view.findViewById(R.id.loader))
        )
    }
}
