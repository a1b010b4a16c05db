/*
 * Lists a chat's delivered attachments and link messages from the local message table, filtered by
 * a row of chips and optionally by a name search, grouped under day headers. onCreateView binds
 * the views and the user session, and onActivityCreated builds the filter list, wires the chip
 * listener, restores saved state and starts the first load. loadMedia runs queryMedia on a
 * background thread, then hands the newest result back to the UI thread, where showMediaList
 * builds the adapter and grid and animates the change. The fields currentType, checkedChip,
 * searchString and loadThread tie these steps together. A long press stores pendingPosition before
 * the options sheet opens, and the star and unstar callbacks later update the item at that
 * position.
 */
package app.chat.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.analytics.Analytics;
import app.chat.sync.FileMimeUtils;
import app.chat.ThemeColors;
import app.chat.api.DeleteStarRequest;
import app.chat.api.StarMessageRequest;
import app.chat.attach.ChatCursorMapper;
import app.chat.attach.ImagePreviewPanel;
import app.chat.sync.AppRestrictions;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.MediaUtils;
import o00.AttachmentStorage;
import app.chat.sync.UserSessionStore;
import app.device3.ScreenUtils;
import app.route.JsonParser2;
import app.support.EmojiProcessor;
import bundle.BundleFactory;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zoho.chat.AppResources;
import com.zoho.chat.chatactions.ActionsActivity;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.chatview.ui.ForwardActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.ui.TitleTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import androidx.annotation.NonNull;

/**
 * Media Overview Fragment — shows a scrollable collection of
 * photos, videos, audio files, links and other attachments found in a chat.
 *
 * <p>Users can switch between media types using filter chips and scroll
 * through a grid layout. The items are read from the local database.
 *
 * <p>Supports the floating preview viewer — tapping a photo
 * opens the fullscreen preview panel. The preview state is saved and
 * restored on configuration changes (e.g., screen rotation).</p>
 *
 * @see MediaAdapter for rendering individual media items
 * @see MediaOptionsSheet for the long-press context menu
 */
public class ChatMediaFragment extends Fragment {

    /**
     * Item view codes shared with the adapter and the span lookup. TYPE_HEADER marks a day
     * separator row. The "all" filter uses the bare code 5, which has no constant here.
     */
    public static final int TYPE_HEADER = -1;
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_FILE = 3;
    public static final int TYPE_VOICE = 4;
    public static final int TYPE_LINK = 6;

    /** Loading mode constants for different initialization scenarios */
    public static final int LOAD_INITIAL = 1;   // First open
    /**
     * showMediaList compares its argument against the literals 1 and 2, so these values must stay
     * as they are. 1 keeps the layout manager built in onActivityCreated, and 2 also scrolls the
     * chip strip and plays the slide animation.
     */
    public static final int LOAD_CHIP = 2;      // User tapped a filter chip
    public static final int LOAD_SEARCH = 3;     // User typed a search query

    public View rootView;
    public RelativeLayout container;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public MediaAdapter adapter;

    /** Empty state shown when no media of the selected type exists */
    public LinearLayout emptyLayout;
    public ImageView emptyImage;
    public TitleTextView emptyTitle;

    /** Horizontal scrollable container for the filter chips */
    public HorizontalScrollView chipScroll;
    public ChipGroup chipGroup;

    /**
     * Read from the "chid" argument in onActivityCreated and used for every query, forward, save
     * and show-in-chat action.
     */
    public String chatId;

    /**
     * Signed horizontal distance computed by the chip listener. showMediaList applies it to
     * chipScroll only after a chip-triggered load.
     */
    public int scrollOffset = 0;

    /** Background thread that queries the database off the main thread */
    public Thread loadThread;

    /**
     * Resolved in onCreateView from the "currentuser" argument. It must be set before chip
     * colours, queries or network requests use it.
     */
    public CliqUser currentUser;

    /** Number of columns: 4 for image/video views, 1 for everything else */
    public int columnLimit = 1;

    /**
     * Replaced as a whole on the UI thread by the latest finished load. When it is empty,
     * showMediaList shows the empty state instead of the list.
     */
    public ArrayList<MessageItem> mediaItems = new ArrayList();
    public GridLayoutManager gridLayoutManager;

    /** The position of the item being long-pressed (actioned on star/forward) */
    public int pendingPosition = -1;
    /**
     * A null or blank value means no filtering and day headers are inserted. A non-blank value
     * means case-insensitive prefix matching with no headers. It is read by queryMedia on the
     * background thread.
     */
    public String searchString;

    /** The currently selected media type (photos, videos, etc.) */
    public MediaType2 currentType = null;

    /**
     * At most one instance is attached at a time. loadMedia removes it before every load and adds
     * a new one only for the photo and video filters.
     */
    public MediaSpacingDecoration spacingDecoration;

    /**
     * Taken from the host activity's mediaPreview in onActivityCreated. It is used to open the
     * full-screen pager and to save and restore its state.
     */
    public ImagePreviewPanel previewHost;

    /** The list of available media types shown as filter chips */
    public ArrayList<MediaType2> mediaTypes = new ArrayList<>();

    /**
     * Index of the selected chip, which is also its view id because addChips sets each id to the
     * chip's position in mediaTypes.
     */
    public int checkedChip = 0;

    /** Used to determine slide direction when switching between chips */
    public int previousChip = 0;

    /**
     * Bound to the thread that creates the fragment. onActivityCreated uses it to defer reopening
     * the preview until the current callback has returned.
     */
    public Handler handler = new Handler();

    /**
     * Gives white for the selected state and the themed chip text colour otherwise. A new list is
     * built on each call and is used for both chip text and icon tint.
     */
    private ColorStateList createTextColorList() {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        Color.WHITE,
                        chat.ChatUtils.getAttributeColor(getActivity(), AppResources.ColorResources.chip_text_color)
                }
        );
    }

    /**
     * Inflates one chip per entry of mediaTypes, so it must run after that list is filled. The
     * chip id equals the loop index, which lets the checked-change listener index mediaTypes
     * directly with the selected id.
     */
    private void addChips() {

        for (int i = 0; i < mediaTypes.size(); i++) {
            MediaType2 media = mediaTypes.get(i);
            // The chip is inflated with no parent and is attached later by chipGroup.addView.
            Chip chip = (Chip) getActivity().getLayoutInflater() .inflate(AppResources.LayoutIds.chip_choice, null);

            chip.setText(media.getName());
            chip.setTextColor(createTextColorList());
            chip.setChipBackgroundColor(createChipBackgroundList());
            chip.setId(i);

            ChatUtils.applyFont(currentUser, chip, FontProvider.getTypeface("Roboto-Regular"));

            // Code 5 is the "all" entry, and it is shown as text only with no icon or extra start
            // padding.
            if (media.getType() != 5) {
                chip.setChipIcon(getResources().getDrawable(media.getResId()));
                chip.setChipIconSize(ChatUtils.dpToPx(16));
                chip.setChipIconTint(createTextColorList());
                chip.setChipStartPadding(ChatUtils.dpToPx(8));
            }

            chipGroup.addView(chip);

            // Only a first-time build with checkedChip 0 marks chip 0. It is also disabled, so
            // tapping the already-selected chip does nothing. When checkedChip was restored to
            // another index, this loop marks no chip.
            if (i == 0 && checkedChip == 0) {
                chip.setChecked(true);
                chip.setEnabled(false);
            }
        }
    }

    /**
     * Uses the user's primary theme colour for the selected chip and the themed background
     * attribute for the others.
     */
    public ColorStateList createChipBackgroundList() {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)),
                        chat.ChatUtils.getAttributeColor(getActivity(), AppResources.ColorResources.chip_background_color)
                }
        );
    }

    /**
     * Jumps the list back to position 0 without animation. Any exception, such as a missing layout
     * manager, is caught.
     */
    public void scrollToTop() {
        try {
            if (recyclerView != null) {
                recyclerView.getLayoutManager().scrollToPosition(0);
                recyclerView.smoothScrollBy(0, 0);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Respond to a search query from the search bar.
     * Reloads the currently selected media type filtered by the query.
     *
     * @param searchstr The search query string
     */
    public void search(String searchstr) {
        try {
            // The query must be stored before loadMedia starts, because the background query reads
            // this field to pick prefix matching over day headers.
            searchString = searchstr;

            if (spacingDecoration != null) {
                recyclerView.removeItemDecoration(spacingDecoration);
            }

            loadMedia(LOAD_SEARCH);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * One filter option: a view code (a TYPE_ constant, or 5 for "all"), a chip icon drawable and
     * a localised label. queryMedia picks its SQL by comparing the label with string resources, so
     * labels must match those resources.
     */
    public class MediaType2 {

        public int type;
        public String name;
        public int resId;

        public MediaType2(int type, int resId, String name) {
            this.type = type;
            this.resId = resId;
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public int getResId() {
            return this.resId;
        }

        public int getType() {
            return this.type;
        }
    }

    /**
     * queryMedia calls this from its background thread, so the view updates are posted to the UI
     * thread. It only sets the picture and text, and showMediaList decides whether the empty
     * layout is visible.
     */
    public final void showEmptyState(final int imageResId, final int textResId) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                emptyImage.setImageResource(imageResId);
                emptyTitle.setText(textResId);
            }
        });
    }

    /**
     * Sends a star request. On success, it parses the JSON response's "data" object for chid and
     * msgtime, writes the new star type locally, then patches the adapter item at pendingPosition
     * and redraws it. pendingPosition must still hold the long-pressed row when the response
     * arrives. A failure leaves both the item and pendingPosition unchanged.
     */
    public final void starMessage(final String chid, final String msgUID, final int startType) {
        new StarMessageRequest(currentUser, chid, msgUID, startType).enqueue(new NetworkTask.Callback2() {
            @Override
            public void onSuccess(CliqUser currentUser, Response2 response) {
                try {
                    Hashtable jsonobject = (Hashtable) JsonParser2.parseJsonValue((String) response.getData());
                    Hashtable dataobject = (Hashtable) jsonobject.get("data");
                    String chid = ChatHelper.toStringOrDefault(dataobject.get("chid"), "");
                    String msgtime = ChatHelper.toStringOrDefault(dataobject.get("msgtime"), "");
                    // The local record is keyed by the chid and msgtime echoed in the response,
                    // not by the arguments passed in.
                    ChatUtils.updateStarType(currentUser, chid, msgtime, startType);
                    try {
                        // Adapter changes must happen on the UI thread, and pendingPosition is
                        // reset to -1 once the row is patched.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                adapter.mediaList.get(pendingPosition).startType = startType;
                                adapter.notifyItemChanged(pendingPosition);
                                pendingPosition = -1;
                            }
                        });
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }

            @Override
            public void onFailure(CliqUser currentUser, Response2 response) {
            }
        });
    }

    /**
     * Same flow as starMessage, but the local record and the adapter item are both set to star
     * type 0.
     */
    public final void unstarMessage(final String chid, final String msgUID) {
        new DeleteStarRequest(currentUser, chid, msgUID).enqueue(new NetworkTask.Callback2() {
            @Override
            public void onSuccess(CliqUser mCurrentUser, Response2 response) {
                try {
                    Hashtable jsonobject = (Hashtable) JsonParser2.parseJsonValue((String) response.getData());
                    Hashtable dataobject = (Hashtable) jsonobject.get("data");
                    String chid = ChatHelper.toStringOrDefault(dataobject.get("chid"), "");
                    String msgtime = ChatHelper.toStringOrDefault(dataobject.get("msgtime"), "");
                    ChatUtils.updateStarType(mCurrentUser, chid, msgtime, 0);
                    try {
                        getActivity().runOnUiThread(() -> {
                            adapter.mediaList.get(pendingPosition).startType = 0;
                            adapter.notifyItemChanged(pendingPosition);
                            pendingPosition = -1;
                        });
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }

            @Override
            public void onFailure(CliqUser mCurrentUser, Response2 response) {
            }
        });
    }

    /**
     * Runs the actual database query in a background thread and sets the
     * empty state image and text for the selected type.
     *
     * @param chid      The chat whose media we should look at
     * @param mediaType The selected type (images/video/audio/files)
     * @return List of media items matching the criteria
     */
    public final ArrayList<MessageItem> queryMedia(String chid, MediaType2 mediaType) {
        // The filter's label is compared case-insensitively with each string resource to pick the
        // SQL. If no label matches, the default selection returns every delivered message in the
        // chat.
        String type = mediaType.getName();
        ArrayList<MessageItem> mList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only messages with delivered status are ever listed, whichever filter is chosen.
            String sel = "CHATID =? AND STATUS =?";
            String[] selarr = {chid, "" + ChatContract.SendStatus.DELIVERED.value()};
            int emptyImageResId = -1;
            int emptyTextResId = -1;
            if (type.equalsIgnoreCase(getResources().getString(AppResources.StringIds.media_videos))) {
                emptyImageResId = AppResources.DrawableIds.empty_videos;
                emptyTextResId = AppResources.StringIds.no_videos;
                sel = "CHATID =? AND STATUS =? AND TYPE =? ";
                selarr = new String[]{chid, "" + ChatContract.SendStatus.DELIVERED.value(), "" + ChatContract.MessageKind.ATTVIDEO.ordinal()};
            } else if (type.equalsIgnoreCase(getResources().getString(AppResources.StringIds.media_audio))) {
                emptyImageResId = AppResources.DrawableIds.empty_audio;
                emptyTextResId = AppResources.StringIds.no_audio;
                sel = "CHATID =? AND STATUS =? AND TYPE =? ";
                selarr = new String[]{chid, "" + ChatContract.SendStatus.DELIVERED.value(), "" + ChatContract.MessageKind.ATTAUDIO.ordinal()};
            } else if (type.equalsIgnoreCase(getResources().getString(AppResources.StringIds.media_files))) {
                emptyImageResId = AppResources.DrawableIds.empty_files;
                emptyTextResId = AppResources.StringIds.no_files;
                sel = "CHATID =? AND STATUS =? AND TYPE =? ";
                selarr = new String[]{chid, "" + ChatContract.SendStatus.DELIVERED.value(), "" + ChatContract.MessageKind.ATTOTHER.ordinal()};
            } else if (type.equalsIgnoreCase(getResources().getString(AppResources.StringIds.media_photos))) {
                emptyImageResId = AppResources.DrawableIds.empty_photos;
                emptyTextResId = AppResources.StringIds.no_photos;
                sel = "CHATID =? AND STATUS =? AND TYPE =? ";
                selarr = new String[]{chid, "" + ChatContract.SendStatus.DELIVERED.value(), "" + ChatContract.MessageKind.ATTIMAGE.ordinal()};
            } else if (type.equalsIgnoreCase(getResources().getString(AppResources.StringIds.media_links))) {
                emptyImageResId = AppResources.DrawableIds.empty_links;
                emptyTextResId = AppResources.StringIds.no_links;
                // Links are plain messages whose META JSON contains "linkdetails" but not
                // "usermessagedetails".
                sel = "CHATID =? AND STATUS =? AND TYPE =? AND META LIKE ? AND META NOT LIKE ?";
                selarr = new String[]{chid, "" + ChatContract.SendStatus.DELIVERED.value(), "" + ChatContract.MessageKind.MESSAGE.ordinal(), "%linkdetails%", "%usermessagedetails%"};
            } else if (type.equalsIgnoreCase(getResources().getString(AppResources.StringIds.media_voice_notes))) {
                emptyImageResId = AppResources.DrawableIds.empty_voice_notes;
                emptyTextResId = AppResources.StringIds.no_voice_notes;
                sel = "CHATID =? AND STATUS =? AND TYPE =? ";
                selarr = new String[]{chid, "" + ChatContract.SendStatus.DELIVERED.value(), "" + ChatContract.MessageKind.ATTAUDIO.ordinal()};
            } else if (type.equalsIgnoreCase(getResources().getString(AppResources.StringIds.media_all))) {
                emptyImageResId = AppResources.DrawableIds.empty_media;
                emptyTextResId = AppResources.StringIds.no_media;
                // The "all" filter combines the four attachment kinds with the link-message rule
                // used by the links filter.
                sel = "CHATID =? AND STATUS =? AND (TYPE =? OR TYPE =? OR TYPE =? OR TYPE =? OR (TYPE = ? AND META LIKE ? AND META NOT LIKE ? ))";
                selarr = new String[]{chid, "" + ChatContract.SendStatus.DELIVERED.value(),
                        "" + ChatContract.MessageKind.ATTAUDIO.ordinal(),
                        "" + ChatContract.MessageKind.ATTIMAGE.ordinal(),
                        "" + ChatContract.MessageKind.ATTVIDEO.ordinal(),
                        "" + ChatContract.MessageKind.ATTOTHER.ordinal(),
                        "" + ChatContract.MessageKind.MESSAGE.ordinal(),
                        "%linkdetails%",
                        "%usermessagedetails%"};
            }

            // Rows come newest first, by LMTIME and then STIME. The day-header logic relies on
            // this order because it compares each row with the previously added entry.
            cursor = ChatDbWriter.INSTANCE.executeQuery(currentUser, "zohochathistorymessage",
                    null, sel, selarr, null,
                    null, "LMTIME DESC ,STIME DESC ",
                    null);

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // The full row map is kept on each item, and showInChat later reads its STIME and
                // CHATID.
                HashMap h = ChatCursorMapper.messageFromCursor(currentUser, cursor);
                String pkid = cursor.getString(cursor.getColumnIndex("_id"));
                String msg = cursor.getString(cursor.getColumnIndex("MESSAGE"));
                String zuid = cursor.getString(cursor.getColumnIndex("ZUID"));
                long stime = cursor.getLong(cursor.getColumnIndex("STIME"));
                String msguid = cursor.getString(cursor.getColumnIndex("MSGUID"));
                int msgtype = cursor.getInt(cursor.getColumnIndex("TYPE"));

                // Link rows are built from META's "linkdetails" object. Attachment rows are built
                // from the MESSAGE JSON in the else branch.
                if (msgtype == ChatContract.MessageKind.MESSAGE.ordinal()) {
                    String meta = cursor.getString(cursor.getColumnIndex("META"));
                    Hashtable metaobject = (Hashtable) JsonParser2.parseJsonValue(meta);
                    Hashtable linkdetails = (Hashtable) ((Hashtable) metaobject.get("linkdetails"));
                    MessageItem mi = new MessageItem(h, pkid, zuid + "_" + stime, msguid, stime, ChatUtils.getStarType(currentUser, pkid), linkdetails, TYPE_LINK);
                    // The displayed and searched title is the link's page title with newlines and
                    // tabs removed, or the URL when no title is present.
                    String title = (String) linkdetails.get("url");
                    String preview = (String) linkdetails.get("title");
                    if (preview != null) {
                        title = preview.replaceAll("[\\n\\t]", "");
                    }

                    // The first kept row gets a header above it unless a search is active. In
                    // search mode, only rows whose title starts with the query are added.
                    if (mList.size() == 0) {
                        if (searchString != null && searchString.trim().length() > 0) {
                            if (matchesQuery(title, searchString)) {
                                mList.add(mi);
                            }
                        } else {
                            mList.add(new MessageItem(stime, TYPE_HEADER));
                            mList.add(mi);
                        }
                    } else {
                        // Headers carry the row's stime, so this last entry may be a header or an
                        // item. The day is compared by year and day-of-year in the device time
                        // zone. For example, a row at 23:50 followed by one at 00:10 the next day
                        // gets a new header.
                        long lasttime = mList.get(mList.size() - 1).getStartTime();
                        Calendar cal = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();

                        cal.setTime(new Date(lasttime));
                        now.setTime(new Date(stime));
                        boolean sameDay = cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);

                        if (searchString != null && searchString.trim().length() > 0) {
                            if (matchesQuery(title, searchString)) {
                                mList.add(mi);
                            }
                        } else {
                            if (!sameDay) {
                                mList.add(new MessageItem(stime, TYPE_HEADER));
                                // Only link items that open a new day group after the first are
                                // marked this way.
                                mi.markOpened();
                            }
                            mList.add(mi);
                        }
                    }
                } else {
                    // The attachment JSON supplies the file name under "fName", the download URL
                    // under "url" and the expected byte size under "dim.size".
                    Hashtable dataobj = (Hashtable) JsonParser2.parseJsonValue(msg);
                    String modName = ChatHelper.toStringOrEmpty(dataobj.get("fName"));
                    // The underscored name is used both to find the stored file and as the item's
                    // display and search name.
                    modName = modName.replace(" ", "_");
                    String url = (ChatHelper.toStringOrEmpty(dataobj.get("url")));
                    Hashtable dim = (Hashtable) dataobj.get("dim");
                    int size = ChatHelper.toInteger(dim.get("size"));

                    String fileName = AttachmentStorage.INSTANCE.getStoredFileName(url, modName);
                    CliqUser cliqUser = currentUser;
                    // Rows whose attachment has no cached local file are left out of the list
                    // entirely.
                    File f = AttachmentStorage.INSTANCE.fileCache.getAttachmentFile(cliqUser, chid, fileName);

                    if (f != null) {
                        int typeint = -1;
                        String path = f.getPath();
                        String mimeType = FileMimeUtils.getMimeType(f);
                        long fileSize = f.length();
                        // The audio filter drops voice notes and the voice-notes filter keeps only
                        // them. Other filters classify by MIME type and the "is_voice" marker,
                        // then by message kind, and anything left over becomes TYPE_FILE. For
                        // example, under "all", an audio file marked "is_voice" becomes
                        // TYPE_VOICE.
                        if (type.equalsIgnoreCase(getResources().getString(AppResources.StringIds.media_audio))) {
                            if (msg.contains("is_voice")) {
                                continue;
                            }
                            typeint = TYPE_AUDIO;
                        } else if (type.equalsIgnoreCase(getResources().getString(AppResources.StringIds.media_voice_notes))) {
                            if (msg.contains("is_voice")) {
                                typeint = TYPE_VOICE;
                            } else {
                                continue;
                            }
                        } else if (mimeType != null && mimeType.contains("audio") && msg.contains("is_voice")) {
                            typeint = TYPE_VOICE;
                        } else if (mimeType != null && mimeType.contains("audio")) {
                            typeint = TYPE_AUDIO;
                        } else if (msgtype == ChatContract.MessageKind.ATTIMAGE.ordinal()) {
                            typeint = TYPE_IMAGE;
                        } else if (msgtype == ChatContract.MessageKind.ATTVIDEO.ordinal()) {
                            typeint = TYPE_VIDEO;
                        }

                        if (typeint == -1) {
                            typeint = TYPE_FILE;
                        }

                        // Only files whose local length has reached the expected size are listed.
                        // For example, with a dim size of 2048 and a local file of 1024 bytes, the
                        // row is skipped.
                        if (fileSize >= size) {
                            MessageItem mi = new MessageItem(h, pkid, zuid + "_" + stime, msguid, path, modName, stime, ChatUtils.getStarType(currentUser, pkid), typeint);
                            if (mList.size() == 0) {
                                if (searchString != null && searchString.trim().length() > 0) {
                                    // Attachment search is a case-insensitive prefix match on the
                                    // underscored file name.
                                    if (modName.toLowerCase().startsWith(searchString.toLowerCase())) {
                                        mList.add(mi);
                                    }
                                } else {
                                    mList.add(new MessageItem(stime, TYPE_HEADER));
                                    mList.add(mi);
                                }
                            } else {
                                long lasttime = mList.get(mList.size() - 1).getStartTime();
                                Calendar cal = Calendar.getInstance();
                                Calendar now = Calendar.getInstance();

                                cal.setTime(new Date(lasttime));
                                now.setTime(new Date(stime));
                                boolean sameDay = cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);

                                if (searchString != null && searchString.trim().length() > 0) {
                                    if (modName.toLowerCase().startsWith(searchString.toLowerCase())) {
                                        mList.add(mi);
                                    }
                                } else {
                                    if (!sameDay) {
                                        mList.add(new MessageItem(stime, TYPE_HEADER));
                                    }
                                    mList.add(mi);
                                }
                            }

                        }
                    }
                }
            }

            // The empty-state picture and text are set whatever the result count, and are only
            // seen if showMediaList finds the list empty.
            showEmptyState(emptyImageResId, emptyTextResId);

        } catch (Exception e) {
            Log.getStackTraceString(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This depends on the views bound in onCreateView and on a host that is an
        // ActionsActivity, since the cast below and the preview field require it.
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        ActionsActivity actionActivity = (ActionsActivity) getActivity();
        // In portrait, bottom padding is a 22nd of the screen height (2200 px gives 100 px). In
        // landscape, top padding is a sixth of the height.
        if(ScreenUtils.getScreenWidth()<ScreenUtils.getScreenHeight()) {
            emptyLayout.setPadding(0, 0, 0, ScreenUtils.getScreenHeight()/22);
        } else {
            emptyLayout.setPadding(0, ScreenUtils.getScreenHeight()/6, 0, 0);
        }
        // Clearing first keeps repeated calls from adding duplicate filter entries.
        mediaTypes.clear();
        previewHost = actionActivity.mediaPreview;
        chatId = getArguments().getString("chid");

        // The order here sets each chip's id and checkedChip index: 0 all, 1 photos, 2 videos, 3
        // links, 4 files, 5 audio, 6 voice notes.
        mediaTypes.add (new MediaType2(5, AppResources.DrawableIds.chip_photos, getResources().getString(AppResources.StringIds.media_all)));
        mediaTypes.add (new MediaType2(TYPE_IMAGE, AppResources.DrawableIds.chip_photos, getResources().getString(AppResources.StringIds.media_photos)));
        mediaTypes.add (new MediaType2(TYPE_VIDEO, AppResources.DrawableIds.chip_videos, getResources().getString(AppResources.StringIds.media_videos)));
        mediaTypes.add (new MediaType2(TYPE_LINK, AppResources.DrawableIds.chip_links, getResources().getString(AppResources.StringIds.media_links)));
        mediaTypes.add (new MediaType2(TYPE_FILE, AppResources.DrawableIds.chip_files, getResources().getString(AppResources.StringIds.media_files)));
        mediaTypes.add (new MediaType2(TYPE_AUDIO, AppResources.DrawableIds.chip_audio, getResources().getString(AppResources.StringIds.media_audio)));
        mediaTypes.add (new MediaType2(TYPE_VOICE, AppResources.DrawableIds.chip_voice_notes, getResources().getString(AppResources.StringIds.media_voice_notes)));

        progressBar.setVisibility(View.GONE);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), PorterDuff.Mode.MULTIPLY);

        // selid is the new chip's id, which equals its index. A reselected chip or -1 (nothing
        // checked) skips the reload and only keeps the current chip disabled.
        chipGroup.setOnCheckedChangeListener((mGroup, selid) -> {
            Chip prevchip = (Chip) mGroup.getChildAt(checkedChip);
            int lastcheckedchip = checkedChip;
            int pos = selid;
            if (selid != checkedChip && selid >= 0) {
                previousChip = lastcheckedchip;
                // Detaching the adapter clears the old list at once while the new load runs in the
                // background.
                recyclerView.setAdapter(null);
                // The old chip is re-enabled so it can be chosen again, and the new one is
                // disabled below so it cannot be re-tapped.
                prevchip.setEnabled(true);
                Chip chip = (Chip) mGroup.findViewById(pos);
                int chipcontiWidth = container.getWidth();
                int half = chipcontiWidth / 2;

                int[] chipCenter = new int[2];
                chip.getLocationInWindow(chipCenter);

                // The offset measures the chip's position against half of the container width, to
                // bring the chip toward the centre. Note that it adds the chip width into the sum,
                // so the halved sum is the chip's centre.
                int offset = Math.abs((chip.getWidth() + chipCenter[0] + chipCenter[0]) / 2 - half);
                scrollOffset = offset;
                // For example, with a container width of 1000 (half is 500) and a chip at x=700
                // with width 100: (100+1400)/2=750, so offset=250 and the strip scrolls right.
                // With a chip at x=100, the centre is 150, so the scroll is -350, to the left.
                if (chipCenter[0] < half) {
                    scrollOffset = -offset;
                } else {
                    scrollOffset = offset;
                }
                // currentType must be set before loadMedia, which captures it for the background
                // query.
                currentType = mediaTypes.get(selid);
                loadMedia(LOAD_CHIP);
                checkedChip = mGroup.indexOfChild(chip);
                chip.setEnabled(false);

                return;
            }
            if (prevchip.isEnabled()) {
                prevchip.setEnabled(false);
            }
        });

        // These keys match those written in onSaveInstanceState. The preview is reopened only when
        // a "previewids" entry is present.
        if (savedInstanceState != null) {
            try {
                searchString = savedInstanceState.getString("searchstr");
                checkedChip = savedInstanceState.getInt("lastcheckedchip");
                columnLimit = savedInstanceState.getInt("collimit");

                String previewIds = savedInstanceState.getString("previewids");
                if (previewIds != null) {
                    // Posting delays reopening the preview until after this callback returns. It
                    // then shows the saved list at the saved page, using the stored start and end
                    // bounds.
                    handler.post(() -> {
                                int pos = savedInstanceState.getInt("previewpos");
                                ArrayList<String> list = (ArrayList) JsonParser2.parseJsonValue(previewIds);
                                String pkid = savedInstanceState.getString("pkid");
                                Rect startbounds = savedInstanceState.getParcelable("startBounds");
                                Rect finalbounds = savedInstanceState.getParcelable("finalBounds");
                                actionActivity.findViewById(AppResources.AppIds.preview_container).setVisibility(View.VISIBLE);
                                actionActivity.hideSearchBar();
                                previewHost.showWithOptions(list, chatId, pkid, startbounds, finalbounds, false, false);
                                previewHost.pager.setCurrentItem(pos);
                            });
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        // After a restore, this picks the saved chip's filter. Otherwise it picks "all".
        currentType = mediaTypes.get(checkedChip);

        // With a restored search string, no layout manager is set and no load starts here.
        if (searchString == null) {
            // The span lookup is attached right after the asynchronous load is started. It is in
            // place before results arrive because they come back on the UI thread after this
            // method returns.
            gridLayoutManager = new GridLayoutManager(getActivity(), columnLimit);
            loadMedia(LOAD_INITIAL);
            // Headers take 4 spans in adapter view modes 0 and 1, and every other row takes 1
            // span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == TYPE_HEADER && (adapter.viewMode == 0 || adapter.viewMode == 1)) {
                        return 4;
                    }
                    if (adapter.viewMode == 0) {
                        return 1;
                    }
                    if (adapter.viewMode == 1) {
                        return 1;
                    }
                    return 1;
                }

                @Override
                public void setSpanIndexCacheEnabled(boolean invalidate) {
                    super.setSpanIndexCacheEnabled(invalidate);
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        // Chips are added last, once mediaTypes is filled and checkedChip holds its final value.
        addChips();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflator) {
        // The media menu item is hidden while the full-screen preview is open and shown otherwise.
        try {
            menu.clear();
            inflator.inflate(AppResources.MenuIds.media_actions, menu);
            if (previewHost != null && previewHost.isPreviewVisible()) {
                menu.findItem(AppResources.AppIds.media_menu_item).setVisible(false);
            } else {
                menu.findItem(AppResources.AppIds.media_menu_item).setVisible(true);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view field and resolves the user session. onActivityCreated relies on all of
        // these being set.
        rootView = inflater.inflate(AppResources.LayoutIds.media_collection, container, false);
        Bundle args = getArguments();
        currentUser = UserSessionStore.getSession(getActivity(), args.getString("currentuser"));
        this.container = (RelativeLayout) rootView.findViewById(AppResources.AppIds.chip_container);
        progressBar = (ProgressBar) rootView.findViewById(AppResources.AppIds.progress_bar);
        emptyLayout = (LinearLayout) rootView.findViewById(AppResources.AppIds.empty_layout);
        recyclerView = (RecyclerView) rootView.findViewById(AppResources.AppIds.media_list);
        emptyImage = (ImageView) rootView.findViewById(AppResources.AppIds.empty_image);
        emptyTitle = (TitleTextView) rootView.findViewById(AppResources.AppIds.empty_title);
        chipScroll = (HorizontalScrollView) rootView.findViewById(AppResources.AppIds.chip_scroll);
        chipGroup = (ChipGroup) rootView.findViewById(AppResources.AppIds.chip_group);
        return this.rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the chip index, column count and any non-blank search, plus the preview page,
        // parent id and bounds while the preview is visible.
        super.onSaveInstanceState(outState);
        try {
            outState.remove("lastcheckedchip");
            outState.putInt("lastcheckedchip", checkedChip);
            outState.putInt("collimit", columnLimit);
            if (searchString != null && searchString.trim().length() > 0) {
                outState.putString("searchstr", searchString);
            }
            if (this.previewHost != null && this.previewHost.isPreviewVisible()) {
                outState.putInt("previewpos", this.previewHost.pager.getCurrentItem());
                outState.putString("pkid", this.previewHost.parentId);
                outState.putParcelable("startBounds", this.previewHost.startBounds);
                outState.putParcelable("finalBounds", this.previewHost.finalBounds);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Show the media options sheet (Copy link / Star / Forward / Save / Show in chat).
     *
     * @param obj The message item to act on
     */
    public void showMediaOptions(MessageItem obj) {
        // The listener is built per sheet, so each action closes over this sheet and over the
        // fragment's chatId.
        MediaOptionsSheet sheet = new MediaOptionsSheet(currentUser, obj, this);
        FragmentActivity fActivity = getActivity();
        MediaOptionsSheet.ActionListener mediaActionListener = new MediaOptionsSheet.ActionListener() {
            @Override
            public void copyLink(String url) {
                // When the copy-link restriction is on, only a warning is shown. Otherwise the URL
                // is copied as plain text, with the URL as the clip label too, and a confirmation
                // is shown.
                if(AppRestrictions.isRestrictionEnabled(currentUser, getString(AppResources.StringIds.restriction_copy_link))){
                    Toast toast = Toast.makeText(getActivity(), getString(AppResources.StringIds.copy_link_restricted), Toast.LENGTH_LONG);
                    ChatUtils.adjustToast(toast);
                    toast.show();
                } else {
                    ClipboardManager shortclip = (ClipboardManager) ChatApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(url, url);
                    shortclip.setPrimaryClip(clip);
                    String copied = getResources().getString(AppResources.StringIds.link_copied);
                    Spannable msgString = EmojiProcessor.getInstance().process(copied);
                    Toast toast = Toast.makeText(getActivity(), msgString, Toast.LENGTH_SHORT);
                    ChatUtils.adjustToast(toast);
                    toast.show();
                }
                sheet.dismiss();
            }

            @Override
            public void toggleStar(String pkid, String msgId, int startype) {
                // Choosing the star type the message already has removes the star, and any other
                // type replaces it. For example, an item with type 2 is unstarred by choosing 2
                // and restarred by choosing 3. startype must be a valid index into
                // STAR_TYPE_LABELS.
                if (ChatUtils.getStarType(currentUser, pkid) == startype) {
                    Analytics.trackEvent(currentUser, "Header actions", "Media", "Long tap", "UnStar");
                    unstarMessage(chatId, msgId);
                } else {
                    Analytics.trackEventWithLabel(currentUser, "Header actions", "Media", "Long tap", "Star", Analytics.STAR_TYPE_LABELS[startype]);
                    starMessage(chatId, msgId, startype);
                }
            }

            @Override
            public void forwardMessage(String msgId) {
                Analytics.trackEvent(currentUser, "Header actions", "Media", "Long tap", "Forward");
                // The forward screen receives a JSON array with this single message id, and type
                // 1.
                Intent i = new Intent(getActivity(), ForwardActivity.class);
                i.putExtra("type", 1);
                i.putExtra("chid", chatId);
                ArrayList<String> list = new ArrayList();
                list.add(msgId);
                i.putExtra("list", JsonParser2.toJsonString(list));
                startActivity(i);
                sheet.dismiss();
            }

            @Override
            public void saveFile(String msguid, int type) {
                if(type==0 || type==1) {
                    // The file and its name are looked up by message uid in this chat before the
                    // save flow starts.
                    ImagePreviewPanel.startSaveDocument(getActivity(), ChatUtils.getMessageFile(currentUser, chatId, msguid), ChatUtils.getMessageFileName(currentUser, chatId, msguid));
                } else {
                    ImagePreviewPanel.startSaveDocument(getActivity(), ChatUtils.getMessageFile(currentUser, chatId, msguid), ChatUtils.getMessageFileName(currentUser, chatId, msguid));
                }
                sheet.dismiss();
            }

            @Override
            public void showInChat(String msgid, HashMap h) {
                    Analytics.trackEvent(currentUser, "Header actions", "Media", "Long tap", "Show in chat");
                    // The message time and its chat id come from the row map stored on the item.
                    // ChatViewActivity receives them as "msgtime" and "chid".
                    long sTime = ChatHelper.toLong(h.get("STIME"));
                    String chatid = ChatHelper.toStringOrDefault(h.get("CHATID"), "");
                    String title = ((ActionsActivity) getActivity()).chatTitle;
                    Intent i = new Intent(getActivity(), ChatViewActivity.class);
                    // CLEAR_TOP is added only when the message belongs to this fragment's chat, so
                    // an existing instance of that screen is reused.
                    if (chatId != null && chatid != null && chatid.equalsIgnoreCase(chatId)) {
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else {
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Bundle bundle = BundleFactory.create("chid", chatid, "title", title);
                    bundle.putLong("msgtime", sTime);
                    i.putExtras(bundle);
                    startActivity(i);
                    sheet.dismiss();
            }
        };
        // The activity and listener are assigned before show, so the sheet has them once it is
        // displayed.
        sheet.activity = fActivity;
        sheet.listener = mediaActionListener;
        sheet.show(getChildFragmentManager(), "");
    }

    /**
     * Start loading media of the selected type on a background thread.
     * Sets up the spacing decoration, shows progress, then delegates to
     * queryMedia() for the actual database read.
     *
     * @param calledFrom Which flow triggered this: LOAD_INITIAL, LOAD_CHIP, or LOAD_SEARCH
     */
    public final synchronized void loadMedia(int calledFrom) {
        // The filter is captured now, so a chip change during the query cannot alter what this
        // load shows. The method touches views, so it must be called on the UI thread.
        MediaType2 mediaType = currentType;
        if (spacingDecoration != null) {
            recyclerView.removeItemDecoration(spacingDecoration);
        }
        // Only codes 0 and 1 (photos and videos) get the grid spacing. Lists for the other filters
        // get none.
        if (mediaType.getType() <= 1) {
            spacingDecoration = new MediaSpacingDecoration(ChatUtils.dpToPx(2));
            recyclerView.addItemDecoration(spacingDecoration);
        }
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }
        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        ActionsActivity actionActivity = (ActionsActivity) getActivity();
        if (actionActivity != null) {
            actionActivity.setSearchHint(mediaType.getName());
        }
        // queryMedia never checks the interrupt flag, so an older thread may keep running. The
        // identity check below discards its result.
        if (loadThread != null) {
            loadThread.interrupt();
        }
        loadThread = new Thread(() -> {
            try {
                ArrayList<MessageItem> items = queryMedia(chatId, mediaType);
                Thread self = Thread.currentThread();
                getActivity().runOnUiThread(() -> {
                    // Only the thread stored last may publish. For example, if Photos is tapped
                    // and then Videos, a Photos query that finishes later is dropped here.
                    if (loadThread != self) {
                        return;
                    }
                    mediaItems = items;
                    showMediaList(mediaType, calledFrom, actionActivity);
                });
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        });
        loadThread.start();
    }

    /**
     * Case-insensitive prefix test. For example, "rep" matches "Report Q3" but not "Q3 report".
     */
    public final boolean matchesQuery(String mTitle, String search) {
        boolean matches = false;
        if (mTitle.toLowerCase().startsWith(search.toLowerCase())) {
            return true;
        }
        return matches;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }


    public boolean isListHidden() {
        // The list is hidden only after a load returned no items.
        return recyclerView.getVisibility() == View.GONE;
    }

    /**
     * Show the loaded media list. Sets up the RecyclerView with the correct column
     * count and applies slide animations between chips based on direction.
     * Uses different slide directions — forward (right-to-left) when moving
     * to a later chip, backward when going to an earlier one.
     * If no items were found, shows the empty state view instead.
     *
     * @param mediaType  The selected media type (used for column count)
     * @param calledFrom Identifies the flow that triggered the load
     * @param actionActivity The host activity (passed to the item click listener)
     */
    public final void showMediaList(MediaType2 mediaType, int calledFrom, ActionsActivity actionActivity) {
        // width first holds the adapter's cell width and, for chip loads, is then reused as the
        // slide distance.
        int width;
        if (mediaItems.size() > 0) {
            progressBar.setVisibility(View.GONE);
            // Cells are a quarter of the list width. For example, a 1080 px list gives 270 px
            // cells.
            width = recyclerView.getWidth()/4;
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            adapter = new MediaAdapter(getContext(), mediaItems, width, 1, mediaType.getType());
            // Chip and search loads rebuild the grid, with 4 columns for photos and videos and 1
            // otherwise. The initial load keeps the manager built in onActivityCreated with the
            // restored columnLimit.
            if (calledFrom != 1) {
                columnLimit = (mediaType.getType() == 0 || mediaType.getType() == 1) ? 4 : 1;
                gridLayoutManager = new GridLayoutManager(getActivity(), columnLimit);
                gridLayoutManager.setSpanSizeLookup(new MediaSpanSizeLookup(this));
                recyclerView.setLayoutManager(gridLayoutManager);
            }
            recyclerView.setAdapter(adapter);
            // A non-blank search is passed to the new adapter on each load.
            if (searchString != null && searchString.trim().length() > 0) {
                adapter.setSearchQuery(searchString);
            }
            // Taps go to MediaActionListener for this filter. Long presses go to
            // MediaItemClickListener, which sets pendingPosition.
            adapter.setListeners(currentUser, new MediaActionListener(this, mediaType, actionActivity), new MediaItemClickListener(this));
        } else {
            ((ActionsActivity) getActivity()).expandAppBar();
            // With no items, the list and progress bar are hidden and the empty layout is shown in
            // their place.
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (calledFrom == 2) {
            chipScroll.smoothScrollBy(scrollOffset, 0);
            // The empty layout slides its full width and the list slides half the list width.
            width = emptyLayout.getVisibility() == View.VISIBLE ? recyclerView.getWidth() : recyclerView.getWidth()/2;
            TranslateAnimation slideAnimation;
            // Moving to a chip with a higher index slides content in from the right. For example,
            // going from chip 1 to chip 4 starts the animation at +width, while going back starts
            // at -width.
            if (chipGroup.getCheckedChipId() >= previousChip) {
                slideAnimation = new TranslateAnimation(width, 0, 0, 0);
            } else {
                slideAnimation = new TranslateAnimation(-width, 0, 0, 0);
            }
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(slideAnimation);
            // The slide runs for 200 ms and eases out as it settles.
            set.setDuration(200);
            set.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator());
            if (emptyLayout.getVisibility() == View.VISIBLE) {
                emptyLayout.startAnimation(set);
            } else {
                recyclerView.startAnimation(set);
            }
        }
    }

    // --- Media List Decoration ---

    /**
     * Adds spacing around grid items: no left spacing in the first column,
     * no right spacing in the fourth column, and none around date headers.
     */
    public class MediaSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels. loadMedia passes 2 dp converted to pixels.
         */
        private int spacing;
        public MediaSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The cast requires the list's adapter to be a MediaAdapter, and the grid layout
            // params require a GridLayoutManager.
            MediaAdapter adapter = (MediaAdapter) parent.getAdapter();
            int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int itemViewType = adapter.getItemViewType(pos);

            // Grid cells get the gap above and below, plus left except in span 0 and right except
            // in span 3. Middle cells therefore meet with a double gap, and the outer edges stay
            // flush. Header rows get no offsets.
            if (itemViewType != -1) {
                int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                outRect.top = this.spacing;
                outRect.bottom = this.spacing;
                int i = this.spacing;
                if (spanIndex == 0) {
                    i = 0;
                }
                int i3 = spanIndex == 3 ? 0 : this.spacing;
                outRect.left = i;
                outRect.right = i3;
                return;
            }
            outRect.bottom = 0;
            outRect.top = 0;
            outRect.right = 0;
            outRect.left = 0;
        }

    }
}
