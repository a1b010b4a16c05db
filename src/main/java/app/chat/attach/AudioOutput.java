/*
 * Keeps a static registry that routes per-id task events to listeners on the thread of one shared
 * Handler. Listeners and the last progress values sit in two static Hashtables keyed by task id.
 * setProgress stores the value even when no handler is set. cancel, setProgress and notifyFinished
 * post work only while a handler exists, meaning setHandler has run and clearAll has not nulled it
 * since. Each posted runnable looks up its listener when it runs, so a listener removed before
 * then is skipped.
 */
package app.chat.attach;

import android.os.Handler;
import android.util.Log;

import java.util.Hashtable;

public class AudioOutput {
    /**
     * One listener per id: a second addListener for the same id replaces the first. Hashtable
     * rejects null keys and values, which is why addListener returns early on either.
     */
    public static Hashtable<String,TaskListener> listeners = new Hashtable<>();
    public static Hashtable<String,Integer> progressValues=new Hashtable<>();
    public static Handler handler;
    public static void setHandler(Handler handler){
        AudioOutput.handler=handler;
    }
    public static void addListener(String id, TaskListener listener){
        if(listener==null||id==null){
            return;
        }
        try {
            listeners.put(id, listener);
        } catch (Exception e) {
            String stack = Log.getStackTraceString(e);
        }
    }
    public static void removeListener(String id){
        if(id==null){
            return;
        }
        listeners.remove(id);
    }
    public static void clearAll(){
        try {
            listeners.clear();
            // removeCallbacksAndMessages(null) drops every runnable still queued on the handler,
            // so pending progress and cancel callbacks never run. If the handler is already null,
            // the exception is swallowed after the listeners have been cleared.
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }catch (Exception e){}
    }
    public static void cancel(final String id){
        if(handler==null){
            return;
        }
        // The listener is fetched inside the runnable rather than before posting, so the lookup
        // reflects the registry at delivery time.
        handler.post(() -> {
            TaskListener listener=getListener(id);
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public static TaskListener getListener(String id){
        return listeners.get(id);
    }

    public static void setProgress(final String id, final int progress){
        try {
            // The value is recorded before the handler check, so getProgress can report it even
            // when no callback is delivered.
            progressValues.put(id,progress);
            if(handler==null){
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TaskListener listener = getListener(id);
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }
            });
        }catch (Exception e){
            String stack = Log.getStackTraceString(e);
        }
    }

    public static int getProgress(String id) throws Exception {
        // No recorded value for the id is reported by throwing rather than by a default. A null id
        // makes containsKey throw too.
        if(!progressValues.containsKey(id)){
            throw new Exception();
        }
        return progressValues.get(id);
    }

    public static void notifyFinished(final String id, final boolean success){
        if(handler==null){
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                 TaskListener listener=getListener(id);
            }
        });
    }
    public interface TaskListener{
        void onProgress(int progressvalue);
        void onSuccess();
        void onFailure();
        void onCancel();
    }
}
