/*
 * Shows a meeting's chat list with a message box, inside a host activity that must implement
 * ChatListener. onAttach takes the listener, onCreateView inflates the binding and observes a new
 * ChatViewModel, and onActivityCreated restores the model from the arguments built by newInstance
 * and fills the adapter. A send runs from onClick through sendMessage to addChatMessage, then on
 * to listener.onMessageSent, and hideKeyboardAndNotify later hands the adapter's whole list back.
 * A rejoin-timer panel is driven by updateTimerDisplay and showTimerThenHide, and timerVisible and
 * timerText keep its state so onViewCreated can apply values that came in before the view existed.
 */
package app.ixvalor.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ChatActivityBinding
import app.meeting.ui.ChatViewModel
import app.recording.ChatAdapter
import app.util3.MeetingConstants
import com.zoho.meeting.AppResources
import com.zoho.meeting.data.Chat
import java.util.Observable
import java.util.Observer
import sharedpreference.PreferenceStore

class ChatFragment : Fragment(), Observer, View.OnClickListener {

    // ============================================================
    // COMMUNICATION INTERFACE - Activity implements this
    // ============================================================
    interface ChatListener {
        /**
         * Called only after the message has already been added to the local list, with the raw
         * text from the edit box.
         */
        fun onMessageSent(message: String)
        /**
         * Receives the adapter's own chats list, or a new empty list when there is no adapter.
         */
        fun onChatListUpdated(chats: ArrayList<Chat>)
    }

    lateinit var binding: ChatActivityBinding
    var adapter: ChatAdapter? = null
    var listener: ChatListener? = null // ✅ Reference to activity

    /**
     * updateTimerDisplay sets these even while the fragment is detached, and onViewCreated reads
     * them to rebuild the panel.
     */
    var timerVisible = false
    var timerText: String = ""

    companion object {
        private const val hiddenVisibility = View.GONE

        /**
         * The chat list, meeting key and own client id are stored under MeetingConstants keys, and
         * onActivityCreated passes this bundle to the view model's restoreState.
         */
        fun newInstance(
            chatList: ArrayList<Chat>,
            meetingKey: String,
            selfClientId: String
        ): ChatFragment {
            val fragment = ChatFragment()
            val args = Bundle();
            args.putSerializable(MeetingConstants.IntentExtras.IntentExtraNames.chatListKey, chatList)
            args.putSerializable(MeetingConstants.IntentExtras.IntentExtraNames.meetingKeyKey, meetingKey)
            args.putSerializable(MeetingConstants.IntentExtras.IntentExtraNames.clientIdKey, selfClientId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun observeModel(observable: Observable) {
        observable.addObserver(this)
    }

    lateinit var inputMethodManager: InputMethodManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host context does not implement
        // ChatListener.
        listener = context as ChatListener
    }


    private fun setupViewModel() {
        binding.viewModel = ChatViewModel(context!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.chatFragment, container, false)
        // The view model must exist before addObserver runs, so that update() receives its
        // notifications.
        setupViewModel()
        binding.viewModel?.addObserver(this)

        binding.chatBottomEditParentLayout.sendButton.setOnClickListener(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply any state that arrived before the view was created
        if (timerVisible) {
            binding?.presenterNotAvailable?.visibility = View.VISIBLE
            if (timerText.isNotEmpty()) {
                binding?.timeToRejoin?.text = timerText
            }
        } else {
            binding?.presenterNotAvailable?.visibility = View.GONE
        }
    }

    fun showTimerThenHide() {
        // Returns early when detached; otherwise it swaps the info panel for the overlay and posts
        // a hide to the overlay 3000 ms later.
        if (!isAdded || activity == null)
        {
            return
        }

        // hide info UI
        binding?.presenterNotAvailable?.visibility = View.GONE

        // show overlay
        binding?.timerOverlay?.visibility = View.VISIBLE

        // auto-hide after 3 s
        binding?.timerOverlay?.postDelayed({ hideTimerView(this) }, 3000)
    }

    private fun hideTimerView(p: ChatFragment) {
        p.binding?.timerOverlay?.visibility = hiddenVisibility
    }

    fun updateTimerDisplay(time: String) {
        // State is saved before the isAdded check, so a call made while detached still appears
        // once onViewCreated runs.
        timerText = time
        timerVisible = true
        if (!isAdded || activity == null) return
        val binderRef = binding

        binderRef.presenterNotAvailable?.visibility = View.VISIBLE
        binderRef.timeToRejoin?.text = time
        // The string "00:00" hides the countdown and swaps in the expired text; any other value,
        // e.g. "01:45", stays shown as the countdown.
        if(time == "00:00")
        {
            binderRef.timeToRejoin?.visibility = View.GONE
            binderRef.contentNotAvailable?.text = getString(AppResources.StringIds.rejoinTimeExpired)
        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set only here; onClick and hideKeyboardAndNotify check isInitialized, so they do nothing
        // with the keyboard before this step.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.viewModel?.restoreState(arguments)
        val chatMessages = binding.viewModel?.chatMessages ?: ArrayList()

        // The adapter starts empty and takes the restored messages through addChats, so its chats
        // list is the one later passed to onChatListUpdated.
        adapter = ChatAdapter(context!!, ArrayList())
        binding.chatRecyclerView.adapter = adapter
        binding.chatRecyclerView.setItemAnimator(null)

        // With no restored messages, only the empty-state text is made visible and the recycler
        // keeps its layout visibility.
        if (chatMessages.size > 0) {
            binding.emptyChatTextView.visibility = View.GONE
            binding.chatRecyclerView.visibility = View.VISIBLE
            adapter?.addChats(chatMessages)
            binding.chatRecyclerView.M1(adapter?.chats?.size ?: 0)
        } else {
            binding.emptyChatTextView.visibility = View.VISIBLE
        }

        binding.chatBottomEditParentLayout.chatEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                try {
                    // Uses the enabled tint when the box holds at least one character and the
                    // disabled tint when it is empty; any exception is printed and the tint is
                    // left as it was.
                    binding.chatBottomEditParentLayout.sendButton.setColorFilter(context!!.resources.getColor(if(binding.chatBottomEditParentLayout.chatEditText.length() > 0) AppResources.ColorIds.sendEnabled else AppResources.ColorIds.sendDisabled))
                } catch (nfe: Exception) {
                    nfe.printStackTrace()
                }
            }
            override fun afterTextChanged(editable: Editable) {}
        })
    }

    fun addChatMessage(chatObject: Chat) {
        adapter?.addChat(chatObject)
        // The new item count is passed, e.g. 5 right after the fifth message is added.
        binding.chatRecyclerView.V1(adapter?.chats?.size ?: 0)

        // The first added message hides the empty-state text; later ones find it already gone.
        if (binding.emptyChatTextView.visibility == View.VISIBLE) {
            binding.emptyChatTextView.visibility = View.GONE
        }
    }

    /** ✅ Send a message and show it in the list **/
    fun sendMessage(messageString: String) {
        val chat = Chat()
        chat.chatMessage = messageString
        // The timestamp is epoch milliseconds written as a decimal string.
        chat.chatTimeStamp = System.currentTimeMillis().toString()
        // Falls back to an empty user name when none is stored.
        chat.fromUserName =  PreferenceStore.getStringOrDefault("username", "")
        chat.fromClientId = binding.viewModel?.selfClientId
        chat.isSelf = true

        // Show message locally first
        addChatMessage(chat)

        // Notify listener (Activity) that message is sent
        listener?.onMessageSent(messageString)


    }

    override fun update(observable: Observable?, arg: Any?) {
        if (observable is ChatViewModel) {
            // Only the close action from ChatViewModel is handled, and it goes through the
            // activity's back handling.
            if (arg == MeetingConstants.MenuActions.MenuActionNames.close) {
                activity?.onBackPressed()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == AppResources.ViewIds.sendButton) {
            // Empty input sends nothing, but whitespace-only text counts as non-empty and is sent.
            if (binding.chatBottomEditParentLayout.chatEditText.text!!.length  > 0 && ::inputMethodManager.isInitialized) {
                inputMethodManager.hideSoftInputFromWindow(binding.chatBottomEditParentLayout.chatEditText.windowToken, 0)
                sendMessage(binding.chatBottomEditParentLayout.chatEditText.text.toString())
                // Clearing fires onTextChanged, which sets the send button back to the disabled
                // tint.
                binding.chatBottomEditParentLayout.chatEditText.text!!.clear()
            }
        }
    }

    /**
     * ✅ Hide keyboard when leaving chat and notify activity of updated chat list
     */
    fun hideKeyboardAndNotify() {
        // The chat list is also not reported when inputMethodManager was never set, i.e. before
        // onActivityCreated ran.
        if (::inputMethodManager.isInitialized) {
            val imm = inputMethodManager
            imm.hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken,
                0
            )
            // ✅ IMPORTANT: Notify listener with updated complete chat list
            listener?.let { l ->
                val allChats = adapter?.chats ?: ArrayList()
                l.onChatListUpdated(allChats)
            }
        }
    }
}
