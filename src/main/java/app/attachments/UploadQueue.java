/*
 * Holds pending message uploads and feeds them to a shared thread pool from a background worker.
 * enqueueUpload records a message under its key in an insertion-ordered map and starts an
 * UploadWorker when none is running. The worker repeatedly scans the map under the class lock,
 * removes each entry it dispatches, and picks a form, attachment or generic file upload task for
 * it. The map therefore holds only messages not yet handed to the pool, and the worker exits once
 * it finds the map empty; paused ids are tracked in a separate list.
 */
package app.attachments;

import android.util.Log;

import app.account.CliqUser;
import app.chat.sync.ChatUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UploadQueue{

    public static final int MAX_THREADS = 10;
    /**
     * Unbounded, so execute never rejects a task for lack of queue space; tasks wait here while no
     * pool thread is free.
     */
    public static LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(5, MAX_THREADS, 10, TimeUnit.MINUTES, taskQueue);
    /**
     * Insertion-ordered, so messages are dispatched in the order they were first enqueued;
     * enqueueUpload and the worker access it under the UploadQueue class lock.
     */
    public static LinkedHashMap<String,PendingMessage> pendingUploads = new LinkedHashMap<>();
    public static ArrayList<String> pausedIds = new ArrayList<>();
    public static UploadWorker uploader = null;

    public static ThreadPoolExecutor getExecutor()
    {
        return executor;
    }
    public static LinkedHashMap getPendingUploads() {return pendingUploads;}
    public static boolean isPaused(String pkid) {return pausedIds.contains(pkid);}
    /**
     * Only reaches messages still in pendingUploads; once the worker has dispatched a message,
     * this call does nothing.
     */
    public static void stopUpload(String pkid)
    {
        if(pendingUploads.containsKey(pkid))
        {
            pendingUploads.get(pkid).setInterrupted(true);
        }
    }
    /**
     * ArrayList.remove drops a single occurrence, so an id marked paused twice is still paused
     * after one removal.
     */
    public static void removeUpload(String pkid)
    {
        stopUpload(pkid);
        pausedIds.remove(pkid);
    }
    /**
     * Drops tasks given to the pool but not yet started; their entries are already gone from
     * pendingUploads.
     */
    public void clearQueue()
    {
        taskQueue.clear();
    }
    public boolean isQueueEmpty()
    {
        return taskQueue.isEmpty();
    }
    /**
     * A duplicate key keeps the first message. The worker clears running inside this same lock
     * before it exits, so a message added after that point starts a new worker instead of being
     * missed.
     */
    public static synchronized void enqueueUpload(CliqUser user,String key,PendingMessage pendingMessage)
    {
        if(!pendingUploads.containsKey(key))
            pendingUploads.put(key, pendingMessage);

        if(uploader == null || !uploader.running)
        {
            uploader = new UploadWorker(user);
            uploader.start();
        }
    }
    /**
     * Appends without checking for an existing entry.
     */
    public static void markPaused(String pkid) {
        pausedIds.add(pkid);
    }

    public static class UploadWorker extends Thread
    {
        /**
         * Every task this worker creates uses this user, including messages later enqueued by
         * other calls while it is still running.
         */
        public CliqUser user;
        public volatile boolean running = false;

        public UploadWorker(CliqUser user)
        {
            this.user = user;
        }

        @Override
        public void run() {
            try{
                running = true;
                while(true)
                {
                    // The lock is taken for each pass and released between passes, so
                    // enqueueUpload can add entries in between.
                    synchronized (UploadQueue.class)
                    {
                    if(UploadQueue.getPendingUploads().size() == 0)
                    {
                        running = false;
                        break;
                    }
                    Iterator<Map.Entry<String, PendingMessage>> entries = pendingUploads.entrySet().iterator();
                    while (entries.hasNext()) {
                        // While MAX_THREADS tasks are active this leaves the pass and re-scans without
                        // sleeping, busy-waiting for a free thread.
                        if(executor.getActiveCount() == MAX_THREADS)
                        {
                            break;
                        }
                        else
                        {
                            PendingMessage pendingMessage = entries.next().getValue();
                            // A form id takes precedence. Otherwise a file path with attachment
                            // uploading enabled uses AttachmentUploader, and everything else falls
                            // back to FileUploadTask.
                            if(pendingMessage.getFormId() != null){
                                FormUploader task = new FormUploader(user, pendingMessage);
                                // Removing through the iterator before execute keeps the scan
                                // valid and stops the next pass from dispatching the same message
                                // again.
                                entries.remove();
                                executor.execute(task);
                            }
                            else if (ChatUtils.isAttachmentUploadEnabled(user) && pendingMessage.getFilePath() != null)
                            {
                                AttachmentUploader task = new AttachmentUploader(user,pendingMessage);
                                entries.remove();
                                executor.execute(task);
                            }
                            else{
                                FileUploadTask task = new FileUploadTask(user,pendingMessage);
                                entries.remove();
                                executor.execute(task);
                            }
                        }
                    }
                    }
                }
            }
            catch(Exception e)
            {
                // The error is logged; running is still reset below.
                Log.e("UploadQueue", Log.getStackTraceString(e));
            }
            running = false;
        }
    }
}
