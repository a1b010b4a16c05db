package webinar.attendees.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.databinding.DataBindingUtil
import app.binding.TabbedPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.WebinarJoinActivity
import model.AttendeeType
import session.signaling.MeetingAttendee
import viewmodel.AttendeesViewModel
import adapter.AttendeesPagerAdapter

/**
 * Hosts two AttendeeListFragment pages, attendees and staff, in a tabbed pager. It keeps the tab
 * titles in step with the list sizes.
 */
class AttendeesFragment : Fragment() {
    private lateinit var viewPagerAdapter: AttendeesPagerAdapter
    private lateinit var attendeesViewModel: AttendeesViewModel
    private lateinit var binding: TabbedPagerBinding


    /**
     * Sets the title of the tab for the page at [position].
     *
     * @param tab The tab to configure
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = viewPagerAdapter.getPageTitle(position)
    }

    /**
     * Tab 0 holds attendees, matching the order pages are added in onViewCreated. A null list
     * leaves the title unchanged.
     */
    private fun updateAttendeesTitle(
        attendeeList: ArrayList<MeetingAttendee>?
    ) {
        attendeeList?.let {
            // A list of 12 gives a title like "Attendees (12)".
            binding.tabLayout.getTabAt(0)
                ?.text = "${getString(R.string.Common_attendees)} (${it.size})"

        }
    }

    /**
     * Tab 1 holds staff, the second page added.
     */
    private fun updateStaffTitle(
        staffList: ArrayList<MeetingAttendee>?
    ) {
        staffList?.let {
            binding.tabLayout.getTabAt(1)?.text =
                "${getString(R.string.Attendees_staff)} (${it.size})"
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Flag 0 hides the keyboard unconditionally.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Walks the whole tree below v. Every non-EditText view gets a touch listener that hides the
     * keyboard, and any touch listener it already had is replaced.
     */
    private fun attachTouchListeners(v: View) {
        // Attach a touch listener to the view if it's not an EditText
        if (v !is EditText) {
            v.setOnTouchListener { touchedView, _ ->
                hideKeyboard(touchedView)
                // Returning false leaves the touch unconsumed, so clicks and scrolling still reach
                // the view.
                false
            }
        }

        // If the view is a ViewGroup, recursively attach touch listeners to its children
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                attachTouchListeners(v.getChildAt(i))
            }
        }
    }

    /**
     * Called to do initial creation of a fragment.  This is called after
     * [onAttach][.onAttach] and before
     * [onCreateView].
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
            R.layout.tabbed_pager,
            container,
            false
        )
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

        // The child pages are added in order; their positions decide which tab index the title
        // updaters write to.
        viewPagerAdapter = AttendeesPagerAdapter(childFragmentManager, lifecycle)

        val attendeeListFragment = AttendeeListFragment()

        // The key and type values here must match what AttendeeListFragment reads in
        // onViewCreated.
        val attendeeArgs = Bundle()
        attendeeArgs.putInt(
            "attendee_list_type",
            AttendeeType.AttendeeTypeValue.ATTENDEES.value
        )
        attendeeListFragment.arguments = attendeeArgs
        viewPagerAdapter.addFragment(
            attendeeListFragment, getString(R.string.Common_attendees)
        )

        val staffListFragment = AttendeeListFragment()
        val staffArgs = Bundle()
        staffArgs.putInt(
            "attendee_list_type",
            AttendeeType.AttendeeTypeValue.STAFF.value
        )
        staffListFragment.arguments = staffArgs
        viewPagerAdapter.addFragment(
            staffListFragment, getString(R.string.Attendees_staff)
        )
        // Pager state is not saved, so on recreation the pages are built fresh from this method
        // instead of restored.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = viewPagerAdapter
        // With only two pages, both stay alive. This means each page's search box and observers
        // persist across swipes.
        binding.viewPager.offscreenPageLimit = 4
        // Tab text starts as the plain page title; the observers below later overwrite it with
        // counts.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(
                tab,
                position
            )
        }.attach()

        /*
         * Hide the keyboard when views other than text fields are touched
         * */
        attachTouchListeners(view)

        // Register a callback to handle page changes
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                /*
                 * Hide the keyboard when views other than text fields are touched
                 * */
                attachTouchListeners(view)
                // Moves focus off a search field on the page just left.
                view.requestFocus()
            }
        })
        // Observers follow the view lifecycle, so titles refresh with each list update while the
        // view exists.
        attendeesViewModel.attendeesList.observe(viewLifecycleOwner) { updateAttendeesTitle(it) }
        attendeesViewModel.staffList.observe(viewLifecycleOwner) { updateStaffTitle(it) }
    }
}
