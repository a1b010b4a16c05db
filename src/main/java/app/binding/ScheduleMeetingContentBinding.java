/*
 * Provides the concrete binding for the schedule-meeting layout. The constructor has mapBindings
 * walk the view tree into a 28-slot array, using sViewsWithIds to place each ID'd view at a fixed
 * index and the CoordinatorLayout root at index 0. It then hands the slots to the base constructor
 * and marks everything dirty. The only variable accepted is the view model, which is stored but
 * never written to any view, so executeBindings does nothing beyond clearing the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zoho.meeting.AppResources;

import app.meeting.ui.ScheduleMeetingViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleMeetingContentBinding extends ScheduleMeetingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2; any nonzero
     * value means a rebind is pending. Every access is guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        // Indices 1 to 27 are each used once; index 0 is left for the root, which is why
        // mapBindings is asked for 28 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.topAppBar, 1);
        sViewsWithIds.put(AppResources.ViewIds.nestedScrollView, 2);
        sViewsWithIds.put(AppResources.ViewIds.topic, 3);
        sViewsWithIds.put(AppResources.ViewIds.topicTextfield, 4);
        sViewsWithIds.put(AppResources.ViewIds.presenter, 5);
        sViewsWithIds.put(AppResources.ViewIds.presenterTextfield, 6);
        sViewsWithIds.put(AppResources.ViewIds.description, 7);
        sViewsWithIds.put(AppResources.ViewIds.descriptionTextfield, 8);
        sViewsWithIds.put(AppResources.ViewIds.dateMeeting, 9);
        sViewsWithIds.put(AppResources.ViewIds.dateTextfield, 10);
        sViewsWithIds.put(AppResources.ViewIds.timeMeeting, 11);
        sViewsWithIds.put(AppResources.ViewIds.timeTextfield, 12);
        sViewsWithIds.put(AppResources.ViewIds.durationMeeting, 13);
        sViewsWithIds.put(AppResources.ViewIds.durationSpinner, 14);
        sViewsWithIds.put(AppResources.ViewIds.freeUserWarningText, 15);
        sViewsWithIds.put(AppResources.ViewIds.scheduleTimezone, 16);
        sViewsWithIds.put(AppResources.ViewIds.scheduleTimezoneSpinner, 17);
        sViewsWithIds.put(AppResources.ViewIds.scheduleParticipants, 18);
        sViewsWithIds.put(AppResources.ViewIds.participantHint, 19);
        sViewsWithIds.put(AppResources.ViewIds.scheduleParticipantsFlow, 20);
        sViewsWithIds.put(AppResources.ViewIds.scheduleParticipantsField, 21);
        sViewsWithIds.put(AppResources.ViewIds.hint, 22);
        sViewsWithIds.put(AppResources.ViewIds.scheduleAudioConference, 23);
        sViewsWithIds.put(AppResources.ViewIds.scheduleAudioConferenceSpinner, 24);
        sViewsWithIds.put(AppResources.ViewIds.scheduleOwnAudioConference, 25);
        sViewsWithIds.put(AppResources.ViewIds.scheduleOwnAudioConferenceTextfield, 26);
        sViewsWithIds.put(AppResources.ViewIds.childFragmentPlace, 27);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ScheduleMeetingContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A view missing from the layout leaves its slot null, and that null is passed on as the
        // field value.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ScheduleMeetingContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order. For
        // example, the first view argument, childFragmentPlace, comes from slot 27 and the toolbar
        // from slot 1. The 0 tells the base class there are no observable local fields.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[27]
                , (com.zoho.meeting.widget.HintTopTextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.zoho.meeting.widget.HintTopTextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (com.zoho.meeting.widget.HintTopTextInputLayout) bindings[5]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
                , (com.zoho.meeting.widget.HintTopTextInputLayout) bindings[23]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[24]
                , (com.zoho.meeting.widget.HintTopTextInputLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[26]
                , (com.zoho.meeting.widget.OutlinedTextInputLayout) bindings[18]
                , (com.zoho.meeting.widget.compose.SearchAutoComplete) bindings[21]
                , (com.zoho.meeting.widget.compose.FlowLayout) bindings[20]
                , (com.zoho.meeting.widget.HintTopTextInputLayout) bindings[16]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[17]
                , (com.zoho.meeting.widget.HintTopTextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
                , (com.zoho.meeting.widget.HintTopTextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag after mapping has read it.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty so the next frame runs executeBindings.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as invalidateAll and executeBindings, so it sees their
            // latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the view model's variable ID; any other ID is left alone and reported as not set
        // by returning false.
        if (18 == variableId) {
            setViewModel((ScheduleMeetingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScheduleMeetingViewModel ViewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested, so the views do
        // not change.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only resets the flags, which keeps
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
