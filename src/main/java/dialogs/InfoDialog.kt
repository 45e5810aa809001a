/*
 * Shows a title and description with a close button in an untitled dialog with a transparent
 * window background, built through a view binding; back press and outside touch do not close it.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import databinding.InfoDialogBinding

class InfoDialog(
        context: Context,
        var title: String?,
        var description: String?
) : Dialog(context) {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: InfoDialogBinding

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = InfoDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setCancelable(false)

        binding.tvDescription.text = description
        binding.tvTitle.text = title

        binding.btnClose.setOnClickListener { onCloseClicked(it) }
    }


}
