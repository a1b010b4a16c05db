/*
 * Shows a preview of a GIF and lets the user confirm sending it. onCreate reads the user session
 * from the currentuser extra and downloads the file named by the thumburl extra through
 * AttachmentDownloader. When the file arrives, Glide loads it into the preview. The send button
 * hands back the extras it received with RESULT_OK, and back, home and send each log an
 * Attachments analytics event.
 */
package com.zoho.chat.chatview.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import imaging.ImageRequestOptions;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.AppResources;

import java.io.File;

import app.account.CliqUser;
import app.attachments.AttachmentDownloader;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;
import app.chat.ui.BaseActivity;
import imagecache.DiskCacheStrategy;
import app.analytics.Analytics;

public class ShareGifActivity extends BaseActivity {
    public ImageView gifView;
    public FloatingActionButton sendButton;
    public Toolbar toolbar;
    public CliqUser currentUser;

    public ShareGifActivity() {
        super(0);
    }

    /**
     * Empty, so toggling swipe-back does no work on this screen.
     */
    @Override
    public void setSwipeBackEnabled(boolean enabled) {

    }

    @Override
    public void onBackPressed() {
        // Logs the Back event first, then delegates to the default back handling.
        Analytics.trackEvent(currentUser, "Attachments", Analytics.ACTIONS[1], "Back");
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.AppLayouts.shareGifActivity);
        getWindow().setStatusBarColor(getResources().getColor(AppResources.ColorIds.shareGifStatusBar));
        toolbar = (Toolbar) findViewById(AppResources.AppIds.toolbar);
        toolbar.setBackgroundResource(android.R.color.transparent);
        toolbar.setNavigationIcon(ChatUtils.getTintedDrawable(AppResources.DrawableIds.navigationIcon, getResources().getColor(AppResources.ColorIds.toolbarIcon)));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.b0(true);
        actionBar.l0(true);
        actionBar.X(true);
        actionBar.z0(null);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // currentUser stays null when the currentuser extra is absent, and the primary colour
            // lookup below then gets a null user.
            if (extras.containsKey("currentuser")) {
                currentUser = UserSessionStore.getSession(this, extras.getString("currentuser"));
            }
        }
        gifView = (ImageView) findViewById(AppResources.AppIds.gifPreview);
        sendButton = (FloatingActionButton) findViewById(AppResources.AppIds.gifSendButton);
        sendButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));

        // thumburl is read from the same extras that were null-checked above.
        String thumburl = extras.getString("thumburl");

        AttachmentDownloader.getInstance().downloadAttachment(currentUser,thumburl,false,false,new AttachmentDownloader.DownloadCallback() {
            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloaded(File file) {
                // The download can finish after the screen has closed, so the image is loaded only
                // while the activity is still alive.
                if (ChatUtils.isActivityAlive(ShareGifActivity.this)) {
                    ImageRequestOptions options;
                    options = new ImageRequestOptions(0)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.PREFERRED)
                            .skipMemoryCache(false);
                    Glide.with(ShareGifActivity.this).load(file).apply(options).Q1(0.1f).into(gifView);
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(currentUser, "Attachments", Analytics.ACTIONS[1], "Send");
                // Hands back the incoming extras unchanged, so the caller receives the same
                // thumburl and every other value it passed in.
                setResult(RESULT_OK,
                        getIntent().putExtras(extras));
                finish();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes directly instead of calling onBackPressed, so only the Home event is
        // logged and not Back as well.
        if (item.getItemId() == android.R.id.home) {
            Analytics.trackEvent(currentUser, "Attachments", Analytics.ACTIONS[1], "Home");
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
