/*
 * Binds a list of meeting attendees to RecyclerView rows, showing each one's mic state, video
 * state and raised hand, plus role label, device icon, a join-elapsed timer and a ripple for the
 * highlighted speaker. onBindViewHolder decides which controls each row shows. It also adopts a
 * presenter attendee, whose isSelf flag gates every host-only action. Click handlers on the row
 * buttons check that presenter and then forward requests to the ParticipantMenuListener
 * implemented by the constructing context. Popup menus, the remove and rename dialogs, and the
 * request-to-unmute bottom sheet record their open state in fields so outside code can query or
 * dismiss them.
 */
package app.recording

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.skyfishjy.library.RippleBackground
import com.zoho.meeting.R
import com.zoho.meeting.util.CircleImageView
import com.zoho.meeting.view.customviews.CustomTextInputEditText
import com.zoho.meeting.view.customviews.CustomTextView
import app.analytics.AnalyticsEvents
import app.binding.EditNameBinding
import app.binding.ParticipantItemBinding
import app.ixvalor.fragment.RequestToUnmuteBottomSheet
import app.meeting.ui.ParticipantRowItem
import app.util3.AppUtils
import app.util3.ZennonixUtil
import app.util3.dpToPx
import kotlin.jvm.internal.Ref
import session.signaling.MeetingAttendee
import ui.customtext.CharacterLimitWatcher
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The context is cast to ParticipantMenuListener at construction, so a null context or one that
 * does not implement the interface makes construction throw. The fragment manager is kept only to
 * show the unmute bottom sheet.
 */
class ParticipantsAdapter(context: Context?, supportFragmentManager: FragmentManager) : RecyclerView.Adapter<ParticipantsAdapter.ViewHolder>() {

    /**
     * Holds the most recently shown menu so dismissPopupMenu can close it from outside the row.
     */
    private var popupMenu: PopupMenu? = null
    private var menuShowing = false
    /**
     * True from the moment a remove or rename dialog is shown until one of its buttons or its
     * cancel listener clears it; callers can read it but only this adapter sets it.
     */
    var dialogShowing = false
        private set
    private var fragmentManager: FragmentManager? = null
    /**
     * Holds the last request-to-unmute sheet created by showParticipantBottomSheet so
     * dismissBottomSheet can close it; each new request replaces the reference.
     */
    var bottomSheet: RequestToUnmuteBottomSheet? = null

    var listener: ParticipantMenuListener
    /**
     * Set inside onBindViewHolder from a row whose role is "presenter". Host-only controls (menu
     * button, raised hand, host video icon, peer mute requests) all test presenter.isSelf.
     */
    var presenter: MeetingAttendee? = null
    /**
     * Read only when binding a presenter row: when true, only the user's own presenter row is
     * adopted as presenter.
     */
    var host = false
    /**
     * When true, binding shows the hand/video container and refreshes the video box. It also stops
     * onAudioClick's self path from showing the spinner.
     */
    var showHandStatus = false
    /**
     * Combined with showHandStatus being false, makes a self mic toggle by a non-host show the
     * spinner and a 30 s fallback restore.
     */
    var allowUnmuteRequest = false
    /**
     * Created on the constructing thread's looper; runs the delayed mic-button restores posted by
     * onAudioClick.
     */
    var handler: Handler
    /**
     * clientId of the row whose ripple should play; the "-1" default only matches a client whose
     * id is literally "-1".
     */
    var highlightedId = "-1"

    /**
     * Backing list for every position; getItemCount returns its size and binding locks it while
     * scanning for hand status.
     */
    var participants = ArrayList<MeetingAttendee>()

    init {
        listener = context as ParticipantMenuListener
        fragmentManager = supportFragmentManager
        // Handler() with no argument uses the current thread's Looper, so the adapter must be
        // built on a thread that has one, normally the main thread.
        handler = Handler()
    }

    /**
     * viewType is ignored because every position shares the same participant_item layout; the view
     * is not attached to parent, since RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ParticipantItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.participant_item, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Reads the participant at position and walks the row through its steps. These are presenter
     * adoption, button visibility, device icon, timer, ripple, hand and video state, mic state,
     * role label, avatar, and finally fresh click listeners. Any exception is printed and leaves
     * the row partly bound, so a failure never crashes the list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // A holder marked non-recyclable, for example while it is animating, is left exactly
            // as it was; nothing is rebound.
            if (holder.isRecyclable) {
                val participant = participants[position]
                // The audio and video flags are copied into mutable boxes so the click lambdas
                // attached below share one value; the hand-status loop may overwrite the video box
                // before the listeners read it.
                val audio = Ref.BooleanRef().apply { element = participant.audio }
                val video = Ref.BooleanRef().apply { element = participant.video }
                try {
                    // Because && binds tighter than ||, a presenter row is adopted when host is
                    // false, or when host is true and the row is the user's own. Example: host =
                    // true and a peer is presenter, so presenter keeps its previous value.
                    if (participant.role == "presenter") {
                        if (host && participant.isSelf || !host)
                            presenter = participants[position]
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only the user's own row gets the inline edit button, and not when that row is
                // the adopted presenter; that case renames through the popup menu's rename item.
                if (participant.isSelf && presenter != participant) {
                    holder.editButton.visibility = View.VISIBLE
                } else {
                    holder.editButton.visibility = View.GONE
                }
                // The menu button is shown only to the host, on rows of participants, co-hosts and the host itself
                if (presenter != null && presenter?.isSelf!!) {
                    if (participant.role == "participant" || participant.role == "cohost" || presenter == participant) {
                        holder.menuButton?.visibility = View.VISIBLE
                    } else {
                        holder.menuButton?.visibility = View.GONE
                    }
                } else {
                    holder.menuButton?.visibility = View.GONE
                }
                // Uses sharingScreen as read at bind time; a change needs a rebind to update the
                // icon.
                if (participant.sharingScreen) {
                    holder.screenShareIcon.visibility = View.VISIBLE
                } else {
                    holder.screenShareIcon.visibility = View.GONE
                }

                try {
                    // Maps the connection type to an icon; any other type string leaves the
                    // current drawable untouched, and a context with no icon yields a null
                    // drawable.
                    when (participant.type) {
                        "MOBILE_APP" -> {

                            holder.deviceIcon?.apply {
                                setImageDrawable(
                                    context?.getDrawable(
                                        R.drawable.ic_mobile_app
                                    )
                                )
                            }

                        }
                        "PHONE" -> {

                            holder.deviceIcon?.apply {
                                setImageDrawable(
                                    context?.getDrawable(
                                        R.drawable.ic_phone
                                    )
                                )
                            }

                        }

                        "NONE", "WEB" -> {

                            holder.deviceIcon?.apply {
                                setImageDrawable(
                                    context?.getDrawable(
                                        R.drawable.ic_web
                                    )
                                )
                            }

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // A joinedTime of -1 or less means no timer is set up or updated for this bind.
                if (participant.joinedTime > -1) {

                    // The DownTimer lives in the timer view's tag, so it is created only on the
                    // first bind of that view. The attach listener stops it while the row is off
                    // screen. On reattach it stops before starting, so only one tick is ever
                    // pending.
                    if (holder.timerView?.tag == null) {
                        val mTimer: DownTimer? = holder.timerView?.let {
                            DownTimer(participant.joinedTime, it)
                        }
                        mTimer?.start()
                        holder.timerView?.tag = mTimer
                        holder.timerView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                (v.tag as? DownTimer)?.let { it.stop(); it.start() }
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                (v.tag as? DownTimer)?.stop()
                            }
                        })
                    } else {
                        // On later binds the same timer is reused with the new join time; stopping
                        // first removes the pending tick so start() does not queue a second one.
                        val mTimer: DownTimer = holder.timerView!!.tag as DownTimer
                        mTimer.stop()
                        mTimer.joinedAt = participant.joinedTime
                        mTimer.start()
                    }

                }

                // if speaking then show ripple animation
                holder.ripple.stopRippleAnimation()
                // The animation is always stopped first, so a row rebound after the speaker
                // changes stops pulsing; a mic-off row stops it again further down.
                if (highlightedId == participant.clientId) {
                    holder.ripple.startRippleAnimation()
                }
                if (showHandStatus) {
                    holder.handLayout?.visibility = View.VISIBLE
                    // Scans the whole list for entries with this row's clientId, normally just the
                    // row itself, while holding the list's monitor.
                    synchronized(participants) {
                        val res: Iterator<MeetingAttendee> = participants.iterator()
                        while (res.hasNext()) {
                            val p = res.next()

                            if (p.clientId == participant.clientId) {
                                // a raised hand is shown only to the host
                                if (p.handRaised && presenter != null && presenter?.isSelf!!) {
                                    // When the hand is raised but the user is not the host
                                    // presenter, neither branch runs, so the hand icon keeps its
                                    // previous visibility.
                                    holder.roleButton?.visibility = View.VISIBLE
                                } else if (!p.handRaised) {
                                    holder.roleButton?.visibility = View.GONE
                                }

                                // Writes the current video flag into the box used by onVideoClick.
                                // A host presenter sees a distinct video-on icon, marking the
                                // button as actionable.
                                if (!p.video) {
                                    video.element = false
                                    holder.handLayout?.visibility = View.VISIBLE
                                    holder.videoButton?.setImageResource(R.drawable.ic_video_off)
                                } else if (p.video) {
                                    video.element = true
                                    holder.handLayout?.visibility = View.VISIBLE
                                    if (presenter != null && presenter?.isSelf!!) {
                                        holder.videoButton?.setImageResource(R.drawable.ic_video_on_host)
                                    } else {
                                        holder.videoButton?.setImageResource(R.drawable.ic_video_on)
                                    }
                                }
                            }
                        }
                    }
                }
                // Clears any spinner left by an earlier mute request; a rebind carrying the new
                // state therefore ends the pending look before the 30 s fallback runs.
                holder.progress?.visibility = View.GONE
                holder.muteButton.isEnabled = true
                holder.muteButton.visibility = View.VISIBLE
                // set participant mute status image
                if (participant.connected) {
                    if (!audio.element) {
                        // A muted participant never shows the speaking ripple, even if they are
                        // the highlighted one.
                        holder.ripple.stopRippleAnimation()
                        holder.muteButton.setImageResource(R.drawable.ic_mic_off)

                        if (participant.systemMute) {
                            holder.card.setBackgroundResource(R.drawable.bg_system_mute)
                            holder.muteButton.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.system_mute_tint
                                )
                            )
                        } else {
                            holder.card.background = null
                            holder.muteButton.imageTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.mic_off_tint
                                    )
                                )
                        }
                    } else {
                        holder.card.background = null
                        holder.muteButton.setImageResource(R.drawable.ic_mic_on)
                        holder.muteButton.imageTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.mic_on_tint
                                )
                            )
                    }
                } else {
                    holder.card.background = null
                    holder.muteButton.setImageResource(R.drawable.ic_mic_disconnected)
                    holder.muteButton.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.mic_disconnected_tint
                            )
                        )
                }

                // if participant has the participant role hide role label
                if (participant.isSelf) {
                    // hides view if self user is participant role otherwise shown
                    if (participant.role == "participant") {
                        holder.roleLabel.visibility = View.GONE
                        participants[position]
                    } else {
                        holder.roleLabel.visibility = View.VISIBLE
                    }
                    holder.bindParticipant(participant)
                } else if (participant.role == "participant") {
                    // hides view for a peer with the participant role
                    holder.roleLabel.visibility = View.GONE
                    holder.bindParticipant(participant)
                } else {
                    holder.roleLabel.visibility = View.VISIBLE
                    // "cohost" shows the cohost string; any other non-participant role, presenter
                    // included, shows the host string.
                    if (participant.role == "cohost") {
                        holder.roleLabel.text = holder.roleLabel.context.getString(R.string.role_cohost)
                    } else {
                        holder.roleLabel.text = holder.roleLabel.context.getString(R.string.role_host)
                    }
                    holder.bindParticipant(participant)
                }
                // The avatar is looked up by zuid on every bind.
                holder.loadAvatar(participant, holder.avatar)

                // Listeners are replaced on every bind so they capture the current participant and
                // the fresh audio and video boxes rather than those of an earlier bind.
                holder.editButton.setOnClickListener {
                    onEditNameClick(participant, it)
                }
                holder.muteButton.setOnClickListener {
                    onAudioClick(participant, holder, audio, it)
                }
                holder.videoButton?.setOnClickListener {
                    onVideoClick(participant, video, it)
                }
                holder.roleButton?.setOnClickListener {
                    onAssignClick(participant, it)
                }
                holder.menuButton?.setOnClickListener {
                    onMenuClick(participant, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The checks run in a fixed order, and the first that applies returns. A muted peer can only
     * get a host's unmute request sheet. A system-muted mic shows a 2 s popup. A connected row
     * clicked by a host presenter shows a spinner and sends a mute or unmute. The user's own
     * connected row toggles its own audio.
     */
    private fun onAudioClick(
        participant: MeetingAttendee,
        holder: ViewHolder,
        audio: Ref.BooleanRef,
        v: View
    ) {
        // a muted peer can only be asked to unmute, and only by the host
        if ((!participant.audio) && (!participant.isSelf)) {
            // Copied to a local val so the null check smart-casts; the field could otherwise
            // change between the check and the call.
            val currentPresenter = presenter
            if (currentPresenter != null && currentPresenter.isSelf && participant.connected) {
                showParticipantBottomSheet(participant, currentPresenter)
            }
            return
        }
        // A system mute cannot be toggled here; the popup tells the user so, and nothing is sent
        // to the listener.
        if (participant.systemMute) {
            val showRect = Rect()
            holder.muteButton.getGlobalVisibleRect(showRect)
            val popupView: View
            popupView = LayoutInflater.from(holder.itemView.context).inflate(R.layout.mic_popup, null)

            val popupWindow: PopupWindow = PopupWindow(holder.itemView.context)
            popupWindow.contentView = popupView
            val drawable: Drawable? =
                ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.mic_popup_background, holder.itemView.context.theme)
            popupWindow.setBackgroundDrawable(drawable)
            // Anchored under the mute button and shifted 16 dp right and down; the row view's
            // queue dismisses it 2000 ms later.
            popupWindow.showAsDropDown(holder.muteButton, 16f.dpToPx(), 16f.dpToPx())
            popupWindow.isOutsideTouchable = true
            holder.itemView.postDelayed({
                dismissPopup(popupWindow)
            }, 2000)
            return
        }
        if(presenter!=null) {
            if (presenter?.isSelf!! && participant.connected) {
                // The spinner replaces the mic button until a rebind resets it or the fallback
                // 30000 ms later restores it.
                holder.progress?.visibility = View.VISIBLE
                holder.muteButton.isEnabled = false
                holder.muteButton.visibility = View.GONE
                handler.postDelayed({ restoreAudioButton(holder) }, 30000L)

                // logic for self audio mute/unmute
                if (participant == presenter) {
                    if (audio.element) {
                        holder.ripple.stopRippleAnimation()
                        listener.toggleSelfMedia("audio", "MUTE")
                    } else if (!audio.element) {
                        listener.toggleSelfMedia("audio", "UNMUTE")
                    }
                } else {
                    if (audio.element && presenter != null) {
                        holder.ripple.stopRippleAnimation()
                        listener.requestAudioChange(presenter!!, participant, "A_MUTE")

                    } else if (!audio.element && presenter != null) {
                        listener.requestAudioChange(presenter!!, participant, "A_UNMUTE")
                    }
                }
                return
            }
        }
        // Reached by a non-host on their own row, or by a host whose row is not connected; only
        // connected own rows act.
        if (participant.isSelf && participant.connected) {
            // logic for  self audio mute/unmute
            if (allowUnmuteRequest && !showHandStatus) {
                holder.progress!!.visibility = View.VISIBLE
                holder.muteButton.isEnabled = false
                holder.muteButton.visibility = View.GONE
                // Restores the same mic controls as restoreAudioButton, 30000 ms later.
                handler.postDelayed({ restoreVideoButton(holder) }, 30000L)
            }
            if (audio.element) {
                listener.toggleSelfMedia("audio", "MUTE")
            } else if (!audio.element) {
                listener.toggleSelfMedia("audio", "UNMUTE")
            }
        }
    }

    private fun dismissPopup(popupWindow: PopupWindow) {
        popupWindow.dismiss()
    }

    /**
     * Undoes the spinner state set by onAudioClick; the holder may be showing a different row by
     * then.
     */
    private fun restoreAudioButton(holder: ViewHolder) {
        holder.muteButton.visibility = View.VISIBLE
        holder.progress?.visibility = View.GONE
        holder.muteButton.isEnabled = true
    }

    private fun restoreVideoButton(holder: ViewHolder) {
        holder.muteButton.visibility = View.VISIBLE
        holder.progress?.visibility = View.GONE
        holder.muteButton.isEnabled = true
    }

    /**
     * On the presenter's own row, matched by clientId, the video box picks UNMUTE when off and
     * MUTE when on. A host presenter clicking a peer row sends true to turn the peer's video on,
     * or false to turn it off. Anyone else's clicks do nothing.
     */
    private fun onVideoClick(
        participant: MeetingAttendee,
        video: Ref.BooleanRef,
        v: View
    ) {
        // if both are same then self mute/unmute mute.
        if (participant.clientId == presenter?.clientId) {
            if (!video.element) {
                listener.toggleSelfMedia("video", "UNMUTE")

            } else if (video.element) {
                listener.toggleSelfMedia("video", "MUTE")
            }
        } else if (presenter != null) {
            if (presenter!!.isSelf) {
                // logic for  peer video mute/unmute
                if (!video.element) {

                    listener.requestVideoChange(presenter!!, participant, true)
                } else if (video.element) {
                    listener.requestVideoChange(presenter!!, participant, false)
                }
            }
        }
    }

    /**
     * Only a host presenter acts on a raised hand; the listener receives both the acting presenter
     * and the row's participant.
     */
    private fun onAssignClick(
        participant: MeetingAttendee,
        v: View
    ) {
        // proceed only if presenter available and self
        if (presenter !=null && presenter?.isSelf!!){
            listener.handleRaisedHand(presenter!!, participant)
        }
    }

    /**
     * The menu acts on behalf of the presenter when one is known; without a presenter, only the
     * user's own row opens it, acting as itself.
     */
    private fun onMenuClick(
        participant: MeetingAttendee,
        v: View
    ) {
        if (presenter != null) {
            // proceed if presenter available
            showParticipantMenu(v, presenter!!, participant)
        } else if (participant.isSelf) {
            // proceed if self available
            showParticipantMenu(v, participant, participant)
        }
    }

    private fun onEditNameClick(
        participant: MeetingAttendee,
        v: View
    ) {
        showEditNameDialog(v, participant)
    }

    /**
     * Starts from the participant_menu resource and adjusts three items. Remove is hidden and
     * rename shown on the user's own row. Stop screen share is shown when the acting attendee is
     * the user and the row is a plain participant who is sharing. Other items keep the resource's
     * visibility.
     */
    fun showParticipantMenu(
        v: View,
        presenter: MeetingAttendee,
        participant: MeetingAttendee,
    ) {
        val menu = PopupMenu(v.context, v)
        popupMenu = menu
        menu.menuInflater.inflate(R.menu.participant_menu, menu.menu)

        // no remove option on the user's own row
        if (participant.isSelf) {
            menu.menu.findItem(R.id.action_remove_participant).isVisible = false
        }

        if (participant.isSelf) {
            menu.menu.findItem(R.id.action_rename).isVisible = true
        }

        if (presenter.isSelf && participant.role == "participant" && participant.sharingScreen) {
            menu.menu.findItem(R.id.action_stop_screen_share).isVisible = true
        }

        menu.setOnMenuItemClickListener{ item ->
            onMenuItemSelected(participant, v, presenter, item)
        }
        menu.setOnDismissListener {
            onMenuDismissed(it)
        }
        menu.show()

        // Cleared again by the dismiss listener, or by dismissPopupMenu.
        menuShowing = true
    }

    /**
     * Always returns true, so the menu treats each click as handled. Remove needs a known
     * presenter and opens a confirmation dialog. Rename opens the edit dialog with the acting
     * attendee as host. Stop screen share logs an analytics event and sends the row's clientId to
     * the listener.
     */
    private fun onMenuItemSelected(participant: MeetingAttendee, view: View, host: MeetingAttendee, item: MenuItem?): Boolean {
        if (presenter != null || participant.isSelf) {
            if (item?.itemId == R.id.action_remove_participant && presenter != null) {
                val promptDialog: View? = LayoutInflater.from(view.rootView.context).inflate(R.layout.edit_name, null)
                val dialogBinding = EditNameBinding.inflate(LayoutInflater.from(view.rootView.context), null, false)
                // Reuses the edit-name layout as a plain confirmation box by hiding its text
                // field.
                dialogBinding.etEditName.visibility = View.GONE
                dialogBinding.titleText.text = view.context.getString(R.string.remove_participant_title)
                dialogBinding.descriptionText.setText(
                    String.format(view.context.getString(R.string.remove_participant_message), participant.name),
                    TextView.BufferType.SPANNABLE
                )
                val spannableString = dialogBinding.descriptionText.getText() as Spannable
                // The name is bolded by finding "%s" in the unformatted template. This holds only
                // while formatting leaves the text before it unchanged. Example: "Remove %s?" with
                // name "Ann" gives start 7, bolding characters 7 to 10.
                val start: Int = view.context.getString(R.string.remove_participant_message).indexOf("%s")
                val span: StyleSpan = StyleSpan(Typeface.BOLD)
                spannableString.setSpan(span, start, start + participant.name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                val builder: AlertDialog.Builder = AlertDialog.Builder(view.rootView.context)
                builder.setView(dialogBinding.root)
                // Back and outside taps cannot close it. The buttons call dialog.cancel(), which
                // also fires the cancel listener, so dialogShowing is cleared twice.
                builder.setCancelable(false)
                builder.setPositiveButton(view.context.getString(R.string.remove)) { dialog, which ->
                    onConfirmAction(participant, dialog, which)
                }
                builder.setNegativeButton(view.context.getString(R.string.cancel)) { dialog, which ->
                    onCancelAction(dialog, which)
                }
                builder.setOnCancelListener {
                    onDialogDismissed(it)
                }
                dialogShowing = true
                builder.show()
            } else if (item?.itemId == R.id.action_rename) {
                showEditNameDialog(view, participant, host)
            } else if (item?.itemId == R.id.action_stop_screen_share) {
                ZennonixUtil.addEvent(AnalyticsEvents.ScreenSharingEvents.terminate_screen_sharing_from_main_menu)
                listener.stopScreenShare(participant.clientId)
            }
        }
        return true
    }

    /**
     * host is null when opened from the row's edit button and holds the acting attendee when
     * opened from the menu; onEditNameSubmit uses it to choose whose rename request is sent.
     */
    fun showEditNameDialog(v: View, participant: MeetingAttendee, host: MeetingAttendee? = null) {
        val promptDialog: View? = LayoutInflater.from(v.rootView.context).inflate(R.layout.edit_name, null)
        val editNameBinding: EditNameBinding = EditNameBinding.inflate(LayoutInflater.from(v.rootView.context), null, false)
        val textField = editNameBinding.editName
        val maxTextLength: Int = 60
        // Limits the name to 60 characters and reports on the binding's message view.
        textField.addTextChangedListener(CharacterLimitWatcher(editNameBinding.etEditName, maxTextLength, editNameBinding.message))
        val builder: AlertDialog.Builder = AlertDialog.Builder(v.rootView.context)
        builder.setView(editNameBinding.root)
        builder.setCancelable(false)
        // No listener is given here, because a builder listener would always close the dialog; the
        // real handler is attached after show().
        builder.setPositiveButton(v.context.getString(R.string.save), null)
        builder.setNegativeButton(v.context.getString(R.string.cancel)) { dialog, which ->
            onEditNameCancel(editNameBinding, dialog, which)
        }
        builder.setOnCancelListener {
            onEditDialogDismissed(it)
        }
        val dialog: AlertDialog = builder.create()
        // Pre-filled with the current name so the user edits rather than retypes it.
        editNameBinding.editName.setText(participant.name.toString())
        dialogShowing = true
        dialog.show()
        // validate the entered name before the dialog is closed
        val positiveButton: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // getButton only returns the button once the dialog is shown; this listener keeps the
        // dialog open when validation fails.
        positiveButton.setOnClickListener {
            onEditNameSubmit(editNameBinding, v, dialog, participant, host)
        }
    }

    /**
     * presenter was non-null when the dialog opened, so the !! relies on nothing clearing it while
     * the dialog is up.
     */
    private fun onConfirmAction(participant: MeetingAttendee, dialog: DialogInterface, which: Int) {
        dialogShowing = false
        dialog.cancel()
        listener.removeParticipant(presenter!!, participant)
    }

    private fun onCancelAction(dialog: DialogInterface, which: Int) {
        dialogShowing = false
        dialog.cancel()
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        dialogShowing = false
    }

    private fun onMenuDismissed(menu: PopupMenu) {
        menuShowing = false
    }

    /**
     * The keyboard is hidden before the dialog closes, while the field still has its window token.
     */
    private fun onEditNameCancel(editNameBinding: EditNameBinding, dialog: DialogInterface, which: Int) {
        hideKeyboard(editNameBinding.editName)
        dialogShowing = false
        dialog.cancel()
    }

    private fun onEditDialogDismissed(dialog: DialogInterface) {
        dialogShowing = false
    }

    /**
     * Validates before closing. A name that is blank after trimming ("   ") shows the empty error,
     * and one containing &, < or > ("A&B") shows the invalid-characters error. Either case returns
     * with the dialog open. A valid name is sent untrimmed. The presenter's own row with a host
     * renames as self with the host twice. Any other own row renames itself. With only a host
     * given, the host renames the peer with selfEdit false.
     */
    private fun onEditNameSubmit(
        editNameBinding: EditNameBinding,
        v: View,
        dialog: AlertDialog,
        participant: MeetingAttendee,
        host: MeetingAttendee?,
    ) {
        // find() matches the characters anywhere in the text, not only at the start.
        val pattern: Pattern = Pattern.compile("[&<>]")
        val match: Matcher = pattern.matcher(editNameBinding.editName.text.toString())
        if (editNameBinding.editName.text.toString().trim().isEmpty()) {
            editNameBinding.message.visibility = View.VISIBLE
            editNameBinding.message.text = v.context.getString(R.string.name_empty_error)
            return
        } else if (match.find()) {
            editNameBinding.message.visibility = View.VISIBLE
            editNameBinding.message.text =
                String.format(v.context.getString(R.string.name_invalid_characters), "&, <, >")
            return
        } else {
            editNameBinding.message.visibility = View.GONE
        }
        hideKeyboard(editNameBinding.editName)
        dialogShowing = false
        dialog.cancel()
        if (presenter==participant && host != null) {
            listener.renameParticipant(true, editNameBinding.editName.text.toString(), host, host)
        } else if (participant.isSelf) {
            listener.renameParticipant(true, editNameBinding.editName.text.toString(), participant, participant)
        } else if (host != null) {
            listener.renameParticipant(false, editNameBinding.editName.text.toString(), host, participant)
        }
    }

    /**
     * Closes the soft keyboard for the field's window; flag 0 requests no special hide behavior.
     */
    fun hideKeyboard(view: CustomTextInputEditText) {
        val imm: InputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Both attendees go to the sheet as Gson JSON strings under the "Participant" and "Presenter"
     * keys. UNMUTE_ALL_PARTICIPANT false marks a single-participant request. Without a fragment
     * manager the sheet is created but never shown.
     */
    fun showParticipantBottomSheet(participant: MeetingAttendee, presenter: MeetingAttendee) {
        bottomSheet = RequestToUnmuteBottomSheet()
        val bundle: Bundle = Bundle()
        bundle.putBoolean("UNMUTE_ALL_PARTICIPANT", false)

        val gson = Gson()
        val participantJsonString = gson.toJson(participant)
        val presenterJsonString = gson.toJson(presenter)

        bundle.putString("Participant", participantJsonString)
        bundle.putString("Presenter", presenterJsonString)
        bottomSheet?.isCancelable = true
        bottomSheet?.arguments = bundle
        fragmentManager?.let { bottomSheet?.show(it, "CustomBottomSheetDialogFragment") }
    }

    /**
     * Does nothing unless the flag says a menu is open, so repeated calls are harmless.
     */
    fun dismissPopupMenu() {
        if (menuShowing) {
            popupMenu?.dismiss()
            menuShowing = false
        }
    }

    fun dismissBottomSheet() {
        bottomSheet?.dismiss()
    }

    override fun getItemCount(): Int {
        return participants.size
    }

    /**
     * Derived from clientId's hash, so two different clients can share an id; a position outside
     * the list logs the error and returns 0.
     */
    override fun getItemId(position: Int): Long {
        return try {
            participants[position].clientId.hashCode().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Giving each position its own view type means RecyclerView pools holders per position, so a
     * holder and its timer are only reused for the same index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Implemented by the context passed to the constructor. toggleSelfMedia takes "audio" or
     * "video" with "MUTE" or "UNMUTE". requestAudioChange takes "A_MUTE" or "A_UNMUTE".
     * requestVideoChange's Boolean is true to turn video on.
     */
    interface ParticipantMenuListener {
        fun toggleSelfMedia(type: String, action: String)
        fun requestAudioChange(host: MeetingAttendee, participant: MeetingAttendee, action: String)
        fun stopScreenShare(participantID: String)
        fun handleRaisedHand(presenter: MeetingAttendee, participant: MeetingAttendee)
        fun renameParticipant(selfEdit: Boolean, name: String, presenter: MeetingAttendee, participant: MeetingAttendee)
        fun removeParticipant(presenter: MeetingAttendee, participant: MeetingAttendee)
        fun requestVideoChange(host: MeetingAttendee, participant: MeetingAttendee, action: Boolean)
    }

    /**
     * Runnable that refreshes a row's "joined" text: start() posts it at once, each run reposts it
     * one minute later, and stop() removes any pending run. joinedAt is compared with
     * System.currentTimeMillis(), so it must be epoch milliseconds.
     */
    class DownTimer(var joinedAt: Long, private val joinedTimeView: TextView) : Runnable {
        private val timeFormat: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        private val handler: Handler? = Handler()

        init {
            timeFormat.timeZone = TimeZone.getDefault()

        }

        fun start() {
            handler?.post(this)
        }

        fun stop() {
            handler?.removeCallbacks(this)
        }

        /**
         * Example: joinedAt 90 minutes ago gives elapsed 5,400,000 ms, which formatElapsed shows
         * with the one-hour-and-minutes string. Text errors are only printed, and the next tick is
         * still scheduled.
         */
        override fun run() {
            if (handler != null && (joinedTimeView != null || joinedAt != 0L)) {
                val elapsed = System.currentTimeMillis() - joinedAt

                try {
                    joinedTimeView.text =
                        formatElapsed(elapsed, joinedTimeView.context)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // refresh the elapsed time every minute
                handler?.postDelayed(this, 60 * 1000)
            }
        }


        /**
         * Splits time into whole hours and leftover whole minutes, then picks the string that fits
         * those counts. Example: 5,400,000 ms gives hours = 1 and minutes = 30, so the
         * one-hour-and-minutes string is used. 45,000 ms gives 0 and 0, so the less-than-a-minute
         * string is used. Zero or negative time returns an empty string.
         */
        fun formatElapsed(time: Long, context: Context): String {
            var hours = 0
            var minutes = 0
            if (time > 0) {
                hours =
                    kotlin.math.floor((time / 3600000.0)).toInt()
                minutes =
                    kotlin.math.floor(((time - hours * 3600000).toDouble()) / 60000)
                        .toInt()
                if (hours == 0) {
                    return if (minutes == 0) {
                        context.getString(R.string.elapsed_less_than_minute).format()
                    } else if (minutes == 1) {
                        context.getString(R.string.elapsed_one_minute).format(minutes)
                    } else {
                        context.getString(R.string.elapsed_minutes).format(minutes)
                    }
                } else {
                    if (minutes == 0) {
                        return if (hours == 1) {
                            context.getString(R.string.elapsed_one_hour).format(hours)

                        } else {
                            context.getString(R.string.elapsed_hours).format(hours)
                        }
                    } else if (minutes == 1) {
                        return if (hours == 1) {
                            context.getString(R.string.elapsed_one_hour_one_minute).format(hours, minutes )

                        } else {
                            context.getString(R.string.elapsed_hours_one_minute).format(hours,minutes)
                        }
                    }
                    return if (hours == 1) {
                        context.getString(R.string.elapsed_one_hour_minutes).format(hours, minutes )

                    } else {
                        context.getString(R.string.elapsed_hours_minutes).format(hours,minutes)
                    }

                }

            }
            return ""
        }
    }
    /**
     * The binding must be non-null, because the constructor dereferences it at once; every view
     * reference below is resolved once when the holder is created.
     */
    class ViewHolder(val binding: ParticipantItemBinding?) : RecyclerView.ViewHolder(binding!!.root) {
        /**
         * Each bind sets a new view model on the binding, and the layout's bound fields read from
         * it.
         */
        fun bindParticipant(participantItem: MeetingAttendee) {
            binding?.viewModel =
                ParticipantRowItem(participantItem, itemView.context)
        }
        fun loadAvatar(participant: MeetingAttendee, holderImageview: CircleImageView) {
            AppUtils.instance.loadUserAvatar(holderImageview, participant.zuid)
        }
        val muteButton: ImageView = binding!!.participantMike!!
        val card: RelativeLayout = binding!!.micIcon!!
        val menuButton: ImageView? = binding!!.moreOption
        val handLayout: LinearLayout? = binding!!.handStatusContainer
        val roleButton: ImageView? = binding!!.handRaised
        val videoButton: ImageView? = binding!!.videoButton
        val progress: ProgressBar? = binding!!.pbMicToggle
        val deviceIcon: ImageView? = binding!!.connectionTypeIcon
        val timerView: CustomTextView? = binding!!.joinedTime
        val roleLabel: CustomTextView = binding!!.participantRole
        var ripple: RippleBackground = binding!!.content
        var avatar: CircleImageView = binding!!.ivUserImage
        var screenShareIcon: ImageView = binding!!.screenShare
        var editButton: ImageView = binding!!.editSelf
    }
}
