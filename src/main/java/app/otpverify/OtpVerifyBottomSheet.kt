/*
 * Shows a bottom sheet that cannot be cancelled by touch. It sends a one-time code to a mobile
 * number, or to an email address when no number is given, and verifies what the user types.
 * onCreateView builds the view model from the injected factory and starts the first request. It
 * then attaches the observers, click listeners and views. Results come back through two LiveData
 * streams. A successful send stores the session id and starts a one-second countdown on a
 * main-thread Handler that ends by showing the resend link. A successful verify dismisses the
 * sheet and tells the callback which channel was confirmed.
 */
package app.otpverify

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import callbacks.OtpSheetCallback
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.data.model.login_signup_otp.GenerateOtpResponse
import co.classplus.app.ui.base.Status
import co.classplus.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.ApiError
import base.BaseBottomSheetDialogFragment
import common.Resource
import common.ViewModelFactory
import databinding.OtpBinding
import extensions.isEqual
import extensions.isNotNullOrEmpty as isNotEmpty
import extensions.setEnabledDisabled
import extensions.toVisibility
import fingerprint.FingerprintStrength
import helpers.AppHashHelper
import helpers.DrawableUtils
import helpers.FingerprintHelper
import helpers.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.OtpViewModel

/**
 * Whether mobileNumber is null or empty decides the flow in every method: mobile when it is
 * non-empty, email otherwise. bankDetails is read only on the email path, and only for its IFSC
 * entry.
 */
class OtpVerifyBottomSheet(
    private val vmFactory: ViewModelFactory,
    private val userEmail: String?,
    private val bottomSheetCallback: OtpSheetCallback,
    private val loginSource: String?,
    private val mobileNumber: String? = null,
    private val bankDetails: HashMap<String, String>? = null,
) : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * The countdown ticks every 1000 ms, so these values are seconds.
         */
        private const val RESEND_OTP_TIME = 45
        private const val AUTO_RETRY_OTP_TIME = 15
    }

    private lateinit var otpBinding: OtpBinding
    private lateinit var viewModel: OtpViewModel

    init {
        AppConstants.YesNo.NO.value
    }

    /**
     * The +1 offsets the decrement in startResendTimer. 46 drops to 45 before the first post, so
     * the ticks show 45 down to 1, and the link appears on the 46th tick, when the count reaches
     * 0.
     */
    private var retryCountdown = RESEND_OTP_TIME + 1
    private var handler: Handler? = null
    private var retryRunnable: Runnable? = null
    /**
     * Set in onStop when a tick chain exists, and consumed in onStart.
     */
    private var needsResend = false
    /**
     * Stays 0 until a send succeeds. Every verify call sends it along with the typed code.
     */
    private var sessionId = 0L
    /**
     * Reset in setupViews and raised by one each time a countdown runs out.
     */
    private var resendCount = 0

    /**
     * Used by the resend link; the first send goes through initOtpRequest in onCreateView.
     * isMobile is true in the first branch and false in the second, and a missing country ISO
     * becomes an empty string.
     */
    private fun sendOtpRequest() {
        otpBinding.tvResend.visibility = View.GONE

        val countryCode = viewModel.countryDetails?.countryISO ?: ""
        val eventName = AppConstants.EventName.LOGIN_EVENT.eventType

        if (mobileNumber.isNotEmpty()) {
            viewModel.requestOtp(
                mobile = mobileNumber,
                organizationId = viewModel.organizationDetails?.orgId,
                eventName = eventName,
                countryISO = countryCode,
                isMobile = mobileNumber.isNotEmpty(),
                loginType = loginSource
            )
        } else {
            viewModel.requestOtp(
                userEmail,
                viewModel.organizationDetails?.orgId,
                eventName,
                countryISO = countryCode,
                isMobile = mobileNumber.isNotEmpty(),
                loginType = loginSource
            )
        }
    }

    private fun setupViews() {
        otpBinding.tvTitle.text =
            (if (mobileNumber.isNotEmpty()) getString(R.string.verify_your_identity)
            else getString(R.string.verify_your_email_address))
        otpBinding.tvSubtitle.text =
            if (mobileNumber.isNotEmpty()) {
                // Only a 9-character number is masked. replaceRange(2, 8, ...) swaps indices 2 to
                // 7 for six stars, so "912345678" becomes "91******8". Any other length shows a
                // different string resource instead of the number.
                if (mobileNumber?.length.isEqual(9)) {
                    val number = mobileNumber?.replaceRange(2,8, "******")
                    getString(
                        R.string.enter_a_otp_sent_to_mobile_number_for_verification,
                        number
                    )
                } else {
                    getString(R.string.enter_valid_mobile_numer)
                }
            } else {
                getString(
                    R.string.please_enter_a_otp_to_updated_emailaddress_for_verification,
                    userEmail
                )
            }

        otpBinding.etEnterOtp.requestFocus()
        otpBinding.etEnterOtp.setText("")
        resendCount = 0
        // Verify starts disabled because the field was just cleared; the text watcher enables it
        // later.
        otpBinding.llVerifyOtp.setEnabledDisabled(false)
        otpBinding.llVerifyOtp.setLoadingState(
            isLoading = false,
            label = getString(R.string.verify_otp),
            icon = R.drawable.ic_lock_new
        )

        // Removing before adding keeps a single watcher attached if setupViews runs more than
        // once.
        otpBinding.etEnterOtp.removeTextChangedListener(textWatcher)
        otpBinding.etEnterOtp.addTextChangedListener(textWatcher)
    }

    private fun setupClickListeners() {
        otpBinding.tvResend.setOnClickListener { view -> onResendClicked(view) }
        otpBinding.etEnterOtp.setOnClickListener { view -> focusOnClick(view) }
        otpBinding.llVerifyOtp.setOnClickListener { view -> onVerifyClicked(view) }
        otpBinding.tvCancel.setOnClickListener { view -> onCancelClicked(view) }
    }

    private fun getHashKey(): String? {
        // Returns null when AppHashHelper yields no signatures.
        return AppHashHelper(requireContext()).getAppSignatures().firstOrNull()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so results stop reaching these handlers once the view is
        // destroyed.
        viewModel.generateOtpResult.observe(viewLifecycleOwner) { resource ->
            onGenerateOtpResult(resource)
        }
        viewModel.verifyOtpResult.observe(viewLifecycleOwner) { resource ->
            onVerifyOtpResult(resource)
        }
    }

    private fun onGenerateOtpResult(resource: Resource<GenerateOtpResponse>) {
        when (resource.status) {
            Status.LOADING -> {
                // With no network, only a message is shown and the resend link keeps its current
                // state. Otherwise the link is hidden while the request runs.
                if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                    showMessage(getString(R.string.no_internet_error))
                } else {
                    setResendLinkVisible(false)
                    showMessage(getString(R.string.lbl_otp_generate_msg))
                }
            }

            Status.SUCCESS -> {
                // A successful send resets the count to 46 and starts a new tick chain.
                // startResendTimer first drops any pending tick, so a resend does not run two
                // countdowns.
                resource.data?.let { sessionId = it.sessionId }
                resetCountdown(autoOtpVerification = false)
                startResendTimer(isCalledFromRetry = false)
            }

            Status.ERROR ->{
                resource.error?.message.let {
                    showMessage(it)
                }
            }

            else -> {}
        }
    }

    private fun onVerifyOtpResult(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                showLoading()
            }

            Status.SUCCESS -> {
                hideLoading()
                when {
                    mobileNumber.isNotEmpty() -> {
                        dismissDialog()
                        bottomSheetCallback.onMobileVerified()
                    }

                    else -> {
                        dismissDialog()
                        bottomSheetCallback.onEmailVerified()
                    }
                }
            }

            Status.ERROR -> {
                hideLoading()
                // An error that is not an ApiError, or has no response, leaves the sheet open and
                // shows nothing.
                val errorBody = (resource.error as? ApiError)?.response
                errorBody?.let {
                    when (it.code) {
                        // Wrong OTP: show the error hint and outline the input in red
                        400 -> {
                            otpBinding.tvErrorInfo.visibility = View.VISIBLE
                            otpBinding.etEnterOtp.background = DrawableUtils.getDrawable(
                                R.drawable.shape_rectangle_red_outline,
                                context
                            )
                        }

                        // 406 closes the sheet before showing the server message. Other codes show
                        // the message and keep the sheet open for another try.
                        406 -> {
                            dismissDialog()
                            showMessage(errorBody.message)
                        }

                        else -> {
                            showMessage(errorBody.message)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Touches outside the sheet and normal cancel are both disabled. The sheet closes only
        // through the back-key handler, the Cancel button, a successful verify or a 406 response.
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            setCancelable(false)
            setOnKeyListener { dialog, keyCode, event -> handleBackKey(dialog, keyCode, event) }
            setCanceledOnTouchOutside(false)
        }

        val behavior = dialog.behavior
        // Opens the sheet fully expanded instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    private fun handleBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so only dismissDialog handles it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissDialog()
            true
        }
        else false
    }

    private fun updateVerifyButton() {
        // The length >= 4 test already covers > 0. For example, "123" keeps Verify disabled and
        // "1234" enables it.
        otpBinding.llVerifyOtp.setEnabledDisabled(
            otpBinding.etEnterOtp.text.toString().length > 0 &&
                    otpBinding.etEnterOtp.text.length >= 4
        )
        // Every edit also clears the wrong-code styling, once the field holds text.
        clearErrorState()
    }

    /**
     * The countdown is decremented before each 1-second post. The shared main-thread handler is
     * created lazily and reused. Only the latest runnable is kept: a pending one is removed first,
     * so one chain runs at a time, and onStop can remove it.
     */
    private fun startResendTimer(isCalledFromRetry: Boolean) {
        retryCountdown--
        val timerHandler = handler ?: Handler(Looper.getMainLooper()).also { handler = it }
        retryRunnable?.let { timerHandler.removeCallbacks(it) }
        val runnable = Runnable { onResendTick(isCalledFromRetry) }
        retryRunnable = runnable
        timerHandler.postDelayed(runnable, 1000)
    }

    private fun onResendTick(isCalledFromRetry: Boolean) {
        // If the fragment is detached or hidden, the tick does nothing and does not repost, so the
        // chain stops.
        if (isAdded && isVisible) {
            if (retryCountdown <= 0) {
                resendCount++
                setResendLinkVisible(true)
            } else {
                otpBinding.tvResendTimer.visibility = View.VISIBLE
                otpBinding.tvResendTimer.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray100
                    )
                )

                // The flag passes unchanged through every repost, so one chain keeps the same
                // label style from start to end.
                if (isCalledFromRetry) {
                    otpBinding.tvResendTimer.text = getString(
                        R.string.retry_via_call_in_seconds,
                        retryCountdown.toString()
                    )
                } else {
                    otpBinding.tvResendTimer.text =
                        getString(
                            R.string.resend_code_in,
                            retryCountdown.toString()
                        )
                }
                // Reposting here is what continues the countdown. The chain ends only when the
                // count reaches 0 or the guard above fails.
                startResendTimer(isCalledFromRetry)
            }
        }
    }

    private fun resetCountdown(autoOtpVerification: Boolean) {
        // The flag picks the 15- or 45-second length, each plus one for the decrement before the
        // first post.
        retryCountdown = if (autoOtpVerification) {
            AUTO_RETRY_OTP_TIME + 1
        } else {
            RESEND_OTP_TIME + 1
        }
    }

    private fun setResendLinkVisible(visible: Boolean) {
        // Showing the link also hides the timer. Hiding the link leaves the timer alone, since the
        // next tick makes it visible again.
        if (visible) {
            otpBinding.tvResendTimer.visibility = View.GONE
        }
        otpBinding.tvResend.setVisibility(visible.toVisibility())
    }

    private fun onResendClicked(view: View) {
        // This does not restart the countdown; that happens only when the new send succeeds.
        clearErrorState()
        sendOtpRequest()
    }

    private fun focusOnClick(view: View) {
        view.requestFocus()
    }

    private fun onVerifyClicked(view: View) {
        // Whitespace counts as input here; only an empty field is ignored.
        if (otpBinding.etEnterOtp.text.toString().isEmpty())
            return

        if (mobileNumber.isNotEmpty()) {
            viewModel.verifyMobileOtp(
                sessionId = sessionId,
                otp = otpBinding.etEnterOtp.text.toString(),
                mobile = mobileNumber,
                countryISO = viewModel.countryDetails?.countryISO ?: ""
            )

        } else {
            try {
                // The email path first gathers a fingerprint result, with at most 3 attempts. The
                // code is submitted only from the callback, together with
                // fingerPrintResult.response.
                FingerprintHelper(ClassplusApplication.context)
                    .withMaxAttempts(maxAttempts = 3)
                    .startListening(
                        securityLevel = FingerprintStrength.STABLE,
                        fingerprintCallback = { fingerPrintResult ->
                            CoroutineScope(Dispatchers.Main).launch {
                                // The bank variant is used only when bankDetails holds a non-empty
                                // IFSC value; otherwise the plain email verify is sent.
                                if (bankDetails?.get(AppConstants.BankKey.IFSC_CODE.value).isNotEmpty()) {
                                    viewModel.verifyEmailOtpWithBank(
                                        sessionId = sessionId,
                                        otp = otpBinding.etEnterOtp.text.toString(),
                                        userName = userEmail,
                                        fingerPrint = fingerPrintResult.response,
                                        bankDetails = bankDetails
                                    )
                                } else {
                                    viewModel.verifyEmailOtp(
                                        sessionId = sessionId,
                                        otp = otpBinding.etEnterOtp.text.toString(),
                                        userName = userEmail,
                                        fingerPrint = fingerPrintResult.response
                                    )
                                }

                            }
                        }
                    )
            } catch (ex: Exception) {
                // Only exceptions thrown while setting up the helper are caught here. In that case
                // no verify request is sent and the user sees nothing.
                ex.printStackTrace()
            }

        }
    }

    private fun onCancelClicked(view: View) {
        dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the theme is already in place when onCreateDialog reads it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyleSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist first, because the observers, listeners and setupViews all use
        // it.
        otpBinding = OtpBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this, vmFactory)[OtpViewModel::class.java]
        // The hash key is handed over before the first request is started.
        viewModel.setHashKey(getHashKey())
        // The same identifier rule as sendOtpRequest: the mobile number when present, otherwise
        // the email.
        val requestId = if (mobileNumber.isNotEmpty()) mobileNumber else userEmail
        val organizationId = viewModel.organizationDetails?.orgId
        val eventName = AppConstants.EventName.LOGIN_EVENT.eventType
        val countryCode = viewModel.countryDetails?.countryISO ?: ""
        viewModel.initOtpRequest(
            requestId = requestId,
            organizationId = organizationId,
            eventName = eventName,
            countryISO = countryCode,
            isMobile = mobileNumber.isNotEmpty(),
            loginType = loginSource
        )
        // Observers attached after the request still get its latest value, because LiveData
        // delivers the current value to a newly active observer.
        observeViewModel()
        setupClickListeners()
        setupViews()

        return otpBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The countdown resumes from where it stopped, always with the resend label. The restart
        // decrements it once more.
        if (needsResend) {
            needsResend = false
            startResendTimer(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // The pending tick is removed so no callback runs while the sheet is stopped. Only a
        // countdown that has started resumes in onStart.
        retryRunnable?.let { handler?.removeCallbacks(it) }
        // retryRunnable is never cleared once set. So after the first countdown has started, every
        // stop marks the chain for resuming.
        needsResend = retryRunnable != null
    }

    private fun dismissDialog() {
        // The keyboard is hidden first, while the layout's window token is still valid.
        hideKeyboard()
        dismiss()
    }


    private fun hideKeyboard() {
        // Skips the call when the view is absent, since otpBinding.layoutRoot would have no window
        // to use.
        if (view != null) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(otpBinding.layoutRoot.windowToken, 0)
        }
    }


    /**
     * Created with the fragment itself, so setupViews can attach this one instance and later
     * remove it again.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            updateVerifyButton()
        }
    }

    private fun clearErrorState() {
        // Reset happens only when the error hint is showing and the field has text. It restores
        // the gray outline that the 400 branch replaced with red.
        if (otpBinding.tvErrorInfo.visibility == View.VISIBLE) {
            if (otpBinding.etEnterOtp.text.length > 0) {
                otpBinding.tvErrorInfo.visibility = View.GONE
                otpBinding.etEnterOtp.background = DrawableUtils.getDrawable(
                    R.drawable.shape_rectangle_filled_white_outline_gray_r6,
                    context
                )
            }
        }
    }

}
