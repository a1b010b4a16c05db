/*
 * Shows polls from an activity-scoped PollViewModel in a bottom sheet, one poll at a time, inside
 * a child PollDetailsFragment. The selected poll id is kept in this fragment's arguments, and
 * previous/next clicks or selectPoll move it along the LiveData poll list. Each move updates the
 * counter text and the navigation buttons, then swaps in a new child. The child calls back through
 * PollActionListener to switch between navigation mode and send/clear mode. onViewCreated must run
 * before any click or callback, because it attaches the first child and reads the poll list.
 */
package app.ixvalor.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.WebinarJoinActivity
import com.zoho.meeting.webinar.poll.remote.data.Polls
import app.analytics.AnalyticsEvents
import app.binding.PollDetailBinding
import app.util3.ZennonixUtil
import app.util3.MeetingConstants
import poll.ui.PollDetailsFragment
import status.viewmodel.PollViewModel

class PollDetailBottomSheetFragment : BottomSheetDialogFragment(), PollDetailsFragment.PollActionListener {
    companion object {
        fun create(): PollDetailBottomSheetFragment = PollDetailBottomSheetFragment()
    }

    private lateinit var binding: PollDetailBinding
    /**
     * Placeholder until onViewCreated calls attachChildPollFragment; button listeners are only set
     * after that, so clicks always reach an attached child.
     */
    private var childFragment: PollDetailsFragment = PollDetailsFragment()
    /**
     * Reads the id that saveSelectedPollId writes; throws if the arguments or the key are missing.
     */
    private val selectedPollId: String
        get() {
            return requireArguments().getString(MeetingConstants.IntentExtraNames.POLL_ID)!!
        }
    private lateinit var pollViewModel: PollViewModel

    fun onPreviousPollClick(view: View) {
        arguments?.let {
            if (it.getBoolean(MeetingConstants.IntentExtraNames.IS_IN_SESSION)) {
                ZennonixUtil.trackEvent(AnalyticsEvents.PollActionsEvents.NAVIGATION_CLICKED_IN_INSESSION_POLL)
            }
        }
        // If the current id is not found, the index is -1, previousIndex is -2 and the method
        // returns without changes.
        currentPollList.let { pollList ->
            pollList.indexOfFirst { it.pollId == selectedPollId }.let {
                val previousIndex = it - 1
                if(previousIndex < 0) return
                val newPollId = pollList[previousIndex].pollId
                saveSelectedPollId(newPollId)
                // newIndex equals previousIndex here, so on reaching index 0 the previous button
                // is disabled.
                val newIndex = pollList.indexOfFirst { poll -> poll.pollId == newPollId }
                binding.nextPollButton.isEnabled = newIndex + 1 < pollList.size
                binding.previousPollButton.isEnabled = newIndex - 1 >= 0
                updatePollCounter(newPollId, pollList)
                attachChildPollFragment(newPollId)
            }
        }
    }

    fun onNextPollClick(view: View) {
        arguments?.let {
            if (it.getBoolean(MeetingConstants.IntentExtraNames.IS_IN_SESSION)) {
                ZennonixUtil.trackEvent(AnalyticsEvents.PollActionsEvents.NAVIGATION_CLICKED_IN_INSESSION_POLL)
            }
        }

        // If the current id is not found, nextIndex is 0, so a non-empty list jumps to its first
        // poll; an empty list returns at the size check.
        currentPollList.let { pollList ->
            pollList.indexOfFirst { it.pollId == selectedPollId }.let {
                val nextIndex = it + 1
                if ( nextIndex == pollList.size) return
                val newPollId = pollList[nextIndex].pollId
                saveSelectedPollId(newPollId)
                val newIndex = pollList.indexOfFirst { poll -> poll.pollId == newPollId }
                binding.nextPollButton.isEnabled = newIndex + 1 < pollList.size
                binding.previousPollButton.isEnabled = newIndex - 1 >= 0
                updatePollCounter(newPollId, pollList)
                attachChildPollFragment(newPollId)
            }
        }
    }

    /**
     * The send button submits the answers held by whichever child is currently attached.
     */
    fun onStopPollClick(view: View?) {
        childFragment.submitAnswer()
    }

    fun onStartPollClick(view: View?) {
        childFragment.resetAnswers()
    }

    /**
     * An unknown id is ignored; otherwise this works like the previous/next handlers and also asks
     * for the controls to be shown, which only happens while the sheet is expanded.
     */
    fun selectPoll(pollId: String) {
        val pollList = currentPollList
        pollList.indexOfFirst { it.pollId == pollId }.let { selectedIndex ->
            if (selectedIndex == -1) {
                return
            } else {
                saveSelectedPollId(pollId)
                binding.nextPollButton.isEnabled = selectedIndex + 1 < pollList.size
                binding.previousPollButton.isEnabled = selectedIndex - 1 >= 0
                updatePollCounter(pollId, pollList)
                attachChildPollFragment(pollId)
                setControlsVisible(true)
            }
        }
    }

    /**
     * Child callback: returns to navigation mode, then redraws the buttons and the counter from
     * the latest list.
     */
    override fun resetAnswer() {
        updateLoadingState(false)
        showPolls(pollViewModel.pollsLiveData.value)
    }

    /**
     * Uses a 1-based position: the third of five polls formats 3 and 5, while an id not in the
     * list gives 0.
     */
    private fun updatePollCounter(selectedPollId: String, polls: List<Polls>) {
        binding.pollCountText.text = getString(R.string.poll_count_format).format(polls.indexOfFirst { it.pollId == selectedPollId } + 1, polls.size)
    }

    /**
     * A new child is created for every switch so that it reads its own POLL_ID argument; the
     * listener routes its callbacks back to this sheet.
     */
    private fun attachChildPollFragment(selectedPollId: String) {
        childFragment = PollDetailsFragment().apply { listener = this@PollDetailBottomSheetFragment }
        childFragmentManager.beginTransaction().also {
            it.replace(
                R.id.poll_detail_container,
                childFragment.apply {
                    arguments = Bundle().apply { putString(MeetingConstants.IntentExtraNames.POLL_ID, selectedPollId) }
                }
            )
            it.addToBackStack(null)
            it.commitAllowingStateLoss()
        }
        // Runs the queued replace at once rather than later on the main thread, so the new child
        // is in place when this method returns.
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Throws if the LiveData has no value yet.
     */
    private val currentPollList: List<Polls> get() = pollViewModel.pollsLiveData.value!!

    private fun setControlsVisible(visible: Boolean) {
        // The sheet behavior belongs to the parent of this fragment's root view, which requires
        // the view to exist.
        val bsBehavior = BottomSheetBehavior.from(requireView().parent.let { it as View })
        // Navigation controls appear only when the sheet is expanded; they replace send/clear only
        // while the child has no selection and its poll is not answered.
        if (visible && bsBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (!childFragment.hasSelection && !childFragment.isPollAnswered()) {
                binding.nextPollButton.visibility = View.VISIBLE
                binding.previousPollButton.visibility = View.VISIBLE
                binding.sendButton.visibility = View.GONE
                binding.clearButton.visibility = View.GONE
            }
            binding.pollCountText.visibility = View.VISIBLE
        } else {
            binding.nextPollButton.visibility = View.GONE
            binding.previousPollButton.visibility = View.GONE
            binding.pollCountText.visibility = View.GONE
        }
    }

    private fun saveSelectedPollId(id: String) {
        // Writes only when arguments exist; with null arguments nothing is stored.
        arguments = arguments?.apply { putString(MeetingConstants.IntentExtraNames.POLL_ID, id)
        }
    }

    private fun showPolls(pollList: List<Polls>?) {
        if (pollList != null && pollList.isNotEmpty()) {
            // A single poll needs no navigation, so send and clear are shown but disabled until
            // the child enables them through setSubmitEnabled.
            if(pollList.size == 1){
                setControlsVisible(false)
                binding.sendButton.isEnabled = false
                binding.sendButton.visibility = View.VISIBLE
                binding.clearButton.isEnabled = false
                binding.clearButton.visibility = View.VISIBLE
            }else {
                setControlsVisible(true)
                val selectedPollId = selectedPollId
                pollList.indexOfFirst { it.pollId == selectedPollId }.let {
                    binding.nextPollButton.isEnabled = it + 1 < pollList.size
                    binding.previousPollButton.isEnabled = it - 1 >= 0
                    updatePollCounter(selectedPollId, pollList)
                }
            }
        } else {
            setControlsVisible(false)
        }
    }

    /**
     * true switches to send/clear mode, false returns to navigation mode.
     */
    private fun updateLoadingState(isEnabled: Boolean) {
        binding.sendButton.isEnabled = isEnabled
        binding.clearButton.isEnabled = isEnabled
        if (isEnabled) {
            // While a submit is in progress the button layout is left alone.
            if(binding.pollDetailProgressBar.visibility == View.VISIBLE) return
            binding.nextPollButton.visibility = View.GONE
            binding.previousPollButton.visibility = View.GONE
            binding.sendButton.visibility = View.VISIBLE
            binding.clearButton.visibility = View.VISIBLE
            // An answered poll with no new selection has nothing to send.
            if(childFragment.isPollAnswered() && !childFragment.hasSelection){
                binding.sendButton.isEnabled = false
            }
        } else {
            val pollList = pollViewModel.pollsLiveData.value
            // With zero or one poll the send/clear buttons stay, because no navigation exists.
            if (pollList.isNullOrEmpty() || pollList.size <=1) return
            binding.clearButton.visibility = View.GONE
            binding.sendButton.visibility = View.GONE
            binding.nextPollButton.visibility = View.VISIBLE
            binding.previousPollButton.visibility = View.VISIBLE
        }
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        updateLoadingState(isEnabled)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // INVISIBLE keeps the send button's space so the progress bar can take its place without
        // the layout shifting.
        binding.sendButton.visibility = if (isVisible) View.INVISIBLE else View.VISIBLE
        binding.pollDetailProgressBar.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        binding.clearButton.isEnabled = !isVisible
    }

    override fun setSubmitLabel(title: String) {
        // Fragment.isVisible is false when the view is not shown, so a late callback does not
        // update the label.
        if (!isVisible) {
            return
        }
        binding.sendButton.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the poll list is shared with other screens of the same
        // activity.
        pollViewModel = ViewModelProvider(requireActivity()).get(PollViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.poll_detail, container, false)
        return binding.root
    }

    /**
     * Outside WebinarJoinActivity, an enabled poll view model is always disabled; the toast
     * appears only when IS_CLOSING was false, because closing clears the flag first.
     */
    override fun onDestroyView() {
        val isClosing = arguments!!.getBoolean(MeetingConstants.IntentExtraNames.IS_CLOSING)
        if (context !is WebinarJoinActivity && pollViewModel.enabled) {
            if (isClosing) {
                pollViewModel.enabled = false
            }
            // Still set only when the sheet was not closed on purpose
            if (pollViewModel.enabled) {
                pollViewModel.enabled = false
                Toast.makeText(MyApplication.getInstance(), getString(R.string.poll_dismissed_message), Toast.LENGTH_LONG).show()
            }
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val isSendPoll = arguments!!.getBoolean(MeetingConstants.IntentExtraNames.IS_SEND_POLL)
        val bsParent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bsParent)

        // Non-send mode collapses to a 74dp peek; send mode opens fully and can be swiped away.
        if (!isSendPoll) {
            behavior.peekHeight = dpToPx(74f, requireContext()).toInt()
        }

        if (isSendPoll) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = true
        } else {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanding is the only state in which setControlsVisible shows navigation, so the
                // buttons are redrawn here.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.isHideable = true
                    showPolls(pollViewModel.pollsLiveData.value)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    fun dpToPx(dp: Float, context: Context): Float {
        // Scales by densityDpi over the 160 dpi baseline: 74dp at 480 dpi gives 3 × 74 = 222 px.
        val density = context.resources.displayMetrics.densityDpi / 160f
        return dp * density
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectedPollId = arguments!!.getString(MeetingConstants.IntentExtraNames.POLL_ID)!!
        // The child must be attached before showPolls, because setControlsVisible queries its
        // selection and answer state.
        attachChildPollFragment(selectedPollId)
        val pollList = pollViewModel.pollsLiveData.value!!
        updatePollCounter(selectedPollId, pollList)
        showPolls(pollViewModel.pollsLiveData.value)
        // Redraws the controls on every change to the poll list while this view exists.
        pollViewModel.pollsLiveData.observe(viewLifecycleOwner) { showPolls(it) }

        // Send submits and clear resets answers, both through the current child.
        binding.previousPollButton.setOnClickListener(this::onPreviousPollClick)
        binding.nextPollButton.setOnClickListener(this::onNextPollClick)
        binding.sendButton.setOnClickListener(this::onStopPollClick)
        binding.clearButton.setOnClickListener(this::onStartPollClick)
    }
}
