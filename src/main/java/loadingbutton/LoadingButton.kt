/*
 * Builds a clickable horizontal row holding a spinner, an icon and a white label, and swaps the
 * spinner and the icon by loading state.
 */
package loadingbutton

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A button with an icon and a label; while loading, a spinner takes the icon's place. */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val icon = ImageView(context)
    private val label = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        // Twenty dp converted to device pixels is the side of both the spinner and the icon, and
        // half of it is the label's start margin; at density 2 this gives 40 px and a 20 px
        // margin.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
        addView(progress, LayoutParams(size, size))
        addView(icon, LayoutParams(size, size))
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = size / 2 })
        label.setTextColor(Color.WHITE)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // The spinner starts hidden, so the icon shows until setLoadingState passes true.
        progress.visibility = GONE
    }

    /**
     * The label and icon are set on every call, so both must be passed even while loading; the
     * icon and the spinner always have opposite visibility.
     */
    fun setLoadingState(isLoading: Boolean, label: String, icon: Int) {
        this.label.text = label
        this.icon.setImageResource(icon)
        this.icon.visibility = if (isLoading) GONE else VISIBLE
        progress.visibility = if (isLoading) VISIBLE else GONE
    }
}
