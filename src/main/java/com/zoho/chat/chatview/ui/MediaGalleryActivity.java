/*
 * Lets the user pick photos and videos from device storage and returns their paths to the caller.
 * onCreate reads the chat id, user session, command flag and any incoming uri list from the
 * intent. It then builds a two-tab pager for photos and videos, themes the bars, wires the cancel
 * and send buttons and starts loadMedia. loadMedia fills imageAlbums and videoAlbums from the
 * media store inside a Runnable given to NetworkTask.submit, then signals refreshTask, whose
 * refresh redraws the current page on the UI thread. Page fragments call toggleSelection to add or
 * remove a path in the static selectedUris list, and send returns that list under urilist with
 * RESULT_OK.
 */
package com.zoho.chat.chatview.ui;

import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.util.CircularCountView;
import com.zoho.chat.chatview.util.MediaViewPager;

import app.account.CliqUser;
import app.attachments.MediaItem;
import app.attachments.PhotoBucket;
import app.chat.ThemeColors;
import app.chat.adapter.MediaPagerAdapter;
import app.chat.model.BaseChat;
import app.chat.sync.ChatUtils;
import app.chat.sync.MediaUtils;
import app.chat.sync.UserSessionStore;
import app.chat.ui.BaseActivity;
import app.chat2.StatusBarStyler;
import app.chatsdk.AppLogger;

import callback.ActionCallback;
import app.analytics.Analytics;

import com.zoho.chat.networking.NetworkTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MediaGalleryActivity extends BaseActivity {

    /**
     * Upper bound for gallery items: 50 * 1024 * 1024 = 52,428,800 bytes. loadMedia drops any
     * image or video larger than this, or whose size is zero or less.
     */
    public static final long MAX_FILE_SIZE = 50 * 1024 * 1024;

    public TabLayout tabLayout;
    public MediaViewPager viewPager;
    public MediaPagerAdapter pagerAdapter;
    /**
     * Album lists for the two tabs. loadMedia appends to them and never clears them, so they only
     * grow for the life of the activity.
     */
    public ArrayList<PhotoBucket> imageAlbums = new ArrayList<>();
    public ArrayList<PhotoBucket> videoAlbums = new ArrayList<>();
    /**
     * Bucket ids of the first image bucket and the first video bucket found under the DCIM Camera
     * folder. Once set they stay set, so at most one camera bucket per kind is moved to the front.
     */
    public Integer cameraImageBucketId = null, cameraVideoBucketId = null;
    public MediaRefreshTask refreshTask = new MediaRefreshTask();
    /**
     * Static, so the list is shared by every instance of this activity and outlives any one of
     * them. onCreate empties it on each creation.
     */
    public static ArrayList<String> selectedUris = new ArrayList<>();
    public Toolbar toolbar;
    public LinearLayout bottomLayout;
    public RelativeLayout cancelLayout, sendLayout;
    public TextView sendText;
    public CircularCountView countView;
    public String chatTitle = "";
    /**
     * Running byte total of the selected files, updated only when isCommand is true.
     */
    public long selectedSize;
    public CliqUser currentUser;
    /**
     * Set from the iscommand extra. When true, toggleSelection also caps the combined size of the
     * whole selection.
     */
    public boolean isCommand = false;
    /**
     * Set by the toolbar home button so that onBackPressed, which it then calls, skips its own
     * Back analytics event.
     */
    public boolean homePressed = false;

    public MediaGalleryActivity() {
        super(0);
    }

    // Applies the theme colours to the tabs and the toolbar
    @Override
    public void setSwipeBackEnabled(boolean enabled) {
        // The whole theming pass is wrapped so that a bad colour string passed to
        // Color.parseColor, or a view that is not there, does not crash the activity. Such
        // failures are swallowed.
        try {
            // In dark theme the tabs get the dark tab background and the primary colour becomes
            // the indicator. Otherwise the primary colour fills the tabs and the indicator is
            // white.
            if (ThemeColors.isDarkThemeActive(currentUser)) {
                tabLayout.setBackgroundColor(MediaGalleryActivity.this.getResources().getColor(AppResources.ColorIds.tabBackgroundDark));
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
            } else {
                tabLayout.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
            }
            toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(currentUser)));

            ChatUtils.applyToolbarStyle(currentUser, toolbar);
            // onCreate passes false, so the first theming pass never recreates the activity.
            // Passing true restarts it so the theme is applied again from scratch.
            if (enabled) {
                recreate();
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
    }

    /**
     * Scans images first, then videos, and for each kind builds one all-items album plus one album
     * per media store bucket. Both scans write straight into the activity fields. Once both
     * cursors are closed, refreshTask is notified with onLoadFinished.
     */
    public void loadMedia() {
        NetworkTask.submit(new Runnable() {
            @Override
            public void run() {
                Cursor photoCursor = null;
                HashMap<Integer, PhotoBucket> imageAlbumsMap = new HashMap<>();
                PhotoBucket imageAlbum = null;
                final String cameraFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
                final String[] imageProjection = new String[]{"", "", "", "", "", "", ""};
                try {
                    // Rows arrive newest first because they are sorted by DATE_TAKEN descending,
                    // so items are handed to the albums in that order.
                    photoCursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
                    if (photoCursor != null) {
                        final int idColumn = photoCursor.getColumnIndex("");
                        final int bucketIdColumn = photoCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
                        final int bucketNameColumn = photoCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                        final int dataColumn = photoCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        final int dateColumn = photoCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                        final int sizeColumn = photoCursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);
                        final int orientationColumn = photoCursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
                        while (photoCursor.moveToNext()) {
                            final int id = photoCursor.getInt(idColumn);
                            final int bucketId = photoCursor.getInt(bucketIdColumn);
                            final String bucketName = photoCursor.getString(bucketNameColumn);
                            final String data = photoCursor.getString(dataColumn);
                            final long dateTaken = photoCursor.getLong(dateColumn);
                            final int orientation = photoCursor.getInt(orientationColumn);
                            final long fileSize = photoCursor.getLong(sizeColumn);
                            // Skips rows with no file path or with a size outside
                            // 1..MAX_FILE_SIZE. For example, a 0-byte row or a 60 MB file
                            // (62,914,560 > 52,428,800 bytes) never appears in any album.
                            if (!(fileSize <= MAX_FILE_SIZE && fileSize > 0) || data == null || data.length() == 0) {
                                continue;
                            }
                            MediaItem photoItem = new MediaItem(bucketId, id, dateTaken, data, orientation, false);
                            // The first accepted row creates the all-photos album with bucket id 0
                            // and places it at index 0. Every later row is added to it.
                            if (imageAlbum == null) {
                                imageAlbum = new PhotoBucket(0, getString(AppResources.StringIds.allPhotos), photoItem,false);
                                imageAlbums.add(0, imageAlbum);
                            } else {
                                imageAlbum.addPhoto(photoItem);
                            }
                            // Albums are keyed by bucket id, so each bucket gets exactly one
                            // PhotoBucket, created from the first (newest) row seen for it.
                            PhotoBucket imageCurrentAlbum = imageAlbumsMap.get(bucketId);
                            if (imageCurrentAlbum == null) {
                                imageCurrentAlbum = new PhotoBucket(bucketId, bucketName, photoItem,false);
                                imageAlbumsMap.put(bucketId, imageCurrentAlbum);
                                // The first bucket inside the camera folder is listed first
                                if (cameraImageBucketId == null && cameraFolderPath != null && data.startsWith(cameraFolderPath)) {
                                    // Inserting at 0 pushes the all-photos album to index 1. The
                                    // final order is camera bucket, all photos, then the other
                                    // buckets in the order of their newest item.
                                    imageAlbums.add(0, imageCurrentAlbum);
                                    cameraImageBucketId = bucketId;
                                } else {
                                    imageAlbums.add(imageCurrentAlbum);
                                }
                            }
                            imageCurrentAlbum.addPhoto(photoItem);
                        }
                    }
                } catch (Throwable throwable) {
                    // Any failure ends the image scan early. Albums already built are kept and the
                    // video scan still runs.
                    AppLogger.instance.getClass();
                } finally {
                    // Closed in finally so the cursor is released on both the normal and the
                    // failing path.
                    if (photoCursor != null) {
                        try {
                            photoCursor.close();
                        } catch (Exception ex) {
                            AppLogger.instance.getClass();
                        }
                    }
                }

                Cursor videoCursor = null;
                HashMap<Integer, PhotoBucket> videoAlbumsMap = new HashMap<>();
                PhotoBucket videoAlbum = null;
                final String[] videoProjection = new String[]{"", "", "", "", "", ""};
                try {
                    videoAlbumsMap.clear();
                    // Same scan against the video table. Videos carry orientation 0, and the video
                    // flag is true on both the item and the album.
                    videoCursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
                    if (videoCursor != null) {
                        final int idColumn = videoCursor.getColumnIndex("");
                        final int bucketIdColumn = videoCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
                        final int bucketNameColumn = videoCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                        final int dataColumn = videoCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        final int sizeColumn = videoCursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);
                        final int dateColumn = videoCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                        while (videoCursor.moveToNext()) {
                            final int id = videoCursor.getInt(idColumn);
                            final int bucketId = videoCursor.getInt(bucketIdColumn);
                            final String bucketName = videoCursor.getString(bucketNameColumn);
                            final String data = videoCursor.getString(dataColumn);
                            final long dateTaken = videoCursor.getLong(dateColumn);
                            final long fileSize = videoCursor.getLong(sizeColumn);
                            if (!(fileSize <= MAX_FILE_SIZE && fileSize > 0) || data == null || data.length() == 0) {
                                continue;
                            }
                            MediaItem videoItem = new MediaItem(bucketId, id, dateTaken, data, 0,true);
                            if (videoAlbum == null) {
                                // The all-videos album also takes bucket id 0 and index 0. A
                                // camera video bucket found afterwards is again inserted ahead of
                                // it.
                                videoAlbum = new PhotoBucket(0, getString(AppResources.StringIds.allVideos), videoItem,true);
                                videoAlbums.add(0, videoAlbum);
                            } else {
                                videoAlbum.addPhoto(videoItem);
                            }
                            PhotoBucket videoCurrentAlbum = videoAlbumsMap.get(bucketId);
                            if (videoCurrentAlbum == null) {
                                videoCurrentAlbum = new PhotoBucket(bucketId, bucketName, videoItem,true);
                                videoAlbumsMap.put(bucketId, videoCurrentAlbum);
                                if (cameraVideoBucketId == null && cameraFolderPath != null && data.startsWith(cameraFolderPath)) {
                                    videoAlbums.add(0, videoCurrentAlbum);
                                    cameraVideoBucketId = bucketId;
                                } else {
                                    videoAlbums.add(videoCurrentAlbum);
                                }
                            }
                            videoCurrentAlbum.addPhoto(videoItem);
                        }
                    }
                } catch (Throwable throwable) {
                    AppLogger.instance.getClass();
                } finally {
                    if (videoCursor != null) {
                        try {
                            videoCursor.close();
                        } catch (Exception ex) {
                            AppLogger.instance.getClass();
                        }
                    }
                }
                // Sent after both scans even when one of them failed, so the pages refresh with
                // whatever was loaded.
                refreshTask.notifyAction("onLoadFinished");
            }
        });
    }

    /**
     * Selected tabs use the tabSelectedText attribute colour. The empty state set matches every
     * other state and gives tabUnselectedText. A state list takes the first entry that matches, so
     * the selected entry must come first.
     */
    public ColorStateList getTabTextColors() {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        ChatUtils.getAttributeColor(this, AppResources.ColorResources.tabSelectedText),
                        ChatUtils.getAttributeColor(this, AppResources.ColorResources.tabUnselectedText)
                }
        );
    }

    /**
     * Turning swipe off also hides the tab strip, so the user cannot change pages either way while
     * it is off. Turning it on restores both.
     */
    public void setSwipeEnabled2(boolean enabled) {
        viewPager.setSwipeLocked(!enabled);
        if (enabled) tabLayout.setVisibility(View.VISIBLE);
        else tabLayout.setVisibility(View.GONE);
    }

    /**
     * Flips one path in or out of selectedUris, then updates the count badge and the send text
     * colour. A file above the user's upload limit is refused with a toast and is never selected.
     * For command sends the sum of selected sizes is capped too: with a limit of 100 bytes,
     * selectedSize 70 and an unselected 40-byte file, 70 + 40 = 110 > 100, so the file is refused.
     * Deselecting a selected file subtracts its length instead.
     */
    public void toggleSelection(String uri) {
        if (uri != null) {
            try {
                // The uri is used as a plain file path. File.length returns 0 for a path that does
                // not exist, so such an entry passes the size checks.
                File f = new File(uri);
                if (f.length() > ChatUtils.getMaxUploadSize(currentUser)) {
                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(AppResources.StringIds.fileSizeExceeded, MediaUtils.formatFileSize(ChatUtils.getMaxUploadSize(currentUser))), Toast.LENGTH_SHORT);
                    ChatUtils.adjustToast(toast);
                    toast.show();
                    return;
                }
                if (isCommand) {
                    // Only files strictly under the limit change selectedSize. A file exactly at
                    // the limit passes the check above yet is never added to the running total.
                    if (f.length() < ChatUtils.getMaxUploadSize(currentUser)) {
                        if ((selectedSize + f.length()) > ChatUtils.getMaxUploadSize(currentUser) && !selectedUris.contains(uri)) {
                            Toast toast = Toast.makeText(this, getResources().getString(AppResources.StringIds.fileSizeExceeded, MediaUtils.formatFileSize(ChatUtils.getMaxUploadSize(currentUser))), Toast.LENGTH_SHORT);
                            ChatUtils.adjustToast(toast);
                            toast.show();
                            return;
                        } else if(selectedUris.contains(uri)){

                            selectedSize = selectedSize - f.length();
                        }else{
                            selectedSize = selectedSize + f.length();
                        }
                    }
                }
            } catch (Exception e) {
                // If the checks throw, the selection is still toggled below.
                AppLogger.instance.getClass();
            }
        }
        // A null uri skips every size check and is toggled like any other entry.
        if (selectedUris.contains(uri)) selectedUris.remove(uri);
        else selectedUris.add(uri);
        final int selectionCount = selectedUris.size();
        countView.setCount(selectionCount);
        // The send text looks enabled only while at least one item is selected.
        if (selectedUris.size() > 0) {
            sendText.setTextColor(ChatUtils.getAttributeColor(this, AppResources.ColorResources.sendTextEnabled));
        } else {
            sendText.setTextColor(getResources().getColor(AppResources.ColorIds.sendTextDisabled));
        }
    }

    /**
     * A non-null title is shown as it is. Null falls back to the gallery title formatted with
     * chatTitle, which starts as an empty string.
     */
    public void updateTitle(String title) {
        if (title != null) {
            getSupportActionBar().setTitle(title);
        } else if (chatTitle != null) {
            getSupportActionBar().setTitle(String.format(getString(AppResources.StringIds.galleryTitle), chatTitle));
        }

    }

    @Override
    public void onBackPressed() {

        if (!homePressed) {
            Analytics.trackEvent(currentUser, "View gallery", "Close window", "Back");
        } else {
            homePressed = false;
        }
        // The current page's fragment gets the first chance to consume back. Only when it declines
        // does the activity finish with RESULT_CANCELED.
        if (((MediaPagerAdapter) viewPager.getAdapter()).getFragment(viewPager.getCurrentItem()).handleBackPressed()) {
            return;
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.AppLayouts.mediaGalleryActivity);
        toolbar = (Toolbar) findViewById(AppResources.AppIds.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // The toolbar must become the support action bar before updateTitle runs below, since
        // updateTitle writes through getSupportActionBar.
        setSupportActionBar(toolbar);

        String chid = null;
        Bundle extras = getIntent().getExtras();
        // Without extras, currentUser stays null and no chat title is set. The theming calls below
        // then receive a null user.
        if (extras != null) {
            chid = extras.getString("chid");
            currentUser = UserSessionStore.getSession(this, extras.getString("currentuser"));
            isCommand = extras.getBoolean("iscommand");
            BaseChat baseChat = ChatUtils.getChat(currentUser, chid);
            if (baseChat != null && baseChat.getTitle() != null) {
                chatTitle = baseChat.getTitle();
                updateTitle(null);
            }
            // An incoming urilist replaces the static list, but the list is cleared further down,
            // so the selection always starts empty.
            if (extras.containsKey("urilist")) {
                selectedUris = extras.getStringArrayList("urilist");
            }
        }
        tabLayout = findViewById(AppResources.AppIds.mediaTabLayout);
        viewPager = findViewById(AppResources.AppIds.mediaViewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The code below expects the adapter to supply tabs 0 and 1, and labels them as photos and
        // videos.
        pagerAdapter = new MediaPagerAdapter(currentUser,getSupportFragmentManager(), this, null);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        TabLayout.Tab itemIncludes = tabLayout.getTabAt(0);
        itemIncludes.setCustomView(AppResources.AppLayouts.mediaTab);
        ((TextView) itemIncludes.getCustomView().findViewById(AppResources.AppIds.tabTitle)).setTextColor(getTabTextColors());
        ((TextView) itemIncludes.getCustomView().findViewById(AppResources.AppIds.tabTitle)).setText(getResources().getString(AppResources.StringIds.photosTab));
        TabLayout.Tab itemmembers = tabLayout.getTabAt(1);
        itemmembers.setCustomView(AppResources.AppLayouts.mediaTab);
        ((TextView) itemmembers.getCustomView().findViewById(AppResources.AppIds.tabTitle)).setTextColor(getTabTextColors());
        ((TextView) itemmembers.getCustomView().findViewById(AppResources.AppIds.tabTitle)).setText(getResources().getString(AppResources.StringIds.videosTab));
        // Clears whatever list selectedUris now points to, including one taken from the urilist
        // extra.
        selectedUris.clear();

        // The navigation bar takes the secondary colour and the tabs and toolbar take the primary
        // one. setSwipeBackEnabled further down then repaints the tabs and toolbar for dark or
        // light theme.
        getWindow().setNavigationBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(currentUser)));
        Window window = getWindow();
        StatusBarStyler.applyStatusBarColor(currentUser,window);
        tabLayout.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
        toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
        bottomLayout = findViewById(AppResources.AppIds.bottomBar);
        cancelLayout = bottomLayout.findViewById(AppResources.AppIds.cancelButton);
        sendLayout = bottomLayout.findViewById(AppResources.AppIds.sendButton);
        sendText = sendLayout.findViewById(AppResources.AppIds.sendText);
        countView = sendLayout.findViewById(AppResources.AppIds.selectionCount);
        countView.setCount(selectedUris.size());

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send does nothing while the selection is empty. Otherwise the paths go back
                // under urilist in the launching intent with RESULT_OK.
                if (selectedUris.size() > 0) {
                    Bundle data = new Bundle();
                    data.putStringArrayList("urilist", selectedUris);
                    setResult(RESULT_OK,
                            getIntent().putExtras(data));
                    finish();
                }
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs the theming pass without recreating the activity. It must follow the view lookups
        // because it uses tabLayout and toolbar.
        setSwipeBackEnabled(false);

        // Started last, after the adapter is attached, because its completion refreshes the
        // pager's current fragment.
        loadMedia();
        Analytics.trackScreen(N0());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the View gallery screen session that was opened when the activity was created.
        Analytics.endScreen(currentUser, "View gallery");
    }

    /**
     * Callback that loadMedia signals once both scans are done. refresh moves the redraw onto the
     * UI thread, because the albums are built inside the NetworkTask job and views may only be
     * touched on the UI thread.
     */
    public class MediaRefreshTask extends ActionCallback {
        public MediaRefreshTask() {
            super(0);
        }

        public void refresh() {
            try {

                MediaGalleryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((MediaPagerAdapter) viewPager.getAdapter()).getFragment(viewPager.getCurrentItem()).refreshMedia();
                    }
                });

            } catch (Exception e) {
                AppLogger.instance.getClass();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home logs its own event and sets homePressed before reusing onBackPressed. The close is
        // then counted once, as Home, and the fragment still gets its back handling.
        if (item.getItemId() == android.R.id.home) {
            homePressed = true;
            Analytics.trackEvent(currentUser, "View gallery", "Close window", "Home");
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
