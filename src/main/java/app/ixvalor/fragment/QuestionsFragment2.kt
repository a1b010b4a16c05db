/*
 * Shows a question-and-answer list for the host activity and lets the user post to it. onAttach
 * fetches a QAViewModel shared across the activity and calls loadData, onCreateView inflates the
 * binding, and onActivityCreated wires the adapter, send button, text watcher, switches and
 * pull-to-refresh. onViewCreated collects three view-model flows: one rebuilds the list, one shows
 * or hides the anonymous checkbox, and one swaps the list for an updated-questions banner. A
 * submit either sends a broadcast or a question, chosen by isCoOrganizer, and passes
 * questionSubmitted as the callback that clears the input and refreshes the list.
 */
package app.ixvalor.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.QaFragmentBinding
import app.recording.MessageAdapter
import app.util3.AppUtils
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.util.CircleImageView
import com.zoho.meeting.view.activity.QAWrapperActivity
import kotlinx.coroutines.launch
import qna.Question
import qna.QuestionType
import sharedpreference.PreferenceStore

class QuestionsFragment2 : Fragment() {

    /**
     * binding is set in onCreateView. recycler, adapter and imm are set inside the try block of
     * onActivityCreated, so callers that can run earlier check isInitialized first.
     */
    private lateinit var binding: QaFragmentBinding
    private lateinit var viewModel: QAViewModel
    lateinit var recycler: RecyclerView
    lateinit var adapter: MessageAdapter
    lateinit var imm: InputMethodManager

    companion object{
        /**
         * Builds the fragment with no arguments bundle, because all state comes from the shared
         * view model.
         */
        fun newInstance(): QuestionsFragment2 = QuestionsFragment2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors are bound to the view lifecycle and run only while it is at least
        // STARTED. That is after onActivityCreated has set adapter and recycler, which
        // updateQuestionList uses.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collect suspends, so each flow needs its own child coroutine. Run in sequence, a
            // later collector would wait on the earlier one.
            launch {
                // The emitted list is ignored; updateQuestionList rereads questionsFlow.value
                // itself.
                viewModel.questionsFlow.collect{
                    updateQuestionList()
                }
            }
            launch {
                viewModel.qaStateFlow.collect{
                    updateProfileVisibility(it.isAnonymousQaEnabled)
                }
            }
            launch {
                viewModel.showQuestionsFlow.collect{
                    onRefreshEmitted()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoping to requireActivity() hands every fragment in the same activity one QAViewModel
        // instance. loadData runs on every attach.
        viewModel = ViewModelProvider(requireActivity()).get(QAViewModel::class.java)
        viewModel.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QaFragmentBinding.inflate(inflater, container, false)


        return binding.rootLayout
    }

    override fun onResume() {
        super.onResume()
        // This only hides the checkbox. Making it visible again is left to
        // updateProfileVisibility, driven by qaStateFlow.
        if(!viewModel.qaStateFlow.value.isAnonymousQaEnabled)
            binding.checkboxAnonymous.visibility = View.GONE

        AppUtils.loadProfileImage(binding.profileImage,binding.checkboxAnonymous.isChecked,
            binding.etQuestion, PreferenceStore.getString("username"), true, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sets the initial send-button state for any text already in the field, using the same
        // rule as the text watcher. For example, "   " disables the button and "a" enables it.
        val length = binding.etQuestion.length()
        if(length >= 1 && binding.etQuestion.text.toString().isNotBlank()){
            binding.btnSend.isEnabled = true
            binding.btnSend.setTextColor(resources.getColor(R.color.send_button_enabled))
        }
        else{
            binding.btnSend.isEnabled = false
            binding.btnSend.setTextColor(resources.getColor(R.color.send_button_disabled))
        }
        // The checkbox is hidden when the is_co_org preference is true and a digest_key is stored.
        if(PreferenceStore.getBoolean2("is_co_org", false) && PreferenceStore.getNullableString(
                "digest_key", null) != null)
            binding.checkboxAnonymous.visibility = View.GONE

        try {
            // If view is null, the !! throws and the catch only prints it, leaving adapter,
            // recycler and imm unset.
            adapter = view?.context?.let { MessageAdapter(it, viewModel) }!!
            recycler = binding.questionsRecycler

            // Must follow the adapter assignment, since setupRecyclerView attaches and fills
            // adapter.
            setupRecyclerView(recycler)

            imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Rechecks the scroll-to-end button on each scroll state change, such as when a fling
        // settles.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                updateScrollToEndButton(recycler)
            }
        })

        if (viewModel.questionsFlow.value.isNotEmpty())
            hideNoQuestionsView()

        binding.fabScroll.setOnClickListener { onScrollButtonClicked(it) }
        binding.checkboxAnonymous.setOnClickListener { onProfileImageClicked(it) }

        // Fills the list and sets the switch and empty-view state once, before any flow emission
        // arrives.
        updateQuestionList()
        // The switch chooses between the user's own questions and the full list, so any toggle
        // rebuilds it.
        binding.questionSwitch.setOnCheckedChangeListener { buttonview, ischecked ->
            onAnonymousToggled(buttonview, ischecked)
        }
        binding.etQuestion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enables sending only for non-blank text: "a" enables, while "" or "  " disables.
                if (s!!.isNotEmpty() && !s.isNullOrBlank()) {
                    binding.btnSend.isEnabled = true
                    binding.btnSend.setTextColor(resources.getColor(R.color.send_button_enabled))
                } else {
                    binding.btnSend.isEnabled = false
                    binding.btnSend.setTextColor(
                        resources.getColor(R.color.send_button_disabled)
                    )
                }
                // At 500 or more characters, each further change shows another long toast. It is
                // built on the application instance rather than the fragment's context.
                if (s!!.length >= 500) {
                    val toast = Toast.makeText(
                        MyApplication.getInstance(),
                        getString(R.string.max_length_reached),
                        Toast.LENGTH_LONG
                    )
                    // toast.view can be null for plain text toasts on newer Android, in which case
                    // the default styling stays.
                    val toastView = toast.view
                    if (toastView != null) {
                        toastView.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
                        val textView = toastView.findViewById<TextView>(android.R.id.message)
                        textView?.setTextColor(Color.WHITE)
                    }
                    toast.show()
                }
            }
        })

        binding.btnSend.setOnClickListener { onSubmitClicked(it) }

        // The loading flag, also read by isCoOrganizer, picks the broadcast hint over the question
        // hint.
        if (viewModel.loading.value)
            binding.etQuestion.setHint(R.string.broadcast_hint)
        else
            binding.etQuestion.setHint(R.string.question_hint)

        binding.viewQa.setOnClickListener(ViewQaClickListener(this))

        // A pull-to-refresh fetch passes callbacks that only stop the refresh spinner, leaving the
        // loader view alone.
        binding.pullToRefresh.setOnRefreshListener {
            refreshQuestions()
        }
    }

    private fun showNoQuestionsView() {
        binding.llNoQuestion.visibility = View.VISIBLE
    }

    private fun hideNoQuestionsView() {
        binding.llNoQuestion.visibility = View.GONE
    }

    /**
     * This has the same effect as hideRefreshIndicator and is passed as the second callback in
     * refreshQuestions, so either callback stops the spinner.
     */
    private fun hideRefreshIndicatorAlt() {
        binding.pullToRefresh.isRefreshing = false
    }

    private fun hideRefreshIndicator() {
        binding.pullToRefresh.isRefreshing = false
    }

    private fun hideLoadingView() {
        binding.loader.visibility = View.GONE
    }

    private fun hideLoadingViewAlt() {
        binding.loader.visibility = View.GONE
    }

    /**
     * The parameter is qaStateFlow's isAnonymousQaEnabled value. When isCoOrganizer is true,
     * nothing changes. runOnUiThread moves the view change onto the main thread when the collector
     * is elsewhere.
     */
    private fun updateProfileVisibility(it: Boolean) {
        if(!isCoOrganizer()) {
            if (it)
                activity?.runOnUiThread { showProfileImage() }
            else
                activity?.runOnUiThread { hideProfileImage() }
        }
    }

    /**
     * questionSubmitted can arrive before onActivityCreated has built the adapter, so this skips
     * the rebuild until it exists.
     */
    private fun refreshListIfReady() {
        if (::adapter.isInitialized)
            updateQuestionList()
    }

    fun setupRecyclerView(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(activity)
        view.adapter = adapter
        // Fixed size tells RecyclerView that item changes never resize it, so it skips a relayout
        // of its own bounds. It is then seeded with the current questions.
        view.setHasFixedSize(true)

        adapter.setMessages(viewModel.questionsFlow.value)
        adapter.notifyDataSetChanged()
    }

    fun updateQuestionList() {
        // For any other host activity this does nothing, and the loader stays as it is.
        if (activity is QAWrapperActivity) {
            binding.loader.visibility = View.GONE

            val filteredList: ArrayList<Question> = ArrayList<Question>()
            val list = viewModel.questionsFlow.value

            // Questions asked by the current user
            for (question in list.toList()) {
                // Only questions whose asker id matches the current user id (the client id the
                // view model keeps in questionText) go into the filtered list.
                if (question.questionedById == viewModel.questionText.value) {
                    filteredList.add(question)
                }
            }
            // Example: with 5 questions of which 2 match, the switch shows, unless isCoOrganizer
            // is true, and checking it limits the adapter to those 2.
            if (filteredList.isNotEmpty() && !isCoOrganizer())
                binding.questionSwitch.visibility = View.VISIBLE
            else
                binding.questionSwitch.visibility = View.GONE

            if (binding.questionSwitch.isChecked) {
                adapter.setMessages(filteredList)
                adapter.notifyDataSetChanged()
            } else {
                adapter.setMessages(viewModel.questionsFlow.value)
                adapter.notifyDataSetChanged()
            }
            updateScrollToEndButton(recycler)
            // The empty view follows the full list, even while the filtered list is shown.
            if (viewModel.questionsFlow.value.isNotEmpty()) {
                hideNoQuestionsView()
            } else {
                showNoQuestionsView()
            }
        }
    }

    /**
     * Returns false before onCreateView has created the binding.
     */
    fun isAnonymousChecked(): Boolean {
        return if (::binding.isInitialized)
            binding.checkboxAnonymous.isChecked
        else
            false
    }

    /**
     * Example with 10 items: a last visible position of 9 gives 10 < 10, so the button hides.
     * Position 6 gives 7 < 10, so it shows. Position -1, with nothing laid out, leaves the button
     * unchanged, and with 0 items it hides.
     */
    fun updateScrollToEndButton(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisibleItemPosition + 1 < (recyclerView.adapter?.itemCount ?: 0)) {
            if (lastVisibleItemPosition != -1)
                binding.fabScroll.visibility = View.VISIBLE
        } else {
            binding.fabScroll.visibility = View.GONE
        }
    }

    fun showProfileImage() {
        binding.checkboxAnonymous.visibility = View.VISIBLE
    }

    /**
     * Redraws the profile image as non-anonymous before unchecking, so the avatar and checkbox
     * agree once anonymity is off.
     */
    fun hideProfileImage() {
        AppUtils.loadProfileImage(binding.profileImage,false,binding.etQuestion,
            PreferenceStore.getString("username"), true, null)
        binding.checkboxAnonymous.isChecked = false
        binding.checkboxAnonymous.visibility = View.GONE
    }

    /**
     * This runs as the submit callback, possibly off the main thread, so view updates go through
     * runOnUiThread. Any exception is printed and swallowed.
     */
    fun questionSubmitted() {
        try {

            val activity = activity
            if (activity != null && activity is QAWrapperActivity) {
                activity.runOnUiThread(Runnable {
                    refreshListIfReady()
                })
                if (::recycler.isInitialized) {
                    // Scrolls to itemCount, one past the last index, to bring the newest question
                    // into view.
                    recycler.adapter?.itemCount?.let { recycler.scrollToPosition(it) }
                }
                activity.runOnUiThread(Runnable {
                    resetSubmitState()
                })
                if (::imm.isInitialized)
                    // Uses the fragment view's window token; with no view, the token is null.
                    imm.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun resetSubmitState() {
        binding.btnSend.visibility = View.VISIBLE
        binding.pbSubmitQuestion.visibility = View.GONE
        // Clearing the text fires the text watcher, which disables the send button again.
        binding.etQuestion.setText("")
        if (binding.llNoQuestion.getVisibility() == View.VISIBLE) {
            hideNoQuestionsView()
        }
    }

    /**
     * Resets the screen to a loading state: the list is shown, banners and the scroll button are
     * hidden, and the loader stays up until getQuestionsFromServer calls one of the hide
     * callbacks.
     */
    fun reloadQuestions() {
        binding.questionList.visibility = View.VISIBLE
        hideNoQuestionsView()
        hideQuestionUpdatedView()
        binding.loader.visibility = View.VISIBLE
        binding.fabScroll.visibility = View.GONE
        viewModel.getQuestionsFromServer(::hideLoadingView,::hideLoadingViewAlt)
    }

    fun refreshQuestions() {
        viewModel.getQuestionsFromServer(::hideRefreshIndicator,::hideRefreshIndicatorAlt)
    }

    /**
     * Returns the view model's loading flag. The hint, broadcast-versus-question choice, switch
     * visibility, profile visibility and the banner all branch on it.
     */
    fun isCoOrganizer(): Boolean {
        return viewModel.loading.value
    }

    /**
     * An emission on showQuestionsFlow replaces the list with the updated-questions banner, and
     * reloadQuestions brings the list back.
     */
    private fun onRefreshEmitted() {
        activity?.runOnUiThread {
            showErrorView()
        }
    }

    fun showErrorView() {
        if(!isCoOrganizer()) {
            binding.questionList.visibility = View.GONE
            showQuestionUpdatedView()
        }
    }

    fun onAnonymousToggled(buttonview: CompoundButton, ischecked: Boolean) {
        updateQuestionList()
    }

    fun onSubmitClicked(it: View) {
        var questionText = binding.etQuestion.text.toString()
        // Line breaks are removed before checking and sending, so "a\nb" is sent as "ab". Text of
        // only line breaks counts as blank.
        questionText = questionText.replace("\n", "")
        questionText = questionText.replace("\r", "")
        if (questionText.isNullOrBlank()) {
            binding.etQuestion.error = getString(R.string.question_hint)
            return
        }
        if(!isCoOrganizer()) {
            binding.questionSwitch.visibility = View.VISIBLE
        }

        // The send button is swapped for a progress bar until resetSubmitState swaps them back.
        binding.apply {
            btnSend.visibility = View.GONE
            pbSubmitQuestion.visibility = View.VISIBLE
        }

        // Falls back to an empty string when selectedKey holds null. The anonymous flag is read at
        // submit time.
        val subkey = viewModel.selectedKey.value ?: ""
        val isAnon = binding.checkboxAnonymous.isChecked

        // With the loading flag set the text goes out as a broadcast; otherwise it is submitted as
        // a PUBLIC question with the key and anonymous flag.
        if(isCoOrganizer()) {
            viewModel.sendBroadCast(questionText, ::questionSubmitted)
        }
        else {
            viewModel.submitQuestion(subkey, questionText, isAnon, QuestionType.PUBLIC, ::questionSubmitted)
        }
    }

    fun onProfileImageClicked(it: View) {

            // Redraws the profile image for the checkbox's new checked state after each click.
            AppUtils.loadProfileImage(binding.profileImage,binding.checkboxAnonymous.isChecked,
                binding.etQuestion, PreferenceStore.getString("username"), true, null)

    }

    fun onScrollButtonClicked(view: View) {
        // The button stays hidden until updateScrollToEndButton shows it again after a later
        // scroll state change.
        recycler.scrollToPosition((recycler.adapter?.itemCount)!!)
        binding.fabScroll.visibility = View.GONE
    }

    fun showQuestionUpdatedView() {
        binding.questionUpdatedView.visibility = View.VISIBLE
    }

    fun hideQuestionUpdatedView() {
        binding.questionUpdatedView.visibility = View.GONE
    }

    /**
     * Retrying runs the same full reload as reloadQuestions, with the loader shown.
     */
    fun onRetryClicked(view: View) {
        reloadQuestions()
    }

}
