package app.util3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import app.binding.FilterBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.R
import sharedpreference.PreferenceStore

/**
 * DevOptionsFragment.kt
 *
 * A fragment that appears as a bottom sheet and allows developers
 * to configure various app feature flags (booleans or string lists)
 * via toggle switches or spinner selections.
 *
 * Changes can be applied (saved to preferences) or reset to defaults.
 */
class DevOptionsFragment : BottomSheetDialogFragment() {

   /**
    * Assigned in onCreateView, so it must not be read before the view exists.
    */
   lateinit var binding: FilterBinding

    /** Pending feature flag values changed in the list. */
    val featureValues = mutableMapOf<TimingSendSuspendFunction, Any>()

    /**
     * Inflate the bottom sheet layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.filter, container, false)
        binding = FilterBinding.bind(root)
        return root
    }

    /**
     * Expand the bottom sheet fully when resumed.
     */
    override fun onResume() {
        super.onResume()
        // design_bottom_sheet is the container view supplied by Material. Skipping the collapsed
        // state makes dismissal go straight from expanded to hidden.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Initialize the dev options list and bind UI controls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the bottom sheet from taking over the list's touch gestures
        binding.listView.setOnTouchListener { touchedView, event ->
            when (event.action) {
                // DOWN stops parents from stealing the gesture, and UP hands interception back.
                // The list still scrolls because the event is forwarded to it directly.
                MotionEvent.ACTION_DOWN -> touchedView.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> touchedView.parent.requestDisallowInterceptTouchEvent(false)
            }
            touchedView.onTouchEvent(event)
            // Returning true marks the event as consumed, so the list's own click handling goes no
            // further than onTouchEvent.
            true
        }

        // Adapter to display and configure features
        binding.listView.adapter = object : ArrayAdapter<TimingSendSuspendFunction>(
            view.context,
            R.layout.item_dev_option,
            R.id.dev_option_name,
            TimingSendSuspendFunction.values()
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = super.getView(position, convertView, parent)
                val spinner = row.requireViewById<Spinner>(R.id.dev_option_spinner)
                val switchCompat = row.requireViewById<SwitchCompat>(R.id.dev_option_switch)
                // A null item leaves the row as the base adapter built it.
                val feature = getItem(position) ?: return row

                when (feature.type) {
                    TimingSendSuspendFunction.FeatureType.BOOLEAN -> {
                        spinner.visibility = View.GONE
                        switchCompat.visibility = View.VISIBLE
                        switchCompat.setOnCheckedChangeListener(null)
                        switchCompat.isChecked = PreferenceStore.getBoolean2(
                            feature.name,
                            feature.defaultValue as Boolean
                        )
                        // The listener is attached after the stored value has been applied.
                        // Setting isChecked therefore does not put an unchanged value into
                        // featureValues.
                        switchCompat.post {
                            switchCompat.setOnCheckedChangeListener { _, checked ->
                                featureValues[feature] = checked
                            }
                        }
                    }

                    TimingSendSuspendFunction.FeatureType.STRING -> {
                        switchCompat.visibility = View.GONE
                        spinner.visibility = View.VISIBLE
                        val dropdownAdapter = ArrayAdapter<String>(
                            context,
                            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item
                        ).apply {
                            // A STRING feature with no items returns the row with an empty,
                            // visible spinner.
                            feature.items?.let { addAll(it) } ?: return@getView row
                        }
                        spinner.adapter = dropdownAdapter
                        // If the stored string is not among the items, indexOf gives -1.
                        spinner.setSelection(
                            feature.items!!.indexOf(
                                PreferenceStore.getStringOrDefault(
                                    feature.name,
                                    feature.defaultValue.toString()
                                )
                            )
                        )
                        // The spinner also reports its initial selection. A shown STRING row can
                        // therefore add its current value to featureValues without any user
                        // change.
                        spinner.onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                                ) {
                                    featureValues[feature] = dropdownAdapter.getItem(position)!!
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {}
                            }
                    }
                }

                return row
            }
        }

        // Button actions
        binding.applyButton.setOnClickListener { applyFeatureFlags() }

        // Cancel / Close button
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.resetButton.setOnClickListener { resetToDefaults() }
    }

    /**
     * Save feature flag changes and dispatch them to the host
     * activity if it implements [ActionDispatchListener].
     */
    private fun applyFeatureFlags() {
        // Only entries in featureValues are written. Each one is also sent to the host activity
        // when that activity implements ActionDispatchListener.
        for ((feature, value) in featureValues) {
            when (feature.type) {
                TimingSendSuspendFunction.FeatureType.BOOLEAN -> {
                    PreferenceStore.putBoolean(feature.name, value as Boolean)
                }
                TimingSendSuspendFunction.FeatureType.STRING -> {
                    PreferenceStore.putString(feature.name, value.toString())
                }
            }
            if (activity is ActionDispatchListener) {
                (activity as ActionDispatchListener)
                    .onActionDispatched(feature, value)

            }

        }

        dismissAllowingStateLoss()
    }

    /**
     * Reset all feature flags to default values and update UI accordingly.
     */
    private fun resetToDefaults() {
        // This writes defaults straight to preferences and clears featureValues. Values picked
        // earlier are not written by a later Apply.
        featureValues.clear()
        for (feature in TimingSendSuspendFunction.values()) {
            when (feature.type) {
                TimingSendSuspendFunction.FeatureType.BOOLEAN -> {
                    PreferenceStore.putBoolean(feature.name, feature.defaultValue as Boolean)
                }
                TimingSendSuspendFunction.FeatureType.STRING -> {
                    PreferenceStore.putString(feature.name, feature.defaultValue.toString())
                }
            }
        }

        (binding.listView.adapter as ArrayAdapter<*>).notifyDataSetChanged()
    }
}
