package webinar.attendees.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import app.binding.AttendeesBinding
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.WebinarJoinActivity
import model.AttendeeType
import app.util3.LogHelper
import session.signaling.MeetingAttendee
import viewmodel.AttendeesViewModel
import adapter.AttendeeListAdapter

/**
 * Shows one attendee list, staff or attendees, chosen by the "attendee_list_type" argument, and
 * filters it by name from the search box.
 */
class AttendeeListFragment : Fragment(), View.OnClickListener {
    private val tag = AttendeeListFragment::class.java.simpleName
    private lateinit var binding: AttendeesBinding
    private lateinit var attendeesViewModel: AttendeesViewModel
    /**
     * Set from the arguments in onViewCreated; 0 until then. Any value other than the staff value
     * falls into the attendees branch.
     */
    private var attendeeListType = 0
    private lateinit var attendeeListAdapter: AttendeeListAdapter
    private var loaded = false

    private fun applyStaffList(staffList: ArrayList<MeetingAttendee>?) {
        if (staffList != null) {
            showAttendees(staffList)
        }
    }

    private fun applyAttendeeList(staffList: ArrayList<MeetingAttendee>?) {
        if (staffList != null) {
            showAttendees(staffList)
        }
    }

    /**
     * An empty list hides the whole group and leaves the adapter's previous items in place, so
     * stale rows stay behind the hidden group.
     */
    private fun showAttendees(staffList: List<MeetingAttendee>) {
        if (staffList.isNotEmpty()) {
            binding.attendeesViewGroup.visibility = View.VISIBLE
            attendeeListAdapter.setItems(staffList)
        } else {
            binding.attendeesViewGroup.visibility = View.GONE
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // A null view is ignored; only the clear-search icon reacts.
        val id = v?.id ?: return

        when (id) {

            binding.clearSearch.id -> {
                // Clearing the text fires afterTextChanged with an empty keyword, which restores
                // the full list from the view model.
                binding.searchEditText.setText("")
            }

            else -> {
                // Nothing to do
            }
        }
    }

    /**
     * Called to do initial creation of a fragment.  This is called after
     * [onAttach][.onAttach] and before
     * [onCreateView]
     *
     * Note that this can be called while the fragment's activity is
     * still in the process of being created.  At this
     * time its view hierarchy has not yet been created, and the
     * fragment has not yet had [onViewCreated] called.
     *
     * Any restored child fragments will be created before the base
     * `Fragment.onCreate` method returns.
     *
     * @param savedInstanceState If the fragment is being re-created from
     * a previous saved state, this is the state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the hosting activity, so both list fragments and the tabbed parent share one
        // view model instance. The cast throws if the host is any other activity.
        attendeesViewModel = ViewModelProvider(activity as WebinarJoinActivity).get(
            AttendeesViewModel::class.java
        )
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * [onCreate(Bundle)][.onCreate] and
     * [onViewCreated].
     *
     * If you return a View from here, you will later be called in
     * [onDestroyView] when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.attendees,
            container,
            false
        )
        // Lets data-bound expressions in the layout observe LiveData for this fragment.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was created without arguments; the key must match the one the
        // parent writes.
        this.attendeeListType = requireArguments().getInt("attendee_list_type")

        // The adapter is built after the list type is known because it takes that type.
        this.attendeeListAdapter = AttendeeListAdapter(this.attendeeListType)
        binding.attendeeList.setHasFixedSize(true)
        binding.attendeeList.layoutManager =
            LinearLayoutManager(binding.attendeeList.context)
        binding.attendeeList.adapter = this.attendeeListAdapter
        binding.searchEditText.setOnClickListener(this)
        binding.searchEditText.addTextChangedListener(object :
            TextWatcher {
            /**
             * This method is called to notify you that, somewhere within
             * `s`, the text has been changed.
             * It is legitimate to make further changes to `s` from
             * this callback, but be careful not to get yourself into an infinite
             * loop, because any changes you make will cause this method to be
             * called again recursively.
             * (You are not told where the change took place because other
             * afterTextChanged() methods may already have made other changes
             * and invalidated the offsets.  But if you need to know here,
             * you can use [Spannable.setSpan] in [onTextChanged] to mark your place and then look up
             * from here where the span ended up.
             */
            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so a keyword of only spaces counts as empty and restores the full list.
                val keyword: String? = s?.toString()?.trim()
                // The filter reads the full list from the view model, so deleting characters
                // widens the result again.
                val source = if (this@AttendeeListFragment.attendeeListType == AttendeeType.AttendeeTypeValue.STAFF.value) {
                    attendeesViewModel.staffList.value
                } else {
                    attendeesViewModel.attendeesList.value
                }
                if (!keyword.isNullOrEmpty() && !source.isNullOrEmpty()) {
                    try {
                        val list = ArrayList<MeetingAttendee>()
                        for (meetingAttendee in source) {
                            if (meetingAttendee != null) {
                                val attendeeName = meetingAttendee.name
                                // Case-insensitive substring match: "ann" matches "Joanna".
                                // Attendees with a null name never match.
                                if (attendeeName != null && attendeeName.contains(
                                        keyword,
                                        true
                                    )
                                ) {
                                    list.add(meetingAttendee)
                                }
                            }
                        }
                        // Replaces the adapter items with the filtered list.
                        this@AttendeeListFragment.attendeeListAdapter.setItems(list)
                    } catch (ex: Exception) {
                        // A failure only logs, and the list keeps its previous items.
                        LogHelper.logVerbose("AttendeeLisFragment", "afterTextChanged $ex")
                    }
                } else if (this@AttendeeListFragment.attendeeListType == AttendeeType.AttendeeTypeValue.STAFF.value) {
                    // No search text: restore the full list
                    attendeesViewModel.staffList.value?.let {
                        this@AttendeeListFragment.attendeeListAdapter.setItems(it)
                    }
                } else {
                    attendeesViewModel.attendeesList.value?.let {
                        this@AttendeeListFragment.attendeeListAdapter.setItems(it)
                    }
                }
                // The icon shows only while there is non-blank text.
                binding.clearSearch.visibility =
                    if (!keyword.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            /**
             * This method is called to notify you that, within `s`,
             * the `count` characters beginning at `start`
             * are about to be replaced by new text with length `after`.
             * It is an error to attempt to make changes to `s` from
             * this callback.
             */
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            /**
             * This method is called to notify you that, within `s`,
             * the `count` characters beginning at `start`
             * have just replaced old text that had length `before`.
             * It is an error to attempt to make changes to `s` from
             * this callback.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.clearSearch.setOnClickListener(this)
        if (this.attendeeListType == AttendeeType.AttendeeTypeValue.STAFF.value) {
            // The observer follows the view lifecycle, so it is dropped when the view is
            // destroyed. A new view list replaces any filtered result while a search is active.
            attendeesViewModel.staffList.observe(viewLifecycleOwner) { applyStaffList(it) }
            // Shows the current value immediately. The observer would also deliver it once the
            // view starts, so the list is set twice on first creation.
            attendeesViewModel.staffList.value?.let { showAttendees(it) }
        } else {
            attendeesViewModel.attendeesList.observe(viewLifecycleOwner) { applyAttendeeList(it) }
            attendeesViewModel.attendeesList.value?.let { showAttendees(it) }
        }
    }
}
