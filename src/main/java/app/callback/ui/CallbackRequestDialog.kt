/*
 * Shows a dialog where the user confirms a phone number and asks for a callback. Setup fills in
 * the greeting, the country-code prefix, the styled service-timings text and a prefilled number,
 * and a text watcher copies each edit into the view model. The action button picks its action from
 * its current label: it either asks the view model for a callback or dismisses the dialog. The
 * view model's result LiveData then drives the loading state, the success panel, a single auth
 * retry or an error toast.
 */
package app.callback.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import co.classplus.app.R
import co.classplus.app.data.model.callnhelp.CallbackRequestData
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.ui.base.Status
import common.ApiError
import core.BaseDialogFragment
import common.Resource
import databinding.CallbackRequestBinding
import utils.ViewUtils

class CallbackRequestDialog : BaseDialogFragment() {

    companion object {
        fun create(): CallbackRequestDialog {
            return CallbackRequestDialog()
        }
    }

    private lateinit var binding: CallbackRequestBinding

    /**
     * Scoped to this fragment and built through the factory from createFactory().
     */
    private val viewModel by viewModels<CallbackRequestViewModel> { createFactory() }
    /**
     * Empty when the organization details or their ISO code are null. It is used for the prefix
     * label, to strip the prefix from the stored mobile, and to find the number to highlight in
     * the success text.
     */
    private var countryCode = String()
    /**
     * Set on the first 401 auth retry, so an auth failure is re-requested at most once per dialog
     * instance.
     */
    private var authRetried = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CallbackRequestBinding.inflate(inflater, container, false)
        activityComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // 0x1F64F is above 0xFFFF, so emojiFromCodePoint returns a two-char surrogate pair, which
        // is appended after a space.
        val defaultTxt = "${getString(R.string.namaste_teacher)} ${emojiFromCodePoint(0x1F64F)}"
        binding.tvNamaste.text = defaultTxt

        val organizationDetails: OrganizationDetails? = viewModel.getOrganizationDetails()
        countryCode = organizationDetails?.countryISO ?: ""
        binding.tvCountryCode.text = "+$countryCode"

        val callServiceTimingsStr = getString(R.string.call_service_timings)
        val spannable = SpannableString(callServiceTimingsStr)
        // Characters 29 up to 42 are colored black and then made bold. The string must have at
        // least 42 characters, or setSpan throws.
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            29,
            42,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            29, 42,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.tvServiceTimings.text = spannable

        // Registered before the prefill below, so that setText also sets viewModel.phoneNo, which
        // buildRequestBody needs to be initialized.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.phoneNo = editable.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Removes every occurrence of "+code". With code 91, "+919876543210" becomes "9876543210".
        // With an empty code, every "+" is removed.
        val phoneNo = viewModel.getUserDetails().mobile.replace("+${countryCode}", "")
        binding.etPhone.setText(phoneNo)


        bindListeners()
    }

    /**
     * Swaps the call-me panel for the okay panel and relabels the button, which makes the next
     * click dismiss the dialog. Each null field hides its view instead.
     */
    private fun showCallbackData(callbackRequestData: CallbackRequestData?) {
        ViewUtils.hide(binding.clCallMe)
        ViewUtils.show(binding.clOkay)
        binding.btnAction.text = getString(R.string.success_okay)

        callbackRequestData?.headingText?.let { binding.tvReceivedHeader.text = it }
            ?: kotlin.run { ViewUtils.gone(binding.tvReceivedHeader) }

        callbackRequestData?.messageIcon?.let {
            Glide.with(this@CallbackRequestDialog)
                .load(it)
                .into(binding.ivCall)
        }
            ?: kotlin.run { ViewUtils.gone(binding.ivCall) }

        callbackRequestData?.subHeadingText?.let {
            val countryCodeIndex = it.indexOf("+${countryCode}")
            // The highlight covers 14 characters starting at the "+code" match. With code 91, that
            // is "+91" plus the next 11 characters. If there is no match or the text is too short,
            // the text is shown plain.
            if (countryCodeIndex != -1 && it.length >= countryCodeIndex + 14) {
                val sp = SpannableString(it)
                sp.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    countryCodeIndex,
                    countryCodeIndex + 14,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                sp.setSpan(
                    StyleSpan(Typeface.BOLD),
                    countryCodeIndex, countryCodeIndex + 14,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.tvReceivedMsgSubHeader.text = sp
            } else {
                binding.tvReceivedMsgSubHeader.text = it
            }
        }
            ?: kotlin.run { ViewUtils.gone(binding.tvReceivedMsgSubHeader) }
    }

    private fun onButtonClick(view: View) {
        // Compares the label against the localized string: it reads call_me_now until
        // showCallbackData sets success_okay.
        if (binding.btnAction.text == getString(R.string.call_me_now))
            viewModel.requestCallback()
        else
            dismiss()
    }

    private fun bindListeners() {
        binding.btnAction.setOnClickListener { onButtonClick(it) }
        // Observing with the view as owner means updates stop, and the observer goes, with the view.
        viewModel.callbackResult.observe(viewLifecycleOwner, ::onCallbackResult)
    }

    private fun onCallbackResult(resource: Resource<CallbackRequestData>) {
        when (resource.status) {
            Status.LOADING -> {
                showLoading()
            }
            Status.SUCCESS -> {
                hideLoading()
                showCallbackData(resource.data)
            }
            Status.ERROR -> {
                hideLoading()
                val apiError = resource.error as? ApiError
                // Only an ApiError carrying an exception gets a response. Any other error, such as
                // the plain Error posted for a missing payload, only hides loading.
                apiError?.exception?.let { exc ->
                    if (exc.statusCode == 401 && exc.isAuthError && !authRetried) {
                        authRetried = true
                        viewModel.retryIfApi("CALLBACK_REQUEST_API")
                    } else {
                        Toast.makeText(
                            requireContext(),
                            if (exc.errorMessage.isEmpty())
                                getString(R.string.some_error_occurred)
                            else exc.errorMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            else -> {}
        }
    }

    private fun emojiFromCodePoint(codePoint: Int): String {
        return String(Character.toChars(codePoint))
    }

}
