/*
 * Builds an explicit intent to DeepLinkActivity that carries the deeplink's screen and two
 * parameters as extras; it only builds the intent and does not start it.
 */
package helpers

import android.content.Context
import android.content.Intent
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.common.deeplink.DeepLinkActivity

/** Builds the intent that opens the screen a deeplink names. */
object DeeplinkNavigator {
    fun createIntent(context: Context, deeplink: DeeplinkModel): Intent =
        Intent(context, DeepLinkActivity::class.java)
            .putExtra(DeepLinkActivity.EXTRA_SCREEN, deeplink.screen)
            .putExtra(DeepLinkActivity.EXTRA_PARAM_ONE, deeplink.paramOne)
            .putExtra(DeepLinkActivity.EXTRA_PARAM_TWO, deeplink.paramTwo)
}
