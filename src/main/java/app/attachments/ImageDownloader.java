/*
 * Downloads images and files over HttpURLConnection into per-user cache files from
 * AttachmentDownloader. It reports start, progress, completion and errors to a DownloadListener by
 * posting to the AttachmentStorage handler. The static pendingIds list is both a duplicate guard
 * and a cancellation flag. downloadImage and downloadImageById add a key before starting, and
 * copyWithProgress stops once that key is gone. Completion is reported only if the key is still
 * present, and the key is removed at that point. Each download path writes to one cache file
 * (third getCacheFile argument false) and then renames it to another (true). deleteFile cancels a
 * download by removing its key and deletes the written file.
 */
package app.attachments;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import app.account.CliqUser;
import app.chat.ServerUrls;
import app.chatsdk.ChatSdk;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import o00.AttachmentStorage;
import app.chat.sync.SsoTokenManager;

public class ImageDownloader {

    /**
     * Created on the first getInstance call with the int constructor; no other code here assigns
     * it.
     */
    public static ImageDownloader instance;

    /**
     * Returns the live shared list, not a copy, so changes made through it affect de-duplication
     * and cancellation.
     */
    public static ArrayList getPendingIds() {
        return pendingIds;
    }

    /**
     * add, remove and contains lock on the list itself, so the synchronized (pendingIds) blocks
     * below exclude them during a check-then-add. URLs, cache keys and image ids all share this
     * one list, so equal strings count as the same key.
     */
    public static ArrayList<String> pendingIds = new ArrayList<String>() {
        @Override
        public synchronized boolean add(String s) { return super.add(s); }
        @Override
        public synchronized boolean remove(Object o) { return super.remove(o); }
        @Override
        public synchronized boolean contains(Object o) { return super.contains(o); }
    };

    public static ImageDownloader getInstance() {
        if (instance == null) {
            instance = new ImageDownloader(0);
        }
        return instance;
    }

    public ImageDownloader() {
    }

    public ImageDownloader(int marker) {
    }

    /**
     * Every callback is posted to the AttachmentStorage handler instead of running on the download
     * thread; onProgress values run from 0 to 20, as computed in copyWithProgress.
     */
    public interface DownloadListener {
        void onStart();
        void onComplete(File file);
        void onError();

        void onProgress(int progress);
    }

    /**
     * Removing the key makes a running copyWithProgress return at its next chunk, and it keeps any
     * download from reporting onComplete. Then it deletes the file written during the download:
     * isdata true matches the path used by writeStreamToFile, and false matches
     * writeStreamToFileSafe.
     */
    public void deleteFile(CliqUser cliqUser, String url,boolean isdata) {

        pendingIds.remove(url);
        try {
            File file = AttachmentDownloader.getInstance().getCacheFile(cliqUser,url,false,isdata);
            file.delete();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Copies in 1 KB chunks, posting progress to the AttachmentStorage handler thread. Stops silently,
     * without flush or final progress, as soon as the key leaves pendingIds.
     */
    public void  copyWithProgress(InputStream in, OutputStream out, final String key, String fileSize, final DownloadListener listener) throws Exception {
        // update and lastUpdateValue throttle the posts. A post sets update, and the flag clears
        // only on a later chunk whose progress exceeds the posted value, so the next value goes
        // out one chunk after that. With fileSize 10240 the chunks give 2, 4, 6 and 8: 2 is
        // posted, 4 clears the flag, 6 is posted and 8 clears it again.
        boolean update = false;
        int lastUpdateValue = 0;
        byte[] buffer = new byte[1024];
        int bytesRead;
        int bytesCopied = 0;
        int maxProgressValue=20;
        while ((bytesRead = in.read(buffer)) != -1) {
            // The check runs before the write, so after a cancel the output keeps only the chunks
            // already written.
            if(!pendingIds.contains(key)){
                // cancelled: stop without flushing or reporting completion
                return;
            }
            out.write(buffer, 0, bytesRead);

            bytesCopied += bytesRead;
            // The fraction of fileSize is scaled to 0..20 and truncated: 3072 of 10240 bytes gives
            // 0.3 * 20 = 6.
            final int progress = (int) (((float) bytesCopied / (Long.valueOf(fileSize))) * maxProgressValue);

            // Bytes past the declared size are still written but post no progress. When the server
            // sends no length, getContentLength gives -1, so every chunk lands here and only the
            // final 20 is posted.
            if (bytesCopied > Double.parseDouble(fileSize)) {
                continue;
            }

            if (!update) {
                update = true;
                lastUpdateValue = progress;

                if (listener != null) {
                    AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(progress);
                        }
                    });
                }
            }  else {
                if (progress > lastUpdateValue) {
                    update = false;
                }
            }
        }
        // Reached only when the stream ends without a cancel.
        out.flush();

        // Checks the key again because it may have been removed after the last chunk was read; the
        // closing 20 goes out even if the throttle skipped values before it.
        if (listener != null && pendingIds.contains(key)) {
            AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(maxProgressValue);
                }
            });
        }
    }


    /**
     * Returns with no callback at all if cacheKey is already pending. Otherwise it fetches
     * imageUrl once SsoTokenManager supplies a token and stores the result in the cache file for
     * cacheKey with third argument true.
     */
    public void downloadImage(final CliqUser cliqUser,final String imageUrl, final String cacheKey, final DownloadListener listener, boolean isheaderenabled) {

        // The check and the add run under the list's own lock, so two callers cannot both start
        // the same key.
        synchronized (pendingIds) {
            if (pendingIds.contains(cacheKey)) {
                return;
            }

            pendingIds.add(cacheKey);
        }

        if (ChatSdk.gdprAccepted) {
            downloadFile(cliqUser,imageUrl, cacheKey, listener, isheaderenabled);
        }

        SsoTokenManager.ensureAuthorized(cliqUser, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(String token) {
                InputStream in = null;
                try {
                    if (listener != null) {
                        AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStart();
                            }
                        });
                    }

                    URL url = new URL(imageUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                    // Authorization and the common headers are sent only when isheaderenabled is
                    // set; otherwise the token goes unused.
                    if (isheaderenabled) {
                        conn.setRequestProperty("Authorization", ChatHelper.buildAuthHeader(token));
                        Map<String, String> commonHeaders = ChatUtils.getCommonHeaders();
                        for (Map.Entry<String, String> entry : commonHeaders.entrySet()) {
                            conn.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }

                    // Connect timeout is 30 s and read timeout is 60 s. A timeout throws, and the
                    // catch below turns it into onError.
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(60000);
                    conn.setInstanceFollowRedirects(true);

                    // Any status other than 200, including other 2xx codes, is handled as a
                    // failure.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        in = conn.getInputStream();
                        // A cancelled copy returns normally, so the file may be only partly
                        // written at this point.
                        File file = writeStreamToFileSafe(cliqUser, in, conn.getContentLength(), cacheKey, listener);
                        File cacheFile = AttachmentDownloader.getInstance().getCacheFile(cliqUser, cacheKey, true, false);
                        // Cancelled during or after the copy: stop without renaming or calling
                        // back.
                        if (!pendingIds.contains(cacheKey)) {
                            return;
                        }
                        file.renameTo(cacheFile);
                        // onComplete needs a non-empty final file and a key that is still pending.
                        // The key is removed before posting, so a later request for it can start.
                        if (cacheFile.exists() && cacheFile.length() > 0) {
                            if (pendingIds.contains(cacheKey)) {
                                pendingIds.remove(cacheKey);
                                if (listener != null) {
                                    String path = cacheFile.getPath();
                                    AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onComplete(new File(path));
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        pendingIds.remove(cacheKey);
                        if (listener != null) {
                            AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError();
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    // Any exception, such as a malformed URL or a copy failure rethrown by
                    // writeStreamToFileSafe, frees the key and reports onError.
                    pendingIds.remove(cacheKey);
                    if (listener != null) {
                        AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError();
                            }
                        });
                    }
                } finally {
                    if (in != null) {
                        try { in.close(); } catch (Exception ignored) {}
                    }
                }
            }

            @Override
            public void onBypassed() {
            }
        }, false);
    }

    /**
     * Runs the fetch on the calling thread, with no token and no pendingIds check of its own. It
     * writes through writeStreamToFileSafe, so the copy goes ahead only while cacheKey is pending.
     * onComplete fires only if the key is still pending after the rename.
     */
    public final void downloadFile(final CliqUser cliqUser,String imageUrl, String cacheKey, final DownloadListener listener, boolean isheaderEnabled) {
        InputStream in = null;
        try {
            if (listener != null) {
                AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
            }
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // Guest headers are added only when both isheaderEnabled and ChatSdk.gdprAccepted are
            // set. Inside that branch, x-cliq-guid and stateless_auth are skipped when their
            // values are null, while x-cliq-mobile-guest is always added.
            if (isheaderEnabled && ChatSdk.gdprAccepted) {
                if (ChatSdk.zuid != null) {
                    conn.addRequestProperty("x-cliq-guid", ChatSdk.zuid);
                }

                if (ChatSdk.orgName != null) {
                    conn.addRequestProperty("stateless_auth", ChatSdk.orgName);
                }
                conn.addRequestProperty("x-cliq-mobile-guest", "true");
            }

            conn.setConnectTimeout(30000);
            conn.setReadTimeout(60000);
            conn.setInstanceFollowRedirects(true);

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = conn.getInputStream();

                File file = writeStreamToFileSafe(cliqUser, in, conn.getContentLength(), cacheKey, listener);

                File cacheFile = AttachmentDownloader.getInstance().getCacheFile(cliqUser, cacheKey, true, false);

                file.renameTo(cacheFile);

                if (cacheFile.exists() && cacheFile.length() > 0) {
                    if (pendingIds.contains(cacheKey)) {
                        pendingIds.remove(cacheKey);
                        if (listener != null) {
                            String path = cacheFile.getPath();
                            AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onComplete(new File(path));
                                }
                            });
                        }
                    }
                }

            } else {
                pendingIds.remove(cacheKey);
                if (listener != null) {
                    AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError();
                        }
                    });
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            pendingIds.remove(cacheKey);
            if (listener != null) {
                AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError();
                    }
                });
            }
        } finally {
            if (in != null) {
                try { in.close(); } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Uses the same de-duplication and token flow as downloadImage, keyed by imageId. The URL is
     * built from ServerUrls.hostBaseUrl and the auth headers are always sent. The cache files come
     * from the getCacheFile variants whose last argument is true.
     */
    public void downloadImageById(final CliqUser cliqUser,final String imageId, final DownloadListener listener) {

        synchronized (pendingIds) {
            if (pendingIds.contains(imageId)) {
                return;
            }

            pendingIds.add(imageId);
        }

        SsoTokenManager.ensureAuthorized(cliqUser, new SsoTokenManager.AuthListener() {
            @Override
            public void onTokenReceived(String token) {
                InputStream in = null;
                try {
                    if (listener != null) {
                        AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStart();
                            }
                        });
                    }

                    String baseUrl = ServerUrls.hostBaseUrl;
                    // imageId is inserted as is: for "abc" the request goes to hostBaseUrl +
                    // "/api/v1/images/abc".
                    String endpoint = "/api/v1/images/" + imageId;
                    String url = baseUrl + endpoint;

                    URL urlobj = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) urlobj.openConnection();

                    conn.setRequestProperty("Authorization", ChatHelper.buildAuthHeader(token));
                    Map<String, String> commonHeaders = ChatUtils.getCommonHeaders();
                    for (Map.Entry<String, String> entry : commonHeaders.entrySet()) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }

                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(60000);
                    conn.setInstanceFollowRedirects(true);

                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        in = conn.getInputStream();
                        // This path uses writeStreamToFile, which
                        // throws on copy failure, so errors reach the catch below and become
                        // onError.
                        File file = writeStreamToFile(cliqUser, in, conn.getContentLength(), imageId, listener);

                        File cacheFile = AttachmentDownloader.getInstance().getCacheFile(cliqUser, imageId, true,true);

                        file.renameTo(cacheFile);

                        if (cacheFile.exists() && cacheFile.length() > 0) {
                            if (pendingIds.contains(imageId)) {
                                pendingIds.remove(imageId);
                                if (listener != null) {
                                    String path = cacheFile.getPath();
                                    AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onComplete(new File(path));
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        pendingIds.remove(imageId);
                        if (listener != null) {
                            AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    pendingIds.remove(imageId);
                    if (listener != null) {
                        AttachmentStorage.INSTANCE.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError();
                            }
                        });
                    }
                } finally {
                    if (in != null) {
                        try { in.close(); } catch (Exception ignored) {}
                    }
                    // Runs on every outcome. After a successful rename nothing is left at the
                    // written path; in any other case this removes the partial or leftover file.
                    try {
                        File mediaCacheFile = AttachmentDownloader.getInstance().getCacheFile(cliqUser, imageId, false,true);
                        mediaCacheFile.delete();
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                }
            }

            @Override
            public void onBypassed() {
                // No-op for image fetches
            }
        }, false);
    }

    /**
     * Uses the same membership test that the download paths use for cancellation, and it accepts
     * any key: a URL, a cache key or an image id.
     */
    public boolean isPending(String url) {
        return pendingIds.contains(url);
    }

    /**
     * Writes into the getCacheFile(cachekey, false, true) file, the same path that
     * downloadImageById's finally block deletes.
     */
    public File writeStreamToFile(final CliqUser cliqUser, InputStream in, int filesize,final  String cachekey,
                                  final DownloadListener listener) throws Exception {
        FileOutputStream fos = null;
        try {
            final File f = AttachmentDownloader.getInstance().getCacheFile(cliqUser,cachekey, false,true);
            if (!f.exists()) {
                f.createNewFile();
            }
            // Opening the stream truncates any earlier content, so a retry starts from an empty
            // file.
            fos = new FileOutputStream(f);
            copyWithProgress(in, fos, cachekey, filesize + "", listener);
            return f;
        } catch (Exception e) {

        } finally {
            if (fos != null) {
                fos.close();
            }
        }
        throw new Exception();
    }

    /**
     * Unlike writeStreamToFile, a failure rethrows the original exception rather than a bare
     * Exception, so callers see the cause.
     */
    public File writeStreamToFileSafe(final CliqUser cliqUser, InputStream in, int filesize,final  String cachekey,
                                      final DownloadListener listener) throws Exception {
        FileOutputStream fos = null;
        File f = null;
        try {
            // With the last two arguments false and false, this is the file deleteFile removes
            // when isdata is false, and the one downloadImage and downloadFile rename to the true
            // variant.
            f = AttachmentDownloader.getInstance().getCacheFile(cliqUser,cachekey, false, false);
            if (!f.exists()) {
                f.createNewFile();
            }
            fos = new FileOutputStream(f);
            copyWithProgress(in, fos, cachekey, filesize + "", listener);
        } catch (Exception e) {
            // on failure the original exception reaches the caller
            throw e;
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
        // A cancelled copy returns normally, so this can return a partly written file;
        // downloadImage checks pendingIds again before using it.
        return f;
    }
}
