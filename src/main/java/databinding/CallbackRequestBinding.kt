/*
 * Holds the callback-request layout's root and ten child views found by id; inflate creates the
 * layout and hands it to bind, which fills the fields in constructor order.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.classplus.app.R

/** The views of layout/callback_request.xml, as a generated view binding would hold them. */
class CallbackRequestBinding private constructor(
    val root: LinearLayout,
    val clCallMe: View,
    val tvNamaste: TextView,
    val tvServiceTimings: TextView,
    val tvCountryCode: TextView,
    val etPhone: EditText,
    val clOkay: View,
    val ivCall: ImageView,
    val tvReceivedHeader: TextView,
    val tvReceivedMsgSubHeader: TextView,
    val btnAction: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CallbackRequestBinding {
            val root = inflater.inflate(R.layout.callback_request, parent, false)
            // Runs only when attaching was asked for and a parent exists; attachToParent true with
            // a null parent leaves the root detached without error.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * bind casts the root to LinearLayout, so a layout whose root is another type throws
         * ClassCastException; clCallMe and clOkay are typed only as View, so they accept any view
         * class.
         */
        @JvmStatic
        fun bind(view: View): CallbackRequestBinding = CallbackRequestBinding(
            view as LinearLayout,
            view.findViewById(R.id.clCallMe),
            view.findViewById(R.id.tvNamaste),
            view.findViewById(R.id.tvServiceTimings),
            view.findViewById(R.id.tvCountryCode),
            view.findViewById(R.id.etPhone),
            view.findViewById(R.id.clOkay),
            view.findViewById(R.id.ivCall),
            view.findViewById(R.id.tvReceivedHeader),
            view.findViewById(R.id.tvReceivedMsgSubHeader),
            view.findViewById(R.id.btnAction)
        )
    }
}
