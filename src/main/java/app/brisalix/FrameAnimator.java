/*
 * Animates one LevelListDrawable across several TextViews by stepping the drawable's level on a
 * Handler timer. Callers register each view with putFrameLevel, giving the next frame index, and
 * then call start, which posts ticker. Each tick sets the level for every registered view,
 * invalidates it, stores the following index and reposts itself after frameDelay milliseconds. A
 * null drawable or stop ends the cycle by clearing the handler's queue.
 */
package app.brisalix;

import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class FrameAnimator {

    public LevelListDrawable drawable;
    public int maxFrames;
    public int frameDelay;
    public Handler handler;
    public String name;
    /**
     * Holds the next level to show for each view. Weak keys let a view drop out once nothing else
     * holds it.
     */
    public WeakHashMap<TextView, Integer> frameLevels;

    public FrameAnimator(String name, LevelListDrawable drawable, int maxFrames, int rate) {
        this.drawable = drawable;
        this.maxFrames = maxFrames;
        this.frameDelay = rate;
        // Handler() binds to the Looper of the constructing thread, so the object must be built on
        // a thread that has one. Ticks then run on that thread.
        this.handler = new Handler();
        this.name = name;
        this.frameLevels = new WeakHashMap<TextView, Integer>();
    }

    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            try {
                if (FrameAnimator.this.getDrawable() == null) {
                    FrameAnimator.this.stop();
                    return;
                }
                Iterator<Map.Entry<TextView, Integer>> iterator = FrameAnimator.this.frameLevels.entrySet().iterator();

                // When no views are registered, stop clears what is queued, and execution still
                // goes on to the repost at the end.
                if (!iterator.hasNext()) {
                    FrameAnimator.this.stop();
                }

                while (iterator.hasNext()) {
                    Map.Entry<TextView, Integer> pair = iterator.next();
                    TextView view = (TextView) pair.getKey();
                    Integer lastFrame = (Integer) FrameAnimator.this.frameLevels.get(view);

                    // wrap around to the first frame
                    if (lastFrame == FrameAnimator.this.maxFrames) {
                        lastFrame = 0;
                    }
                    // The same drawable serves every view. With maxFrames 3, a stored 2 sets level
                    // 2 and stores 3. On the next tick 3 wraps to 0, sets level 0 and stores 1, so
                    // the levels shown run from 0 to maxFrames-1.
                    FrameAnimator.this.getDrawable().setLevel(lastFrame);
                    Integer currentFrame = Integer.valueOf(lastFrame.intValue() + 1);
                    view.invalidate();
                    FrameAnimator.this.frameLevels.put(view, currentFrame);
                }

                FrameAnimator.this.handler.postDelayed(this, FrameAnimator.this.frameDelay);

            } catch (Exception e) {
            }

        }

    };

    public static Handler getHandler(FrameAnimator fAnimator) {
        return fAnimator.handler;
    }

    public static int getMaxFrames(FrameAnimator fAnimator) {
        return fAnimator.maxFrames;
    }

    public static int getFrameDelay(FrameAnimator fAnimator) {
        return fAnimator.frameDelay;
    }

    public static WeakHashMap getFrameLevels(FrameAnimator fAniatimator) {
        return fAniatimator.frameLevels;
    }

    public void putFrameLevel(TextView brisalix, Integer frameLevel) {
        this.frameLevels.put(brisalix, frameLevel);
    }

    public LevelListDrawable getDrawable() {
        return this.drawable;
    }

    public void start() {
        this.handler.post(this.ticker);
    }

    public void stop() {
        this.handler.removeMessages(0);
        this.handler.removeCallbacks(this.ticker);
        // The null token removes every callback and message on this handler, not just ticker.
        this.handler.removeCallbacksAndMessages(null);
    }
}
