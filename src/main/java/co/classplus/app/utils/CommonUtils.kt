package co.classplus.app.utils

import java.util.Locale

object CommonUtils {
    /** A count as shown to users: 950, 1.2K, 3.4M. */
    fun formatCount(count: Int): String = when {
        // Negative counts and anything below 1000 are shown as plain digits.
        count < 1000 -> count.toString()
        // Locale.US keeps the dot as the decimal separator on every device. For example, 1234
        // becomes "1.2K" and 1_500_000 becomes "1.5M".
        count < 1_000_000 -> String.format(Locale.US, "%.1fK", count / 1000.0)
        else -> String.format(Locale.US, "%.1fM", count / 1_000_000.0)
    }
}
