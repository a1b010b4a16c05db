/*
 * Fetches the smiley catalogue from the server, stores it in the user's preferences and queues
 * image downloads for smileys not yet on disk. fetchResponse sends the locally known version. When
 * the server reports a different one, it rebuilds the match pattern and the key-to-smiley table,
 * deletes cached images that were dropped or renamed, saves the results and asks BrisalixManager
 * to reload. After that, changed or not, it reads the saved table and submits a
 * SmileyImageDownloader to its pool for each missing 48 or 72 image. Exceptions are caught and an
 * empty Response2 is returned.
 */
package app.brisalix;

import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.chat.sync.UserSessionStore;
import o00.AttachmentStorage;
import app.chatsdk.ChatSdk;
import queue.BoundedTaskQueue;
import app.route.JsonParser2;
import chat.api.ChatUrls;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class SmileyListLoader extends NetworkTask {

    /**
     * Runs the image downloads with 5 core threads and up to 10 in all. Extra threads end after 10
     * idle seconds, and each loader builds its own pool.
     */
    public ThreadPoolExecutor executor2;

    public SmileyListLoader(CliqUser cliqUser) {

        super(cliqUser);
        executor2 = new ThreadPoolExecutor(5, 10, 10, TimeUnit.SECONDS, new BoundedTaskQueue(0));
    }

    @Override
    public Response2 fetchResponse(CliqUser cliqUser, String iamToken) {

        Hashtable hsht;
        HttpsURLConnection connection = null;
        InputStream inputStream = null;

        try {
            SharedPreferences prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId());
            String version = BrisalixManager.getInstance().getVersion();
            String route = "api/v1/smileys";
            if(ChatSdk.gdprAccepted){
                route = "guestapi/v1/smileys";
            }
            String url = ChatUrls.buildUrl(cliqUser,route) + "?version=" + version;

            connection = openConnection2(url, iamToken);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);

            if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                String line = "";
                String jsonText = "";

                // Lines are joined without their line breaks.
                while ((line = reader.readLine()) != null) {
                    jsonText += line;
                }

                if (jsonText != null && jsonText.trim().length() > 0) {

                    // data is expected to hold version, smileys (pack name mapped to a list of
                    // objects with key and filename), relativeurl and baseurl. If a field is
                    // missing, a cast or call throws into the outer catch and nothing is saved.
                    hsht = (Hashtable) JsonParser2.parseJsonValue(jsonText);
                    hsht = (Hashtable) hsht.get("data");
                    String serverVersion = (String) hsht.get("version");

                    // A missing version throws into the outer catch. An unchanged version skips
                    // the rebuild but still reaches the download pass below.
                    if (!serverVersion.equals(version)) {

                        BrisalixManager.instance.setVersion(serverVersion);

                        Hashtable smileysHt = (Hashtable) hsht.get("smileys");

                        String relativeUrl = (String) hsht.get("relativeurl");
                        String baseUrl = (String) hsht.get("baseurl");

                        Iterator iterator = smileysHt.entrySet().iterator();
                        String pattern = "";
                        Hashtable quickAccessPack = new Hashtable();

                        while (iterator.hasNext()) {
                            Map.Entry pair = (Map.Entry) iterator.next();
                            String pack = (String) pair.getKey();
                            ArrayList smileys = (ArrayList) pair.getValue();
                            for (int i = 0; i < smileys.size(); i++) {
                                Hashtable smileyObj = (Hashtable) smileys.get(i);
                                String key = (String) smileyObj.get("key");
                                // Each key becomes :key!: followed by a comma. For example, keys
                                // smile and wink give :smile!:,:wink!:, before the last comma is
                                // trimmed.
                                pattern += ":" + key + "!:" + ",";
                                // Keys from all packs share one table, so a key that appears in
                                // two packs keeps the entry from the pack iterated last.
                                quickAccessPack.put(key, smileyObj);
                            }
                        }
                        // Drops the final comma. With no smileys at all, lastIndexOf returns -1
                        // and substring throws, which ends the whole fetch in the outer catch.
                        String patternString = pattern.substring(0, pattern.lastIndexOf(","));
                        Hashtable oldQuickAccessPack = null;

                        // drop cached images of smileys that were removed or whose file changed
                        try {
                            // The old pack must be read before the new one overwrites
                            // "brisalix_quick_access" below, or there would be nothing to compare
                            // against.
                            String oldQuickAccess = prefs.getString("brisalix_quick_access", null);

                            if (oldQuickAccess != null) {
                                oldQuickAccessPack = (Hashtable) JsonParser2.parseJsonValue(oldQuickAccess);
                                Iterator entries = oldQuickAccessPack.entrySet().iterator();

                                while (entries.hasNext()) {

                                    Map.Entry pair = (Map.Entry) entries.next();
                                    String key = (String) pair.getKey();
                                    Hashtable oldSmileyObj = (Hashtable) pair.getValue();
                                    String filename = (String) oldSmileyObj.get("filename");
                                    // Skips the entry unless the filename resolves inside both
                                    // smileys/48 and smileys/72, so a name containing .. never
                                    // reaches deleteFile.
                                    if (!isInsideFolder("smileys/" + 48, filename) || !isInsideFolder("smileys/" + 72, filename)) {
                                        continue;
                                    }
                                    // A key gone from the new pack loses both sizes of its image.
                                    // A key whose filename changed loses its old files, and the
                                    // download pass below fetches the new name.
                                    if (!quickAccessPack.containsKey(key)) {
                                        AttachmentStorage.INSTANCE.fileCache.deleteFile(null, "smileys/" + 48 + "/" + filename);
                                        AttachmentStorage.INSTANCE.fileCache.deleteFile(null, "smileys/" + 72 + "/" + filename);
                                    } else {
                                        Hashtable newSmileyObj = (Hashtable) quickAccessPack.get(key);
                                        String newFilename = (String) newSmileyObj.get("filename");
                                        if (newFilename != null && !newFilename.equals(filename)) {
                                            AttachmentStorage.INSTANCE.fileCache.deleteFile(null, "smileys/" + 48 + "/" + filename);
                                            AttachmentStorage.INSTANCE.fileCache.deleteFile(null, "smileys/" + 72 + "/" + filename);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("brisalix_smileys", smileysHt.toString());
                        editor.putString("brisalix_pattern", patternString);
                        editor.putString("brisalix_quick_access", quickAccessPack.toString());
                        editor.putInt("brisalix_total", quickAccessPack.size());
                        // The downloader appends the subfolder, a slash and the filename to this
                        // value, giving baseurl, relativeurl, 48/ and the file name.
                        editor.putString("brisalix_url", baseUrl + relativeUrl);
                        // commit writes synchronously, so the values are stored before
                        // loadQuickAccess runs.
                        editor.commit();

                        BrisalixManager.instance.loadQuickAccess();
                    }
                }

                Hashtable quickAccessPackForDownload = null;
                try {
                    // Reads the saved table, whether fresh or from an earlier run. If parsing
                    // fails, the table stays null and no downloads are queued.
                    String quickAccess = prefs.getString("brisalix_quick_access", null);
                    quickAccessPackForDownload = (Hashtable) JsonParser2.parseJsonValue(quickAccess);
                } catch (Exception e) {
                }

                if (quickAccessPackForDownload != null) {
                    String emojiUrlFromPref = prefs.getString("brisalix_url", null);
                    Iterator iterator = quickAccessPackForDownload.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry pair = (Map.Entry) iterator.next();
                        String key = (String) pair.getKey();
                        Hashtable smileyObj = (Hashtable) pair.getValue();
                        String filename = (String) smileyObj.get("filename");
                        if (!isInsideFolder("smileys/" + 48, filename) || !isInsideFolder("smileys/" + 72, filename)) {
                            continue;
                        }
                        String smallfilepath = "smileys/" + 48 + "/" + filename;
                        String bigfilepath = "smileys/" + 72 + "/" + filename;
                        // Only missing files are requested. A file deleted above, or left absent
                        // by a failed download, is fetched again on the next run.
                        if (!AttachmentStorage.INSTANCE.fileCache.fileExists(null, smallfilepath)) { //for the first time to check and download
                            // The user is null because the images go to the shared smileys folder.
                            // The string 48 or 72 names the subfolder used both in the URL and on
                            // disk.
                            SmileyImageDownloader smileyImageDownloader = new SmileyImageDownloader(null, "48", filename, emojiUrlFromPref);
                            executor2.submit(smileyImageDownloader);
                        }

                        if (!AttachmentStorage.INSTANCE.fileCache.fileExists(null, bigfilepath)) {//for the first time to check and download
                            SmileyImageDownloader smileyImageDownloader = new SmileyImageDownloader(null, "72", filename, emojiUrlFromPref);
                            executor2.submit(smileyImageDownloader);
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
        // The returned Response2 is empty in every case. Results reach the app only through
        // preferences, files and BrisalixManager.
        return new Response2();
    }

    /**
     * Resolves both paths canonically and requires the file to sit strictly below the folder. The
     * folder is a relative path resolved against the process working directory, so the check tests
     * the shape of filename. For example, abc.png passes and ../x.png fails. A null name or an
     * IOException returns false.
     */
    private static boolean isInsideFolder(String folder, String filename) {
        if (filename == null) {
            return false;
        }
        try {
            File dir = new File(folder).getCanonicalFile();
            File file = new File(dir, filename).getCanonicalFile();
            return file.getPath().startsWith(dir.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
