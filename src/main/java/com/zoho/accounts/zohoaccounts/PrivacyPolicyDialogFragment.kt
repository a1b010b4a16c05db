/*
 * A consent dialog that keeps the user from continuing until the checkbox is ticked. On confirm,
 * it records acceptance in preferences and then starts the next step chosen by callingMethod. On
 * cancel, it reports user_cancelled to the token callback. The companion factories set the
 * callbacks, callingMethod and extra data directly on the new instance. One factory also places a
 * serialized map in the arguments bundle. Any dismissal, including the automatic one when the
 * fragment pauses, tells the screen callback through onDismissed.
 */
package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

class PrivacyPolicyDialogFragment : DialogFragment() {

    lateinit var checkBox: CheckBox
    lateinit var agreeTerms: TextView
    /**
     * Used by cancel, which reports failure, and by the login, WeChat and account chooser routes,
     * where it is dereferenced with !!.
     */
    private var tokenCallback: IAMTokenCallback? = null
    /**
     * Selects the branch in completeAndDismiss; null or an unmatched value falls through to
     * continueSignIn.
     */
    private var callingMethod: String? = null
    private  var  params : MutableMap<String, String>? = null
    private var callbackData :  String? = null
    private var screenCallback : PrivacyPolicyScreenCallback? = null

    companion object {
        fun newInstance(tokenCallback: IAMTokenCallback?, callingMethod: String) = PrivacyPolicyDialogFragment().apply {
            this.tokenCallback = tokenCallback
            arguments = Bundle()
            this.callingMethod = callingMethod
        }

        /**
         * The map goes only into the arguments bundle under "params", so the params field stays
         * null for this instance.
         */
        fun newInstanceWithSerializedParams(tokenCallback: IAMTokenCallback?, params: HashMap<String,String>? ,callingMethod: String) = PrivacyPolicyDialogFragment().apply {
            this.tokenCallback = tokenCallback
            arguments = Bundle().apply {
                putSerializable("params",params)
            }
            this.callingMethod = callingMethod
        }

        fun newInstanceWithCallbackData(tokenCallback: IAMTokenCallback?, callingMethod: String,callbackData :  String?) = PrivacyPolicyDialogFragment().apply {
            this.tokenCallback = tokenCallback
            arguments = Bundle()
            this.callingMethod = callingMethod
            this.callbackData = callbackData
        }

        fun newInstanceWithParams(tokenCallback: IAMTokenCallback?,params : MutableMap<String,String>? ,callingMethod: String) = PrivacyPolicyDialogFragment().apply {
            this.tokenCallback = tokenCallback
            arguments = Bundle()
            this.callingMethod = callingMethod
            this.params = params
        }

        /**
         * Sets no token callback, so cancel reports nothing to one; only onDismissed and
         * onAccepted reach the caller.
         */
        fun newPrivacyScreenInstance(screenCallback: PrivacyPolicyScreenCallback): PrivacyPolicyDialogFragment {
            return PrivacyPolicyDialogFragment().apply {
                this.screenCallback = screenCallback
                this.callingMethod = "privacy_screen"
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.a1, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the framework tears down the dialog, for every dismissal path: confirm,
        // cancel and pause.
        screenCallback?.onDismissed()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Closes the dialog whenever the host pauses, so it never stays up after the user leaves
        // the screen.
        super.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the window settings on every resume; dialog!! assumes the dialog is already
        // created.
        dialog!!.window.also {
            WindowHelper.applyWindowSettings(0, it!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val confirmButton : Button = view.findViewById(R.id.j)
        val cancelButton : Button = view.findViewById(R.id.e5)
        checkBox = view.findViewById(R.id.k1)
        agreeTerms = view.findViewById(R.id.U)
        checkBox.setOnCheckedChangeListener {
                buttonView, isOn ->
                if(buttonView.isChecked) {
                    confirmButton.isEnabled = true
                    confirmButton.setTextColor(ContextCompat.getColor(view.context, R.color.F3))
                    confirmButton.background.setTint(ContextCompat.getColor(view.context, R.color.H3))
                }
                else {
                    confirmButton.isEnabled = false
                    confirmButton.setTextColor(ContextCompat.getColor(view.context, R.color.G3))
                    confirmButton.background.setTint(ContextCompat.getColor(view.context, R.color.x3))
                }
        }

        confirmButton.setOnClickListener {
            completeAndDismiss()
        }

        cancelButton.setOnClickListener {
            // Reports cancellation before dismissing; onDismiss then also notifies any screen
            // callback.
            tokenCallback?.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
            dismiss()
        }

        agreeTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun completeAndDismiss() {
        // Stored before routing, so acceptance is kept even if the next step later fails.
        PreferenceHelper.putBoolean(requireContext(), "privacy_policy", true)
        callingMethod?.let {

            // Each matched branch dismisses and returns early. For example, an instance from
            // newPrivacyScreenInstance has "privacy_screen", calls onAccepted and stops here.
            when(it) {

                "login_screen" -> {
                    IAMOAuth2SDK.getInstance(requireContext()).presentLoginScreen(
                        requireActivity(),
                        tokenCallback!!
                    )
                    super.dismiss()
                    return
                }

                "privacy_screen" -> {
                    screenCallback!!.onAccepted()
                    super.dismiss()
                    return
                }

                "wechat_login_screen" -> {

                    IAMOAuth2SDK.getInstance(requireContext()).presentWeChatLoginScreen(
                        requireActivity(),
                        callbackData,
                        tokenCallback!!
                    )
                    super.dismiss()
                    return
                }

                "account_chooser" ->  {
                    // The bottom sheet is shown before this dialog is dismissed, and its tag is
                    // empty.
                    AccountChooserBottomSheetDialog.newInstance(requireActivity(), tokenCallback).show(requireActivity().supportFragmentManager, "")
                    super.dismiss()
                    return
                }
            }
        }
        // The default route, reached when callingMethod is null or none of the four values match.
        IAMOAuth2SDKImpl.getInstance(requireContext()).continueSignIn(
            requireActivity(),
            tokenCallback
        )
        super.dismiss()
    }
}
