/*
 * Shows the audio output devices reported by the host activity's AudioDeviceManager in a bottom
 * sheet and routes the user's pick back to that activity. onAttach takes the manager and the
 * selection callback from the host, and onViewCreated builds the adapter from the manager's
 * current device list. refreshDevices lets the host push a new list later. Tapping a row dismisses
 * the sheet, reports the device type to the host and logs an analytics event. onResume forces the
 * sheet fully open. The host must implement ActivityCallbacks before any row is tapped.
 */
package app.ixvalor.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.meeting.AppResources
import app.analytics.AnalyticsEvents.AudioDeviceSelectionEvents
import app.binding.AudioOutputDialogBinding
import app.talk.AudioDeviceManager
import app.talk.AudioDeviceManager.AudioDevice
import app.talk.AudioDeviceManager.AudioDeviceItem
import app.util3.ZennonixUtil

class AudioOutputMenuFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only in onAttach when the host implements ActivityCallbacks, and read on every row
     * tap.
     */
    lateinit var audioDeviceSelectionListener: ActivityCallbacks
    lateinit var adapter: AudioDevicesAdapter
    /**
     * Stays null when the host does not implement ActivityCallbacks; the list is then empty and
     * refreshDevices does nothing.
     */
    var audioRouter: AudioDeviceManager? = null
    lateinit var binding: AudioOutputDialogBinding

    /**
     * With skipCollapsed set, dragging the sheet down hides it instead of stopping at the peek
     * height; the state change then opens it to full height.
     */
    private fun expandBottomSheet(view: View) {
        val collapsingSheet = BottomSheetBehavior.from(view)
        collapsingSheet.skipCollapsed = true
        collapsingSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Does nothing until both the manager (set in onAttach) and the adapter (set in onViewCreated)
     * exist. Otherwise it swaps in the manager's latest list and rebinds every row, because no
     * per-item diff is computed. Failures are recorded as non-fatals and not rethrown.
     */
    fun refreshDevices() {
        audioRouter?.let {
            val availableDevices = it.getAvailableDevices()
            if (this::adapter.isInitialized)
                try {
                    adapter.devices = availableDevices
                    adapter.notifyDataSetChanged()
                } catch (t: Throwable) {
                    t.printStackTrace()
                    ZennonixNonFatals.recordThrowable(t)
                }
        }
    }

    /**
     * Here the context is the host activity, which supplies both the callback and the device
     * manager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityCallbacks) {
            audioDeviceSelectionListener = context
            audioRouter = context.getAudioDeviceManager()
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the dialog adds the returned root itself.
        binding = AudioOutputDialogBinding.inflate(layoutInflater, viewGroup, false)
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        // design_bottom_sheet is the Material container that carries the BottomSheetBehavior. The
        // expansion is posted so it runs after the view has been laid out, and it is skipped if
        // the dialog or the container is absent.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val view = it
            view.apply {
                post {
                    expandBottomSheet(view)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null manager gives the adapter a null list, so no rows show until refreshDevices
        // supplies one.
        adapter = AudioDevicesAdapter(audioRouter?.getAvailableDevices())
        binding.outputAudioOptions.adapter = adapter
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    inner class AudioDevicesAdapter(
        var devices: List<AudioDeviceItem?>?
    ) : RecyclerView.Adapter<AudioDevicesAdapter.AudioDeviceViewHolder>() {
        inner class AudioDeviceViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView)

        /**
         * The sheet is dismissed before the host is notified. The analytics step runs last inside
         * its own try, so a tracking failure cannot undo or block the selection.
         */
        private fun selectAudioDevice(
            audioOutputMenuFragment: AudioOutputMenuFragment,
            audioDeviceItem: AudioDeviceItem,
            view: View
        ) {
            audioOutputMenuFragment.dismissAllowingStateLoss()
            audioOutputMenuFragment.audioDeviceSelectionListener
                .onAudioDeviceSelected(audioDeviceItem.type)
            try {
                // Any type other than the four listed, including NONE, is tracked as
                // AUDIO_MUTED.
                val audioDeviceAnalyticsEvents = when (audioDeviceItem.type) {
                    AudioDevice.SPEAKER_PHONE -> AudioDeviceSelectionEvents.SPEAKER_SELECTED
                    AudioDevice.WIRED_HEADSET -> AudioDeviceSelectionEvents.WIRED_HEADSET_SELECTED
                    AudioDevice.EARPIECE -> AudioDeviceSelectionEvents.EARPIECE_SELECTED
                    AudioDevice.BLUETOOTH -> AudioDeviceSelectionEvents.BLUETOOTH_SELECTED
                    else -> AudioDeviceSelectionEvents.AUDIO_MUTED
                }
                ZennonixUtil.trackEvent(audioDeviceAnalyticsEvents)
            } catch (t: Throwable) {
                t.printStackTrace()
                ZennonixNonFatals.recordThrowable(t)
            }
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return devices?.size ?: 0
        }

        override fun onBindViewHolder(audioDeviceViewHolder: AudioDeviceViewHolder, i: Int) {
            if(i < itemCount) {
                val view = audioDeviceViewHolder.itemView
                // A null entry in the list is skipped without binding a click listener, text or
                // icon.
                devices?.let { audioDeviceItems ->
                    val audioDeviceItem = audioDeviceItems[i] ?: return@let
                    view.setOnClickListener { view ->
                        selectAudioDevice(
                            this@AudioOutputMenuFragment,
                            audioDeviceItem,
                            view
                        )
                    }
                    val text = view.findViewById<TextView>(AppResources.ViewIds.device_name)!!
                    // This when is used as a value with no else branch, so it has to cover every
                    // AudioDevice value. A new device type needs a branch here as well as in
                    // selectAudioDevice.
                    val drawableResId = when (audioDeviceItem.type) {
                        AudioDevice.BLUETOOTH -> {
                            val bluetoothName = this@AudioOutputMenuFragment.audioRouter?.getBluetoothDeviceName()
                            // A null or empty Bluetooth name falls back to the generic Bluetooth
                            // label, for example "" shows the string resource instead of a blank
                            // row.
                            if (bluetoothName?.isNotEmpty() == true) {
                                text.text = bluetoothName
                            } else {
                                text.text = getString(AppResources.StringIds.bluetooth)
                            }
                            AppResources.DrawableIds.ic_bluetooth
                        }

                        AudioDevice.WIRED_HEADSET -> {
                            text.setText(AppResources.StringIds.wired_headset)
                            AppResources.DrawableIds.ic_wired_headset
                        }

                        AudioDevice.EARPIECE -> {
                            text.setText(AppResources.StringIds.earpiece)
                            AppResources.DrawableIds.ic_earpiece
                        }

                        AudioDevice.SPEAKER_PHONE -> {
                            text.setText(AppResources.StringIds.speaker)
                            AppResources.DrawableIds.ic_speaker
                        }
                        AudioDevice.NONE -> {
                            text.setText(AppResources.StringIds.no_audio)
                            AppResources.DrawableIds.ic_no_audio
                        }
                    }

                    view.findViewById<ImageView>(AppResources.ViewIds.device_icon)!!.also { iv ->
                        iv.setImageResource(drawableResId)
                        // A selected row gets the selected tint and background, and NONE uses its
                        // own selected background. An unselected row's indicator is INVISIBLE
                        // rather than GONE, so it keeps its space and the rows stay aligned.
                        view.findViewById<ImageView>(AppResources.ViewIds.selected_indicator)!!.also { selected ->
                            if (audioDeviceItem.isSelected) {
                                iv.setColorFilter(ContextCompat.getColor(iv.context, AppResources.ColorIds.selected_icon_tint))
                                iv.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        iv.context,
                                        if (audioDeviceItem.type == AudioDevice.NONE) AppResources.ColorIds.selected_no_audio_background else AppResources.ColorIds.selected_icon_background
                                    )
                                )
                                selected.visibility = View.VISIBLE
                            } else {
                                iv.setColorFilter(ContextCompat.getColor(iv.context, AppResources.ColorIds.icon_tint))
                                iv.backgroundTintList = ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        iv.context,
                                        AppResources.ColorIds.icon_background
                                    )
                                )
                                selected.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        }

        /**
         * The item layout is inflated with no parent.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): AudioDeviceViewHolder {
            return AudioDeviceViewHolder(
                View.inflate(
                    viewGroup.context,
                    AppResources.LayoutIds.item_audio_device, null
                )
            )
        }
    }
}
