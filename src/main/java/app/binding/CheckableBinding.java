/*
 * Declares the data-binding holder for the checkable_item layout: it keeps the inflated CheckBox
 * and a bindable CheckableViewModel, and leaves setViewModel to a concrete subclass. Each inflate
 * and bind overload without a component fetches DataBindingUtil's default component and forwards
 * to the deprecated overload that takes one, which hands the layout id to ViewDataBinding to
 * create the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import checkable.CheckableViewModel;

import com.zoho.meeting.AppResources;

public abstract class CheckableBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @Bindable
    public CheckableViewModel viewModel;

    public CheckableBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setViewModel(@Nullable CheckableViewModel viewModel);

    @Nullable
    public CheckableViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CheckableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.checkable_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Works like the parent-taking overload with no parent and no attaching, so the root gets
        // no layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.checkable_item, null, false, component);
    }

    public static CheckableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckableBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding returns for this layout id is a
        // CheckableBinding.
        return (CheckableBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.checkable_item);
    }
}
