/*
 * Shows the question-and-answer panel of the host WebinarJoinActivity: a question list, an input
 * box with a send button, an anonymous checkbox and a switch that narrows the list to the current
 * client's own questions. onCreateView inflates the binding first; onActivityCreated then builds
 * the adapter, recycler and input manager, wires every listener and calls loadQuestions, so the
 * lateinit fields exist only after that step. The question list belongs to the activity, and this
 * fragment only reads it through `questions`, passing it or a filtered copy to the adapter. The
 * public methods called from outside post their view changes through runOnUiThread.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.QaFragmentBinding
import app.question.QuestionPayload
import app.recording.QuestionAdapter
import app.util3.AppUtils
import app.util3.MeetingApiUtils
import com.zoho.meeting.R
import com.zoho.meeting.MyApplication
import com.zoho.meeting.view.activity.WebinarJoinActivity
import sharedpreference.PreferenceStore

class QuestionsFragment : Fragment() {
    /**
     * Created in onActivityCreated; reloadQuestions checks isInitialized before touching it.
     */
    lateinit var adapter: QuestionAdapter
    lateinit var recycler: RecyclerView
    /**
     * Assigned inside the try block of onActivityCreated, so resetListAndKeyboard checks
     * isInitialized before hiding the keyboard.
     */
    lateinit var imm: InputMethodManager
    /**
     * Assigned in onCreateView; isAnonymousChecked guards with isInitialized so a caller that runs
     * before the view exists gets false.
     */
    private lateinit var binding: QaFragmentBinding

    /**
     * Click handler of fabScroll; the view parameter is unused. It scrolls to the adapter's item
     * count and hides the button.
     */
    private fun scrollToLatest(it: View) {
        recycler.scrollToPosition(recycler.adapter?.itemCount!!)
        binding.fabScroll.visibility = View.GONE
    }

    /**
     * Runs on each click of the anonymous checkbox, so the avatar follows the checkbox's new state
     * together with the stored username.
     */
    private fun refreshProfileImage(it: View) {

        AppUtils.loadProfileImage(
            binding.profileImage,
            binding.checkboxAnonymous.isChecked,
            binding.etQuestion,
            PreferenceStore.getString("username"),
            true,
            null
        )
    }

    /**
     * Attached to questionSwitch, not to the anonymous checkbox; both arguments are ignored
     * because loadQuestions reads the switch state itself.
     */
    private fun onAnonymousToggled(buttonView: CompoundButton, isChecked: Boolean) {
        loadQuestions()
    }

    private fun submitQuestion(it: View) {
        var questionText = binding.etQuestion.text.toString()
        // Line breaks are stripped before the blank check, so input of only "\n\n" becomes empty
        // and takes the error path.
        questionText = questionText.replace("\n", "").replace("\r", "")
        if (questionText.isBlank()) {
            binding.etQuestion.error =
                getString(R.string.question_hint)
            return
        } else {
            // A pending visibility change first clears and refetches the list through resetForm,
            // and then the question is sent.
            if ((activity as WebinarJoinActivity).questionSettings().showQuestionToAllUpdated) {
                resetForm()
            }
            // Co-organizers never get the my-questions switch turned on here.
            if ((activity as WebinarJoinActivity).meetingData?.params?.role != "coorganizer") {
                binding.questionSwitch.visibility = View.VISIBLE
            }
            // The send button is swapped for a progress bar; resetInputState swaps them back.
            binding.btnSend.visibility = View.GONE
            binding.pbSubmitQuestion.visibility = View.VISIBLE

            // Missing meeting data yields an empty token, so the payload is still built instead of
            // failing.
            val token = (activity as WebinarJoinActivity).meetingData?.token ?: ""
            val isAnonymous = binding.checkboxAnonymous.isChecked
            val secureMessage =
                QuestionPayload.buildAnonymousQuestion(token, questionText, isAnonymous)
            (activity as WebinarJoinActivity).sendQuestion(
                if ((activity as WebinarJoinActivity).sendsPlainQuestions()) {
                    questionText
                } else {
                    secureMessage
                }, isAnonymous
            )
        }
    }

    /**
     * Tapping viewQa runs the same reset that a changed visibility setting triggers before a send.
     */
    private fun onCloseClick(v: View) {

        this.resetForm()
    }

    /**
     * Callback triggered when the user pulls the list to refresh.
     * Fetches the questions and stops the refreshing indicator when done.
     */
    private fun requestRefresh() {
        (activity as WebinarJoinActivity).fetchQuestions(true) {
            stopRefreshing()
        }
    }

    /**
     * Stops the pull-to-refresh indicator only if the user is on
     * the "Question List" tab within the WebinarJoinActivity.
     */
    private fun stopRefreshing() {
        // A detached fragment has a null activity, which fails this check, so no cast is
        // attempted.
        if (activity is WebinarJoinActivity) {
            val currentTabTag = (activity as WebinarJoinActivity).currentFragment?.tag

            // The indicator is cleared only while the questions tab is the current fragment; on
            // any other tab it is left as it is.
            if (currentTabTag == WebinarJoinActivity.questionsTabTag()) {
                binding.pullToRefresh.isRefreshing = false
            }
        }
    }

    /**
     * resetListAndKeyboard can call this before onActivityCreated has created the adapter, hence
     * the isInitialized check.
     */
    private fun reloadQuestions() {
        if (::adapter.isInitialized) {
            loadQuestions()
        }
    }

    /**
     * Undoes what submitQuestion changed: the send button returns, the progress bar hides and the
     * text is cleared. The empty-state view is hidden as well.
     */
    private fun resetInputState() {
        binding.btnSend.visibility = View.VISIBLE
        binding.pbSubmitQuestion.visibility = View.GONE
        binding.etQuestion.setText("")

        if (binding.llNoQuestion.visibility == View.VISIBLE) {
            binding.llNoQuestion.visibility = View.GONE
        }
    }

    /**
     * For anyone but a co-organizer the list is replaced by questionUpdatedView; resetForm is what
     * shows the list again.
     */
    private fun updateOrganizerViews() {
        if ((activity as WebinarJoinActivity).meetingData?.params?.role != "coorganizer") {
            binding.questionList.visibility = View.GONE
            binding.questionUpdatedView.visibility = View.VISIBLE
        }
    }

    /**
     * Initial binding of the recycler: the adapter receives the activity's question list and is
     * refreshed once.
     */
    private fun setupRecycler(recycler: RecyclerView) {
        recycler.layoutManager =
            LinearLayoutManager(activity)
        recycler.adapter = adapter
        recycler.setHasFixedSize(true)
        adapter.questions = (activity as WebinarJoinActivity).questions
        adapter.notifyDataSetChanged()
    }

    private fun showAnonymousCard() {
        binding.checkboxAnonymous.visibility = View.VISIBLE
    }

    /**
     * Forces the avatar to its non-anonymous form before the checkbox is unchecked and hidden.
     */
    private fun hideAnonymousCard() {
        AppUtils.loadProfileImage(
            binding.profileImage,
            false,
            binding.etQuestion,
            PreferenceStore.getString("username"),
            true,
            null
        )
        // Unchecking before hiding means isAnonymousChecked and the next submitQuestion both see
        // false.
        binding.checkboxAnonymous.isChecked = false
        binding.checkboxAnonymous.visibility = View.GONE
    }

    /**
     * Clears the activity's list through modifyQuestions and resets showQuestionToAllUpdated, so
     * submitQuestion will not reset again. It then refetches and shows the loader, which stays
     * visible until loadQuestions hides it.
     */
    fun resetForm() {
        (activity as WebinarJoinActivity).modifyQuestions { it.clear() }
        (activity as WebinarJoinActivity).questionSettings().showQuestionToAllUpdated =
            false

        (activity as WebinarJoinActivity).fetchQuestions(true)
        binding.questionList.visibility = View.VISIBLE
        binding.llNoQuestion.visibility = View.GONE
        binding.questionUpdatedView.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE
        binding.fabScroll.visibility = View.GONE
    }

    fun isAnonymousChecked(): Boolean =
        if (::binding.isInitialized) binding.checkboxAnonymous.isChecked else false

    fun setAnonymous(status: Boolean) {
        // Stored co-organizers are never changed here. The is_anonymous flag written below is what
        // onResume reads to hide the checkbox.
        if (PreferenceStore.getBoolean2("is_co_org", false)) return
        if (status) {
            PreferenceStore.putBoolean("is_anonymous", true)
            activity?.runOnUiThread { showAnonymousCard() }
        } else {
            PreferenceStore.putBoolean("is_anonymous", false)
            activity?.runOnUiThread { hideAnonymousCard() }
        }
    }

    /**
     * Reloads the list, scrolls, restores the input row and hides the keyboard. Every exception is
     * printed and swallowed, so callers never see a failure.
     */
    fun resetListAndKeyboard() {
        try {
            activity?.let { act ->
                if (act is WebinarJoinActivity) {
                    act.runOnUiThread {
                        reloadQuestions()
                    }
                    // The recycler may not exist yet if onActivityCreated has not run.
                    if (::recycler.isInitialized) {
                        recycler.adapter?.let { adapter ->
                            val count = adapter.itemCount
                            recycler.scrollToPosition(count)
                        }
                    }
                    act.runOnUiThread {
                        resetInputState()
                    }
                    if (::imm.isInitialized) {
                        // windowToken is null when the fragment has no view.
                        imm.hideSoftInputFromWindow(view?.windowToken, 0)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshOrganizerViews() {
        activity?.runOnUiThread {
            updateOrganizerViews()
        }
    }

    /**
     * Example: with 10 items and last visible 9, 9+1 >= 10 hides the button; last visible 4 shows
     * it. With 5 items and last visible -1 (nothing laid out), neither branch runs and the button
     * keeps its state.
     */
    fun updateLoadMoreVisibility(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisiblePosition: Int = layoutManager.findLastVisibleItemPosition()
        val totalItemCount: Int = recyclerView.adapter?.itemCount ?: 0

        if (lastVisiblePosition + 1 >= totalItemCount) {
            binding.fabScroll.visibility = View.GONE
        } else if (lastVisiblePosition != -1) {
            binding.fabScroll.visibility = View.VISIBLE
        }
    }

    fun loadQuestions() {
        if (activity !is WebinarJoinActivity) return

        // Any load reaches here, so the loader that resetForm showed is hidden.
        binding.loader.visibility = View.GONE

        // Any exception while reading the client id falls back to an empty string instead of
        // propagating.
        val clientId: String? = try {
            MeetingApiUtils.meetingDataLocal.params?.clientid
        } catch (_: Exception) {
            ""
        }
        // toList filters a copy, so the filtered list is separate from the activity's list.
        val myQuestions = (activity as WebinarJoinActivity).questions.toList()
            .filter { it.questionedById == clientId }
            .toCollection(arrayListOf())

        // The switch appears only if this client has asked at least one question and is not a
        // co-organizer.
        val shouldShowSwitch =
            myQuestions.isNotEmpty() && (activity as WebinarJoinActivity).meetingData?.params?.role != "coorganizer"
        binding.questionSwitch.visibility =
            if (shouldShowSwitch) View.VISIBLE else View.GONE

        // Checked switch: the adapter shows only the client's own questions; unchecked: the full
        // activity list.
        if (binding.questionSwitch.isChecked) {
            adapter.questions = myQuestions
            adapter.notifyDataSetChanged()
        } else {
            adapter.questions = (activity as WebinarJoinActivity).questions
            adapter.notifyDataSetChanged()
        }

        updateLoadMoreVisibility(recycler)

        // The empty-state view depends on the full list size, not on the filtered list.
        if ((activity as WebinarJoinActivity).questions.size > 0) {
            binding.llNoQuestion.visibility = View.GONE
        } else {
            binding.llNoQuestion.visibility = View.VISIBLE
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Text restored into the field decides the send button's first state; blank text leaves it
        // disabled and greyed.
        if (binding.etQuestion.text?.length!! >= 1 &&
            !binding.etQuestion.text.toString().isBlank()
        ) {
            binding.btnSend.isEnabled = true
            binding.btnSend.setTextColor(resources.getColor(R.color.send_button_enabled))
        } else {
            binding.btnSend.isEnabled = false
            binding.btnSend.setTextColor(resources.getColor(R.color.send_button_disabled))
        }




        // A co-organizer with a stored digest_key never sees the anonymous checkbox.
        if (PreferenceStore.getBoolean2("is_co_org", false) &&
            PreferenceStore.getNullableString("digest_key", null) != null
        ) {
            binding.checkboxAnonymous.visibility = View.GONE
        }

        // Adapter, recycler and input manager are built here; an exception is only printed.
        try {
            adapter = QuestionAdapter(view?.context!!)
            recycler = binding.questionsRecycler

            setupRecycler(recycler)

            imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each scroll state change recomputes whether the jump-to-latest button should show.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                updateLoadMoreVisibility(recycler)
            }
        })

        // questionsChanged is consumed here: the adapter is refreshed once and the flag is reset
        // to false.
        if ((activity as WebinarJoinActivity).questionsChanged) {
            adapter.notifyDataSetChanged()
            updateLoadMoreVisibility(recycler)
            (activity as WebinarJoinActivity).questionsChanged = false
        }

        if ((activity as WebinarJoinActivity).questions.size > 0) binding.llNoQuestion.visibility =
            View.GONE

        binding.fabScroll.setOnClickListener { scrollToLatest(it) }

        binding.checkboxAnonymous.setOnClickListener {
            refreshProfileImage(it)
        }

        loadQuestions()

        binding.questionSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onAnonymousToggled(
                buttonView,
                isChecked
            )
        }

        // On every change, non-blank text enables the send button, and a length of 500 or more
        // shows a warning toast.
        binding.etQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length!! > 0 && s != null && !s.isBlank()) {
                    binding.btnSend.isEnabled = true
                    binding.btnSend.setTextColor(resources.getColor(R.color.send_button_enabled))
                } else {
                    binding.btnSend.isEnabled = false
                    binding.btnSend.setTextColor(resources.getColor(R.color.send_button_disabled))
                }

                // The toast repeats on each change while the length stays at 500 or more.
                if (s?.length!! >= 500) {
                    val toast = Toast.makeText(
                        MyApplication.getInstance(),
                        getString(
                            R.string.max_length_reached
                        ),
                        Toast.LENGTH_LONG
                    )
                    // Toast.getView can return null for plain text toasts on newer Android
                    // releases, so tinting runs only when a view exists.
                    val view = toast.view

                    if (view != null) {
                        view.background.setColorFilter(
                            Color.GRAY,
                            PorterDuff.Mode.SRC_IN
                        )
                        val text =
                            view.findViewById<View>(android.R.id.message) as TextView
                        text.setTextColor(Color.WHITE)
                    }
                    toast.show()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnSend.setOnClickListener { submitQuestion(it) }

        // Co-organizers get the broadcast hint, and everyone else gets the question hint.
        if ((activity as WebinarJoinActivity).meetingData?.params?.role == "coorganizer") {
            binding.etQuestion.setHint(
                R.string.broadcast_hint
            )
        } else {
            binding.etQuestion.setHint(
                R.string.question_hint
            )
        }

        binding.viewQa.setOnClickListener { onCloseClick(it) }

        // Organizer views refresh only when question visibility is enabled and a visibility update
        // is pending.
        if ((activity as WebinarJoinActivity).isQuestionVisibilityEnabled()) {
            if ((activity as WebinarJoinActivity).questionSettings().showQuestionToAllUpdated) this.refreshOrganizerViews()
        }
        binding.pullToRefresh.setOnRefreshListener {
            requestRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for the whole fragment; every other method reads views through it.
        binding = QaFragmentBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onResume() {
        super.onResume()
        // The checkbox stays hidden unless is_anonymous was stored as true by setAnonymous.
        if (!PreferenceStore.getBoolean2("is_anonymous", false)) {
            binding.checkboxAnonymous.visibility = View.GONE
        }
        // The avatar is refreshed on each resume from the checkbox's current state.
        AppUtils.loadProfileImage(
            binding.profileImage,
            binding.checkboxAnonymous.isChecked,
            binding.etQuestion,
            PreferenceStore.getString("username"),
            true,
            null
        )
    }

    companion object {
        /**
         * Takes no arguments, so all state comes from the host activity and PreferenceStore.
         */
        fun newInstance(): QuestionsFragment {
            return QuestionsFragment()
        }
    }
}
