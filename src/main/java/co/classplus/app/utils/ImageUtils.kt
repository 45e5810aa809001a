/*
 * Holds small view helpers: tinting a drawable, loading a URL into an ImageView with Glide, and
 * converting dp to whole pixels.
 */
package co.classplus.app.utils

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {
    fun setDrawableColor(drawable: Drawable, color: Int) {
        // mutate keeps the tint off other drawables that share this one's state; SRC_IN keeps the
        // shape's alpha and paints it in the given color.
        drawable.mutate().colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /** Loads the image at [url] into [imageView], showing [placeholder] until then and on failure. */
    fun loadImage(imageView: ImageView?, url: String?, placeholder: Int) {
        // A null view ends the call without starting a load.
        imageView ?: return
        Glide.with(imageView.context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /**
     * Rounds to the nearest pixel with the system density: 10dp at density 2.625 gives 26.25 + 0.5
     * = 26.75, truncated to 26.
     */
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
