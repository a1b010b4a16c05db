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

import ba.c_2;
import ba.m_2;
import ba.n0_2;
import n.o0_2;
import n.q0_2;
import app.meeting.ui.ContextHolderViewModel;

/**
 * Abstract binding for the participants panel; a subclass supplies setViewModel and the view
 * lookup.
 */
public abstract class ParticipantsPanelBinding extends n0_2 {
  @o0_2
  public final CustomMaterialButton addPeople;

  @o0_2
  public final DrawerLayout drawerLayout;

  @o0_2
  public final CustomTextView contentNotAvailable;

  @o0_2
  public final CustomTextView countOfJoinee;

  @o0_2
  public final LinearLayout emptyLayout;

  @o0_2
  public final CustomTextView filterContent;

  @o0_2
  public final CustomTextView filteredName;

  @o0_2
  public final FrameLayout flInfo;

  @o0_2
  public final ImageView ivCloseParticipants;

  @o0_2
  public final CardView joiningRequest;

  @o0_2
  public final LinearLayout layoutRoot;

  @o0_2
  public final CustomMaterialButton moreIcon;

  @o0_2
  public final CustomMaterialButton muteAll;

  @o0_2
  public final NavigationView navigationView;

  @o0_2
  public final CustomTextView noItem;

  @o0_2
  public final CustomTextView noResult;

  @o0_2
  public final RecyclerView participantsRecycler;

  @o0_2
  public final RelativeLayout persenterNotAvailable;

  @o0_2
  public final CardView presenterControl;

  @o0_2
  public final CustomTextView presenterJoiningNow;

  @o0_2
  public final CustomTextView request;

  @o0_2
  public final ImageView searchParticipantIcon;

  @o0_2
  public final EditText searchParticipant;

  @o0_2
  public final LinearLayout secondTop;

  @o0_2
  public final ImageView sort;

  @o0_2
  public final FilterSortBinding sortLayoutParent;

  @o0_2
  public final CustomTextView sortedName;

  @o0_2
  public final CustomTextView timeToRejoin;

  @o0_2
  public final LinearLayout titleBar;

  @o0_2
  public final CustomTextView tvParticipantsTitle;

  @o0_2
  public final AppCompatButton viewAndManage;

  @c_2
  public ContextHolderViewModel viewModel;

  /**
   * The parameters card and navi are stored as drawerLayout and navigationView, and empty as
   * emptyLayout; the long list must stay in the same order the subclass passes its views.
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
    super(_bindingComponent, _root, _localFieldCount);
    this.addPeople = addPeople;
    this.drawerLayout = card;
    this.contentNotAvailable = contentNotAvailable;
    this.countOfJoinee = countOfJoinee;
    this.emptyLayout = empty;
    this.filterContent = filterContent;
    this.filteredName = filteredName;
    this.flInfo = flInfo;
    this.ivCloseParticipants = ivCloseParticipants;
    this.joiningRequest = joiningRequest;
    this.layoutRoot = layoutRoot;
    this.moreIcon = moreIcon;
    this.muteAll = muteAll;
    this.navigationView = navi;
    this.noItem = noItem;
    this.noResult = noResult;
    this.participantsRecycler = participantsRecycler;
    this.persenterNotAvailable = persenterNotAvailable;
    this.presenterControl = presenterControl;
    this.presenterJoiningNow = presenterJoiningNow;
    this.request = request;
    this.searchParticipantIcon = searchParticipantIcon;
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
   * Implementations store the model and usually mark the binding dirty so the next pass uses it.
   */
  public abstract void setViewModel(@q0_2 ContextHolderViewModel viewModel);

  @q0_2
  public ContextHolderViewModel getViewModel() {
    return viewModel;
  }

  @o0_2
  public static ParticipantsPanelBinding inflate(@o0_2 LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return inflateWithComponent(inflater, m_2.i());
  }

  @o0_2
  public static ParticipantsPanelBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null for the view to be attached.
    return inflateWithComponent(inflater, root, attachToRoot, m_2.i());
  }

  public static ParticipantsPanelBinding bind(@o0_2 View view) {
    // The view must be the root of the participants panel layout, since binding looks up the
    // layout id for that view.
    return bindWithComponent(view, m_2.i());
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @o0_2
  public static ParticipantsPanelBinding inflateWithComponent(@o0_2 LayoutInflater inflater,
      @q0_2 Object bindingComponent) {
    // The cast holds only if this layout maps to a ParticipantsPanelBinding subclass.
    return (ParticipantsPanelBinding)n0_2.D0(inflater, AppResources.LayoutIds.participantsPanel, null, false, bindingComponent);
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @o0_2
  public static ParticipantsPanelBinding inflateWithComponent(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup root, boolean attachToRoot, @q0_2 Object bindingComponent) {
    return (ParticipantsPanelBinding)n0_2.D0(inflater, AppResources.LayoutIds.participantsPanel, root, attachToRoot, bindingComponent);
  }

  /**
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ParticipantsPanelBinding bindWithComponent(@o0_2 View view,
      @q0_2 Object bindingComponent) {
    // The same layout id is checked against the given view, so passing a view from another layout
    // does not produce this binding.
    return (ParticipantsPanelBinding)n0_2.x(bindingComponent, view, AppResources.LayoutIds.participantsPanel);
  }
}
