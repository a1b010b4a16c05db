/*
 * Shows the meeting's polls in a pull-to-refresh list and turns row taps into changes on a
 * PollViewModel shared with the host activity. onCreate fetches that view model at activity scope,
 * so the poll list, the selected poll and the result-visibility request are seen by other screens
 * of the same activity. onViewCreated builds the adapter from the current pollsLiveData value,
 * then observes pollsLiveData to replace rows and genericLiveData to refresh the empty view and
 * redraw. Refreshing is handed to the host activity, which calls back to stop the spinner.
 */
package poll.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvents
import app.binding.PollsFragmentBinding
import app.recording.PollListAdapter
import app.util3.ZennonixUtil
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.WebinarJoinActivity
import com.zoho.meeting.webinar.poll.remote.data.Polls
import status.viewmodel.PollViewModel

class SessionManager : Fragment(), PollListAdapter.PollClickListener {

    private lateinit var binding: PollsFragmentBinding
    lateinit var adapter: PollListAdapter
    private lateinit var pollViewModel: PollViewModel


    override fun onItemPrimaryClick(view: View, position: Int) {
        // Both click handlers do nothing while PollAccess reports a restriction.
        if (PollAccess.instance.isRestricted()) return

        // Participants can only open a poll once its results are shown
        val isResultState = adapter.isResultsShown(position)
        // For a participant on a row whose results are not shown, this is true and the tap is
        // ignored; a non-participant, or a participant on a results-shown row, logs the event and
        // calls selectPoll.
        val isActiveParticipant = !isResultState && pollViewModel.meetingToken == "participant"

        if (!isActiveParticipant) {
            ZennonixUtil.trackEvent(AnalyticsEvents.PollActionsEvents.POLL_RESULT_VIEW)
            selectPoll(view, position)
        }
    }

    override fun onItemSecondaryClick(view: View, position: Int) {
        if (PollAccess.instance.isRestricted()) return

        // Participants get the poll placed in selectedPollLiveData; others take the same path as a
        // primary click, without the analytics event.
        if (pollViewModel.meetingToken == "participant") {
            showPollResult(view, position)
        } else {
            selectPoll(view, position)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pollViewModel = ViewModelProvider(requireActivity()).get(PollViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.polls_fragment, container, false) as PollsFragmentBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips setup when the recycler already has an adapter, so the adapter and its
        // pollsLiveData observer are created once per recycler.
        if (binding.pollsRecycler.adapter == null) {
            setupRecyclerView()
        }

        updateEmptyView()

        pollViewModel.genericLiveData.observe(viewLifecycleOwner) {
            onPollsChanged()
        }

        binding.pullToRefresh.setOnRefreshListener {
            onRefreshRequested()
        }
    }


    private fun setupRecyclerView() {
        binding.pollsRecycler.layoutManager = LinearLayoutManager(binding.pollsRecycler.context)
        adapter = PollListAdapter(binding.pollsRecycler.context, pollViewModel.meetingToken)
        adapter.setClickListener(this)
        updateEmptyView()

        val currentItems = mutableListOf<Polls>().apply {
            // pollsLiveData must already hold a list here, or the non-null assertion throws.
            addAll(pollViewModel.pollsLiveData.value!!)
        }
        adapter.setPolls(currentItems.toMutableList())
        binding.pollsRecycler.adapter = adapter

        pollViewModel.pollsLiveData.observe(viewLifecycleOwner) { updatePollList(it!!) }
    }


    private fun showPollResult(view: View, position: Int) {
        val selectedId = adapter.getPollIdAt(position)
        val selectedPoll = pollViewModel.pollsLiveData.value
            ?.filter { it.pollId == selectedId }

        // Takes the first poll whose id matches the tapped row; a null list leaves the selection
        // null, and an id with no match makes get(0) throw.
        pollViewModel.selectedPollLiveData.value = selectedPoll?.get(0)
    }

    private fun selectPoll(view: View, position: Int) {
        val selectedId = adapter.getPollIdAt(position)
        // Marks results as pending and posts the tapped poll's id paired with false for observers
        // of resultVisibilityLiveData.
        pollViewModel.resultsPending = true
        pollViewModel.resultVisibilityLiveData.value = Pair(selectedId, false)
    }

    private fun updateEmptyView() {
        if (binding.noPollsLayout == null) return

        val isEmpty = pollViewModel.pollsLiveData.value?.isEmpty() ?: true
        // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 0: a null list
        // gives 0 and shows the empty view, three polls give true and hide it.
        val hasItems = pollViewModel.pollsLiveData.value?.size ?: 0 > 0

        if (isEmpty || !hasItems) {
            binding.noPollsLayout.visibility = View.VISIBLE
            // The wording depends on whether the viewer is a participant.
            val message = if (pollViewModel.meetingToken == "participant")
                getString(R.string.no_poll_added_yet)
            else
                getString(R.string.no_poll_added)
            binding.noPollsMessage.text = message
        } else {
            binding.noPollsLayout.visibility = View.GONE
        }
    }

    private fun onPollsChanged() {
        // Before setupRecyclerView has attached an adapter there is nothing to redraw, so the
        // change is ignored.
        if (binding.pollsRecycler.adapter != null) {
            updateEmptyView()
            binding.pollsRecycler.adapter?.notifyDataSetChanged()
        }
    }



    private fun onRefreshRequested() {
        (activity as WebinarJoinActivity).refreshPollsThen(true) {
            stopRefreshing()
        }
    }

    private fun stopRefreshing() {
        if (activity is WebinarJoinActivity) {
            val host = activity as WebinarJoinActivity
            // The spinner is cleared only when the host's current fragment carries the poll result
            // tag; otherwise it stays visible.
            val isCurrentFragment = host.currentFragment?.tag == WebinarJoinActivity.getPollResultTag()

            if (isCurrentFragment) {
                binding.pullToRefresh.isRefreshing = false
            }
        }
    }

    private fun updatePollList(newList: List<Polls>) {
        // Hands the adapter a separate mutable copy of the observed list.
        adapter.updatePolls(newList.toMutableList())
    }




    companion object {
        fun newInstance(): SessionManager {
            return SessionManager()
        }
    }
}
