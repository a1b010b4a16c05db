/*
 * Shows a user's profile. onCreate binds the toolbar, a content frame holding the ProfileFragment,
 * and a photo overlay (profileLayout) with a ZoomableImageView and a progress spinner. It then
 * resolves cliqUser from the "currentuser" extra, which every later theme and analytics call
 * reads, so onCreate must run before any other method here. showProfileAnimated opens the overlay,
 * records the anchor view and loads two avatar images into it. The overlay closes either through
 * hidePhotoView, called from back and the home button, or through ZoomDragListener after the photo
 * is dragged. The options menu shows call items depending on contact status and permissions, and
 * the floating action button opens a chat through the fragment.
 */
package com.zoho.chat.ui;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.request.RequestListener;

import app.avatar.ProfileFragment;

import com.bumptech.glide.request.target.Target;

import com.zoho.chat.AppResources;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.bumptech.glide.load.engine.GlideException;

import app.chat.ui.BaseActivity;

import androidx.annotation.Nullable;

import app.chat.sync.ActivityViewFinder;
import app.chat.sync.ChatPermissions;
import app.chat.sync.FontProvider;
import app.chat.sync.UserSessionStore;

import app.chat.ThemeColors;

import app.chat2.StatusBarStyler;

import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;

import app.account.CliqUser;

import app.chat.sync.ChatUtils;

import app.analytics.Analytics;
import app.analytics.ScreenTracker;

import app.device3.ScreenUtils;

import callbacks.ActionCallback;

import com.bumptech.glide.load.DataSource;

public class ProfileActivity extends BaseActivity {
	
	public FloatingActionButton fab;
	/**
	 * True while the fab sits at rest. hideFab and restoreFab flip it so that the relative move in
	 * hideFab is never applied twice in a row.
	 */
	public boolean isFabShrunk = true;
    public ZoomableImageView photoView;
 
    public RelativeLayout profileLayout;
    public ProgressBar progressBar; 
    public FrameLayout contentFrame;
	public FontTextView titleView,subtitleView;
	/**
	 * Handler that the drag animation uses to post its timed steps.
	 */
	public Handler handler = new Handler();
	public String userId;
	public CliqUser cliqUser;
    public Toolbar toolbar;
    public String username;
    /**
     * Set by showProfileAnimated and read by ZoomDragListener to size its steps; it stays null
     * until a profile has been shown.
     */
    public View anchorView;
    public ActivityViewFinder dragHelper = new ActivityViewFinder(this);

    public ProfileActivity() {
        super(0);
    }

	/** BaseActivity's theme hook: colours the toolbar, status bar and fab; true recreates. */
	@Override
	public void setSwipeBackEnabled(boolean themeChange) {
		// The catch swallows any exception, such as a malformed colour string or views not yet
		// bound, so the steps after the failing one are skipped.
		try {
			toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(cliqUser)));
			Window window = getWindow();
			window.setStatusBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(cliqUser)));
			titleView.setTypeface(FontProvider.getTypeface("Roboto-Regular"));
			subtitleView.setTypeface(FontProvider.defaultFont);
			fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));
			if(themeChange) {
				this.recreate();
			}
		}
		catch(Exception e) {
			Log.getStackTraceString(e);		
		}
	}
    
    public boolean hidePhotoView() {
    	// This returns true, with nothing changed, whenever profileLayout is not VISIBLE, which
    	// tells callers there is no overlay to close and the activity itself may close.
    	if((contentFrame.getVisibility() == View.VISIBLE && profileLayout.getVisibility() != View.VISIBLE) || profileLayout.getVisibility() != View.VISIBLE) {
    		return true;
    	}
		// The exit animation is started before the overlay is set to GONE, so it still plays; the
		// content frame is then brought back in front.
		Animation animation = AnimationUtils.loadAnimation(this, AppResources.AnimIds.photoExit);
		profileLayout.startAnimation(animation);
		profileLayout.setVisibility(View.GONE);
		contentFrame.setVisibility(View.VISIBLE);
		contentFrame.bringToFront();
		Window window = getWindow();
		StatusBarStyler.applyStatusBarColor(cliqUser, window);

        ChatUtils.applyTheme(cliqUser,this);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		// The action bar's own title stays empty because the toolbar's FontTextViews show the
		// name. Returning false tells callers that this call only closed the overlay.
		actionBar.setTitle(null);
		actionBar.setSubtitle(null);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		return false;
	}

	public void hideFab(){
		if(isFabShrunk){
			isFabShrunk = false;
			Point size = new Point();
			getWindow().getWindowManager().getDefaultDisplay().getSize(size);
			// This is the distance from the fab's top to the display's bottom edge, negated. For
			// example, with y at 1700 and a display height of 1920, y_flow is -220 and the fab
			// moves 220px down, to 1920, off screen.
			float y_flow = fab.getY() - (size.y);
			fab.animate().translationYBy(-y_flow).setDuration(300).start();
		}
	}

	public boolean isProfileShown() {
		// True only while the photo overlay is VISIBLE.
		if(profileLayout.getVisibility() == View.VISIBLE) {
			return true;
		}
		return false;
	}
    
    public final void onChatClicked(ProfileFragment prf, View view) {
		// The fragment opens the chat; this method only records the event first.
		Analytics.trackEvent(cliqUser,"Profile","Open chat");
		prf.openChat();		
	}

	public final void dismissKeyboard() {
		ChatUtils.hideKeyboard(ProfileActivity.this);					
	}

	public void restoreFab(){
		if(!isFabShrunk) {
			isFabShrunk = true;
			// This is an absolute translation back to 0, so it undoes hideFab's move whatever
			// distance was used.
			fab.animate().translationY(0).setDuration(500).start();
		}
	}

    /**
     * After a drag, this slides the photo toward the anchor view over 11 steps, 5ms apart, then
     * closes the overlay. It does the same restoration as hidePhotoView and then applies the
     * theme again with a recreate (BaseActivity's setSwipeBackEnabled(true)).
     * ZoomableImageView reports the drag as its "onZoomImageHide" action.
     */
    public class ZoomDragListener implements ActionCallback{
    	public int zoomStep = 0;

    	@Override
    	public void onAction(String action, Object... args) {
    		// Only this action is handled. args must hold a Matrix followed by two Floats, or the
    		// casts throw.
    		if ("onZoomImageHide".equals(action)) {
    			onDrag((Matrix) args[0], (Float) args[1], (Float) args[2]);
    		}
    	}

    	@Override
    	public void onSuccess(String action, Object... args) {
    	}

    	@Override
    	public void onFailure(String action, Object... args) {
    	}

		public void onDrag(Matrix matrix,Float x, Float y) {
			Analytics.trackEvent(cliqUser,"Profile","Profile photo","Drag");

			// The step counter restarts on every drag.
			zoomStep = 0;
			RectF rectF = new RectF();
			// The RectF starts empty at the origin, so mapping it yields only where the matrix
			// sends point (0,0): left and top become the image's translated origin.
			matrix.mapRect(rectF);
			// Each step moves one tenth of the sum of origin and anchor offsets. For example, top
			// 200 and anchor y 100 give dy 30, so every step shifts the image up 30px.
			final float dy = (rectF.top + anchorView.getY()) / 10 ;//10 steps
			final float dx = (rectF.left + anchorView.getX()) / 10 ;//10 steps

			final Runnable runnable = new Runnable() {
				@Override
				public void run() {
					// The check runs before the increment, so steps 0 to 10 all translate. Once
					// zoomStep passes 10 the runnable is not posted again, and the closing branch
					// runs exactly once.
					if(zoomStep <= 10){					
						matrix.postTranslate(dx, -dy);
						photoView.setImageMatrix(matrix);
					}
					zoomStep++;
					if(zoomStep <= 10){
						handler.postDelayed(this, 5);
					}else{

						// After the last step the overlay closes. Unlike hidePhotoView, the title
						// is shown again, and the final setSwipeBackEnabled(true) recreates the
						// activity.
						Animation animation = AnimationUtils.loadAnimation(ProfileActivity.this, AppResources.AnimIds.photoExit);
						profileLayout.startAnimation(animation);
						profileLayout.setVisibility(View.GONE);
						contentFrame.setVisibility(View.VISIBLE);
						contentFrame.bringToFront();
						Window window = getWindow();
						StatusBarStyler.applyStatusBarColor(cliqUser, window);

                        ChatUtils.applyTheme(cliqUser,ProfileActivity.this);
                        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
						actionBar.setDisplayShowTitleEnabled(true);
						actionBar.setDisplayHomeAsUpEnabled(true);
						setSwipeBackEnabled(true);
					}
				}
			};
			handler.postDelayed(runnable, 5);
			
		}
    	
    }
    
    public void showProfile(View view,String userid,String username){
    	// Shows the profile with the entry animation.
    	showProfileAnimated(view, userid, username, true);
    }
    
    public void showProfileAnimated(View view,String userid,String username,boolean isAnimated){
    	// The anchor is stored so that a later drag can read its position.
    	anchorView = view;
		photoView.resetZoom();
		progressBar.setVisibility(View.VISIBLE);
		profileLayout.setVisibility(View.VISIBLE);
		// Dismissing the keyboard is delayed by 350ms and does not block the overlay from opening.
		new Handler().postDelayed(() -> {
			dismissKeyboard();
		}, 350); 
		if(isAnimated){
			Animation animation = AnimationUtils.loadAnimation(this, AppResources.AnimIds.photoEnter);
			profileLayout.startAnimation(animation);
		}
		// Brought to the front so the overlay draws above the content frame.
		profileLayout.bringToFront();

		AvatarUrlFactory urlFactory = AvatarUrlFactory.INSTANCE;
		// Both URLs come from the same factory and user and differ only in the second argument.
		// Each is passed with its own listener below.
		String smallUrl = urlFactory.buildUrl(cliqUser, 1, userid);
		String largeUrl = urlFactory.buildUrl(cliqUser, 2, userid);
		// The two listeners differ in one respect: only the second hides the progress bar. The
		// spinner therefore stays up until that request delivers, and if it fails nothing here
		// hides it.
		ProfileImageLoader.INSTANCE.loadThumbAndOriginal(
				this,
				cliqUser,
				smallUrl,
				largeUrl,
				userid,
				ScreenUtils.getScreenWidth(),
				ScreenUtils.getScreenHeight(),
				new RequestListener() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
						// Returning false lets Glide's normal failure handling run; this listener
						// does nothing on failure.
						return false;
					}

					@Override
					public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
						return dispatchBitmap((Bitmap) resource, model, target, dataSource, isFirstResource);
					}

					public boolean dispatchBitmap(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
						// runOnUiThread runs the code at once if already on the UI thread and
						// otherwise posts it there. Returning false lets Glide also deliver the
						// resource to its target.
						runOnUiThread(() -> showBitmap(resource));

						return false;
					}

					private void showBitmap(Bitmap bitmap) {
						try {
							photoView.setImageBitmap(bitmap);
						} catch (Exception e) {
							e.getMessage();
						}
					}
				},
				new RequestListener() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
						return dispatchBitmap((Bitmap) resource, model, target, dataSource, isFirstResource);
					}

					public boolean dispatchBitmap(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
						runOnUiThread(() -> showBitmap(resource));
						return false;
					}

					private void showBitmap(Bitmap bitmap) {
						try {
							photoView.setImageBitmap(bitmap);
							// Hiding the spinner here marks the end of loading, so it happens only
							// when this request delivers.
							progressBar.setVisibility(View.GONE);
						} catch (Exception e) {
							e.getMessage();
						}
					}
				}
		);
    	// The theme colours are applied again without a recreate.
    	setSwipeBackEnabled(false);
    }
    
    @Override
	public void onBackPressed() {
		// A true result means no overlay was open, so the normal back behaviour runs. Otherwise
		// the back press only closed the overlay, and the event is tracked when the photo view is
		// visible.
		if(hidePhotoView()) {
			Analytics.trackEvent(cliqUser,"Profile","Close window","Back");
			super.onBackPressed();
		}
		else {
			if(photoView.getVisibility() == View.VISIBLE) {
				Analytics.trackEvent(cliqUser,"Profile","Profile photo","Back");
			}
		}
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutIds.activityProfile);
		toolbar = (Toolbar) findViewById(AppResources.AppIds.toolbar);
        contentFrame = (FrameLayout) dragHelper.findView(AppResources.AppIds.contentFrame);
		profileLayout = (RelativeLayout) dragHelper.findView(AppResources.AppIds.profileLayout);
        photoView = (ZoomableImageView) dragHelper.findChildView(profileLayout, AppResources.AppIds.photoView);
		progressBar = (ProgressBar) dragHelper.findChildView(profileLayout, AppResources.AppIds.photoProgress);
        titleView = (FontTextView) toolbar.findViewById(AppResources.AppIds.title);
		subtitleView = (FontTextView) toolbar.findViewById(AppResources.AppIds.subtitle);
		// Every theme and permission lookup below depends on this session, so it is resolved
		// before the spinner is tinted.
		cliqUser = UserSessionStore.getSession(this, getIntent().getStringExtra("currentuser"));
		progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN);

        photoView.resetZoom();
        photoView.setCallback(new ZoomDragListener());

		// The final setSwipeBackEnabled(false) call replaces this with the toolbar colour.
		toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))); 

		fab = (FloatingActionButton) findViewById(AppResources.AppIds.chatFab);
        setSupportActionBar(toolbar);
    
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			userId = extras.getString("userid");
			username=extras.getString("username");

			// The chat fab is hidden when the profile is the user's own or direct messages are
			// disabled. With no extras, userId stays null and the fab stays visible.
			if(cliqUser.getId().equalsIgnoreCase(userId) || !ChatPermissions.isDirectMessageEnabled(cliqUser)) {
				fab.hide();
			}
			
		}
		androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
		// After a recreate the fragment manager restores the fragment under this tag, so a new one
		// is added only when none exists.
		ProfileFragment info = (ProfileFragment) fm.findFragmentByTag("PROFILEFRAGMENT");

		if(info == null){
			info = new ProfileFragment();
			info.setArguments(extras);
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(AppResources.AppIds.fragmentContainer, info, "PROFILEFRAGMENT");
			ft.commit();
		}
		ProfileFragment finalInfo = info;
		fab.setOnClickListener(view -> onChatClicked(finalInfo, view));

        // mutate() gives this drawable its own state, so the white filter does not tint other
        // users of the same icon.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this,AppResources.DrawableIds.chatIcon).mutate();
		drawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        fab.setImageDrawable(drawable);
		setSwipeBackEnabled(false);
		// Paired with detachScreen in onDestroy.
		ScreenTracker.INSTANCE.attachScreen("Profile");		
	}
	
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try {
			if(userId != null && userId.trim().length() >0 ){

				boolean isContact = ChatUtils.isContact(cliqUser, userId);
				String scopeid=ChatUtils.getContactScopeId(cliqUser, userId);
				// The menu is cleared for the user's own profile. It is also cleared for a
				// non-contact unless their scope id equals the user's org id: a non-contact in the
				// same org still gets call items, but a null scope id clears them.
				if(!isContact && (scopeid == null || !cliqUser.getOrgId().equalsIgnoreCase(scopeid)) || cliqUser.getId().equalsIgnoreCase(userId)) {
					menu.clear();
				}
				else {
					getMenuInflater().inflate(AppResources.MenuIds.profileCallMenu, menu);
					try {
						// With video disabled, the audio-only menu replaces the full one, and its
						// single item is hidden if audio is also disabled. With video enabled but
						// audio disabled, the video-only menu is used instead.
						if(!ChatPermissions.isVideoCallEnabled(cliqUser)) {
							menu.clear();
							getMenuInflater().inflate(AppResources.MenuIds.profileAudioCallMenu, menu);
							if(!ChatPermissions.isAudioCallEnabled(cliqUser)) {
								menu.getItem(0).setVisible(false);;
							}
						}
						else {
							if(!ChatPermissions.isAudioCallEnabled(cliqUser)) {
								menu.clear();
								getMenuInflater().inflate(AppResources.MenuIds.profileVideoCallMenu, menu);
								if(!ChatPermissions.isVideoCallEnabled(cliqUser)) {
									menu.getItem(0).setVisible(false);;
								}
							}
						}
					}
					catch(Exception e) {
						Log.getStackTraceString(e);
					}
				}
			}else {
				menu.clear();
			}
			titleView.setText(username);
			titleView.requestLayout();
			// A user id starting with "$" shows the external-user label as the subtitle.
			if(userId != null && userId.trim().length() > 0 && userId.startsWith("$")) {
				subtitleView.setVisibility(View.VISIBLE);
				subtitleView.setText(getString(AppResources.StringIds.externalUserLabel, " (", ")"));
			}

            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
			actionBar.setTitle(null);
			actionBar.setSubtitle(null);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			
		}
		catch(Exception e) {
			Log.getStackTraceString(e);		
		}
		return super.onCreateOptionsMenu(menu);
		
    }

    @Override
	public void onDestroy() {
    	super.onDestroy();
    	ScreenTracker.INSTANCE.detachScreen("Profile");
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only home, audio call and video call are tracked; any other item goes straight to the
		// superclass.
		if (item.getItemId() == android.R.id.home) {
			Analytics.trackEvent(cliqUser,"Profile","Close window","Home");
		}
		else if(item.getItemId() == AppResources.AppIds.audioCall) {
			Analytics.trackEvent(cliqUser,"Profile","Audio call");
			
		}
		else if (item.getItemId() == AppResources.AppIds.videoCall) {
			Analytics.trackEvent(cliqUser,"Profile","Video call");
		}
		else {
			return super.onOptionsItemSelected(item);
		}
		if(item.getItemId() == android.R.id.home) {
			// Home first closes an open overlay. The activity finishes only when there was no
			// overlay to close.
			if(hidePhotoView()) {
				finish();	
			}
		}
		// Call items are only tracked here and are then passed to the superclass.
		return super.onOptionsItemSelected(item);
	}

}
