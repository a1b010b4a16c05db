/*
 * Contract of four no-argument hooks, onPause, onResume2, onStart3 and onStop2, which an
 * implementer must all supply.
 */
package app.util3;

public interface ActivityLifecycleCallbacks {
    void onPause();
    void onResume2();
    void onStart3();
    void onStop2();
}
