/*
 * Reacts to tab changes in ActionsActivity's tab strip by reading its pager fragment and app bar.
 * Selecting a tab expands the app bar for a media page whose content is showing or whose list is
 * hidden, and logs the tab's label. Reselecting a tab expands the bar and scrolls the page to its
 * top, or asks an applet page to refresh.
 */
package com.zoho.chat.chatactions;

import androidx.fragment.app.Fragment;

import app.avatar.ChatActionsFragment;
import app.avatar.MediaBaseFragment;
import app.avatar.MembersFragment;
import app.avatar.ProfileFragment;

import app.chat.media.ChatMediaFragment;

import app.account.CliqUser;

import app.analytics.Analytics;

import com.google.android.material.tabs.TabLayout;
import com.zoho.chat.applets.ui.AppletDetailsFragment;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    private final ActionsActivity activity;

    public TabSelectionListener(ActionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // getPosition returns -1 for a tab that is not attached to a layout, and such a tab is
        // skipped.
        if (tab.getPosition() != -1) {
            Fragment fragment = activity.actionFragment.pagerAdapter.getItem(tab.getPosition());
            if (fragment instanceof MediaBaseFragment && ((MediaBaseFragment) fragment).isContentVisible()) {
                activity.appBarLayout.setExpanded(true);
            }
            if(fragment instanceof ChatMediaFragment && ((ChatMediaFragment)fragment).isListHidden()){
                activity.appBarLayout.setExpanded(true);
            }
            CliqUser cliqUser = activity.cliqUser;
            Analytics.trackEvent(cliqUser, "Header actions", Analytics.getTabLabel(cliqUser, activity.actionFragment.pagerAdapter.getItem(tab.getPosition())));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        activity.appBarLayout.setExpanded(true);
        Fragment fragment = activity.actionFragment.pagerAdapter.getItem(tab.getPosition());
        // A media base page scrolls and then falls through to the checks below. Each later match
        // returns after its own scroll, and an applet page gets a refresh action instead.
        if (fragment instanceof MediaBaseFragment) {
            MediaBaseFragment bFragment = (MediaBaseFragment) fragment;
            bFragment.scrollListToTop();
        }
        if (fragment instanceof ChatMediaFragment) {
            ChatMediaFragment bFragment = (ChatMediaFragment) fragment;
            bFragment.scrollToTop();
            return;
        }
        if(fragment instanceof MembersFragment) {
            MembersFragment mFrag = (MembersFragment)fragment;
            mFrag.scrollToTop();
            return;
        }
        if(fragment instanceof ChatActionsFragment) {
            ChatActionsFragment aFragment = (ChatActionsFragment)fragment;
            aFragment.scrollToTop();
            return;
        }
        if(fragment instanceof ProfileFragment){
            ProfileFragment pFragment = (ProfileFragment)fragment;
            pFragment.scrollToTop();
            return;
        }
        if(fragment instanceof AppletDetailsFragment){
            ((AppletDetailsFragment) fragment).performAction("refresh");
        }
    }
}
