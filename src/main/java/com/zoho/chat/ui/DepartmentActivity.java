/*
 * Shows one department's contacts in a list, with an in-toolbar search that filters the same
 * database query. onCreate reads the department id, name and user session from the launching
 * intent, builds the adapter from queryContacts, registers searchReceiver for local "search"
 * broadcasts, and starts the background department fetches. When a broadcast reports that a search
 * has finished, the receiver queries again on the UI thread with the current searchQuery and
 * redraws the list and title. Typing in the SearchView swaps the adapter cursor the same way.
 * memberCount, counted from the unfiltered query, decides whether onCreateOptionsMenu inflates the
 * department menu.
 */
package com.zoho.chat.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import app.account.CliqUser;
import app.avatar.PlaceholderImageHelper;
import app.chat.ThemeColors;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.DepartmentSearchThread;
import app.chat.sync.UserListLoader;
import app.chat.sync.UserSessionStore;
import app.chat.ui.BaseActivity;
import app.chatsdk.AppLogger;

import chat.adapters.DepartmentAdapter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zoho.chat.AppResources;
import com.zoho.chat.provider.ChatDbWriter;
import app.analytics.Analytics;
import app.analytics.ScreenTracker;
import app.device3.ScreenUtils;

public class DepartmentActivity extends BaseActivity {
	
	/**
	 * searchQuery holds the active filter text, or null for the full list; the receiver re-applies
	 * it whenever fresh rows arrive.
	 */
	public String deptId, deptName, searchQuery;
	public RecyclerView recyclerView;
	public DepartmentAdapter adapter;
	public CliqUser currentUser;
	public Toolbar searchToolbar;
	public MenuItem searchItem;
	public Menu optionsmenu;
	public EditText search1;
	/**
	 * Set true once the list is scrolled to its end and cleared by the receiver after a refresh,
	 * so one page request is made per refresh.
	 */
	public boolean isLoading=false;
	public Handler handler = new Handler();
	/**
	 * Row count of the unfiltered query; onCreateOptionsMenu inflates the menu only when this
	 * exceeds 15.
	 */
	public int memberCount = 0;
	public Toolbar toolbar;
	public ProgressBar progressBar;
	public LinearLayout emptyView;
	/**
	 * Set by onBackPressed so the collapse listener can tell a back-key close from a home-button
	 * close for analytics; the listener resets it.
	 */
	public boolean isClosingSearch = false;
	/**
	 * True only while onCreateOptionsMenu calls updateTitle, so updateTitle skips
	 * invalidateOptionsMenu and does not request another menu build from inside the current one.
	 */
	private boolean creatingMenu = false;
	
	/**
	 * Reacts only when the "message" extra is "contactsrch" or "deptsrch" (case-insensitive);
	 * other messages and intents without extras are ignored, and any exception is swallowed.
	 */
	public final BroadcastReceiver searchReceiver = new BroadcastReceiver () {
	    @Override
	    public void onReceive(Context context, final Intent intent) {
					Bundle bundle = intent.getExtras();
					try {
						if (bundle != null) {
							if (bundle.containsKey("message")) {
								final String msg = bundle.getString("message");
								if (msg.equalsIgnoreCase("contactsrch") || msg.equalsIgnoreCase("deptsrch")) {
									
									try {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												progressBar.setVisibility(View.GONE);
												// The full department is recounted without the
												// filter first, so the menu threshold reflects every
												// member even while a search is active; that count
												// cursor is closed at once because only the filtered
												// cursor goes to the adapter.
												Cursor c = queryContacts(null);
												memberCount = c.getCount();
												c.close();
												// Re-applying searchQuery keeps the user's current
												// filter when new rows arrive, instead of replacing
												// it with the whole list.
												c = queryContacts(searchQuery);
												adapter.replaceCursor(c);
												adapter.notifyDataSetChanged();
												// Only a contact search result toggles the empty
												// view; a "deptsrch" result just refreshes rows and
												// title.
												if (msg.equalsIgnoreCase("contactsrch")) {
													if (c.getCount() <= 0) {
														recyclerView.setVisibility(View.GONE);
														emptyView.setVisibility(View.VISIBLE);
													}
													else {
														recyclerView.setVisibility(View.VISIBLE);
														emptyView.setVisibility(View.GONE);
													}
												}
												// updateTitle also invalidates the options menu, so
												// a memberCount that rises above 15 can add the
												// menu.
												updateTitle();
												isLoading = false;
											}
										});
									} catch (Exception e) {
										AppLogger.instance.getClass();
									}
								}
							}
						}
					} catch (Exception e) {
						AppLogger.instance.getClass();
					}
	        
	    }
	};

	public DepartmentActivity() {
		super(0);
	}
	
	/**
	 * A null adapter counts as empty and shows the empty view; the progress bar is hidden in every
	 * case.
	 */
	private void updateListVisibility() {
		progressBar.setVisibility(View.GONE);
		if(adapter != null && (adapter.getItemCount() > 0)) {
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void setSwipeBackEnabled(boolean recreate) {
		try {
			toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(currentUser)));
			getWindow().setStatusBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(currentUser )));
			ChatUtils.applyToolbarTheme(currentUser, toolbar);
			if(recreate) {
				recreate();
			}
		} catch (Exception e) {
			AppLogger.instance.getClass();
		}

	}
	
	/**
	 * Runs a 220 ms circular reveal or hide of the view centred at x = radius on its vertical
	 * middle. With a 1080 px wide view, addwidth 1 and a 48 px action-button width, radius = 1080
	 * - (48 - 24) = 1056. If hasOptionsMenu is set, the overflow-button width is subtracted as
	 * well.
	 */
	public void revealSearchBar(int viewid, int addwidth, boolean hasOptionsMenu, final boolean show) {
		Animator anim;
		final View target = findViewById(viewid);
		int radius = target.getWidth();
		if (addwidth > 0) {
			radius = (radius - ((getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_button_min_width_material) * addwidth) - (getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_button_min_width_material) / 2)));
		}

		if (hasOptionsMenu) {
			radius = radius - getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_button_min_width_overflow_material);
		}

		int cy = target.getHeight() / 2;

		// Showing grows the circle from 0 to radius; hiding shrinks it from radius to 0.
		if (show) {
			anim = ViewAnimationUtils.createCircularReveal(target, radius, cy, 0, radius);
		}
		else {
			anim = ViewAnimationUtils.createCircularReveal(target, radius, cy, radius, 0);
		}
		anim.setDuration(220);
		// make the view invisible when the animation is done
		anim.addListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								// Only a hide sets INVISIBLE, and only at the end, so the
								// shrinking circle stays on screen until it finishes.
								if (!show) {
									super.onAnimationEnd(animation);
									target.setVisibility(View.INVISIBLE);
								}
							}
						}
		);

		// make the view visible and start the animation
		if (show) {
			// The view must be visible before start, or the growing circle would not be drawn.
			target.setVisibility(View.VISIBLE);
		}
		anim.start();
	}
	
	/**
	 * Acts only while the search bar is visible. Clearing the text triggers onQueryTextChange with
	 * empty text, which becomes null and restores the full list.
	 */
	public void closeSearch() {
		try {
			if (searchToolbar!=null && searchToolbar.getVisibility() == View.VISIBLE) {
								revealSearchBar(AppResources.AppIds.search_toolbar, 1, true, false);
								search1.setText("");
								searchQuery = null;
							}
		} catch (Exception e) {
			AppLogger.instance.getClass();
		}
	}
	
	/**
	 * Relies on setupToolbar having set searchItem; expanding it fires the expand listener, which
	 * focuses the field and shows the keyboard. If searchItem is null, the exception is swallowed
	 * and nothing else runs.
	 */
	public void openSearch() {
		try {
			if (searchToolbar!=null) {
				revealSearchBar(AppResources.AppIds.search_toolbar, 1, false, true);
				searchQuery = null;					
				searchItem.expandActionView();
				SearchView searchView = (SearchView)searchItem.getActionView();
				searchView.setMaxWidth(ScreenUtils.getScreenWidth());
				EditText searchEditText = (EditText)searchView.findViewById(androidx.appcompat.R.id.search_src_text);
				searchEditText.setTextColor(ChatUtils.getAttributeColor(this,AppResources.ColorResources.search_text_color));
				searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackgroundColor(ChatUtils.getAttributeColor(this,AppResources.ColorResources.search_plate_color));
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput (InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
				Analytics.trackEvent(currentUser,"Department","Search");
			}
		} catch (Exception e) {
			AppLogger.instance.getClass();
		}
	}

	// department leads first, then the remaining members of the department
	public Cursor queryContacts(String query) {
		// A null query becomes "", so the like conditions are built with empty text.
		if (query == null) {
			query = "";
		}
		// The id is quoted with sqlEscapeString for the SQL text; String.valueOf turns a null
		// deptId into the text "null" before quoting.
		String deptIdValue = DatabaseUtils.sqlEscapeString(String.valueOf(deptId));
		// Both halves filter user_info_data on designation or display_name. The second half
		// excludes the department's LEAD_ZUID values, so a lead who is also a member is listed
		// once. The caller owns the returned cursor.
		String selectQuery = "select * from zohocontact where ZUID in (select zuid from user_info_data where ("+ ChatUtils.getLikeCondition(currentUser, "designation", query)+" OR "+ ChatUtils.getLikeCondition(currentUser, "display_name", query)+") and zuid in (select LEAD_ZUID from department where ID="+deptIdValue+" and LEAD_ZUID is not null))"
				+ " UNION ALL "
				+ "select * from zohocontact where ZUID in (select zuid from user_info_data where ("+ ChatUtils.getLikeCondition(currentUser, "designation", query)+" OR "+ ChatUtils.getLikeCondition(currentUser, "display_name", query)+") and "+ ChatUtils.getDepartmentCondition(currentUser, "department", deptId)+" and zuid not in (select LEAD_ZUID from department where ID="+deptIdValue+" and LEAD_ZUID is not null))";
        return ChatDbWriter.INSTANCE.executeRawQuery(currentUser,  selectQuery);
	}

	public void updateTitle() {
		try {
			if (deptName != null) {
				toolbar.setTitle(deptName);
			}
			// A count of zero or below leaves any subtitle already set in place.
			int unReadCount = ChatUtils.getDepartmentUserCount(currentUser, deptId);
			if(unReadCount > 0) {
				toolbar.setSubtitle(getResources().getQuantityString(AppResources.PluralIds.posts_unread,unReadCount,unReadCount));
			}
			if (!creatingMenu) {
				invalidateOptionsMenu();
			}
		} catch (Exception e) {
			AppLogger.instance.getClass();
		}
	}


	/**
	 * Wires the search box to queryContacts and themes it; isAgain also clears the text, which
	 * runs the listener and reloads the full list.
	 */
	public void setupSearchView(boolean isAgain) {
		MenuItem searchItem1 = optionsmenu.findItem(AppResources.AppIds.action_search);
		SearchView searchView = (SearchView)searchItem1.getActionView();
		searchView.setSubmitButtonEnabled(false);
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextSubmit(String s) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				// Text that is blank after trimming, such as "   ", becomes null, so it behaves
				// like a cleared search and shows every contact.
				if (s != null && s.trim().length() == 0) {
					s = null;
				}
				Cursor c = queryContacts(s);
				adapter.replaceCursor(c);
				// Stored after the query so a later broadcast refresh filters with the same text.
				searchQuery = s;
				refreshListVisibility(DepartmentActivity.this);
				return true;
			}
		});
		ImageView closeButton = (ImageView) searchView.findViewById(AppResources.AppIds.search_close_btn);
				closeButton.setImageResource(AppResources.DrawableIds.ic_clear_search);
				PlaceholderImageHelper.setPlaceholderImage(currentUser,AppResources.DrawableIds.cliq_themeslider,closeButton);
				closeButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
		ChatUtils.applySearchViewTheme(currentUser, searchView);
		EditText searchEditText = (EditText)searchView.findViewById(androidx.appcompat.R.id.search_src_text);
		// Kept so closeSearch can clear the field.
		search1 = searchEditText;
		searchEditText.setTextColor(ChatUtils.getAttributeColor(this,AppResources.ColorResources.search_text_color));
		searchEditText.setHintTextColor(ChatUtils.getAttributeColor(this,AppResources.ColorResources.search_hint_color));
		searchEditText.setHint(getResources().getString(AppResources.StringIds.enter_contact_name_to_search));
		if (isAgain) {
			searchEditText.setText("");
		}
	}

	
	/**
	 * Everything here depends on the layout having search_toolbar; without it, searchItem and
	 * search1 stay null and search cannot open.
	 */
	public void setupToolbar() {
 		searchToolbar = (Toolbar) findViewById(AppResources.AppIds.search_toolbar);
         if (searchToolbar!= null) {
         	searchToolbar.x(AppResources.MenuIds.search_menu);
         	optionsmenu = searchToolbar.getMenu();
            
            // The navigation button only hides the bar; the text and the current filter stay as
            // they are.
            searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	revealSearchBar(AppResources.AppIds.search_toolbar, 1, false, false);
                }
            });
            
            try {
            	// set the search toolbar's private drawable field through reflection
            	Field field = Toolbar.class.getDeclaredField("f");
            	field.setAccessible(true);
				Drawable up = ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_toolbar_back_icon, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
				field.set(searchToolbar, up);
            	
            } catch (Exception e) {
            	AppLogger.instance.getClass();
            }
            
            
            searchItem = optionsmenu.findItem(AppResources.AppIds.action_search);
            final SearchView searchView = (SearchView)searchItem.getActionView();
            searchView.setMaxWidth(ScreenUtils.getScreenWidth());
			searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
				@Override
				public boolean onMenuItemActionExpand(MenuItem menuItem) {
					// Return true to allow the action view to expand
					searchView.setIconified(false);
					searchView.requestFocus();
					// The keyboard is shown 50 ms later through the handler, so it runs after this
					// expand callback has returned.
					handler.postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
					ChatHelper.showKeyboard();
			                                                        }
			                                                    },50);
					return true;
				}

				@Override
				public boolean onMenuItemActionCollapse(MenuItem menuItem) {
					// A collapse not started by the back key is counted as a "Home" close; a
					// back-key collapse only resets the flag.
					if(!isClosingSearch) {
						Analytics.trackEvent(currentUser,"Department","Search","Home");
					} else {
						isClosingSearch = false;
					}
					revealSearchBar(AppResources.AppIds.search_toolbar, 1, false, false);
					searchView.setIconified(true);
					return true;
				}
			});
			
			setupSearchView(false);
         }
	}
	
	@Override
	public void onBackPressed() {
		// Back first closes an open search bar; only a second press, with the bar hidden, leaves
		// the activity.
		if (searchToolbar!=null && searchToolbar.getVisibility() == View.VISIBLE) {
			isClosingSearch = true;
			Analytics.trackEvent(currentUser,"Department","Search","Back");
			closeSearch();
		}
		else {
        	Analytics.trackEvent(currentUser,"Department","Close window","Back");
			super.onBackPressed();
		}
	}
	
	
	
	@Override   
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(AppResources.AppLayouts.activity_department);
        toolbar = (Toolbar) findViewById(AppResources.AppIds.toolbar);
        recyclerView = (RecyclerView) findViewById(AppResources.AppIds.department_list);
		progressBar = (ProgressBar)findViewById(AppResources.AppIds.progress_bar);
		emptyView = (LinearLayout)findViewById(AppResources.AppIds.empty_view);
		// Paired with the unregister in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(searchReceiver, new IntentFilter("search")); // No I18N
		
        Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if(bundle != null) {
			deptId = bundle.getString("deptid");
			deptName = bundle.getString("deptname");
			currentUser = UserSessionStore.getSession(this, bundle.getString("currentuser"));
		}
		progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), PorterDuff.Mode.MULTIPLY);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		// The local rows are shown at once; the background loaders below fill in more, and the
		// receiver redraws when they report back.
		Cursor c = queryContacts(null);
        adapter = new DepartmentAdapter(currentUser,this, deptId, c, null, new ContactClickListener());
        
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(null);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		memberCount = c.getCount();
		// An empty local list shows the spinner until a search broadcast or updateListVisibility
		// hides it.
		if(memberCount <= 0) {
			progressBar.setVisibility(View.VISIBLE);
		}
		updateTitle();
		setSwipeBackEnabled(false);
		// The paged user loader starts only while the user download is incomplete; the department
		// search thread always runs.
		if(!ChatHelper.isUdDownloadCompleted(currentUser)) {
			new UserListLoader().loadDepartment(currentUser, deptId, deptName, null, null);
		}
		new DepartmentSearchThread().fetchDepartment(currentUser, deptId,  deptName);
		RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				if(!isLoading)
				{
					// Last visible position plus one: with the first visible row at 40 and 10 rows
					// on screen this is 50, so a list of 50 rows counts as scrolled to the end.
					int visibleItemCount = layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition();
					int totalItemCount = layoutManager.getItemCount();
					if (visibleItemCount >= totalItemCount && totalItemCount > 0) {
						String paginationurl = ChatUtils.getDepartmentPaginationUrl(currentUser, deptId);
						if(paginationurl != null && !ChatHelper.isUdDownloadCompleted(currentUser))
						{
							new UserListLoader().loadDepartment(currentUser,deptId, deptName, paginationurl, null);
						}
						// Set even when no page is requested, so further checks stop until the
						// receiver clears the flag.
						isLoading=true;
					}
				}
			}
		};
		recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
		setupToolbar();

		ScreenTracker.INSTANCE.attachScreen("Department");
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
		try {
			// The menu is cleared first so repeated invalidateOptionsMenu calls do not stack
			// duplicate items.
			menu.clear();
			// With 15 members no menu is inflated; with 16 it is.
			if (memberCount > 15) {
				getMenuInflater().inflate(AppResources.MenuIds.department_menu, menu);
			}
			
			ActionBar actionBar = getSupportActionBar();
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowCustomEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(deptName);
			
			Drawable overFlowMenuDrawable = toolbar.getOverflowIcon();
			if (overFlowMenuDrawable != null) {

				// mutate() keeps the tint from spreading to other users of the same drawable; the
				// dark theme uses a fixed colour resource, and any other theme uses the primary
				// colour.
				if (ThemeColors.isDarkThemeActive(currentUser))
					overFlowMenuDrawable.mutate().setTint(getResources().getColor(AppResources.ColorIds.overflow_icon_dark));
				else
					overFlowMenuDrawable.mutate().setTint(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));

				toolbar.setOverflowIcon(overFlowMenuDrawable);
			}
		} catch (Exception e) {
			AppLogger.instance.getClass();
		}
		// The flag brackets this one call so updateTitle does not invalidate the menu being built.
		creatingMenu = true;
		updateTitle();
		creatingMenu = false;
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy() {
	    // The screen is detached and the receiver is unregistered; any failure to unregister is
	    // ignored.
	    super.onDestroy();
		ScreenTracker.INSTANCE.detachScreen("Department");
		try {
			if (searchReceiver == null) {
				return;
			}
			LocalBroadcastManager.getInstance(this).unregisterReceiver(searchReceiver);
		} catch (Exception e) {
		}
	}
	
	@Override
    public boolean onOptionsItemSelected(final MenuItem item) {
    	 // The home arrow finishes the activity; the department menu's search item opens the
    	 // search bar.
    	 if(item.getItemId() == android.R.id.home) {
    		Analytics.trackEvent(currentUser,"Department","Close window", "Home");
        	finish();  
        	return true;
       }
   		else if(item.getItemId() == AppResources.AppIds.search) {				
    		openSearch();
    		return true;
   		}
   		
    	return super.onOptionsItemSelected(item);
    }

	/**
	 * Each row's view tag holds its adapter position, which is used to read that contact's ZUID
	 * and open ProfileActivity for it, tagged as lead or member for analytics.
	 */
	public class ContactClickListener implements View.OnClickListener {
		 
	     @Override
	     public void onClick(final View view) {
			try {
				// The tag is unboxed to an int; a missing or non-integer tag throws, and the outer
				// catch ends the click with no navigation.
				int row = (int)(view.getTag());
				Cursor c = adapter.getItem(row);
				final String selectedUserZuid = c.getString(c.getColumnIndex("ZUID"));
				String deptName = c.getString(c.getColumnIndex("DNAME"));
				if (ChatUtils.isDepartmentHead(currentUser, selectedUserZuid, deptId)) {
					Analytics.trackEvent(currentUser,"Department","Lead");
				}
				else {
					Analytics.trackEvent(currentUser,"Department","Member");
				}
				try {
					Intent intent = new Intent(DepartmentActivity.this, ProfileActivity.class);
					Bundle bundle = new Bundle();
					// ProfileActivity receives the signed-in user's ZUID as "currentuser" and the
					// tapped contact's as "userid".
					bundle.putString("currentuser", currentUser.getZuid());
					bundle.putString("userid", selectedUserZuid);
					intent.putExtras(bundle);
					startActivity(intent);
				} catch (Exception e) {
					AppLogger.instance.getClass();
				}
	        } catch(Exception e) {
				AppLogger.instance.getClass();
			}

		}
	}

	/**
	 * Static entry point used by the search listener to re-evaluate empty state after the adapter
	 * cursor changes.
	 */
	public static void refreshListVisibility(DepartmentActivity activity) {
		activity.updateListVisibility();
	}
}
