/*
 * Shows the image at the deeplink's paramOne with a close button, and turns paramTwo into the
 * target of a tap on that image. onCreate splits paramTwo on commas into screen, paramOne and
 * paramTwo of a fresh DeeplinkModel; the image click passes that model to DeeplinkNavigator and
 * then dismisses.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import co.classplus.app.R
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.utils.ImageUtils
import helpers.DeeplinkNavigator

class ImageDialog(context: Context, var deeplink: DeeplinkModel?) : Dialog(context) {

    private var dialogImage: ImageView? = null
    private var closeImage: ImageView? = null

    /**
     * For this screen value no activity is started; the dialog is dismissed in both cases.
     */
    private fun onImageClicked(intentDeeplinkModel: DeeplinkModel, view: View) {
        if (intentDeeplinkModel.screen != "SCREEN_HELP_CHAT") context.startActivity(DeeplinkNavigator.createIntent(context, intentDeeplinkModel))
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_image)

        dialogImage = findViewById(R.id.iv_dialog)
        closeImage = findViewById(R.id.iv_close)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        ImageUtils.loadImage(dialogImage, deeplink?.paramOne, R.drawable.image_placeholder)

        // Only the close icon or a tap on the image can dismiss it.
        setCancelable(false)

        // Example: "A,B" sets screen A and paramOne B; four or more parts match no branch, and a
        // null deeplink or paramTwo leaves the model as constructed.
        val intentDeeplinkModel = DeeplinkModel()
        val array = deeplink?.paramTwo?.split(",")

        if (array != null) {
            when (array.size) {
                1 -> {
                    intentDeeplinkModel.screen = array[0]
                }
                2 -> {
                    intentDeeplinkModel.screen = array[0]
                    intentDeeplinkModel.paramOne = array[1]
                }
                3 -> {
                    intentDeeplinkModel.screen = array[0]
                    intentDeeplinkModel.paramOne = array[1]
                    intentDeeplinkModel.paramTwo = array[2]
                }
            }
        }

        dialogImage?.setOnClickListener { v -> onImageClicked(intentDeeplinkModel, v) }
        closeImage?.setOnClickListener { v -> onCloseClicked(v) }
    }
}
