/*
 * Declares the binding for the schedule-meeting screen: one public final field per named view in
 * the form plus a bindable view model. The form covers topic, presenter, description, date, time,
 * duration, timezone, participants, audio conference and a child fragment slot. The class is
 * abstract; a concrete subclass supplies the view lookup, the variable handling and setViewModel.
 * Every static inflate and bind method funnels into ViewDataBinding's inflateInternal or bind with
 * this screen's layout ID. They use the component from m_2.i() unless a caller passes one
 * explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.widget.HintTopTextInputLayout;
import com.zoho.meeting.widget.OutlinedTextInputLayout;
import com.zoho.meeting.widget.compose.FlowLayout;
import com.zoho.meeting.widget.compose.SearchAutoComplete;

import app.meeting.ui.ScheduleMeetingViewModel;
import androidx.databinding.Bindable;
import ba.m_2;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScheduleMeetingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout childFragmentPlace;
    @NonNull
    public final HintTopTextInputLayout dateMeeting;
    @NonNull
    public final TextInputEditText dateTextfield;
    @NonNull
    public final HintTopTextInputLayout description;
    @NonNull
    public final TextInputEditText descriptionTextfield;
    @NonNull
    public final TextInputLayout durationMeeting;
    @NonNull
    public final MaterialAutoCompleteTextView durationSpinner;
    @NonNull
    public final TextView freeUserWarningText;
    @NonNull
    public final AppCompatTextView hint;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final AppCompatTextView participantHint;
    @NonNull
    public final HintTopTextInputLayout presenter;
    @NonNull
    public final MaterialAutoCompleteTextView presenterTextfield;
    @NonNull
    public final HintTopTextInputLayout scheduleAudioConference;
    @NonNull
    public final MaterialAutoCompleteTextView scheduleAudioConferenceSpinner;
    @NonNull
    public final HintTopTextInputLayout scheduleOwnAudioConference;
    @NonNull
    public final TextInputEditText scheduleOwnAudioConferenceTextfield;
    @NonNull
    public final OutlinedTextInputLayout scheduleParticipants;
    @NonNull
    public final SearchAutoComplete scheduleParticipantsField;
    @NonNull
    public final FlowLayout scheduleParticipantsFlow;
    @NonNull
    public final HintTopTextInputLayout scheduleTimezone;
    @NonNull
    public final MaterialAutoCompleteTextView scheduleTimezoneSpinner;
    @NonNull
    public final HintTopTextInputLayout timeMeeting;
    @NonNull
    public final TextInputEditText timeTextfield;
    @NonNull
    public final MaterialToolbar topAppBar;
    @NonNull
    public final HintTopTextInputLayout topic;
    @NonNull
    public final TextInputEditText topicTextfield;
    /**
     * Written only through the subclass's setViewModel and read by getViewModel; it stays null
     * until a model is supplied.
     */
    @Bindable
    public ScheduleMeetingViewModel viewModel;

    /**
     * Receives each view already looked up by the subclass and stores it in its matching field.
     * _localFieldCount is passed on to ViewDataBinding as the number of observable local fields
     * the subclass tracks.
     */
    public ScheduleMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FrameLayout childFragmentPlace, HintTopTextInputLayout dateMeeting, TextInputEditText dateTextfield,
                                     HintTopTextInputLayout description, TextInputEditText descriptionTextfield,
                                     TextInputLayout durationMeeting, MaterialAutoCompleteTextView durationSpinner,
                                     TextView freeUserWarningText, AppCompatTextView hint, NestedScrollView nestedScrollView,
                                     AppCompatTextView particiapantHint, HintTopTextInputLayout presenter,
                                     MaterialAutoCompleteTextView presenterTextfield, HintTopTextInputLayout scheduleAudioConference,
                                     MaterialAutoCompleteTextView scheduleAudioConferenceSpinner,
                                     HintTopTextInputLayout scheduleOwnAudioConference, TextInputEditText scheduleOwnAudioConferenceTextfield,
                                     OutlinedTextInputLayout scheduleParticipants, SearchAutoComplete scheduleParticipantsField,
                                     FlowLayout scheduleParticipantsFlow, HintTopTextInputLayout scheduleTimezone,
                                     MaterialAutoCompleteTextView scheduleTimezoneSpinner, HintTopTextInputLayout timeMeeting,
                                     TextInputEditText timeTextfield, MaterialToolbar topAppBar, HintTopTextInputLayout topic,
                                     TextInputEditText topicTextfield) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childFragmentPlace = childFragmentPlace;
        this.dateMeeting = dateMeeting;
        this.dateTextfield = dateTextfield;
        this.description = description;
        this.descriptionTextfield = descriptionTextfield;
        this.durationMeeting = durationMeeting;
        this.durationSpinner = durationSpinner;
        this.freeUserWarningText = freeUserWarningText;
        this.hint = hint;
        this.nestedScrollView = nestedScrollView;
        // The constructor parameter particiapantHint is the value that lands in participantHint.
        this.participantHint = particiapantHint;
        this.presenter = presenter;
        this.presenterTextfield = presenterTextfield;
        this.scheduleAudioConference = scheduleAudioConference;
        this.scheduleAudioConferenceSpinner = scheduleAudioConferenceSpinner;
        this.scheduleOwnAudioConference = scheduleOwnAudioConference;
        this.scheduleOwnAudioConferenceTextfield = scheduleOwnAudioConferenceTextfield;
        this.scheduleParticipants = scheduleParticipants;
        this.scheduleParticipantsField = scheduleParticipantsField;
        this.scheduleParticipantsFlow = scheduleParticipantsFlow;
        this.scheduleTimezone = scheduleTimezone;
        this.scheduleTimezoneSpinner = scheduleTimezoneSpinner;
        this.timeMeeting = timeMeeting;
        this.timeTextfield = timeTextfield;
        this.topAppBar = topAppBar;
        this.topic = topic;
        this.topicTextfield = topicTextfield;
    }

    /**
     * Convenience form: no parent, not attached, and the default component from m_2.i().
     */
    @NonNull
    public static ScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component-only overload, so no parent is used.
        return inflate(inflater, m_2.i());
    }

    @NonNull
    public static ScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed straight through, together with the default component.
        return inflate(inflater, root, attachToRoot, m_2.i());
    }

    /**
     * Deprecated overload that exposes the binding component; the non-deprecated forms reach it by
     * passing m_2.i().
     */
    @Deprecated
    @NonNull
    public static ScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID ties this call to the schedule-meeting layout. inflateInternal returns a
        // ViewDataBinding that is cast back to this type, so a mismatch would surface as
        // ClassCastException.
        return (ScheduleMeetingBinding) inflateInternal(inflater, AppResources.LayoutIds.scheduleMeeting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, but with a caller-chosen component.
     */
    @Deprecated
    @NonNull
    public static ScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ScheduleMeetingBinding) inflateInternal(inflater, AppResources.LayoutIds.scheduleMeeting, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static ScheduleMeetingBinding bind(@NonNull View view) {
        return bind(view, m_2.i());
    }

    @Deprecated
    public static ScheduleMeetingBinding bind(@NonNull View view, @Nullable Object component) {
        // The arguments go to ViewDataBinding.bind in the order component, view, layout ID, which
        // differs from this method's own order.
        return (ScheduleMeetingBinding) bind(component, view, AppResources.LayoutIds.scheduleMeeting);
    }

    /**
     * Implemented by the subclass, which decides whether a new model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable ScheduleMeetingViewModel viewModel);

    /**
     * Returns the last model stored by setViewModel, or null if none was set.
     */
    @Nullable
    public ScheduleMeetingViewModel getViewModel() {
        return viewModel;
    }
}
