/*
 * Fetches remote or id-addressed attachments into a per-user disk cache and reports progress by
 * key. downloadAttachment first looks for a non-empty cached file and hands it straight to the
 * caller; otherwise it signals start and queues the fetch on a shared pool, where executeDownload
 * delegates to ImageDownloader either by id or by URL. Every listener event becomes a progress
 * update keyed by the cache file name and published through ProgressListenerRegistry, while only a
 * completed download reaches the caller's DownloadCallback.
 */
package app.attachments;

import android.util.Log;

import app.account.CliqUser;
import app.chat.attach.ProgressListenerRegistry;
import o00.AttachmentStorage;
import queue.BoundedTaskQueue;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AttachmentDownloader {

    /**
     * Created by getInstance on its first call and reused afterwards.
     */
    public static AttachmentDownloader instance;
    /**
     * Pool of 5 core threads and at most 30 in all; extra idle threads are released after two
     * minutes. Every download started from this class runs here.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(5,30,2, TimeUnit.MINUTES,new BoundedTaskQueue(0));

    public static AttachmentDownloader getInstance()
    {
        if(instance == null)
            instance = new AttachmentDownloader();

        return instance;
    }

    /**
     * The key and file name are the raw url when isdata is true and the toCacheName form
     * otherwise, so one string names both the cache file and the progress entry. callback may be
     * null.
     */
    public void downloadAttachment(CliqUser cliqUser,String url,boolean isdata,boolean isHeaderEnabled,final DownloadCallback callback)
    {
        String filename;
        final String key = filename = isdata ? url : toCacheName(url);

        File cacheFile = getCacheFile(cliqUser,filename,true,isdata);
        // A cache hit needs an existing, non-empty file. It is reported synchronously on the
        // calling thread, and onDownloadStart is not called in that case.
        if(cacheFile != null && cacheFile.exists() && cacheFile.length() > 0)
        {
            if(callback != null)
                callback.onDownloaded(cacheFile);
            return;
        }
        // On a miss, onDownloadStart fires before the task is queued, so it always comes before
        // onDownloaded.
        if(callback != null)
            callback.onDownloadStart();

        executeDownload(cliqUser,url,filename,isdata, isHeaderEnabled, new ImageDownloader.DownloadListener() {
            @Override
            public void onStart() {
                updateProgress(key, 0);
            }

            @Override
            public void onProgress(int percentage) {
                updateProgress(key, percentage);
            }

            @Override
            public void onError() {
                // An error reports the same fixed value as completion and never reaches the
                // callback, so a failed download gets no onDownloaded call.
                updateProgress(key, 22);
            }

            @Override
            public void onComplete(File file) {
                updateProgress(key, 22);
                if(callback != null)
                    callback.onDownloaded(file);
            }
        });
    }

    /**
     * Lets the anonymous listeners publish through reportProgress.
     */
    public final void updateProgress(String key,int prog)
    {
        reportProgress(this,key,prog);
    }

    /**
     * Queues a URL-mode download with no cache check, no callback and no headers; the only visible
     * effect is progress updates under the toCacheName key.
     */
    public void downloadUrl(CliqUser cliqUser,String url)
    {
        final String key = toCacheName(url);
        executeDownload(cliqUser,url,key,false, false, new ImageDownloader.DownloadListener() {
            @Override
            public void onStart() {
                updateProgress(key, 0);
            }

            @Override
            public void onProgress(int p) {
                updateProgress(key, p);
            }

            @Override
            public void onError() {
                updateProgress(key, 22);
            }

            @Override
            public void onComplete(File file) {
                updateProgress(key, 22);
            }
        });

    }

    /**
     * Builds <user cache dir>/urldata/<filename> for id-based data and <user cache
     * dir>/url/<filename> otherwise, creating the folder if needed. It does not require the file
     * itself to exist. With wait false, the name gets the .cliqdownload suffix.
     */
    public File getCacheFile(CliqUser cliqUser,String filename,boolean wait,boolean isdata)
    {
        File file = null;
        try{
            File cacheFile = new File(AttachmentStorage.INSTANCE.fileCache.getCacheDir(cliqUser),isdata ? "urldata" : "url");
            if(!cacheFile.exists())
                cacheFile.mkdirs();

            String path = filename;
            if(!wait)
                path += ".cliqdownload";
            file = new File(cacheFile,path);
            if(!file.exists())
            {
                cacheFile = new File(AttachmentStorage.INSTANCE.fileCache.getCacheDir(cliqUser),isdata ? "urldata" : "url");
                if(!cacheFile.exists())
                    cacheFile.mkdirs();

                file = new File(cacheFile,path);
            }
        }
        catch (Exception e)
        {
            // If anything throws before file is assigned, the method returns null, so callers must
            // handle null.
            Log.getStackTraceString(e);
        }
        return file;
    }

    /**
     * Only queues the work: the call returns at once, and listener callbacks arrive on a pool
     * thread. In id mode, the name rather than the url is passed to ImageDownloader.
     */
    public void executeDownload(final CliqUser cliqUser, final String url, final String name, final boolean isdata, final boolean isHeaderEnabled, final ImageDownloader.DownloadListener listener)
    {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if(isdata)
                    ImageDownloader.getInstance().downloadImageById(cliqUser,name,listener);
                else
                    ImageDownloader.getInstance().downloadImage(cliqUser, url, name, listener, isHeaderEnabled);
            }
        });
    }

    /**
     * Replaces every '/' and ':' with '_' and keeps at most the first 242 characters, so
     * "a:b/c.png" becomes "a_b_c.png". A null url throws NullPointerException.
     */
    public String toCacheName(String url)
    {
        String filename = url.replaceAll("/","_").replaceAll(":","_");
        if(filename.length() > 242)
            filename = filename.substring(0, 242);
        return filename;
    }

    /**
     * onDownloaded receives either the cached file or the file handed over when the download
     * completes.
     */
    public interface DownloadCallback{

        void onDownloadStart();

        void onDownloaded(File file);
    }

    /**
     * The downloader argument is not used; only key and progress are forwarded.
     */
    public static void reportProgress(AttachmentDownloader attachmentDownloader, String key, int progress) {
        ProgressListenerRegistry.setProgress(key,progress);
    }
}
