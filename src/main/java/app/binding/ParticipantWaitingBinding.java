/*
 * Abstract data binding for the participant_waiting layout, holding an empty-state text view and
 * the RecyclerView list; it declares no variables. The non-deprecated inflate and bind overloads
 * supply DataBindingUtil's default component and forward to the deprecated ones, which pass the
 * layout id to ViewDataBinding so it can build the concrete binding for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

public abstract class ParticipantWaitingBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView emptyList;

    @NonNull
    public final RecyclerView participantWaitingList;

    /**
     * Receives views already found by a subclass constructor; _localFieldCount goes to
     * ViewDataBinding, which sizes its observed-field tracking from it.
     */
    public ParticipantWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView emptyList, RecyclerView participantWaiting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyList = emptyList;
        this.participantWaitingList = participantWaiting;
    }

    @NonNull
    public static ParticipantWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ParticipantWaitingBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ParticipantWaitingBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed straight through, so the inflater itself attaches the tree to
        // root when it is true.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.participant_waiting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ParticipantWaitingBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.participant_waiting, null, false, component);
    }

    public static ParticipantWaitingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ParticipantWaitingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing tree; the cast relies on ViewDataBinding producing a
        // ParticipantWaitingBinding for participant_waiting.
        return (ParticipantWaitingBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.participant_waiting);
    }
}
