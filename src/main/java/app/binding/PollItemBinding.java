/*
 * Abstract data binding for a poll list item: it holds the item's five views and a bindable
 * PollItem, which a concrete subclass applies through setViewModel. The inflate overloads end in
 * ViewDataBinding.inflateInternal with the pollItem layout id, and the bind overloads end in
 * ViewDataBinding.bind. Each overload supplies DataBindingUtil's default component when none is
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.AppResources;

import app.meeting.ui.PollItem;

public abstract class PollItemBinding extends ViewDataBinding {

    /**
     * Null until a PollItem is set; getViewModel returns it unchanged.
     */
    @Bindable
    public PollItem viewModel;

    @NonNull
    public final LinearLayout pollListItemLayout;

    @NonNull
    public final ImageView pollStatusIcon;

    @NonNull
    public final View viewLine;

    @NonNull
    public final LinearLayout viewResult;

    @NonNull
    public final View iconSpacing;
    /**
     * The parameter order differs from the field declaration order (iconSpacing comes first), and
     * callers must pass the views in this order.
     */
    public PollItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View iconSpacing, LinearLayout pollListItemLayout, ImageView pollStatusIcon, View viewLine,
        LinearLayout viewResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconSpacing = iconSpacing;
        this.pollListItemLayout = pollListItemLayout;
        this.pollStatusIcon = pollStatusIcon;
        this.viewLine = viewLine;
        this.viewResult = viewResult;
    }

    @Nullable
    public PollItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable PollItem viewModel);

    @NonNull
    public static PollItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PollItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PollItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Supplying root gives the item layout parameters taken from that parent. The item is
        // added to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.pollItem, root, attachToRoot,
            component);
    }

    @NonNull
    @Deprecated
    public static PollItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.pollItem, null, false, component);
    }

    public static PollItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from the pollItem layout instead of inflating a new one.
        return (PollItemBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.pollItem);
    }
}
