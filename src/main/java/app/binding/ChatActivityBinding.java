/*
 * Declares typed view references and a bindable ChatViewModel for the chatActivity layout, and
 * leaves setViewModel to a concrete subclass. The constructor receives views that the data binding
 * library has already located, including an included ChatBottomBinding for the bottom edit area,
 * and stores them in final fields. All the static inflate and bind overloads end in
 * ViewDataBinding calls with the chatActivity layout id. The overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomTextView;

import app.meeting.ui.ChatViewModel;

public abstract class ChatActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View appbarSeperator;

    @NonNull
    public final CoordinatorLayout chatRoot;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final CustomTextView contentNotAvailable;

    @NonNull
    public final RelativeLayout editParentLayout;

    @NonNull
    public final CustomTextView emptyChatTextview;

    @NonNull
    public final RelativeLayout linearLayout;

    @NonNull
    public final CustomTextView mainToolbarTitle;

    @NonNull
    public final RelativeLayout persenterNotAvailable;

    @NonNull
    public final CustomTextView presenterJoiningNow;

    @NonNull
    public final View seperatorToEditLayout;

    @NonNull
    public final CustomTextView timeToRejoin;

    @NonNull
    public final Toolbar toolbar;
    /**
     * Stays null until a view model is set; getViewModel returns it as is.
     */
    @Bindable
    public ChatViewModel viewModel;
    public ChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, View appbarSeperator, ChatBottomBinding chatBottomEditParentLayout,
        RecyclerView chatRecyclerView, CoordinatorLayout chatRoot, ImageView closeIcon,
        CustomTextView contentNotAvailable, RelativeLayout editParentLayout,
        CustomTextView emptyChatTextview, RelativeLayout linearLayout,
        CustomTextView mainToolbarTitle, RelativeLayout persenterNotAvailable,
        CustomTextView presenterJoiningNow, View seperatorToEditLayout,
        CustomTextView timeToRejoin, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.appbarSeperator = appbarSeperator;
        // These two fields are declared at the end of the class. Being final, they must still be
        // assigned here along with the rest.
        this.chatBottomEditParentLayout = chatBottomEditParentLayout;
        this.chatRecyclerView = chatRecyclerView;
        this.chatRoot = chatRoot;
        this.closeIcon = closeIcon;
        this.contentNotAvailable = contentNotAvailable;
        this.editParentLayout = editParentLayout;
        this.emptyChatTextview = emptyChatTextview;
        this.linearLayout = linearLayout;
        this.mainToolbarTitle = mainToolbarTitle;
        this.persenterNotAvailable = persenterNotAvailable;
        this.presenterJoiningNow = presenterJoiningNow;
        this.seperatorToEditLayout = seperatorToEditLayout;
        this.timeToRejoin = timeToRejoin;
        this.toolbar = toolbar;
    }

    @Nullable
    public ChatViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Left to the concrete subclass.
     */
    public abstract void setViewModel(@Nullable ChatViewModel viewModel);

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root gives the inflated layout layout parameters taken from that parent. The
        // layout is added to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.chatActivity, root, attachToRoot,
            component);
    }

    @NonNull
    @Deprecated
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Behaves like the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.chatActivity, null, false, component);
    }

    public static ChatActivityBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the chatActivity layout. The library returns the binding for
        // that layout, and the cast narrows it to this type.
        return (ChatActivityBinding)ViewDataBinding.bind(component, view, AppResources.LayoutIds.chatActivity);
    }

    
    @NonNull
    public final ChatBottomBinding chatBottomEditParentLayout;

    @NonNull
    public final RecyclerView chatRecyclerView;
}
