/*
 * Abstract data-binding holder for the participants panel. It keeps final references to the
 * panel's views and one nested FilterSortBinding, all set once by the constructor, plus a bindable
 * ContextHolderViewModel. The static inflate and bind methods go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the participantsPanel layout id,
 * using DataBindingUtil's default component when none is given. A concrete subclass implements
 * setViewModel, and getViewModel returns the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zoho.meeting.AppResources;
import com.zoho.meeting.view.customviews.CustomMaterialButton;
import com.zoho.meeting.view.customviews.CustomTextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.meeting.ui.ContextHolderViewModel;

public abstract class ParticipantsPanelBinding extends ViewDataBinding {
  @NonNull
  public final CustomMaterialButton addPeople;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CustomTextView contentNotAvailable;

  @NonNull
  public final CustomTextView countOfJoinee;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final CustomTextView filterContent;

  @NonNull
  public final CustomTextView filteredName;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final ImageView ivCloseParticipants;

  @NonNull
  public final CardView joiningRequest;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CustomMaterialButton moreIcon;

  @NonNull
  public final CustomMaterialButton muteAll;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final CustomTextView noItem;

  @NonNull
  public final CustomTextView noResult;

  @NonNull
  public final RecyclerView participantsRecycler;

  @NonNull
  public final RelativeLayout persenterNotAvailable;

  @NonNull
  public final CardView presenterControl;

  @NonNull
  public final CustomTextView presenterJoiningNow;

  @NonNull
  public final CustomTextView request;

  @NonNull
  public final ImageView searchParticipantIcon;

  @NonNull
  public final EditText searchParticipant;

  @NonNull
  public final LinearLayout secondTop;

  @NonNull
  public final ImageView sort;

  /**
   * Holds a binding object rather than a view; the sort layout's own views are reached through it.
   */
  @NonNull
  public final FilterSortBinding sortLayoutParent;

  @NonNull
  public final CustomTextView sortedName;

  @NonNull
  public final CustomTextView timeToRejoin;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final CustomTextView tvParticipantsTitle;

  @NonNull
  public final AppCompatButton viewAndManage;

  /**
   * getViewModel returns this field directly, so it only reflects what a subclass's setViewModel
   * writes here.
   */
  @Bindable
  public ContextHolderViewModel viewModel;

  /**
   * Arguments are positional, so a subclass must pass views in exactly this order. Several
   * parameter names differ from the fields they fill (card, empty, navi, searchParticpant), so
   * match by position, not by name.
   */
  public ParticipantsPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMaterialButton addPeople, DrawerLayout card,
      CustomTextView contentNotAvailable, CustomTextView countOfJoinee, LinearLayout empty,
      CustomTextView filterContent, CustomTextView filteredName, FrameLayout flInfo,
      ImageView ivCloseParticipants, CardView joiningRequest, LinearLayout layoutRoot,
      CustomMaterialButton moreIcon, CustomMaterialButton muteAll, NavigationView navi,
      CustomTextView noItem, CustomTextView noResult, RecyclerView participantsRecycler,
      RelativeLayout persenterNotAvailable, CardView presenterControl,
      CustomTextView presenterJoiningNow, CustomTextView request, ImageView searchParticipantIcon,
      EditText searchParticpant, LinearLayout secondTop, ImageView sort,
      FilterSortBinding sortLayoutParent, CustomTextView sortedName, CustomTextView timeToRejoin,
      LinearLayout titleBar, CustomTextView tvParticipantsTitle, AppCompatButton viewAndManage) {
    // The local field count is passed on unchanged for the base class to track observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPeople = addPeople;
    // The parameter named card is stored as the DrawerLayout field.
    this.drawerLayout = card;
    this.contentNotAvailable = contentNotAvailable;
    this.countOfJoinee = countOfJoinee;
    // The parameter named empty becomes emptyLayout.
    this.emptyLayout = empty;
    this.filterContent = filterContent;
    this.filteredName = filteredName;
    this.flInfo = flInfo;
    this.ivCloseParticipants = ivCloseParticipants;
    this.joiningRequest = joiningRequest;
    this.layoutRoot = layoutRoot;
    this.moreIcon = moreIcon;
    this.muteAll = muteAll;
    // The parameter named navi becomes navigationView.
    this.navigationView = navi;
    this.noItem = noItem;
    this.noResult = noResult;
    this.participantsRecycler = participantsRecycler;
    this.persenterNotAvailable = persenterNotAvailable;
    this.presenterControl = presenterControl;
    this.presenterJoiningNow = presenterJoiningNow;
    this.request = request;
    this.searchParticipantIcon = searchParticipantIcon;
    // The misspelled parameter fills the correctly spelled field searchParticipant.
    this.searchParticipant = searchParticpant;
    this.secondTop = secondTop;
    this.sort = sort;
    this.sortLayoutParent = sortLayoutParent;
    this.sortedName = sortedName;
    this.timeToRejoin = timeToRejoin;
    this.titleBar = titleBar;
    this.tvParticipantsTitle = tvParticipantsTitle;
    this.viewAndManage = viewAndManage;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and whether views refresh.
   */
  public abstract void setViewModel(@Nullable ContextHolderViewModel viewModel);

  @Nullable
  public ContextHolderViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ParticipantsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ParticipantsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true needs a non-null root for the inflater to attach to.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ParticipantsPanelBinding bind(@NonNull View view) {
    // Unlike the inflate methods, this carries no NonNull annotation on its result.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ParticipantsPanelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast requires the participantsPanel layout to produce a binding of this type, otherwise
    // a ClassCastException is thrown.
    return (ParticipantsPanelBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.participantsPanel, null, false, bindingComponent);
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ParticipantsPanelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ParticipantsPanelBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.participantsPanel, root, attachToRoot, bindingComponent);
  }

  /**
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ParticipantsPanelBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for an already inflated view, using the same layout id as the
    // inflate paths.
    return (ParticipantsPanelBinding)ViewDataBinding.bind(bindingComponent, view, AppResources.LayoutIds.participantsPanel);
  }
}
