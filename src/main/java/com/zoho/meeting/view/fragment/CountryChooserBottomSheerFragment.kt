/*
 * Shows a searchable dial-in country list and reports the chosen entry to the parent fragment,
 * which has to implement CountryChooserListenser. newInstance puts the list into the arguments.
 * onCreateView builds the binding and the view model, which reads the list back. The adapter is
 * only set up when a stored preference flag is true. The view model calls update on this fragment
 * as its Observer, and each matching menu action toggles the search field. Typing filters the
 * adapter. Selecting a country closes search, reports the entry and asks the parent to dismiss.
 */
package com.zoho.meeting.view.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CountrySearchBinding
import app.meeting.ui.IxvaLorSelectionViewModel
import app.recording.CountryAdapter
import app.util3.AnalyticsUtil
import app.util3.LogHelper
import app.util3.MeetingConstants
import ba.m_2
import com.zoho.meeting.AppResources
import com.zoho.meeting.data.IxvaLorListResponse
import com.zoho.meeting.data.IpDetailsPojo
import java.util.Observable
import java.util.Observer
import sharedpreference.PreferenceStore

/**
 * Country list for dial-in. It observes IxvaLorSelectionViewModel, and the enclosing parent
 * fragment receives selections and dismiss requests.
 */
class CountryChooserBottomSheerFragment : Fragment(), Observer, CountryAdapter.CountryAdapterListener {

    private val TAG = CountryChooserBottomSheerFragment::class.java.simpleName
    private var listener: CountryChooserListenser? = null
    private var adapter: CountryAdapter? = null
    /**
     * Tracks whether the search field is shown, so that update knows which way to toggle.
     */
    private var isSearching = false

    lateinit var binding: CountrySearchBinding
    private lateinit var imm: InputMethodManager

    private fun observeModel(observable: Observable) {
        observable.addObserver(this)
    }

    private fun onNavigationClick(view: View) {
        dismissSearch()
    }

    /**
     * The keyboard is hidden before the parent is asked to dismiss, so it does not stay open over
     * whatever is shown next.
     */
    private fun dismissSearch() {
        imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
        listener?.onDismissRequested()
    }

    /**
     * Clearing the text fires any watcher added by showSearch with an empty string. The explicit
     * filter("") still resets the list when no watcher has been added yet.
     */
    fun hideSearch() {
        isSearching = false
        binding.countryChooserTitle.visibility = View.VISIBLE
        binding.searchView.visibility = View.GONE
        binding.searchView.text.clear()
        binding.searchCloseIcon.setImageResource(AppResources.DrawableIds.searchIcon)
        adapter?.filter("")
        imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
    }

    /**
     * Focus is requested before showSoftInput because the input method only opens for the view
     * that has focus.
     */
    fun showSearch() {
        isSearching = true
        binding.countryChooserTitle.visibility = View.GONE
        binding.searchView.visibility = View.VISIBLE
        binding.searchView.requestFocus()
        imm.showSoftInput(binding.searchView, InputMethodManager.SHOW_IMPLICIT)
        binding.searchCloseIcon.setImageResource(AppResources.DrawableIds.closeIcon)
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) { }

            // Filters with the whole current text on each change: typing "in" filters with "i" and
            // then "in".
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) { adapter?.filter(s.toString()) }
        })
    }

    private fun setupViewModel() {
        // With no context the view model stays null, and the safe calls on the next lines then do
        // nothing.
        binding.viewModel = context?.let { IxvaLorSelectionViewModel(it) }
        binding.viewModel?.addObserver(this)
        // The view model restores its state from the arguments set in newInstance, including the
        // dial-in list under ixvaLorResponseKey.
        binding.viewModel?.restoreState(arguments)
    }

    /**
     * Any exception while building the adapter is logged and reported rather than thrown, and the
     * recycler is then left without an adapter.
     */
    private fun setupAdapter() {
        try {
            val context = requireContext()
            val countryList = binding.viewModel?.ixvaLorListResponse
            adapter = CountryAdapter(context, countryList, "", this)
            binding.countryRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.countryRecyclerView.adapter = adapter
        } catch (exp: Exception) {
            exp.printStackTrace()
            LogHelper.logDebug(TAG, Unit.toString())
            AnalyticsUtil.reportException(exp)
        }
    }

    /**
     * Search is hidden first, so the keyboard is closed and the filter reset, before the parent
     * gets the selection and the dismiss request.
     */
    override fun onIxvaLorSelected(ipDetailsPojo: IpDetailsPojo?) {
        hideSearch()
        listener?.onCountrySelected(ipDetailsPojo)
        listener?.onDismissRequested()
    }

    /**
     * Shows noResultText when visible is true and hides it when false.
     */
    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.noResultText.visibility = View.VISIBLE
        } else {
            binding.noResultText.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if there is no parent fragment or if the parent does not implement
        // CountryChooserListenser.
        listener = parentFragment as CountryChooserListenser
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = m_2.j(
            inflater,
            AppResources.LayoutIds.countrySearch,
            container,
            false,
        )
        // Has to run after binding is assigned, because it writes binding.viewModel.
        setupViewModel()

        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }

        // When this preference is false or absent, setupAdapter is skipped and the list shows no
        // rows.
        val isPaidAndTrialUser = PreferenceStore.getBoolean(
            "is_meeting_paid_and_trial_user", false)
        if (isPaidAndTrialUser) {
            setupAdapter()
        }
        return binding.root
    }

    /**
     * Notifications from other observables, or with any other argument, are ignored.
     */
    override fun update(observable: Observable?, o: Any?) {
        if (observable is IxvaLorSelectionViewModel) {
            // Each ixvaLorSelected event flips search between shown and hidden.
            if (o == MeetingConstants.MenuActions.MenuActionNames.ixvaLor) {
                if (!isSearching) showSearch() else hideSearch()
            }
        }
    }

    interface CountryChooserListenser {

        fun onDismissRequested()

        fun onCountrySelected(ipDetailsPojo: IpDetailsPojo?)
    }

    companion object {

        /**
         * The list travels in the arguments as a Serializable, so the view model can read it back
         * from the same key when the view is created.
         */
        fun newInstance(ixvaLorListResponse: IxvaLorListResponse): CountryChooserBottomSheerFragment {
            val sheet = CountryChooserBottomSheerFragment()
            val args = Bundle()
            args.putSerializable(
                MeetingConstants.IntentExtras.IntentExtraNames.ixvaLorResponseKey,
                ixvaLorListResponse,
            )
            sheet.arguments = args
            return sheet
        }
    }
}
