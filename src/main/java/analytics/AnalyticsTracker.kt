package analytics

import android.content.Context
import utils.LogUtils

/** Records the app's usage events. No analytics service is part of this app, so events go to the log. */
object AnalyticsTracker {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun trackEvent(name: String, properties: HashMap<String, Any>, context: Context) {
        // Properties print through HashMap's toString, e.g. "name {key=value}".
        LogUtils.d("Analytics", "$name $properties")
    }
}
