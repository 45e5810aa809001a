/*
 * Holds the OTP layout's root and its views: title, subtitle, code field, error text, resend timer
 * and link, a LoadingButton for verifying, and a cancel text. inflate creates the layout and
 * passes it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import co.classplus.app.R
import loadingbutton.LoadingButton

/** The views of layout/otp.xml, as a generated view binding would hold them. */
class OtpBinding private constructor(
    val root: LinearLayout,
    val layoutRoot: LinearLayout,
    val tvTitle: TextView,
    val tvSubtitle: TextView,
    val etEnterOtp: EditText,
    val tvErrorInfo: TextView,
    val tvResendTimer: TextView,
    val tvResend: TextView,
    val llVerifyOtp: LoadingButton,
    val tvCancel: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OtpBinding {
            // Inflates against the parent without attaching; attaching follows below only when
            // asked for and when a parent exists.
            val root = inflater.inflate(R.layout.otp, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): OtpBinding {
            // root and layoutRoot receive the same cast LinearLayout, so both fields refer to one
            // view; the cast throws ClassCastException if the layout's root changes type.
            val root = view as LinearLayout
            return OtpBinding(
                root, root,
                root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.tvSubtitle),
                root.findViewById(R.id.etEnterOtp),
                root.findViewById(R.id.tvErrorInfo),
                root.findViewById(R.id.tvResendTimer),
                root.findViewById(R.id.tvResend),
                root.findViewById(R.id.llVerifyOtp),
                root.findViewById(R.id.tvCancel)
            )
        }
    }
}
