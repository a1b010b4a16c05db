/*
 * Shows a checklist of meeting options and keeps the chosen ones in the meeting preferences as a
 * string set stored under the meeting key. onCreateView builds two parallel lists of row titles
 * and preference keys, inflates the layout and builds the view model from the fragment arguments.
 * setupRecycler then creates the adapter and reconciles the stored set with the session's attendee
 * permissions. It reads the set back to derive one checked flag per row. setupViewModel must run
 * before setupRecycler, because the adapter's client id, meeting key and role are read from the
 * view model.
 */
package app.ixvalor.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.binding.IxvaLorSheetBinding
import app.meeting.ui.MeetingSessionViewModel
import app.recording.AttachmentStorage
import app.util3.MeetingConstants.MenuActions.MenuActionNames
import app.util3.MeetingConstants.PreferenceKeys.PreferenceKeyNames
import com.zoho.meeting.AppResources
import com.zoho.meeting.util.WrapperLinearLayout
import sharedpreference.PreferenceUtil
import java.util.Observable
import java.util.Observer

class PreferenceFragment : Fragment(), Observer {
    lateinit var binding: IxvaLorSheetBinding
    /**
     * One flag per row, at the same index as nameList and preferenceList; it is rebuilt from the
     * stored set on every setupRecycler call.
     */
    var checkedStates = ArrayList<Boolean>()
    /**
     * Row titles, kept index-aligned with preferenceList: entry i of each list describes the same
     * row.
     */
    lateinit var nameList: ArrayList<String>
    lateinit var preferenceList: ArrayList<String>
    /**
     * Set in setupRecycler to the meeting key, which is also the preferences key under which the
     * selected option keys are stored.
     */
    var preferenceKey = ""

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    private fun setupViewModel() {
        // With no context the view model stays null, and the later toString() calls in
        // setupRecycler then yield the text "null".
        binding.viewModel = context?.let { MeetingSessionViewModel(it) }
        binding.viewModel?.restoreState(arguments)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        // getString needs an attached fragment; if it is not added, both lists stay unset and the
        // first read in setupRecycler throws inside its try block.
        if (isAdded) {
            nameList = arrayListOf(
                getString(AppResources.StringIds.optionalPreferenceTitle),
                getString(AppResources.StringIds.standardSessionPreferenceTitle),
                getString(AppResources.StringIds.hostPreferenceTitle),
                getString(AppResources.StringIds.defaultPreferenceTitle),
                getString(AppResources.StringIds.attendeeUnmutePreferenceTitle),
                getString(AppResources.StringIds.attendeeScreenSharePreferenceTitle),
            )
            preferenceList = arrayListOf(
                PreferenceKeyNames.optionalPreference,
                PreferenceKeyNames.standardSessionPreference,
                PreferenceKeyNames.hostPreference,
                PreferenceKeyNames.defaultPreference,
                PreferenceKeyNames.attendeeUnmutePreference,
                PreferenceKeyNames.attendeeScreenSharePreference
            )
        }
        binding = DataBindingUtil.inflate<IxvaLorSheetBinding>(inflater, AppResources.LayoutIds.ixvaLorSheet, container, false)
        setupViewModel()
        setupRecycler(binding.preferenceRecycle)
        // Lets update() receive view-model events; only the close event is acted on.
        binding.viewModel?.addObserver(this)
        return binding.root
    }

    fun setupRecycler(preferenceRecycle: RecyclerView) {
        try {
            preferenceRecycle.itemAnimator = null
            val dividerItemDecoration = DividerItemDecoration(preferenceRecycle.context, DividerItemDecoration.VERTICAL)
            preferenceRecycle.addItemDecoration(dividerItemDecoration)
            val adapter = AttachmentStorage(activity)
            // toString() on a null view-model value gives the text "null" rather than throwing.
            adapter.clientId = binding.viewModel?.clientId.toString()
            adapter.meetingKey = binding.viewModel?.meetingKey.toString()
            preferenceKey = adapter.meetingKey.toString()
            adapter.role = binding.viewModel?.role.toString()
            // Participants get three rows; the host, attendee-unmute and attendee-screen-share
            // rows are left out.
            if (binding.viewModel?.role.toString() == "participant") {
                nameList = arrayListOf(
                    getString(AppResources.StringIds.optionalPreferenceTitle),
                    getString(AppResources.StringIds.standardSessionPreferenceTitle),
                    getString(AppResources.StringIds.defaultPreferenceTitle),
                )
                preferenceList = arrayListOf(
                    PreferenceKeyNames.optionalPreference,
                    PreferenceKeyNames.standardSessionPreference,
                    PreferenceKeyNames.defaultPreference,
                )
            }
            preferenceRecycle.setAdapter(adapter)
            preferenceRecycle.setLayoutManager(WrapperLinearLayout(activity, 0))
            val preferenceSet: MutableSet<String>
            val prefs = PreferenceUtil.getMeetingDataPrefs()

            // The non-null default makes the !! hold even when nothing is stored for this meeting.
            preferenceSet = prefs.getStringSet(adapter.meetingKey.toString(), HashSet<String>())!!

            // contains() is checked separately because an empty stored set and a missing entry
            // both read back as empty.
            val preferenceKeyPresent = prefs.contains(adapter.meetingKey.toString())
            if (!preferenceKeyPresent) {
                // Nothing stored for this meeting yet: store the default selection
                if (binding.viewModel?.isDiegoSession == false) {
                    preferenceSet.add(PreferenceKeyNames.standardSessionPreference)
                    preferenceSet.add(PreferenceKeyNames.defaultPreference)
                    if (binding.viewModel?.attendeeCanUnmute == true) preferenceSet.add(PreferenceKeyNames.attendeeUnmutePreference)
                    if (binding.viewModel?.attendeeCanShareScreen == true) preferenceSet.add(PreferenceKeyNames.attendeeScreenSharePreference)
                } else {
                    preferenceSet.add(PreferenceKeyNames.defaultPreference)
                }

                PreferenceUtil.putStringSet(prefs, adapter.meetingKey.toString(), preferenceSet, false)
            } else {
                // Keep the stored selection, but the attendee permissions follow the session
                val tempScreenCastSet: MutableSet<String> = HashSet()
                // Only keys in the current row list survive. For a participant's three rows, a
                // stored hostPreference is dropped when the set is written back.
                for (i in preferenceList.indices) {
                    if (preferenceList[i] == PreferenceKeyNames.attendeeScreenSharePreference) {
                        if (binding.viewModel?.attendeeCanShareScreen == true) {
                            tempScreenCastSet.add(preferenceList[i])
                        }
                    } else if (preferenceList[i] == PreferenceKeyNames.attendeeUnmutePreference) {
                        if (binding.viewModel?.attendeeCanUnmute == true) {
                            tempScreenCastSet.add(preferenceList[i])
                        }
                    } else {
                        if (preferenceSet.contains(preferenceList[i])) {
                            tempScreenCastSet.add(preferenceList[i])
                        }
                    }
                }
                PreferenceUtil.putStringSet(prefs, adapter.meetingKey.toString(), tempScreenCastSet, false)
            }

            // Reads back the set just written, so the checked flags match what is now stored.
            val preferenceSet1 = prefs.getStringSet(adapter.meetingKey.toString(), null)
            checkedStates.clear()
            // Walks nameList's length while indexing preferenceList, so both lists must have the
            // same size.
            for (i in 0 until nameList.size) {
                // checkedStates is cleared first, so a second call on the same instance starts
                // from an empty list.
                checkedStates.add(preferenceSet1!!.contains(preferenceList[i]))
            }
            adapter.nameList = nameList

            adapter.updateCheckedStates(checkedStates)
            adapter.preferenceList = preferenceList
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Indexes 5 and 4 are the positions of the screen-share and unmute keys in the six-row host
     * list. With the three-row participant list, contains() fails and nothing changes. Only the
     * adapter's flags are updated, not the stored set.
     */
    fun updatePreference(key: String, state: Boolean) {
        val adapter = binding.preferenceRecycle.adapter as? AttachmentStorage

        if (key == PreferenceKeyNames.attendeeScreenSharePreference) {
            if (adapter != null && preferenceList.contains(key)) {
                adapter.checkedStates?.set(5, state)
                adapter.notifyItemChanged(5)
            }
        } else if (key == PreferenceKeyNames.attendeeUnmutePreference) {

            if (adapter != null && preferenceList.contains(key)) {
                adapter.checkedStates?.set(4, state)
                adapter.notifyItemChanged(4)
            }
        }
    }
    /**
     * A close event from the view model triggers the activity's back handling.
     */
    override fun update(observable: Observable?, eventType: Any?) {
        if (observable is MeetingSessionViewModel) {
            when (eventType) {
                MenuActionNames.close -> {
                    activity?.onBackPressed()
                }

            }
        }
    }
    companion object Factory {
        /**
         * Strings and the session flag go in through putSerializable, and the two attendee flags
         * through putBoolean. setupViewModel hands this bundle to the view model's restoreState.
         */
        fun create(clientId: String, role: String, meetingKey: String, isDiegoSession: Boolean, attendeeCanShareScreen: Boolean, attendeeCanUnmute: Boolean): PreferenceFragment {
            val frag = PreferenceFragment()
            val argument = Bundle()
            argument.putSerializable("clientId", clientId)
            argument.putSerializable("role", role)
            argument.putSerializable("meetingKey", meetingKey)
            argument.putSerializable("isDiegoSession", isDiegoSession)
            argument.putBoolean("attendeeCanSS", attendeeCanShareScreen)
            argument.putBoolean("attendeeCanUnmute", attendeeCanUnmute)
            frag.arguments = argument
            return frag
        }

    }
}
