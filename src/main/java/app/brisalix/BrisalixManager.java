/*
 * Loads, caches and animates smiley images cut from vertical sprite sheets in the user's smileys
 * directory, and reads the smiley catalogue, index and download progress from the current user's
 * preferences. One shared instance is built by init and fetched with getInstance, which returns
 * null until init has run. loadSmiley returns a one-frame placeholder at once, caches it under the
 * file name plus size, records the text range that shows it, and queues a BrisalixFrameLoader on
 * the pool. The loader cuts every frame off the UI thread, then on the main looper swaps the
 * cached entry for a running animator and rewrites each recorded span. Sheets that fail to decode
 * trigger a download, and getFilename, getFrame and getSample depend on the index filled by
 * loadQuickAccess.
 */
package app.brisalix;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.widget.EditText;
import android.widget.TextView;

import app.account.CliqUser;
import app.chat.sync.UserSessionStore;
import o00.AttachmentStorage;
import app.chat.ui.WeakImageSpan;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;

import queue.BoundedTaskQueue;

import strings.StringUtils;

import format.PluralFormatter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BrisalixManager {

    public static final float FRAME_SCALE = 10.0f;
    public static final int CATEGORY_COUNT = 5;
    /**
     * Math.ceil gives 100.0, the int cast keeps 100, and it is stored back as the float 100.0.
     */
    public static final float FULL_PERCENT = (int) Math.ceil(99.99999237060547);
    public static final int ICON_SIZE = 24;

    /**
     * Six category names share five slots: sports-&-games and people-activities both map to 4,
     * matching the merged list that getCategorizedSmileys builds for slot 4.
     */
    public static final HashMap<String, Integer> CATEGORY_INDEX = new HashMap<String, Integer>() {{
        put("expressions", 0);
        put("signs", 1);
        put("celebrate", 2);
        put("general", 3);
        put("sports-&-games", 4);
        put("people-activities", 4);
    }};

    /**
     * Keyed by file name followed by the decimal pixel bounds, so the same smiley at two sizes
     * gets two entries; each holds either the placeholder or the animated version.
     */
    public LruCache<String, FrameAnimator> bitmapCache;
    public LruCache<String, Drawable> drawableCache;
    public Context context;
    public CliqUser cliqUser;
    /**
     * Views still waiting for the animated version, under the same key as bitmapCache; the loader
     * removes the list once it has updated them.
     */
    public HashMap<String, ArrayList<BrisalixTarget>> pendingTargets;
    /**
     * Maps a bare smiley key, with colons and exclamation marks stripped, to a table holding at
     * least "filename" and "frame".
     */
    public Hashtable smileyIndex;
    public static BrisalixManager instance;
    /**
     * Five core threads, up to ten in total, with threads beyond the core stopping after ten idle
     * seconds; frame loaders and downloaders share this pool.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 10, 10L, TimeUnit.SECONDS, new BoundedTaskQueue(0));
    /**
     * Null means progress has not been checked yet; isComplete stores the result and recomputes it
     * only while it is not true.
     */
    public Boolean fullyDownloaded = null;

    public BrisalixManager(Context context, CliqUser cliqUser) {

        this.context = context;
        this.cliqUser = cliqUser;
        smileyIndex = new Hashtable();
        pendingTargets = new HashMap<>();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Memory class is in megabytes, so this gives bytes: a class of 256 gives 268435456, which
        // makes the animator cache 128 MiB and the sample cache 32 MiB.
        int memClass = activityManager.getMemoryClass() * 1024 * 1024;
        // Both caches measure entries in bytes through byteSize, so maxSize and sizeOf use the
        // same unit.
        bitmapCache = new LruCache<String, FrameAnimator>(memClass / 2) {
            @Override
            protected int sizeOf(String key, FrameAnimator value) {
                return byteSize(value.getDrawable());
            }
        };
        drawableCache = new LruCache<String, Drawable>(memClass / 8) {
            @Override
            protected int sizeOf(String key, Drawable value) {
                return byteSize(value);
            }
        };

        loadQuickAccess();
    }

    /**
     * Gives a bitmap's byte count, or for a container such as a LevelListDrawable the sum over its
     * children, and never less than 1, so even an empty drawable counts toward the cache limit.
     */
    private static int byteSize(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return bitmap != null ? Math.max(bitmap.getByteCount(), 1) : 1;
        }
        int size = 0;
        // Only containers whose constant state exposes the child array can be summed; any other
        // drawable falls through to the minimum of 1.
        if (drawable instanceof DrawableContainer && drawable.getConstantState() instanceof DrawableContainer.DrawableContainerState) {
            DrawableContainer.DrawableContainerState state = (DrawableContainer.DrawableContainerState) drawable.getConstantState();
            Drawable[] children = state.getChildren();
            // Bounded by both the reported child count and the array length, because the array can
            // have more slots than children in use.
            for (int i = 0; i < state.getChildCount() && i < children.length; i++) {
                if (children[i] != null) {
                    size += byteSize(children[i]);
                }
            }
        }
        return Math.max(size, 1);
    }

    /**
     * Returns null until init has been called.
     */
    public static BrisalixManager getInstance() {
        return instance;
    }

    public static void init(Context context, CliqUser cliqUser) {
        instance = new BrisalixManager(context, cliqUser);
    }

    /**
     * The TextView, start and end describe where the smiley span sits, so the loader can replace
     * it when the animated frames arrive; is72 picks the 72-pixel sheet for those frames, while
     * the placeholder always comes from the 48-pixel sheet.
     */
    public FrameAnimator loadSmiley(final String key, final int bounds, final TextView textView, final boolean is72, final int start, final int end) {

        final String fileName = getFilename(key);

        // Cache hit: reset the bounds because the drawable is shared by every view showing this
        // size, and show frame 0.
        if (bitmapCache.get(fileName + bounds) != null && bitmapCache.get(fileName + bounds).getDrawable() != null) {

            FrameAnimator animator = bitmapCache.get(fileName + bounds);
            animator.getDrawable().setBounds(0, 0, bounds, bounds);
            animator.putFrameLevel(textView, 0);

            // A pending list means the frames are still loading, so this view joins it and will
            // get the animated span as well.
            if (pendingTargets.containsKey(fileName + bounds)) {
                ArrayList<BrisalixTarget> pendingArray = pendingTargets.get(fileName + bounds);
                pendingArray.add(new BrisalixTarget(textView, start, end));
                pendingTargets.put(fileName + bounds, pendingArray);
            }

            return animator;
        } else {

            LevelListDrawable frameDrawable = new LevelListDrawable();
            Bitmap cropped;

            // When the sheet cannot be read, the default shape is returned without caching and no
            // loader is queued, so the next call for this key tries the file again.
            if ((cropped = cropFrame("48/" + fileName, 10)) == null) {
                WeakReference<Bitmap> defaultBitmap = new WeakReference<>(AttachmentStorage.INSTANCE.getDefaultBrisalixShape());
                frameDrawable.addLevel(0, 0, new BitmapDrawable(context.getResources(), defaultBitmap.get()));
                FrameAnimator animator = new FrameAnimator(fileName, frameDrawable, 1, 1);
                animator.drawable.setBounds(0, 0, bounds, bounds);
                return animator;
            }

            WeakReference<Bitmap> frame = new WeakReference<>(cropped);
            frameDrawable.addLevel(0, 0, new BitmapDrawable(context.getResources(), frame.get()));
            FrameAnimator animator = new FrameAnimator(fileName, frameDrawable, 1, 1);
            animator.drawable.setBounds(0, 0, bounds, bounds);
            // The placeholder is cached before the loader starts, so later calls for this key take
            // the hit branch instead of queuing another load.
            bitmapCache.put(fileName + bounds, animator);

            ArrayList<BrisalixTarget> list = new ArrayList<>();
            list.add(new BrisalixTarget(textView, start, end));
            pendingTargets.put(PluralFormatter.format(fileName, "", bounds), new ArrayList<>(list));
            // BrisalixFrameLoader extends Thread but is only submitted as a task, so it runs on a
            // pool thread and is never started as its own thread.
            BrisalixFrameLoader frameLoader = new BrisalixFrameLoader(fileName, bounds, is72);
            executor.submit(frameLoader);
            return animator;
        }
    }

    /**
     * Returns an empty string when there is no user or no preferences.
     */
    public String getPattern() {

        if (cliqUser != null) {
            SharedPreferences sp = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
            if (sp != null)
                return sp.getString("brisalix_pattern", "");
        }
        return "";
    }

    /**
     * Parses the stored catalogue into one row of wrapped keys per category slot, 0 to 4; each of
     * the six named category lists must be present, because a missing one throws when its size is
     * read.
     */
    public String[][] getCategorizedSmileys() {

        String smileysPref = getSmileysPref();
        if (smileysPref != null) {

            Hashtable list = (Hashtable) JsonParser2.parseJsonValue(smileysPref);
            // The outer array is sized by the number of categories in the JSON, but only the first
            // five rows are filled.
            String[][] categorizedSmiley = new String[list.size()][];


            for (int i = 0; i < CATEGORY_COUNT; i++) {

                ArrayList unicodeArrayList = null;
                ArrayList tempList;
                Iterator tempIterator = null;
                int count;
                Iterator iterator;

                switch (i) {
                    // Slot 4 concatenates two lists, sports-&-games first and then
                    // people-activities, so its row is sized for both.
                    case 4:
                        tempList = (ArrayList) list.get("sports-&-games");
                        unicodeArrayList = (ArrayList) list.get("people-activities");

                        //combine sports and activities
                        count = tempList.size() + unicodeArrayList.size();
                        iterator = tempList.iterator();
                        tempIterator = unicodeArrayList.iterator();
                        break;
                    case 3:
                        tempList = (ArrayList) list.get("general");
                        count = tempList.size();
                        iterator = tempList.iterator();
                        break;
                    case 2:
                        tempList = (ArrayList) list.get("celebrate");
                        count = tempList.size();
                        iterator = tempList.iterator();
                        break;
                    case 1:
                        tempList = (ArrayList) list.get("signs");
                        count = tempList.size();
                        iterator = tempList.iterator();
                        break;
                    case 0:
                    default:
                        tempList = (ArrayList) list.get("expressions");
                        count = tempList.size();
                        iterator = tempList.iterator();
                }

                categorizedSmiley[i] = new String[count];
                Hashtable tempTable;
                String key;
                int index = 0;

                while (iterator.hasNext()) {
                    tempTable = (Hashtable) iterator.next();
                    key = (String) tempTable.get("key");
                    // A key such as "smile" becomes ":smile!:", the form that getFilename and
                    // getFrame strip back to the bare key.
                    key = ":" + key + "!:";
                    categorizedSmiley[i][index] = key;
                    index++;
                }

                //extra iterator for combined categories
                if (i == 4) {
                    while (tempIterator.hasNext()) {
                        tempTable = (Hashtable) tempIterator.next();
                        key = (String) tempTable.get("key");
                        key = ":" + key + "!:";
                        categorizedSmiley[i][index] = key;
                        index++;
                    }
                }
            }
            return categorizedSmiley;
        }
        return null;
    }

    /**
     * Returns null when the user's preferences have no catalogue, but an empty string when there
     * is no user or no preferences.
     */
    public String getSmileysPref() {

        if (cliqUser != null) {
            SharedPreferences sp = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
            if (sp != null)
                return sp.getString("brisalix_smileys", null);
        }

        return "";
    }

    /**
     * Falls back to "v0" when the version file cannot be read, for example before any download.
     */
    public String getVersion() {

        try {
            return AttachmentStorage.INSTANCE.fileCache.readFileText(null, "smileys/version.conf");
        } catch (Exception e) {

            AppLogger.logger.getClass();
            return "v0";
        }
    }

    public void deleteVersion() {
        AttachmentStorage.INSTANCE.fileCache.deleteFile(null, "smileys/version.conf");
    }

    /**
     * Removes any existing file first, so a partial or corrupt sheet is not decoded again while
     * the downloader fetches it using the URL stored in preferences.
     */
    public final void downloadSmiley(String size, String fileName) {

        File bitmapFile = AttachmentStorage.INSTANCE.fileCache.getUserDir(null);
        File file = new File(bitmapFile.getPath() + "/smileys/" + fileName);
        file.delete();
        String url = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("brisalix_url", null);
        SmileyImageDownloader downloader = new SmileyImageDownloader(cliqUser, size, fileName, url);
        executor.submit(downloader);
    }

    /**
     * Falls back to 15 when the key is not indexed or has no frame entry, because the null table
     * or cast throws and is caught.
     */
    public int getFrame(String key) {

        try {
            // Colons and exclamation marks are stripped, so ":smile!:" and "smile" find the same
            // entry.
            Hashtable tempTable = (Hashtable) smileyIndex.get(key.replace("!", "").replace(":", ""));
            return (Integer) tempTable.get("frame");
        } catch (Exception e) {
            AppLogger.logger.getClass();
            return 15;
        }
    }

    /**
     * Expects a path such as "48/name" relative to the smileys directory; returns null when
     * nothing decodes and queues a download split into size "48" and name "name".
     */
    public Bitmap loadBitmap(String fileName) {

        File bitmapFile = AttachmentStorage.INSTANCE.fileCache.getUserDir(null);
        File file = new File(bitmapFile.getPath() + "/smileys/" + fileName);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if(bitmap == null) {

            try {
                // A name without a slash leaves split[1] out of range, so the download is skipped
                // and the exception is swallowed.
                String[] split = fileName.split("/");
                downloadSmiley(split[0], split[1]);
            } catch (Exception e) {
                AppLogger.logger.getClass();
            }
        }
        return bitmap;
    }

    /**
     * Returns null on any failure, including a null bitmap from loadBitmap or a frame beyond the
     * sheet's height.
     */
    public final Bitmap cropFrame(String fileName, int frame) {

        try {

            Bitmap bitmap = loadBitmap(fileName);
            // frames are stacked vertically, each followed by a 1px separator
            int hight = (int) bitmap.getWidth();
            // Frame n starts at y = n + width * n: on a 48-pixel-wide sheet, frame 10 starts at 10
            // + 480 = 490 and covers 48 by 48 pixels.
            return (new WeakReference<>(Bitmap.createBitmap(bitmap, 0, frame + hight * frame, hight, hight))).get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Cuts every frame from one sheet on a pool thread, then builds the animator and updates
     * waiting views on the main thread.
     */
    public class BrisalixFrameLoader extends Thread {

        public String fileName;
        public int bounds;
        public boolean use72;

        public BrisalixFrameLoader(String fileName, int bounds, boolean is72) {
            this.fileName = fileName;
            this.bounds = bounds;
            this.use72 = is72;
        }

        @Override
        public void run() {
            // Thread.run does nothing here, because the thread was built without a Runnable.
            super.run();

            try {
                Bitmap bitmap = loadBitmap(use72 ? "72/" + fileName : "48/" + fileName);
                LevelListDrawable idleAnimation = new LevelListDrawable();
                int hight = bitmap.getWidth();
                // Each frame takes width plus a 1-pixel separator, with one extra pixel at the
                // end: a 48-wide sheet 736 pixels tall gives 735 / 49 = 15 frames.
                int frameCount = (bitmap.getHeight() - 1) / (hight + 1);

                for (int i = 0; i < frameCount; i++) {
                    WeakReference<Bitmap> frame = new WeakReference<>(Bitmap.createBitmap(bitmap, 0, (i) + hight * i, hight, hight));
                    idleAnimation.addLevel(i, i, new BitmapDrawable(context.getResources(), frame.get()));
                }

                // For 15 frames: 15 / 10 = 1.5, 240 / 1.5 = 160, so hold is 160; for 30 frames it
                // is 80.
                int hold = (int) Math.ceil(240 / (frameCount / FRAME_SCALE));
                // Holds of 100 or more drop by 65, so 160 becomes 95, while 80 stays as it is.
                if (hold >= FULL_PERCENT)
                    hold = (int) (hold - (65 * FULL_PERCENT / 100));

                final int finalHold = hold;
                // The cache swap and the TextView edits are posted to the main looper because
                // views must be changed on the UI thread.
                Handler mainHandler = new Handler(context.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            FrameAnimator animator = new FrameAnimator(fileName, idleAnimation, frameCount, finalHold);
                            animator.start();
                            animator.drawable.setBounds(0, 0, bounds, bounds);

                            // The placeholder animator is stopped before being replaced, so only
                            // the new animator keeps running for this key.
                            FrameAnimator oldAnimator = bitmapCache.get(fileName + bounds);
                            oldAnimator.stop();
                            bitmapCache.put(fileName + bounds, animator);

                            ArrayList<BrisalixTarget> pendingArray = pendingTargets.get(fileName + bounds);
                            if (pendingArray != null) {

                                // The key is removed before the loop, so calls to loadSmiley
                                // during the update no longer add to this list.
                                pendingTargets.remove(fileName + "" + bounds);
                                for (int i = 0; i < pendingArray.size(); i++) {

                                    BrisalixTarget target = pendingArray.get(i);
                                    TextView textView = target.getTextView();
                                    int start = target.getStart();
                                    int end = target.getEnd();
                                    // The span is rebuilt on a copy of the current text and set
                                    // back, because getText may return a type that cannot be
                                    // edited in place.
                                    Spannable spannable = new SpannableString(textView.getText());

                                    // Any ImageSpan in the range, usually the placeholder, is
                                    // removed first so only the animated drawable stays.
                                    ImageSpan[] placeholders = spannable.getSpans(start, end, ImageSpan.class);
                                    for (ImageSpan span : placeholders) {
                                        spannable.removeSpan(span);
                                    }

                                    animator.putFrameLevel(textView, 0);
                                    spannable.setSpan(new WeakImageSpan(animator.drawable, null), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    textView.setText(spannable);

                                    // setText moves an EditText's cursor, so it is put back just
                                    // after the smiley and clamped to the text length.
                                    if (textView instanceof EditText) {
                                        ((EditText) textView).setSelection(Math.min(end + 1, textView.getText().length()));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            AppLogger.logger.getClass();
                        }
                    }
                });
            } catch (Exception e) {
                AppLogger.logger.getClass();
            }
        }
    }

    public void setVersion(String version) {
        AttachmentStorage.INSTANCE.fileCache.writeFile(null, "smileys/version.conf", version);
    }

    public String getFilename(String key) {

        Hashtable tempTable = (Hashtable) smileyIndex.get(key.replace("!", "").replace(":", ""));
        if (tempTable != null)
            return (String) tempTable.get("filename");
        else
            return null;
    }

    /**
     * Each smiley has a 48-pixel and a 72-pixel sheet, so the expected file count is twice
     * brisalix_total: a total of 200 with 300 files gives 300 / 400 = 75.
     */
    public int getProgress() {

        int total;
        int count = 0;

        int count48 = AttachmentStorage.INSTANCE.fileCache.countFiles(null, "smileys/48");
        int count72 = AttachmentStorage.INSTANCE.fileCache.countFiles(null, "smileys/72");

        SharedPreferences sp = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
        if (sp == null)
            return 0;

        int tempTotal = sp.getInt("brisalix_total", 0);
        total = (tempTotal * 2);
        count += count48;
        count += count72;

        // With a stored total of 0 the float division gives NaN, cast to 0, when no files exist,
        // and Integer.MAX_VALUE once any file exists.
        return (int) (((float) count / total) * 100);
    }

    /**
     * Returns a cached single-frame preview cut at the smiley's own frame index, or null when the
     * sheet cannot be cropped.
     */
    public Drawable getSample(String key) {

        String fileName = getFilename(key);
        Drawable drawable = null;

        if (fileName != null) {
            // Cached under "sample_" plus the key as passed, so ":smile!:" and "smile" are
            // separate entries.
            drawable = drawableCache.get("sample_".concat(key));
        }

        if (drawable == null) {

            Bitmap cropped;

            if ((cropped = cropFrame(StringUtils.concat("48/", fileName), getFrame(key))) != null) {
                drawable = new BitmapDrawable(context.getResources(), cropped);
                drawableCache.put("sample_".concat(key), drawable);
            }
        }

        return drawable;
    }

    /**
     * Static accessors for the instance's cache, context and pending map.
     */
    public static LruCache getBitmapCache(BrisalixManager instance) {
        return instance.bitmapCache;
    }

    public static Context getContext(BrisalixManager instance) {
        return instance.context;
    }

    public static HashMap getPendingTargets(BrisalixManager instance) {
        return instance.pendingTargets;
    }

    public static float getFullPercent() {
        return FULL_PERCENT;
    }

    /**
     * Iterates over a snapshot so the get calls, which reorder the LRU map, do not disturb the
     * loop; any exception ends the loop early.
     */
    public void pauseAnimations() {

        try {
            LruCache<String, FrameAnimator> cacheCopy = bitmapCache;

            for (String key : cacheCopy.snapshot().keySet()) {
                FrameAnimator animator = bitmapCache.get(key);
                animator.stop();
            }
        } catch (Exception e) {
            AppLogger.logger.getClass();
        }
    }

    public void resumeAnimations() {

        try {
            LruCache<String, FrameAnimator> cacheCopy = bitmapCache;

            for (String key : cacheCopy.snapshot().keySet()) {
                FrameAnimator animator = bitmapCache.get(key);
                animator.start();
            }
        } catch (Exception e) {
            AppLogger.logger.getClass();
        }
    }

    /**
     * Once progress reaches 100 the true result is kept, and later calls skip counting files.
     */
    public boolean isComplete() {
        if (fullyDownloaded == null || !fullyDownloaded) {
            fullyDownloaded = (instance.getProgress() >= 100);
        }
        return fullyDownloaded;
    }

    /**
     * Replaces the index only when the stored JSON parses to a table; otherwise the current index
     * stays, which is empty right after construction.
     */
    public void loadQuickAccess() {

        SharedPreferences sp = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());

        if (sp != null) {

            String quickAccessPref = sp.getString("brisalix_quick_access", null);
            Hashtable quickAccess;

            if (quickAccessPref != null && (quickAccess = (Hashtable) JsonParser2.parseJsonValue(quickAccessPref)) != null) {
                smileyIndex = quickAccess;
            }
        }
    }

    /**
     * If the new user has no stored index, the previous user's index stays in place.
     */
    public void updateUser(CliqUser cliqUser) {
        this.cliqUser = cliqUser;
        loadQuickAccess();
    }
}
