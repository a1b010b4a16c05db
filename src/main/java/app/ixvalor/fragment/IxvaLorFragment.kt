/*
 * Shows a meeting's dial-in details: the access code, the pin and a country's numbers, where
 * tapping a number opens a phone dialer chooser. During onCreateView the view model is built and
 * restored from the arguments that newInstance wrote. If the response is already there it is bound
 * at once; otherwise a fetch starts, and update binds the result when the view model notifies.
 * update also handles the view model's loader, dial, close and trial-alert signals. The country
 * list lives in a child fragment, which onDismissRequested and handleBack remove.
 */
package app.ixvalor.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ba.m_2
import app.binding.IxvaLorBinding
import app.meeting.dialog.StyledAlertBuilder
import app.meeting.ui.IxvaLorListViewModel
import app.recording.CountryData
import app.util3.AppUtils
import app.util3.MeetingConstants
import app.util3.MonitoringUtils
import com.zoho.meeting.R
import com.zoho.meeting.data.IxvaLorListResponse
import com.zoho.meeting.data.IpDetailsPojo
import com.zoho.meeting.sdk.android.R2
import java.util.Observable
import java.util.Observer
import sharedpreference.PreferenceStore

class IxvaLorFragment : Fragment(), Observer, CountryData.Country, IxvaLorListFragment.CountryChooserListener {
    interface Listener {
        fun onBackRequested()
    }

    /**
     * Set only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IxvaLorBinding
    private var listener: Listener? = null

    /**
     * True from just before the alert is shown until it is confirmed or cancelled; callers read it
     * through getDialogShown.
     */
    private var dialogShown = false
    private var alertDialog: StyledAlertBuilder? = null

    fun getDialogShown(): Boolean{
        return dialogShown
    }

    companion object {
        /**
         * Packs the response, meeting key and pin into the arguments Bundle under MeetingConstants
         * keys, where restoreState reads them back when the view is created.
         */
        fun newInstance(
            ixvaLorResponse: IxvaLorListResponse, meetingKey: String,
            pin: Int,
        ): IxvaLorFragment {
            val ixvaLorFragment = IxvaLorFragment()
            val ixvaLorIntent = Bundle()
            ixvaLorIntent.putSerializable(
                MeetingConstants.IntentExtras.IntentExtraNames.ixvaLorResponseKey,
                ixvaLorResponse
            )
            ixvaLorIntent.putSerializable(
                MeetingConstants.IntentExtras.IntentExtraNames.meetingKeyKey,
                meetingKey
            )
            ixvaLorIntent.putSerializable(
                MeetingConstants.IntentExtras.IntentExtraNames.pinKey,
                pin
            )
            ixvaLorFragment.arguments = ixvaLorIntent
            return ixvaLorFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Listener, otherwise this cast throws ClassCastException at
        // attach time.
        listener = context as Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = m_2.j(
            inflater, R.layout.content_meeting_dial_in,
            container, false
        )

        setUpViewModel()
        // restoreState may already supply the response from the arguments. If not, the list is
        // fetched, and binding happens later when update receives ixvaLorListFetched.
        if (binding.viewModel?.ixvaLorListResponse != null) {
            bindMeetingDetails()
        } else {
            binding.viewModel?.fetchIxvaLorList()
        }
        return binding.root
    }

    fun showPaidTrialAlert() {
        // With no context nothing is shown and dialogShown keeps its old value.
        context?.let {
            alertDialog = StyledAlertBuilder(it, 0, 0)
            alertDialog?.setMessage(getString(R2.String.paid_trial_alert_message, AppUtils.getAppName()))
            alertDialog?.setPositiveButton(
                getString(R.string.str_ok),
                DialogInterface.OnClickListener { dialog, i ->
                    activity?.onBackPressed()
                    dialogShown = false
                    dialog.dismiss()})
            alertDialog?.setOnCancelListener(DialogInterface.OnCancelListener {
                run {
                    dialogShown = false
                }
            })
            alertDialog?.setCancelable(false)
            dialogShown = true
            alertDialog?.show()
        }
    }
    private fun bindMeetingDetails() {
        // The alert is shown when this preference is false or missing; only when it is true are
        // the details bound and the progress bar hidden.
        if(!PreferenceStore.getBoolean("is_meeting_paid_and_trial_user",false))
        {
            showPaidTrialAlert()
        }else {
            binding.listProgressBar.visibility = View.GONE
            val ixvaLorListViewModel = binding.viewModel
            val ixvaLorResponse = ixvaLorListViewModel?.ixvaLorListResponse
            populateIpDetails(ixvaLorResponse?.ipDetails)
            binding.accessCode.text = ixvaLorListViewModel?.sessionKey + " #"
            binding.pin.text = ixvaLorListViewModel?.selectedIndexText + " #"
        }
    }

    private fun observeViewModel(viewModel: Observable) {
        viewModel.addObserver(this)
    }

    private fun setUpViewModel() {
        // If context is null the view model stays null, and every later viewModel?. call in this
        // class does nothing.
        binding.viewModel = context?.let { IxvaLorListViewModel(it) }
        // The observer is added before restoreState runs.
        binding.viewModel?.addObserver(this)
        binding.viewModel?.restoreState(arguments)
    }

    /**
     * Acts only for IxvaLorListViewModel notifications; data matching none of the listed constants
     * is ignored.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (observable is IxvaLorListViewModel) {
            if (data == MeetingConstants.MenuActions.MenuActionNames.showLoader) {
                binding.listProgressBar.visibility = View.VISIBLE
            } else if (data == MeetingConstants.MenuActions.MenuActionNames.ixvaLorListLoaded) {
                bindMeetingDetails()
            } else if (data == MeetingConstants.MenuActions.MenuActionNames.dial) {
                showIxvaLorList()
            } else if (data == MeetingConstants.MenuActions.MenuActionNames.close) {
                activity?.onBackPressed()
            }
            else if(data == MeetingConstants.MenuActions.MenuActionNames.showPaidTrialAlert)
            {
                showPaidTrialAlert()
            }
        }
    }

    fun populateIpDetails(ipDetails: IpDetailsPojo?) {
        // Falls back from didCountryName to country, and then to an empty label when the details
        // or both fields are null.
        var didCountryName = ipDetails?.didCountryName
        if (didCountryName == null) {
            didCountryName = ipDetails?.country
            if (didCountryName == null) {
                didCountryName = ""
            }
        }
        binding.countryChooser.setText(didCountryName)
        // The list gets a new CountryData built from the chosen details on every call, so picking
        // a country replaces the shown numbers.
        binding.ixvaLorList.adapter = null
        val countryData = CountryData(ipDetails?.ixvaLorNumbers, this)
        binding.ixvaLorList.layoutManager = LinearLayoutManager(activity)
        binding.ixvaLorList.adapter = countryData
    }

    override fun onDialNumberClick(number: String) {
        val viewModel = binding.viewModel
        // This label is only for the logged event; the dial string below uses an empty value
        // instead when the key is null.
        val sessionKey: String = if (viewModel?.sessionKey != null) {
            viewModel.sessionKey
        } else {
            "Unknown"
        }

        MonitoringUtils.logEvent(sessionKey, "DAIL_IN_NUMBER_CLICKED", "Number = $number")

        val callIntent = Intent(Intent.ACTION_DIAL)
        // For number "+1555", key "123" and pin text "45", the URI body is "+1555,,123#,45#". The
        // dialer pauses at the commas and then keys in the code and the pin, each ended by #.
        callIntent.data = Uri.fromParts(
            "tel", number + ",," + (viewModel?.sessionKey
                ?: "") + "#," + (viewModel?.selectedIndexText ?: "") + "#", null
        )
        // A chooser is used so the user can pick which dialer app handles the number.
        context?.startActivity(
            Intent.createChooser(
                callIntent,
                context?.getString(R.string.ixvalor_chooser))
        )
    }

    override fun onCountrySelected(ixvaLorPojo: IpDetailsPojo?) {
        populateIpDetails(ixvaLorPojo)
    }

    override fun onDismissRequested() {
        val fragmentManager = childFragmentManager
        val ft = fragmentManager.r()
        val currentFrag =
            fragmentManager.o0(MeetingConstants.ContentTypes.ContentTypeNames.ixvaLorListTag)
        // When no fragment carries the list tag, nothing is changed.
        if (null != currentFrag) {
            ft.setCustomAnimations(R.anim.enter, R.anim.exit, 0, 0)
            ft.x(currentFrag)
            ft.m()
        }
    }

    fun handleBack() {
        val fragmentManager = childFragmentManager
        // If the child container holds a fragment, back closes that list; otherwise the host is
        // asked to go back.
        if (null != fragmentManager.findFragmentById(R.id.child_fragment_place)) {
            onDismissRequested()
        } else {
            listener?.onBackRequested()
        }
    }

    fun showIxvaLorList() {
        // ixvaLorListResponse must be set before this runs, or the !! throws NullPointerException.
        val ixvaLorList = IxvaLorListFragment.newInstance(
            binding.viewModel?.ixvaLorListResponse!!
        )
        val fragmentManager = childFragmentManager
        val ft = fragmentManager.r()
        ft.setCustomAnimations(R.anim.enter, R.anim.exit, 0, 0)
        ft.z(R.id.child_fragment_place, ixvaLorList, MeetingConstants.ContentTypes.ContentTypeNames.ixvaLorListTag)
        app.annotations.P(ixvaLorList)
        ft.m()
        // The container is made visible only after the child fragment is added under the list tag
        // that onDismissRequested looks up.
        binding.childFragmentPlace.visibility = View.VISIBLE
    }
}
