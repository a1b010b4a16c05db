/*
 * Lists meeting preference switches, driven by three parallel lists indexed by position: names,
 * states and keys. Toggling a switch updates its state and saves the set of enabled keys under
 * key. It then calls the SwitchChange listener, choosing the method by position and by whether
 * role is "participant". The constructor's context must implement SwitchChange.
 */
package app.recording

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.binding.BandwidthBinding
import com.zoho.meeting.AppResources
import androidx.databinding.DataBindingUtil
import sharedpreference.PreferenceUtil

class PreferenceAdapter(context: Context?) :
  RecyclerView.Adapter<PreferenceAdapter.PreferenceViewHolder>() {
  /**
   * Not set from the constructor argument; it is assigned from the parent's context in
   * onCreateViewHolder.
   */
  private var context: Context? = null

  var title: String? = null
  var role: String? = null
  var key: String? = null
  /**
   * preferenceNames sets the row count, so preferenceStates and preferenceKeys must be at least as
   * long.
   */
  var preferenceNames: ArrayList<String>
  var preferenceStates: ArrayList<Boolean>
  var preferenceKeys: ArrayList<String>
  var listener: SwitchChange

  interface SwitchChange {
    fun conserveBandwidth(enabled: Boolean, isSwitchListener: Boolean = false)

    fun setRecordingEnabled(isChecked: Boolean)

    fun setHandRaiseEnabled(isChecked: Boolean)

    fun setChatEnabled(isChecked: Boolean)
    fun setScreenShareEnabled(isChecked: Boolean)
    fun trackFeatureState(type: String, state: String)
  }

  init {
    preferenceNames = ArrayList()
    preferenceStates = ArrayList()
    preferenceKeys = ArrayList()
    // Throws if the context is null or does not implement SwitchChange.
    listener = context as SwitchChange
  }

  class PreferenceViewHolder(itemBinding: BandwidthBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    val binding: BandwidthBinding = itemBinding
    val switchView: Switch =
      itemBinding.bandwidthSwitch
  }

  // Stores the keys of all enabled switches; the size of preferenceNames decides how many are read.
  fun saveEnabledPreferences(
    preferenceList: ArrayList<String>, preferencestate: ArrayList<Boolean>,
  ) {
    val enabledSet: MutableSet<String> = HashSet()

    // For example, states [true, false, true] with keys [a, b, c] store {a, c}.
    for (i in preferenceNames.indices) {
      if (preferencestate[i]) {
        enabledSet.add(preferenceKeys[i])
      }
    }

    // The set is stored under key.toString(), so a null key is stored as "null".
    PreferenceUtil.putStringSet(
      PreferenceUtil.getMeetingDataPrefs(),
      key.toString(),
      enabledSet,
      true,
    )
  }

  override fun getItemCount(): Int {
    return preferenceNames.size
  }

  override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
    try {
      // The old listener is removed first so that setChecked on a recycled view does not fire the
      // previous row's callback and overwrite its state.
      holder.switchView.setOnCheckedChangeListener(null)
      val preferenceName = preferenceNames[position]

      holder.switchView.setText(preferenceName)
      holder.switchView.setChecked(preferenceStates[position])
      holder.binding.setTitle(title.toString())
      holder.binding.setSubtitle(role.toString())
      holder.binding.setSummary(key.toString())

      // For a participant subtitle, only rows 0 to 2 are visible. The subtitle is role.toString(),
      // so a null role shows every row.
      if (position > 2 && holder.binding.getSubtitle() == "participant") {
        holder.switchView.setVisibility(View.GONE)
      } else {
        holder.switchView.setVisibility(View.VISIBLE)
      }
      holder.switchView.setOnCheckedChangeListener(OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
        this.preferenceStates[position] = isChecked
        saveEnabledPreferences(
          this.preferenceNames,
          this.preferenceStates,
        )
        // Row 0 always triggers conserveBandwidth. For non-participants, rows 1 to 5 map to chat,
        // hand raise, recording, audio tracking, and screen share plus its tracking. For
        // participants, row 1 maps to chat and row 2 to recording.
        when {
          position == 0 -> listener.conserveBandwidth(isChecked, true)
          role != "participant" -> {
            when {
              position == 1 -> listener.setChatEnabled(isChecked)
              position == 2 -> listener.setHandRaiseEnabled(isChecked)
              position == 3 -> listener.setRecordingEnabled(isChecked)
              position == 4 -> {
                if (isChecked) {
                  listener.trackFeatureState("audio", "ENABLE")
                } else {
                  listener.trackFeatureState("audio", "DISABLE")
                }
              }

              position == 5 -> {
                listener.setScreenShareEnabled(isChecked)
                if (isChecked) {
                  listener.trackFeatureState("screen_Share", "ENABLE")
                } else {
                  listener.trackFeatureState("screen_Share", "DISABLE")
                }
              }
            }
          }

          else -> {
            when {
              position == 1 -> listener.setChatEnabled(isChecked)
              position == 2 -> listener.setRecordingEnabled(isChecked)
            }
          }
        }
      })

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder {

    val binding: BandwidthBinding =
      DataBindingUtil.inflate(
        LayoutInflater.from(parent.context),
        AppResources.LayoutIds.preferenceItem,
        parent,
        false,
      )
    // Keeps the context of the most recently inflating parent.
    context = parent.context
    return PreferenceViewHolder(binding)
  }
}
