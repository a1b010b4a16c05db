/*
 * Gives typed access to the home layout's views and to a bindable MainViewModel. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with homeLayout.
 * When the caller passes no component, the default one from DataBindingUtil is filled in. The
 * library returns the binding registered for that layout, and the result is cast to HomeBinding.
 * The view model is read through getViewModel and replaced through the abstract setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.meeting.ui.MainViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.util.CircleImageView;
import com.zoho.meeting.view.customviews.CustomMaterialButton;
import com.zoho.meeting.view.customviews.CustomTabLayout;
import com.zoho.meeting.view.customviews.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomButtonBar;
    @NonNull
    public final CustomMaterialButton btnJoinLogged;
    @NonNull
    public final CustomMaterialButton btnStart;
    @NonNull
    public final AppCompatImageView ivSchedule;
    @NonNull
    public final AppCompatImageView ivSetting;
    @NonNull
    public final CircleImageView ivUserImage;
    @NonNull
    public final LinearLayout llUserDetails;
    @NonNull
    public final FrameLayout mainFragmentPlace;
    @NonNull
    public final LinearLayout mainLinearLayout;
    @NonNull
    public final RelativeLayout mainProgressBar;
    @NonNull
    public final AppBarLayout mainToolBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout progressBarMain;
    @NonNull
    public final FrameLayout settingsFragmentPlace;
    @NonNull
    public final CustomTabLayout tablayout;
    @NonNull
    public final CustomTextView tvUserName;
    @NonNull
    public final ViewPager viewpagerMeetingList;
    @Bindable
    public MainViewModel mViewModel;

    /**
     * Each view argument is stored once in the same-named final field; the first three go to
     * ViewDataBinding, where _localFieldCount is the number of observable fields the binding
     * watches.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomButtonBar,
                       CustomMaterialButton btnJoinLogged, CustomMaterialButton btnStart,
                       AppCompatImageView ivSchedule, AppCompatImageView ivSetting, CircleImageView ivUserImage,
                       LinearLayout llUserDetails, FrameLayout mainFragmentPlace, LinearLayout mainLinearLayout,
                       RelativeLayout mainProgressBar, AppBarLayout mainToolBar, ProgressBar progressBar,
                       RelativeLayout progressBarMain, FrameLayout settingsFragmentPlace,
                       CustomTabLayout tablayout, CustomTextView tvUserName, ViewPager viewpagerMeetingList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtonBar = bottomButtonBar;
        this.btnJoinLogged = btnJoinLogged;
        this.btnStart = btnStart;
        this.ivSchedule = ivSchedule;
        this.ivSetting = ivSetting;
        this.ivUserImage = ivUserImage;
        this.llUserDetails = llUserDetails;
        this.mainFragmentPlace = mainFragmentPlace;
        this.mainLinearLayout = mainLinearLayout;
        this.mainProgressBar = mainProgressBar;
        this.mainToolBar = mainToolBar;
        this.progressBar = progressBar;
        this.progressBarMain = progressBarMain;
        this.settingsFragmentPlace = settingsFragmentPlace;
        this.tablayout = tablayout;
        this.tvUserName = tvUserName;
        this.viewpagerMeetingList = viewpagerMeetingList;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload with the default component, so the layout is
        // inflated with a null parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component; when attachToRoot is true
        // the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                      @Nullable Object component) {
        // The library builds the binding registered for homeLayout, which is why the cast holds; a
        // component passed here goes to that binding instead of the default one.
        return (HomeBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.homeLayout, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.homeLayout, null,
                false, component);
    }

    public static HomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a hierarchy inflated from homeLayout, otherwise the library
        // cannot produce a HomeBinding for it.
        return (HomeBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.homeLayout);
    }

    @Nullable
    public MainViewModel getViewModel() {
        // Returns whatever was last stored in mViewModel, or null before the first call to
        // setViewModel.
        return mViewModel;
    }


    /**
     * Abstract here; a concrete subclass must store the model in mViewModel for getViewModel to
     * return it.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
