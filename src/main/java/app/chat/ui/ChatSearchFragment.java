/*
 * Shows the reactions on one message as a tabbed pager. Page 0 is an "All" page and each further
 * page is one reaction code from the local summary; every page is a ReactionsFragment that
 * receives the user, type, message uid and chat id. onCreateView reads the arguments, builds tabs
 * and adapter, styles the toolbars, prepares the hidden search toolbar, then fetches fresh
 * reactions from the server and calls applySearch(null) on the visible page. Expanding search
 * reveals the search toolbar with a circular animation, shrinks the tab strip and disables
 * swiping; query text goes to the current page's applySearch, and collapsing reverses all of it.
 */
package app.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.account.CliqUser;
import app.attachments.MessageSyncHelper;
import app.avatar.PlaceholderImageHelper;
import app.chat.ThemeColors;
import app.chat.api.GetReactionsRequest;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.ReactionSync;
import app.chat.sync.UserSessionStore;
import app.chat2.StatusBarStyler;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import app.support.EmojiProcessor;
import format.PluralFormatter;
import app.device3.ScreenUtils;

import com.google.android.material.tabs.TabLayout;
import com.zoho.chat.AppResources;
import com.zoho.chat.AppResources.AppIds;
import com.zoho.chat.AppResources.AppLayouts;
import com.zoho.chat.AppResources.ColorResources;
import com.zoho.chat.AppResources.DimenIds;
import com.zoho.chat.AppResources.DrawableIds;
import com.zoho.chat.AppResources.MenuIds;
import com.zoho.chat.AppResources.StringIds;
import com.zoho.chat.chatview.ui.MediaPreviewFragment;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.ui.CustomViewPager;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.TitleTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class ChatSearchFragment extends Fragment {

    /**
     * Inflated in onCreateView; circularReveal and setupSearchToolbar look views up in it, so they
     * can only run after it is set.
     */
    public View rootView;
    public Toolbar searchToolbar;
    /**
     * Used only to post the delayed toolbar styling when the search item expands.
     */
    public Handler handler = new Handler();
    public CustomViewPager viewPager;
    public TitleTextView titleView;
    public TabLayout tabLayout;
    /**
     * Page index selected on creation: 0 for "All", or the page whose reaction code equals
     * defaultSelectCode, as found in setupTabs.
     */
    public int selectedTab;
    /**
     * Set by closeSearch just before collapsing the search view and reset by collapseTabs.
     */
    public boolean isHiding = false;
    public EditText searchEditText;

    public String chatId = null;
    public String messageUid;
    public Toolbar topToolbar;

    public CliqUser user;
    public Menu menu;
    public MenuItem searchItem;
    public Context context = null;
    /**
     * Stays null when the host is not an AppCompatActivity; onCreateView, setupTabs and
     * expandSearch use it directly.
     */
    public AppCompatActivity activity = null;
    /**
     * One title view per adapter page, in page order, so onCreateView can attach them to tabs by
     * index.
     */
    public ArrayList<TextView> tabViews;
    public String defaultSelectCode;
    /**
     * Read in onCreateView before setupTabs, which puts it in the "All" title.
     */
    public int totalCount;
    public TabsPagerAdapter adapter;

    /**
     * Its onFinish runs from closeSearch when the search toolbar is not showing, so setListener
     * must have been called before that.
     */
    public MediaPreviewFragment.FileUploadListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if(ChatSearchFragment.this.getActivity()!=null && ChatSearchFragment.this.getActivity() instanceof AppCompatActivity) {
            activity = (AppCompatActivity) ChatSearchFragment.this.getActivity();
        }

    }

    /**
     * Replaces any existing items with the chat search menu and tints the search icon white in
     * dark theme, otherwise the user's primary color. mutate() gives this drawable its own state
     * so the tint does not reach other users of the same resource. Any exception is logged and the
     * menu may be left partly built.
     */
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        try {
            menu.clear();
            menuInflater.inflate(MenuIds.CHAT_SEARCH_MENU, menu);
            MenuItem searchItem = menu.findItem(AppIds.ACTION_SEARCH);
            Drawable searchIcon = getResources().getDrawable(DrawableIds.ICON_SEARCH_MENU);
            if (searchIcon != null) {
                if (ThemeColors.isDarkThemeActive(user)) {
                    searchIcon.mutate().setTint(Color.WHITE);
                } else {
                    searchIcon.mutate().setTint(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
                }
                searchItem.setIcon(searchIcon);
            }
        } catch (Exception e) {
            AppLogger.instance.log(e);
        }
    }

    /**
     * Order matters here: the arguments must be read before the reaction count and setupTabs,
     * which use user and messageUid; setupTabs must attach the adapter before setupWithViewPager;
     * setupSearchToolbar must set searchItem before applyColors reads it.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(AppLayouts.SEARCH_FRAGMENT, container, false);
        topToolbar = rootView.findViewById(AppIds.TOP_TOOLBAR);

        Bundle bundle = getArguments();

        if (bundle != null) {

            // Each argument is optional; a missing key leaves the matching field as it was, so
            // chatId and defaultSelectCode can stay null.
            if (bundle.containsKey("currentuser")) {
                user = UserSessionStore.getSession(context, bundle.getString("currentuser"));
            }

            if (bundle.containsKey("msguid")) {
                messageUid = bundle.getString("msguid");
            }

            if (bundle.containsKey("chid")) {
                chatId = bundle.getString("chid");
            }

            if (bundle.containsKey("default_select_code")) {
                defaultSelectCode = bundle.getString("default_select_code");
            }
        }

        // Reset on every view creation; setupTabs may move it to the default reaction's page.
        selectedTab = 0;
        totalCount = ReactionSync.getTotalReactionCount(user, messageUid);

        tabViews = new ArrayList<>();

        titleView = rootView.findViewById(AppIds.TITLE_VIEW);

        viewPager = (CustomViewPager) rootView.findViewById(AppIds.VIEW_PAGER);

        tabLayout = (TabLayout) rootView.findViewById(AppIds.TAB_LAYOUT);

        setupTabs(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager made one tab per adapter page, and setupTabs added exactly one title
        // view per page in the same order, so index i pairs tab i with page i.
        int i = 0;

        for (TextView tabView : tabViews) {
            tabLayout.getTabAt(i).setCustomView(tabView);
            i++;
        }

        TabLayout tabs = tabLayout;
        // The pager is moved without smooth scrolling so a preselected reaction opens directly on
        // its page.
        tabs.getTabAt(selectedTab).select();
        viewPager.setCurrentItem(selectedTab, false);

        topToolbar.setBackgroundColor(ChatUtils.getColor(context, ColorResources.BACKGROUND));
        // The top toolbar becomes the action bar; its title is blanked below because titleView
        // carries the heading.
        activity.setSupportActionBar(topToolbar);
        ChatUtils.applyFont(user, titleView, FontProvider.getFont("Roboto-Medium"));

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setSubtitle(null);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");

        Window window = (activity).getWindow();
        StatusBarStyler.applyStatusBarColor(user, window);


        setupSearchToolbar();
        applyColors(false);

        // On an OK response the data string is parsed as JSON, its "data" object replaces the
        // stored reactions for this message and chat, and the visible page then gets
        // applySearch(null). Non-OK responses and failures change nothing, and the tab titles and
        // counts built in setupTabs are not rebuilt.
        new GetReactionsRequest(user, chatId, messageUid).enqueue(new NetworkTask.Callback2() {
            public void onSuccess(CliqUser user, Response2 response) {
                try {
                    if (response != null && response.getCode() == Response2.ResponseCode.OK) {
                        Hashtable json = null;
                        try {
                            json = (Hashtable) JsonParser2.parseJsonValue((String) response.getData());
                            Hashtable jsonRes = (Hashtable) json.get("data");
                            MessageSyncHelper.replaceReactions(user, jsonRes, messageUid, chatId);
                            // runOnUiThread moves the page update to the main thread whichever
                            // thread calls onSuccess.
                            activity.runOnUiThread(() -> refreshCurrentTab());
                        } catch (Exception e) {
                            AppLogger.instance.log(e);
                        }
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }

            private void refreshCurrentTab() {

                try {
                if (viewPager.getAdapter() instanceof TabsPagerAdapter) {
                    // v returns the fragment stored at that index in the adapter's list, which
                    // setupTabs filled only with ReactionsFragment instances.
                    ReactionsFragment currentFragment = (ReactionsFragment) ((TabsPagerAdapter) viewPager.getAdapter()).v(viewPager.getCurrentItem());
                    currentFragment.applySearch(null);
                }}
                catch (Exception e)
                {
                    Log.getStackTraceString(e);
                }
            }

            public void onFailure(CliqUser user, Response2 response) {

            }
        });
        return rootView;
    }


    /**
     * Back is handled in two steps: while the search toolbar is showing, collapsing its action
     * view fires the collapse listener, which restores the tabs; otherwise the listener is told to
     * finish.
     */
    public void closeSearch() {
        if (searchToolbar != null && searchToolbar.getVisibility() == View.VISIBLE) {

            isHiding = true;
            searchToolbar.collapseActionView();
        } else {
            listener.onFinish();
        }
    }

    public void setListener(MediaPreviewFragment.FileUploadListener listener) {
        this.listener = listener;
    }

    /**
     * The item id compared as a literal goes to closeSearch, the search action goes to
     * expandSearch, and any other item falls through to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            closeSearch();
            return true;
        } else if (menuItem.getItemId() == AppIds.ACTION_SEARCH) {
            expandSearch();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Reveals the search toolbar from near its right edge, expands the search item, styles the
     * query field and asks the input method to show the keyboard. It then shrinks the tab strip to
     * zero height over 200 ms and hides it. A styling failure is logged and the tab animation
     * still runs.
     */
    private void expandSearch() {
        circularReveal(AppIds.TOOLBAR, 1, true, true);
        searchItem.expandActionView();
        try {
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setMaxWidth(ScreenUtils.getScreenWidth());
            EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            searchEditText.setTextColor(ChatUtils.getColor(context, ColorResources.TEXT));
            View plate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
            plate.setBackgroundColor(ChatUtils.getColor(context, ColorResources.BACKGROUND));
            ChatUtils.applyToolbarTint(user, searchToolbar);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception ex) {
            AppLogger.instance.log(ex);
        }

        TabLayout v = tabLayout;

        // Measures with the current width as an upper bound and no height limit to get the strip's
        // natural height as the starting point.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height falls linearly with time; for a measured height of 48 px it is 24 px at
                // 0.5 and 0 at 1.
                tabLayout.getLayoutParams().height = (int) (targetHeight * (1 - interpolatedTime));
                tabLayout.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE at the end so the zero-height strip takes no layout space until
                // collapseTabs shows it again.
                tabLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        a.setDuration(200);

        tabLayout.startAnimation(a);

    }

    /**
     * Runs a circular reveal or hide on the view with the given id, centred at half its height.
     * posFromRight moves the centre left; the radius equals the adjusted width. Reveal grows the
     * radius from 0 and makes the view visible before starting; hide shrinks it to 0 and sets
     * INVISIBLE when it ends. containsOverflow is not read.
     */
    @RequiresApi(
            api = Build.VERSION_CODES.LOLLIPOP
    )
    public void circularReveal(int viewID, int posFromRight, boolean containsOverflow, final boolean reveal) {
        final View myView = rootView.findViewById(viewID);
        int width = myView.getWidth();
        if (posFromRight > 0) {
            // The subtraction is grouped: width minus (posFromRight * spacing - spacing / 2). With
            // width 1080, spacing 48 and posFromRight 1 this removes 24, giving centre x and
            // radius 1056.
            width -= posFromRight * this.getResources().getDimensionPixelSize(DimenIds.ITEM_SPACING) - this.getResources().getDimensionPixelSize(DimenIds.ITEM_SPACING) / 2;
        }

        int cx = width;
        int cy = myView.getHeight() / 2;
        Animator anim;
        if (reveal) {
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0.0F, (float) width);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, (float) width, 0.0F);
        }

        anim.setDuration(220L);
        anim.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                // Only the hide path changes visibility at the end; after a reveal the view stays
                // visible.
                if (!reveal) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.INVISIBLE);
                }

            }
        });
        // make the view visible and start the animation
        if (reveal) {
            myView.setVisibility(View.VISIBLE);
        }

        anim.start();
    }


    /**
     * Inflates the search menu into the search toolbar, keeps that menu for setupSearchView and
     * keeps the search item for expandSearch and applyColors. Its expand and collapse listener
     * switches pager swiping off and on and restores the tabs on collapse.
     */
    private void setupSearchToolbar() {
        searchToolbar = rootView.findViewById(AppIds.TOOLBAR);
        if (searchToolbar != null) {
            searchToolbar.inflateMenu(MenuIds.SEARCH_TOOLBAR_MENU);
            menu = searchToolbar.getMenu();

            // The navigation click runs only the hide animation on the search toolbar.
            searchToolbar.setNavigationOnClickListener(view -> {
                circularReveal(AppIds.TOOLBAR, 1, false, false);
            });

            try {
                // writes the tinted back icon into the toolbar's private field "f" by reflection
                Field f = Toolbar.class.getDeclaredField("f");
                f.setAccessible(true);
                Drawable navigationIcon = ChatUtils.getTintedDrawable(DrawableIds.ICON_BACK, Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
                f.set(searchToolbar, navigationIcon);

                // Any exception in this block, including one from the reflective lookup above,
                // skips the remaining lines, so searchItem and the expand listener stay unset.
                searchItem = menu.findItem(AppIds.SEARCH_ITEM);
                SearchView searchView = (SearchView) searchItem.getActionView();
                searchView.setMaxWidth(ScreenUtils.getScreenWidth());

                MenuItem.OnActionExpandListener onActionExpandListener = new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        collapseTabs();
                        viewPager.setSwipeDisabled(false);
                        searchView.setIconified(true);
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        // Swiping is disabled while searching so the query stays on the page it
                        // was sent to; the toolbar style is posted 50 ms later through handler.
                        searchView.setIconified(false);
                        viewPager.setSwipeDisabled(true);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChatUtils.applyToolbarStyle(user, searchToolbar);
                            }
                        }, 50);
                        return true;
                    }
                };

                searchItem.setOnActionExpandListener(onActionExpandListener);

            } catch (Exception ex) {
                AppLogger.instance.log(ex);
            }
            // INVISIBLE rather than GONE keeps the toolbar laid out, so circularReveal can read
            // its real width and height.
            searchToolbar.setVisibility(View.INVISIBLE);
        }
        setupSearchView(false);
    }

    /**
     * Reverses the tab part of expandSearch: grows the strip from 0 to its measured height over
     * 200 ms, hides the search toolbar with the circular animation and calls applySearch(null) on
     * the current page.
     */
    private void collapseTabs() {
        if (isHiding) {
            isHiding = false;
        }

        // Measured against the screen width because the strip is GONE at this point and its own
        // width may not be usable.
        tabLayout.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = tabLayout.getMeasuredHeight();

        // Height is zeroed before the strip becomes visible so it does not show at full size
        // before the first animation frame.
        tabLayout.getLayoutParams().height = 0;
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                tabLayout.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                tabLayout.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(200);

        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.startAnimation(a);

        circularReveal(AppIds.TOOLBAR, 1, true, false);
        if (viewPager.getAdapter() instanceof TabsPagerAdapter) {
            ReactionsFragment currentFragment = (ReactionsFragment) ((TabsPagerAdapter) viewPager.getAdapter()).v(viewPager.getCurrentItem());
            currentFragment.applySearch(null);
        }
    }


    /**
     * Builds page 0 for all reactions, then one page per row of the local reaction summary, adding
     * a title view to tabViews for each page so both lists stay index-aligned. count starts at 1
     * because page 0 is taken; with rows A (3) and B (1) and defaultSelectCode B, selectedTab
     * becomes 2.
     */
    private void setupTabs(ViewPager viewPager) {
        adapter = new TabsPagerAdapter(getChildFragmentManager());

        // For example, a total of 5 gives the title "All 5".
        String allTitle = (new StringBuilder()).append("All ").append(totalCount).toString();
        View tab = LayoutInflater.from(activity).inflate(AppLayouts.TAB_ITEM, null);
        FontTextView tabTitle = tab.findViewById(AppIds.TAB_TITLE_VIEW);
        tabTitle.setTextColor(createTabTextColors());
        tabTitle.setText(EmojiProcessor.getInstance().process(tabTitle, allTitle, ChatUtils.dpToPx(22)));
        ChatUtils.applyFont(user, tabTitle, FontProvider.getFont("Roboto-Medium"));
        // The "All" title uses the primary color and a medium font, while the reaction titles
        // below use the text color and the default font.
        tabTitle.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
        tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabTitle.setPadding(ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), ChatUtils.dpToPx(4));
        tabViews.add(tabTitle);

        ReactionsFragment allFrag = new ReactionsFragment();
        Bundle allBundle = new Bundle();
        allBundle.putString("currentuser", user.getZuid());
        allBundle.putString("type", "All");
        allBundle.putString("msguid", messageUid);
        if (chatId != null) {
            allBundle.putString("chid", chatId);
        }
        allFrag.setArguments(allBundle);

        adapter.addFragment(allFrag, allTitle);
        int count = 1;

        Cursor cursor = ReactionSync.getReactionSummary(user, messageUid);
        // Each row supplies a reaction code and its count under the columns "count" and
        // "ZOMOJI_CODE".
        while (cursor.moveToNext()) {
            int c = cursor.getInt(cursor.getColumnIndex("count"));
            String code = cursor.getString(cursor.getColumnIndex("ZOMOJI_CODE"));

            // The tab title is built from the code and count by PluralFormatter; the same string
            // goes to the adapter and the tab view.
            String title = PluralFormatter.format(code, " ", c);

            if (code.equals(defaultSelectCode)) {

                selectedTab = count;
            }

            ReactionsFragment fragment = new ReactionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("currentuser", user.getZuid());
            bundle.putString("type", code);
            bundle.putString("msguid", messageUid);

            if (chatId != null) {
                bundle.putString("chid", chatId);
            }

            fragment.setArguments(bundle);

            adapter.addFragment(fragment, title);

            tab = LayoutInflater.from(activity).inflate(AppLayouts.TAB_ITEM, null);
            tabTitle = tab.findViewById(AppIds.TAB_TITLE_VIEW);
            tabTitle.setTextColor(createTabTextColors());
            tabTitle.setText(EmojiProcessor.getInstance().process(tabTitle, title, ChatUtils.dpToPx(22)));
            ChatUtils.applyFont(user, tabTitle, FontProvider.defaultFont);
            tabTitle.setTextColor(ChatUtils.getColor(context, ColorResources.TEXT));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabTitle.setPadding(ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), ChatUtils.dpToPx(4));
            tabViews.add(tabTitle);

            count++;
        }
        // The cursor is closed only after every row has been turned into a page.
        cursor.close();

        viewPager.setAdapter(adapter);
        // ViewPager keeps up to 4 pages on each side of the current one alive instead of
        // recreating them on swipe.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Dark theme paints the tab strip and top toolbar with the toolbar color; light theme uses the
     * background color for them and for the pager. The indicator is always the primary color, and
     * the search icon is tinted with it only in light theme. update is not read. Any exception is
     * logged and skips the remaining steps.
     */
    private void applyColors(boolean update) {
        try {
            ChatUtils.applyToolbarStyle(user, topToolbar);
            ChatUtils.applyToolbarTheme(user, topToolbar);

            if (ThemeColors.isDarkThemeActive(user)) {
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
                tabLayout.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(user)));
                topToolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(user)));
            } else {

                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
                tabLayout.setBackgroundColor(ChatUtils.getColor(context, ColorResources.BACKGROUND));
                topToolbar.setBackgroundColor(ChatUtils.getColor(context, ColorResources.BACKGROUND));
                viewPager.setBackgroundColor(ChatUtils.getColor(context, ColorResources.BACKGROUND));
            }

            topToolbar.setTitleTextColor(ChatUtils.getColor(context, ColorResources.TEXT));
            ChatUtils.applyToolbarTint(user, topToolbar);

            ChatUtils.applySearchToolbarTheme(user, activity, searchToolbar);

            // Reads searchItem, which setupSearchToolbar sets; it must run first.
            SearchView searchView = (SearchView) searchItem.getActionView();


            ImageView searchImg = (ImageView) searchView.findViewById(AppIds.SEARCH_ICON);

            Drawable d = getResources().getDrawable(DrawableIds.ICON_SEARCH);


            if (ThemeColors.isDarkThemeActive(user)) {

                searchImg.setImageDrawable(d);

            } else {

                chat.ChatUtils.setTint(d, Color.parseColor(ThemeColors.getPrimaryColorHex(user)));

                searchImg.setImageDrawable(d);

            }
        } catch (Exception e) {
            AppLogger.instance.log(e);
        }

    }

    /**
     * Each text change goes straight to the current page's applySearch, so filtering follows every
     * keystroke. The view's search icon is replaced by the clear icon tinted with the primary
     * color, and the query field gets hint, text and cursor colors. Reads menu from
     * setupSearchToolbar; clearOldQuery empties the field.
     */
    public void setupSearchView(boolean clearOldQuery) {
        SearchView searchView = (SearchView) menu.findItem(AppIds.SEARCH_ITEM).getActionView();
        searchView.setSubmitButtonEnabled(false);

        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                if (viewPager.getAdapter() instanceof TabsPagerAdapter) {
                    ReactionsFragment currentFragment = (ReactionsFragment) ((TabsPagerAdapter) viewPager.getAdapter()).v(viewPager.getCurrentItem());
                    currentFragment.applySearch(newText);
                }
                return true;
            }

            // Returning false leaves submit to the SearchView's default handling; filtering
            // already happened as the text changed.
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
        ImageView search = (ImageView) searchView.findViewById(AppIds.SEARCH_ICON);
        search.setImageResource(DrawableIds.ICON_CLEAR);

        PlaceholderImageHelper.setPlaceholderImage(user, DrawableIds.ICON_CLEAR, search);

        search.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(user))));
        searchEditText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setHintTextColor(ChatUtils.getColor(context, ColorResources.HINT_TEXT));
        searchEditText.setTextColor(ChatUtils.getColor(context, ColorResources.TEXT));
        searchEditText.setHint(getResources().getString(StringIds.SEARCH_HINT));

        ChatUtils.setCursorColor(searchEditText, Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
        if (clearOldQuery) {
            searchEditText.setText("");
        }
    }

    /**
     * Holds pages and titles in two parallel lists where index i is page i; e() returns the page
     * count, v returns the fragment and g the title at a position.
     */
    public class TabsPagerAdapter extends androidx.fragment.app.v_2 {
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm,0);
        }

        public int e() {
            return fragments.size();
        }


        public Fragment v(int position) {
            return fragments.get(position);
        }

        public CharSequence g(int position) {
            return titles.get(position);
        }

        /**
         * Appends to both lists together so fragment and title indexes stay matched; duplicates
         * are not checked.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * Both states map to the TAB_TEXT color, so selection does not change it; setupTabs sets a
     * plain color on each title right after this.
     */
    public ColorStateList createTabTextColors() {
        // The first matching state wins, so the selected state must come before the empty
        // catch-all.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{}

        };

        int[] colors;

        colors = new int[]{
                ChatUtils.getColor(context, AppResources.ColorResources.TAB_TEXT),
                ChatUtils.getColor(context, AppResources.ColorResources.TAB_TEXT)
        };


        return new ColorStateList(states, colors);
    }

}
