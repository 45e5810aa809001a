/*
 * Reads a screen name and up to two parameters from the launching intent into a DeeplinkModel, and
 * shows them in two text views.
 */
package co.classplus.app.ui.common.deeplink

import android.os.Bundle
import android.widget.TextView
import co.classplus.app.R
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.base.BaseActivity

/** Opened for a deeplink (see helpers.DeeplinkNavigator): reads it from the intent and shows what it points at. */
class DeepLinkActivity : BaseActivity() {

    companion object {
        const val EXTRA_SCREEN = "DEEPLINK_SCREEN"
        const val EXTRA_PARAM_ONE = "DEEPLINK_PARAM_ONE"
        const val EXTRA_PARAM_TWO = "DEEPLINK_PARAM_TWO"
    }

    /**
     * Filled in onCreate, where each field is null when its extra is absent.
     */
    val deeplink = DeeplinkModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link)
        deeplink.screen = intent.getStringExtra(EXTRA_SCREEN)
        deeplink.paramOne = intent.getStringExtra(EXTRA_PARAM_ONE)
        deeplink.paramTwo = intent.getStringExtra(EXTRA_PARAM_TWO)
        findViewById<TextView>(R.id.tvDeeplinkScreen).text = deeplink.screen
        // Missing parameters are dropped: with only paramTwo "b" the text is "b", and with neither
        // it is empty.
        findViewById<TextView>(R.id.tvDeeplinkParams).text =
            listOfNotNull(deeplink.paramOne, deeplink.paramTwo).joinToString("\n")
    }
}
