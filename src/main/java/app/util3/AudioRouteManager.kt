/*
 * Keeps the current audio route and headset state in shared fields, lets the user switch routes by
 * a quick toggle or through a dialog list, and reports the choice back. updateRoute fills
 * headsetConnected, bluetoothConnected, mediaName and audioRoute from the device state, and
 * toggleSpeaker and the sheet both read these fields. toggleSpeaker moves audioRoute and posts an
 * action string to its callback. showAudioSheet lists routes in a RecyclerView whose
 * SpeakerAdapter starts on the row matching audioRoute, and confirm passes the chosen type to the
 * activity as OnSpeakerSelectedListener. Tapping a row in the adapter also writes audioRoute.
 */
package app.util3

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.MeetingConstants.MenuActions
import app.meeting.dialog.StyledAlertBuilder
import app.talk.AudioDeviceManager.AudioDevice
import app.talk.AudioDeviceManager.ConnectedMediaDetails
import app.talk.HeadsetState
import com.zoho.meeting.AppResources

object AudioRouteManager {
    /**
     * The connection flags and the display name are set only by updateRoute; they stay false and
     * empty until its first call.
     */
    private var headsetConnected = false
    private var bluetoothConnected = false
    /**
     * Holds one of the AudioRouteConstants. toggleSpeaker and updateRoute change it, and the
     * adapter sets it to SELECTED when a row is tapped.
     */
    private var audioRoute = AudioRouteConstants.SPEAKER
    private var mediaName: String = ""
    /**
     * The dialog currently shown by showAudioSheet; its own dismiss listener clears this field.
     */
    private var dialog: AlertDialog? = null
    private var callback: SpeakerAdapter.OnSpeakerSelectedListener? = null

    interface AudioRouteConstants {
        companion object Constants {
            /**
             * SELECTED marks a manual pick and matches no list row. The other four are route
             * types, but buildMediaItems only builds rows for SPEAKER, BLUETOOTH and
             * WIRED_HEADSET.
             */
            const val SELECTED = 1
            const val SPEAKER = 2
            const val EARPIECE = 3
            const val WIRED_HEADSET = 4
            const val BLUETOOTH = 5
        }
    }

    fun updateRoute(
        selectedAudioDevice: AudioDevice,
        connectedMediaDetails: ConnectedMediaDetails
    ) {
        headsetConnected = connectedMediaDetails.headsetConnected
        // Bluetooth counts as connected while a headset is available or its SCO link is connected
        // or still connecting; any other state counts as not connected.
        bluetoothConnected = connectedMediaDetails.headsetState == HeadsetState.ConnectionState.HEADSET_AVAILABLE ||
                connectedMediaDetails.headsetState == HeadsetState.ConnectionState.SCO_CONNECTED ||
                connectedMediaDetails.headsetState == HeadsetState.ConnectionState.SCO_CONNECTING
        mediaName = connectedMediaDetails.name ?: ""

        // Any device outside these four leaves audioRoute as it was.
        when (selectedAudioDevice) {
            AudioDevice.WIRED_HEADSET -> audioRoute = AudioRouteConstants.WIRED_HEADSET
            AudioDevice.BLUETOOTH -> audioRoute = AudioRouteConstants.BLUETOOTH
            AudioDevice.EARPIECE -> audioRoute = AudioRouteConstants.EARPIECE
            AudioDevice.SPEAKER_PHONE -> audioRoute = AudioRouteConstants.SPEAKER
            else -> {}
        }
    }

    fun showAudioSheet(context: AppCompatActivity) {
        val alertDialogBuilder = StyledAlertBuilder(context)
        val view: View = context.layoutInflater.inflate(AppResources.LayoutIds.audioRouteSheet, null)
        alertDialogBuilder.setView(view)
        val popupWindow = PopupWindow(context)

        val mediaList: RecyclerView = view.findViewById(AppResources.ViewIds.audioRouteList)!!
        mediaList.layoutManager = LinearLayoutManager(context)

        // The rows do not depend on the connection flags; only the Bluetooth row's label comes
        // from the shared state, through mediaName.
        val mediaItems = buildMediaItems(context)
        // The activity must implement OnSpeakerSelectedListener, or this cast throws
        // ClassCastException. The listener is kept in the object until the sheet is dismissed.
        callback = context as SpeakerAdapter.OnSpeakerSelectedListener
        val speakerAdapter = SpeakerAdapter(context, mediaItems)
        mediaList.adapter = speakerAdapter

        // On confirm, the adapter's checked row is read and its type is passed to the stored
        // callback.
        alertDialogBuilder.setPositiveButton(AppResources.StringIds.confirm) { dialog, which ->
            applySelection(speakerAdapter, dialog, which)
        }

        popupWindow.apply {
            isOutsideTouchable = true
            isFocusable = true
            animationStyle = AppResources.StyleIds.popupAnimation
            setBackgroundDrawable(context.getDrawable(AppResources.DrawableIds.popupBackground))
        }

        // The dialog is created and shown here. If the activity is finishing, the previous
        // dialog reference is kept.
        if (!context.isFinishing) {
            val created = alertDialogBuilder.create()
            created.setOnDismissListener {
                // The identity check means that if an older dialog is dismissed after a newer one
                // is shown, it cannot wipe the newer dialog's reference and callback.
                if (dialog === created) {
                    dialog = null
                    callback = null
                }
            }
            dialog = created
            created.show()
        }
    }

    fun dismissDialog() {
        // Dismissing runs the listener set in showAudioSheet, which clears both dialog and
        // callback.
        dialog?.dismiss()
    }

    private fun invokeCallback(callbackAction: ((String) -> Unit), action: String) {
        callbackAction.invoke(action)
    }

    /**
     * Adds rows in a fixed order: speaker, Bluetooth, wired headset. A null drawable skips only
     * that row. An exception stops the build and returns the rows added so far, so the list can be
     * empty.
     */
    private fun buildMediaItems(context: Context): ArrayList<MediaItem> {
        val mediaItems = ArrayList<MediaItem>()
        try {
            val speakerIcon = context.getDrawable(AppResources.DrawableIds.speakerIcon)
            speakerIcon?.let {
                mediaItems.add(MediaItem(AudioRouteConstants.SPEAKER, it, context.getString(AppResources.StringIds.speaker)))
            }

            val bluetoothIcon = context.getDrawable(AppResources.DrawableIds.bluetoothIcon)
            bluetoothIcon?.let {
                // The label is mediaName, which stays empty until updateRoute supplies a name.
                mediaItems.add(MediaItem(AudioRouteConstants.BLUETOOTH, it, mediaName))
            }

            val headsetIcon = context.getDrawable(AppResources.DrawableIds.headsetIcon)
            headsetIcon?.let {
                mediaItems.add(MediaItem(AudioRouteConstants.WIRED_HEADSET, it, context.getString(AppResources.StringIds.wiredHeadset)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporter.reportException(e)
        }

        return mediaItems
    }

    /**
     * If the dialog has already been dismissed, callback is null and nothing is reported.
     */
    private fun applySelection(speakerAdapter: SpeakerAdapter, dialog: DialogInterface, which: Int) {
        val selectedMediaItem = speakerAdapter.getSelectedItem()
        val speakerType = selectedMediaItem.type

        callback?.onSpeakerSelected(speakerType)
    }

    /**
     * Picks the next route from the connection flags and the current route, updates audioRoute at
     * once, and hands the action string to the callback later on the main thread.
     */
    fun toggleSpeaker(speakerCallback: ((String) -> Unit)) {
        val message: String
        if (headsetConnected || bluetoothConnected) {

            // With only a wired headset, WIRED_HEADSET becomes SPEAKER with "ENABLE_SPEAKER" and
            // any other route becomes WIRED_HEADSET. With Bluetooth only, the same swap runs
            // between BLUETOOTH and SPEAKER. With both connected, the route stays unchanged and
            // the popup action is sent.
            message = if (headsetConnected && !bluetoothConnected) {
                if (audioRoute == AudioRouteConstants.WIRED_HEADSET) {
                    audioRoute = AudioRouteConstants.SPEAKER
                    "ENABLE_SPEAKER"
                } else {
                    audioRoute = AudioRouteConstants.WIRED_HEADSET
                    MenuActions.MenuActionNames.enableWiredHeadset
                }
            } else if (!headsetConnected && bluetoothConnected) {
                if (audioRoute == AudioRouteConstants.BLUETOOTH) {
                    audioRoute = AudioRouteConstants.SPEAKER
                    "ENABLE_SPEAKER"
                } else {
                    audioRoute = AudioRouteConstants.BLUETOOTH
                    MenuActions.MenuActionNames.enableBluetooth
                }
            } else {
                MenuActions.MenuActionNames.enableAudioPopup
            }
        } else {
            // With nothing connected, SPEAKER and EARPIECE swap. Any other route, such as SELECTED
            // or one left over from an unplugged headset, stays as it is, and an empty string is
            // sent.
            message = if (audioRoute == AudioRouteConstants.SPEAKER) {
                audioRoute = AudioRouteConstants.EARPIECE
                "DISABLE_SPEAKER"
            } else if (audioRoute == AudioRouteConstants.EARPIECE) {
                audioRoute = AudioRouteConstants.SPEAKER
                "ENABLE_SPEAKER"
            } else {
                ""
            }
        }
        // Posted even when called on the main thread, so the callback runs after this method
        // returns and after audioRoute has already changed.
        Handler(Looper.getMainLooper()).post { invokeCallback(speakerCallback, message) }
    }

    /**
     * One row of the sheet: a route type from AudioRouteConstants with its icon and label.
     */
    class MediaItem(val type: Int, var icon: Drawable, var text: String)

    /**
     * Shows the routes as single-choice rows. The checked row is tracked by selectedIndex and also
     * follows audioRoute during binding.
     */
    class SpeakerAdapter(
        val context: AppCompatActivity,
        val mediaItems: ArrayList<MediaItem>
    ) : RecyclerView.Adapter<SpeakerAdapter.DeviceViewHolder>() {

        interface OnSpeakerSelectedListener {
            fun onSpeakerSelected(speakerType: Int)
        }

        /**
         * indexOfFirst gives -1 when no row matches, and coercing it makes row 0 the default.
         * Example: audioRoute EARPIECE matches none of SPEAKER, BLUETOOTH or WIRED_HEADSET, so the
         * speaker row starts checked.
         */
        private var selectedIndex = mediaItems.indexOfFirst { it.type == audioRoute }.coerceAtLeast(0)
        fun getSelectedItem(): MediaItem = mediaItems[selectedIndex]

        class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: AppCompatImageView = view.findViewById(AppResources.ViewIds.audioRouteIcon)!!
            val radioButton: RadioButton = view.findViewById(AppResources.ViewIds.audioRouteRadio)!!
            val label: TextView = view.findViewById(AppResources.ViewIds.audioRouteLabel)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(AppResources.LayoutIds.audioRouteItem, parent, false)
            return DeviceViewHolder(view)
        }

        /**
         * When a row's type equals audioRoute, binding moves selectedIndex to that row before the
         * check state is set, so the current route wins over the stored index until a tap sets
         * audioRoute to SELECTED.
         */
        override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
            val item = mediaItems[position]
            if (item.type == audioRoute) {
                selectedIndex = position
            }
            holder.label.text = item.text
            holder.icon.setImageDrawable(item.icon)
            holder.radioButton.isChecked = position == selectedIndex

            holder.itemView.setOnClickListener {
                selectItem(position, it)
            }
        }

        /**
         * notifyDataSetChanged rebinds every row, which clears the previously checked radio
         * button. Because this writes the shared audioRoute, the route stays SELECTED after the
         * sheet closes until updateRoute or toggleSpeaker changes it.
         */
        private fun selectItem(position: Int, view: View) {
            selectedIndex = position
            // A manual pick matches no item type, so binding keeps the tapped row checked
            audioRoute = AudioRouteConstants.SELECTED
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = mediaItems.size
    }
}
