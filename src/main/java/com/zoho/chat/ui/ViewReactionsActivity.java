/*
 * Shows the reactions on one message as tabs: an "All" tab first, then one tab per emoji row from
 * the reaction summary, each page a ReactionsFragment given the user id, message uid, reaction
 * type and optional chat id. onCreate reads the intent extras, builds the pager and the matching
 * list of custom tab views, binds them by index, selects the tab for the requested emoji, then
 * themes the toolbars. Opening search reveals the search toolbar over the main one while the tab
 * row shrinks away; each query change goes to the visible page's fragment. Closing search, by its
 * navigation icon or by back, grows the tabs back and clears the filter.
 */
package com.zoho.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.account.CliqUser;
import androidx.annotation.RequiresApi;
import app.chat.ui.BaseActivity;
import app.chat.ui.ReactionsFragment;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.ReactionSync;
import app.chat.sync.UserSessionStore;
import app.device3.ScreenUtils;
import app.support.EmojiProcessor;
import app.avatar.PlaceholderImageHelper;
import app.chatsdk.AppLogger;
import app.chat2.StatusBarStyler;
import format.PluralFormatter;
import app.chat.ThemeColors;

import com.google.android.material.tabs.TabLayout;
import com.zoho.chat.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ViewReactionsActivity  extends BaseActivity{
 
	public Toolbar mActionBarToolbar;
	public TitleTextView title;
	public Activity activity;
	public String messageUid=null;
	public Handler handler=new Handler();
	public Menu searchMenu;
	public CustomViewPager viewPager;
	public MenuItem searchItem;
	/**
	 * Set by onBackPressed just before it collapses search, and reset in collapseTabLayout.
	 */
	public boolean backPressed=false;
	public Toolbar searchToolbar;
	public String chatId=null;//chid
	public TabLayout tabLayout;
	public String defaultSelectCode;
	/**
	 * Pager index to open on: 0 is the "All" tab and emoji tabs start at 1; setupViewPager may
	 * change it.
	 */
	public int selectedPosition;
	public EditText searchEditText;
	public CliqUser currentUser;
	
	public ViewReactionsActivity() {
		super(0);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.activity_view_reactions);		
		
		mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
		activity = this;
		// The extras "currentuser", "msguid", "chid" and "default_select_code" are read as
		// strings; "chid" and the default code may be absent and stay null.
		String currentuser = getIntent().getStringExtra("currentuser");
		currentUser=UserSessionStore.getSession(this, currentuser);
		messageUid=getIntent().getStringExtra("msguid");
		chatId=getIntent().getStringExtra("chid");
		defaultSelectCode=getIntent().getStringExtra("default_select_code");
		selectedPosition=0;
		// Must be set before setupViewPager, which puts this count in the "All" tab title;
		// tabViews must exist too, since setupViewPager appends to it.
		totalCount=ReactionSync.getTotalReactionCount(currentUser,messageUid);
		tabViews=new ArrayList<TextView>();
		title = (TitleTextView) findViewById(R.id.toolbar_title);
		viewPager = (CustomViewPager) findViewById(R.id.viewpager);
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		setupViewPager(viewPager);
		// setupWithViewPager creates tabs in adapter order, which is the order setupViewPager
		// added views to tabViews, so index i pairs each tab with its own view.
		tabLayout.setupWithViewPager(viewPager);
		int i=0;
		for(TextView tabView:tabViews){
			tabLayout.getTabAt(i).setCustomView(tabView);
			i++;
		}
		// If no emoji row matched default_select_code, selectedPosition is still 0 and the "All"
		// tab opens; false below jumps to the page without a scroll animation.
		tabLayout.getTabAt(selectedPosition).select();
		viewPager.setCurrentItem(selectedPosition,false);
		mActionBarToolbar.setBackgroundColor(chat.ChatUtils.getAttributeColor(activity, R.attr.toolbarBackground));
		setSupportActionBar(mActionBarToolbar);
		ChatUtils.applyFont(currentUser, title, FontProvider.defaultFont);
		// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title is 18sp.
		title.setTextSize(2, 18.0f);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setSubtitle(null);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle("");
		Window window = this.getWindow();
		StatusBarStyler.applyStatusBarColor(currentUser, window);
        // Must run before setSwipeBackEnabled, which reads searchToolbar and searchItem; false
        // there themes the screen without recreating it.
        setupSearchToolbar();
        setSwipeBackEnabled(false);
	}
	
	/**
	 * Sets up the hidden search toolbar: its menu, a navigation click that reveal-closes it, and
	 * expand/collapse hooks that switch between searching and the tab row.
	 */
	private void setupSearchToolbar() {
		// Inflate a menu to be displayed in the toolbar
		searchToolbar = (Toolbar) findViewById(R.id.searchtoolbar);
		
		if (searchToolbar != null) {
			searchToolbar.inflateMenu(R.menu.search_menu);
						
			searchMenu = searchToolbar.getMenu();
			
			searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// shouldOpen false animates the reveal shut; the listener in
	            	// circularRevealView makes the toolbar INVISIBLE when it ends.
	            	circularRevealView(R.id.searchtoolbar, 1, false,false);
	            }
	        });
			
			// Everything in this block, including the expand/collapse listener, is skipped if any
			// step after the nav icon throws, so search would still open but without these hooks.
			try{
				try{
					// sets the tinted drawable on the toolbar's private field "f"
					Field field = Toolbar.class.getDeclaredField("f");
					field.setAccessible(true);
					Drawable navIcon = ChatUtils.getTintedDrawable(R.drawable.ic_back, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
					field.set(searchToolbar, navIcon);
				} catch (Exception e) {
					AppLogger.instance.getClass();
				}
				
				searchItem = searchMenu.findItem(R.id.action_search);
				final SearchView searchView = (SearchView) searchItem.getActionView();
				// Full screen width lets the search field fill the toolbar instead of its default
				// narrower maximum.
				searchView.setMaxWidth(ScreenUtils.getScreenWidth());
				
				searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

					@Override
					public boolean onMenuItemActionExpand(MenuItem item) {
						searchView.setIconified(false);
						// Swiping is blocked while searching so the page receiving query text
						// cannot change under the user.
						getViewPager(ViewReactionsActivity.this).setSwipeDisabled(Boolean.TRUE);
						// Icon colors are reapplied 50 ms later from the main-thread handler,
						// after the expand call has returned.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								ChatUtils.applyToolbarIconColor(getAccount(ViewReactionsActivity.this),searchToolbar);
							}
						}, 50);
						return true;
					}

					@Override
					public boolean onMenuItemActionCollapse(MenuItem item) {
						// Collapsing restores the tab row, closes the toolbar by reveal and clears
						// the current page's filter before swiping is allowed again.
						hideSearchBar(ViewReactionsActivity.this);
						viewPager.setSwipeDisabled(Boolean.FALSE);
						searchView.setIconified(true);
						return true;
					}
					
				});
				
			} catch (Exception e) {
				AppLogger.instance.getClass();
			}
			
			// Starts hidden; onBackPressed treats only VISIBLE as "search is open".
			searchToolbar.setVisibility(View.INVISIBLE);
		}
		setupSearchView(false);
	}
	
	public static void hideSearchBar(ViewReactionsActivity searchBarFragment) {
		searchBarFragment.collapseTabLayout() ;
	}
	
	/**
	 * Reverses expandSearch: measures the tab row's natural height (width at most the screen,
	 * height unconstrained), then grows it from 0 back to that height over 200 ms.
	 */
	private void collapseTabLayout(){
		if(backPressed){
			backPressed=false;
		}
		// With an unspecified height spec, the measured height is the row's own content height,
		// not its current, possibly zero, layout height.
		tabLayout.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.AT_MOST),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int measuredHeight = tabLayout.getMeasuredHeight();
		// Height starts at 0 so the animation grows from collapsed; expandSearch left the row
		// GONE, which is why it is made VISIBLE below.
		tabLayout.getLayoutParams().height=0;

		Animation animation = new Animation(){
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Do animation
            	getTabLayout(ViewReactionsActivity.this).getLayoutParams().height = (int)(measuredHeight * interpolatedTime);
                tabLayout.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(200);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.startAnimation(animation);
        circularRevealView(R.id.searchtoolbar, 1, true, false);
        // getItem returns the stored fragment instance, so applySearch(null) clears the filter on
        // the page the user is actually viewing.
        if(getViewPager(ViewReactionsActivity.this).getAdapter() instanceof ReactionsPagerAdapter){
			ReactionsFragment frag = (ReactionsFragment) ((ReactionsPagerAdapter)getViewPager(ViewReactionsActivity.this).getAdapter()).getItem(getViewPager(ViewReactionsActivity.this).getCurrentItem());
			frag.applySearch(null);
		}
	}
	
	public static Toolbar getSearchToolbar(ViewReactionsActivity searchBarFragment) {
		return searchBarFragment.searchToolbar;
	}
	
	public static CustomViewPager getViewPager(ViewReactionsActivity re){
		return re.viewPager;
	}
	
	public static TabLayout getTabLayout(ViewReactionsActivity re){
		return re.tabLayout;
	}
	
	public static Handler getHandler(ViewReactionsActivity re){
		return re.handler;
	}
	
	public static CliqUser getAccount(ViewReactionsActivity re){
		return re.currentUser;
	}
	
	@Override
	public void onBackPressed() {
		// While search is showing, back only collapses the action view, which runs
		// onMenuItemActionCollapse and so hideSearchBar; otherwise the activity closes as usual.
		if(searchToolbar!=null && searchToolbar.getVisibility()==View.VISIBLE ) {
			backPressed=true;
			searchToolbar.collapseActionView();	
		}else{
			super.onBackPressed();
		}
	}
	
	/**
	 * Opens search in this order: reveal the search toolbar (made visible first), expand the
	 * action view so the expand listener runs, style the field and force the keyboard open, then
	 * shrink the tab row away.
	 */
	private void expandSearch(){
		
		circularRevealView(R.id.searchtoolbar, 1, true,true);
		
		searchItem.expandActionView();
		
	
		// A failure in styling or showing the keyboard is ignored so the tab row still collapses
		// below.
		try{
			SearchView searchView = (SearchView) searchItem.getActionView();
			searchView.setMaxWidth(ScreenUtils.getScreenWidth());
			EditText editText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
			editText.setTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.textPrimary));
			
			View plate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
		    plate.setBackgroundColor(chat.ChatUtils.getAttributeColor(activity, R.attr.toolbarBackground));
			
		    ChatUtils.applyToolbarColors(currentUser,searchToolbar);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}catch(Exception e){
			AppLogger.instance.getClass();
		}	
		
		tabLayout.measure(View.MeasureSpec.makeMeasureSpec(tabLayout.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// Measured against the row's current width, so the animation starts from its real height.
		final int initialHeight = tabLayout.getMeasuredHeight();

		Animation animation = new Animation(){
        	@Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Do animation
        		getTabLayout(ViewReactionsActivity.this).getLayoutParams().height = (int)(initialHeight * (1 - interpolatedTime));
                tabLayout.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(final Animation animation){

            }
            @Override
            public void onAnimationEnd(final Animation animation){
            	// GONE at the end so the collapsed row takes no layout space; collapseTabLayout
            	// sets it VISIBLE again before growing it.
            	getTabLayout(ViewReactionsActivity.this).setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(final Animation animation){

            }
        });
        animation.setDuration(200);
        tabLayout.startAnimation(animation);

        int cx = mActionBarToolbar.getWidth() - ChatUtils.dpToPx(16);  // the rightmost point horizontally
        int topX = mActionBarToolbar.getTop();
        int bottomX = mActionBarToolbar.getBottom();
        int cy = (topX + bottomX) / 2;  // the vertically center point
        
        Math.hypot(Math.max(cx, mActionBarToolbar.getWidth() - cx),Math.max(cy, mActionBarToolbar.getHeight() - cy));
	}
	
	/**
	 * Used here as the theming routine: toolbar icons and colors, tab indicator and backgrounds,
	 * the search toolbar, and the search close icon; true also recreates the activity.
	 */
	@Override
	public void setSwipeBackEnabled(boolean isEnabled) {
		try{
			ChatUtils.applyToolbarIconColor(currentUser, mActionBarToolbar);
			ChatUtils.applyToolbarTheme(currentUser, mActionBarToolbar);
			// Both branches use the primary color for the tab indicator; they differ only in
			// backgrounds: the toolbar color hex in dark theme, the toolbarBackground attribute
			// otherwise.
			if (ThemeColors.isDarkThemeActive(currentUser)) {
				tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
				tabLayout.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(currentUser)));
				mActionBarToolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(currentUser)));
			} else {
				tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
				tabLayout.setBackgroundColor(chat.ChatUtils.getAttributeColor(activity, R.attr.toolbarBackground));
				mActionBarToolbar.setBackgroundColor(chat.ChatUtils.getAttributeColor(activity, R.attr.toolbarBackground));
			}
			
			mActionBarToolbar.setTitleTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.textPrimary));
			ChatUtils.applyToolbarColors(currentUser, mActionBarToolbar);
			ChatUtils.applySearchToolbarTheme(currentUser, activity, searchToolbar);
			
			// Needs searchItem, which is only set if the search setup in setupSearchToolbar
			// succeeded; otherwise this throws and is swallowed.
			ImageView back = (ImageView) ((SearchView) searchItem.getActionView()).findViewById(R.id.search_close_btn);
			Drawable backImage = getResources().getDrawable(R.drawable.ic_search_close);
			// In dark theme the close icon keeps its own colors; in light theme it is tinted with
			// the primary color first.
			if (ThemeColors.isDarkThemeActive(currentUser)) {
				back.setImageDrawable(backImage);
			} else {
				chat.ChatUtils.setTint(backImage, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
				back.setImageDrawable(backImage);
			}
			if(isEnabled){
				// recreate reruns onCreate, which calls this method with false, so it does not
				// recreate again.
				recreate();
			}
		}catch (Exception e) {
			AppLogger.instance.getClass();
		}
	}
	
	
	/**
	 * Reveals or hides a view with a circular animation centered near its right edge at
	 * mid-height; createCircularReveal needs API 21.
	 */
	@RequiresApi(api = 21)
	public void circularRevealView(int id, int join,
                                   boolean containsOverflow, final boolean shouldOpen) {
		final View view = findViewById(id);

		int width = view.getWidth();
		// Each joined button moves the center left by half a button width: a 1080 px view with 96
		// px buttons and join 1 gives 1080 - (96 - 48) = 1032.
		if (join > 0)
			width -= (getResources().getDimensionPixelSize(R.dimen.action_button_width) * join) - getResources().getDimensionPixelSize(R.dimen.action_button_width) / 2;
		int cx = width;
		int cy = view.getHeight() / 2;

		Animator animator;
		// The radius runs between 0 and that same width, so opening grows from nothing to 1032 px
		// in that example and closing shrinks back to 0.
		if (shouldOpen)
			animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, width);
		else
			animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, width, 0);
		animator.setDuration(220);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Only a closing reveal hides the view at the end; an opening one leaves it shown.
				if (!shouldOpen) {
					super.onAnimationEnd(animation);
					view.setVisibility(View.INVISIBLE);
				}
			}
		});

		// make the view visible and start the animation
		if (shouldOpen)
			view.setVisibility(View.VISIBLE);
		animator.start();
	}
	
	/**
	 * Wires the search field: every text change goes to the current page's fragment, and the close
	 * button, hint, text and cursor colors are themed; appli true also empties the field.
	 */
	public void setupSearchView(boolean appli) {
		SearchView searchView1 = (SearchView) searchMenu.findItem(R.id.action_search).getActionView();
		searchView1.setSubmitButtonEnabled(false);
		searchView1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves submit to SearchView's default handling; filtering
				// happens on each text change instead.
				return false;
			}
			
			@Override
			public boolean onQueryTextChange(String newText) {
				// The instanceof check also fails when no adapter is set yet, so early text
				// changes are dropped.
				if(getViewPager(ViewReactionsActivity.this).getAdapter() instanceof ReactionsPagerAdapter){
					ReactionsFragment frag = (ReactionsFragment) ((ReactionsPagerAdapter)viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
					frag.applySearch(newText);
				}
				return true;
			}
		});
		
		ImageView back = (ImageView) searchView1.findViewById(R.id.search_close_btn);
		back.setImageResource(R.drawable.ic_close);
		PlaceholderImageHelper.setPlaceholderImage(currentUser,R.drawable.ic_close,back);
		back.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
		

		searchEditText = (EditText) searchView1.findViewById(androidx.appcompat.R.id.search_src_text);
		searchEditText.setHintTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.textHint));
		searchEditText.setTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.textPrimary));
		searchEditText.setHint(getResources().getString(R.string.search_hint));
		ChatUtils.setCursorColor(searchEditText,Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
		if (appli) {
			searchEditText.setText("");
		}
	}
	
	public int totalCount;
	public ArrayList<TextView> tabViews;

	/**
	 * Selected and unselected states map to the same tabText color; setupViewPager later sets a
	 * single color on each tab view, which replaces this list.
	 */
	public ColorStateList createTabTextColors() {
		return new ColorStateList(new int[][] {
		        new int[] { android.R.attr.state_selected }, 
		        new int [] {}
		},new int[] {
				chat.ChatUtils.getAttributeColor(activity, R.attr.tabText),
				chat.ChatUtils.getAttributeColor(activity, R.attr.tabText)			 
		});
	}
	
	/**
	 * Builds the adapter and tabViews together: first the "All" page, then one page per summary
	 * row, so adapter position and tab view index always match.
	 */
	public final void setupViewPager(ViewPager viewPager) {
		pagerAdapter = new ReactionsPagerAdapter(getSupportFragmentManager());
		
		// With totalCount 7 the first title is "All 7".
		String title = "All "+totalCount;
		
		View table = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
		FontTextView tv = (FontTextView) table.findViewById(R.id.tab_text);
		tv.setTextColor(createTabTextColors());
		CharSequence chars = title;
		// Emoji in the title are rendered at 22dp.
		chars = EmojiProcessor.getInstance().formatEmojis(tv, chars, ChatUtils.dpToPx(22));
		tv.setText(chars);
		ChatUtils.applyFont(currentUser, tv, FontProvider.getFont("Roboto-Medium"));
		tv.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
		tv.setTextSize(2, 14.0f);
		tv.setPadding(ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), ChatUtils.dpToPx(4));
		tabViews.add(tv);
		Fragment fr = new ReactionsFragment();
		Bundle b = new Bundle();
		b.putString("currentuser",currentUser.getId());
		b.putString("type","All");
		b.putString("msguid",messageUid);
		// The chat id is added only when the intent supplied one.
		if(chatId!=null){
			b.putString("chid",chatId);
		}
		fr.setArguments(b);
		pagerAdapter.addFragment(fr, title);
		// s is the pager position of the next emoji tab, starting after "All" at 0.
		int s=1;
		Cursor cursor = ReactionSync.getReactionSummary(currentUser,messageUid);
		while(cursor.moveToNext()){
			// Each summary row gives a reaction count and the emoji code stored in column
			// ZOMOJI_CODE.
			int count = cursor.getInt(cursor.getColumnIndex("count"));
			String emoji = cursor.getString(cursor.getColumnIndex("ZOMOJI_CODE"));
			title = PluralFormatter.format(emoji, " ", count);
			// If several rows matched the default code, the last match would win, since
			// selectedPosition is overwritten.
			if(emoji.equals(defaultSelectCode)){
				selectedPosition=s;
			}
			fr = new ReactionsFragment();
			b = new Bundle();
			b.putString("currentuser",currentUser.getId());
			b.putString("type",emoji);
			b.putString("msguid",messageUid);
			if(chatId!=null){
				b.putString("chid",chatId);
			}
			fr.setArguments(b);
			pagerAdapter.addFragment(fr, title);
			
			//To change font type and font size of the Iconic tab
			table = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
			tv = (FontTextView) table.findViewById(R.id.tab_text);
			tv.setTextColor(createTabTextColors());
			chars = title;
			chars = EmojiProcessor.getInstance().formatEmojis(tv, chars, ChatUtils.dpToPx(22));
			tv.setText(chars);
			// Emoji tabs use the default font and primary text color, unlike the "All" tab's
			// medium font in the primary theme color.
			ChatUtils.applyFont(currentUser, tv, FontProvider.defaultFont);
			tv.setTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.textPrimary));
			tv.setTextSize(2, 14.0f);
			tv.setPadding(ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), ChatUtils.dpToPx(4));
			tabViews.add(tv);
			s++;
		}
		cursor.close();
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to four pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(4);
	}
	
	public ReactionsPagerAdapter pagerAdapter;

	 /**
	  * Stores fragments and titles in two parallel lists indexed by page position; getItem returns
	  * the stored instance, which lets the activity call applySearch on the live fragment.
	  */
	 public class ReactionsPagerAdapter extends androidx.fragment.app.v_2 {
         public final List<Fragment> fragments = new ArrayList<>();
	     public final List<String> titles = new ArrayList<>();

      public ReactionsPagerAdapter(FragmentManager fm) {
          super(fm, 0);
      }
      @Override
      public int getCount() {
          return fragments.size();
      }

       @Override
       public CharSequence getPageTitle(int position) {
          return titles.get(position);
      }

       @Override
      public Fragment getItem(int position) {
          return fragments.get(position);
      }

       /**
        * Both lists grow together so titles.get(i) always names fragments.get(i); calls belong
        * before the adapter is set on the pager.
        */
       public void addFragment(Fragment fragment, String title) {
          fragments.add(fragment);
           titles.add(title);
      }
	 	}
	 @Override
		public void onDestroy() {
			super.onDestroy();
		}
	    /**
	     * Rebuilds the menu and tints the search icon white in dark theme or with the primary
	     * color otherwise; mutate keeps the tint from changing other users of that drawable.
	     */
	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			try{
				menu.clear();
				getMenuInflater().inflate(R.menu.view_reactions_menu, menu);
	    	
				MenuItem item = menu.findItem(R.id.menu_search);
				Drawable icon = getResources().getDrawable(R.drawable.ic_search);
				if (icon != null) {

					boolean isDarkTheme = ThemeColors.isDarkThemeActive(currentUser);
					if (isDarkTheme) {
						icon.mutate().setTint(Color.WHITE);
					} else {
						icon.mutate().setTint(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
					}
					item.setIcon(icon);
				}
			}catch (Exception e) {
				AppLogger.instance.getClass();
			}
	    	
			return super.onCreateOptionsMenu(menu);
		}
	    @Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Up finishes the screen; the search item opens search through expandSearch.
			if (item.getItemId() == android.R.id.home) {
				this.finish();
				
				return true;
			} 
			else if (item.getItemId() == R.id.menu_search) {
				expandSearch();
				
				 return true;
			}

			return super.onOptionsItemSelected(item);
		}
	
}
