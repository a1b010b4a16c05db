/*
 * Abstract data-binding class for the poll results layout, with four final view fields and a
 * bindable PollViewModel handler. Its factories either bind an existing view or inflate
 * R.layout.poll_results, always through ViewDataBinding. They use the default component unless one
 * is passed and cast the runtime's result to this type. The concrete subclass implements
 * setHandler.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;
import status.viewmodel.PollViewModel;

public abstract class PollResultBinding2 extends ViewDataBinding {

    @NonNull
    public final NestedScrollView answerContainer;
    @NonNull
    public final LinearLayout pollAnswerContainer;
    @NonNull
    public final TextView pollQuestion;
    @NonNull
    public final LinearLayout pollResultContent;
    /**
     * Null until assigned; getHandler returns it unchanged.
     */
    @Bindable
    public PollViewModel handler;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields. The four
     * views are stored exactly as the concrete binding passes them.
     */
    public PollResultBinding2(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView answerContainer, LinearLayout pollAnswerContainer, TextView pollQuestion, LinearLayout pollResultContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerContainer = answerContainer;
        this.pollAnswerContainer = pollAnswerContainer;
        this.pollQuestion = pollQuestion;
        this.pollResultContent = pollResultContent;
    }

    /**
     * For a view already inflated from the poll results layout; the runtime picks the binding by
     * that layout id.
     */
    public static PollResultBinding2 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollResultBinding2 bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (PollResultBinding2) ViewDataBinding.bind(component, view, com.zoho.meeting.R.layout.poll_results);
    }

    @NonNull
    public static PollResultBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static PollResultBinding2 inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PollResultBinding2 inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PollResultBinding2) ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.R.layout.poll_results, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PollResultBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflateWithRootAndComponent with a null root and no attaching.
        return (PollResultBinding2) ViewDataBinding.inflateInternal(inflater, com.zoho.meeting.R.layout.poll_results, null, false, component);
    }

    @Nullable
    public PollViewModel getHandler() {
        return handler;
    }

    /**
     * Left abstract; the concrete binding decides how a new handler is applied.
     */
    public abstract void setHandler(@Nullable PollViewModel handler);
}
