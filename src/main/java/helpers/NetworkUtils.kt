package helpers

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /** Whether the device is connected to a network now. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A service that is absent or of another type counts as no network instead of failing.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // No active network, or one not yet connected, gives false.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
