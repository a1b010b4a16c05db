/*
 * Inserts a non-drawing child view at index 0 of a ViewGroup and uses it to watch window insets,
 * inset animations and the parent's background color, relaying each change to registered
 * InsetsListener objects. The constructor wires an insets listener and an animation callback onto
 * that child. Inset values are cached so listeners hear only real changes. The animation callback
 * stores a per-animation side mask when an animation's bounds arrive, and later progress calls use
 * it to fill a RectF. A listener added later receives the current state at once.
 */
package app.insets;

import android.content.res.Configuration;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import d8.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import x8.o3_2;
import x8.r2_2;
import x8.y1_2;

public class BannerFoldPathBuilder {
    public interface InsetsListener {
        void onInsetsChanged(m_2 insets, m_2 stableInsets);

        void onAnimationStart();

        /**
         * Receives the union of all tracked sides, the current insets and a RectF of per-side
         * values.
         */
        void onAnimationProgress(
                int i,
                m_2 insets,
                RectF rectF);

        void onAnimationEnd();

        void onBackgroundColorChanged(int i);
    }

    public final View hostView;
    public final ArrayList<InsetsListener> listeners = new ArrayList<>();
    /**
     * Set to 0 when the parent background is not a ColorDrawable.
     */
    public int backgroundColor;
    /**
     * Last values sent to listeners; the first inset dispatch is compared against m_2.e.
     */
    public m_2 insets = m_2.e;
    public m_2 stableInsets = m_2.e;

    public BannerFoldPathBuilder(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        backgroundColor = background instanceof ColorDrawable ? ((ColorDrawable)
                background).getColor() : 0;
        hostView = new View(viewGroup.getContext()) {
            @Override
            public void onConfigurationChanged(Configuration configuration) {
                Drawable background = viewGroup.getBackground();
                final int newColor = background instanceof ColorDrawable ? ((ColorDrawable)
                        background).getColor() : 0;
                // Listeners hear only actual color changes, not every configuration change.
                if (backgroundColor != newColor) {
                    backgroundColor = newColor;
                    // Reverse index order lets a listener remove itself during the call without
                    // skipping the others; every loop here uses it.
                    for (int i = listeners.size() - 1; i >= 0; i--)
                        listeners.get(i).onBackgroundColorChanged(newColor);
                }
            }
        };
        hostView.setWillNotDraw(true);
        // Every inset dispatch on hostView goes through onApplyWindowInsets, which caches and fans
        // out.
        y1_2.l2(hostView, (view, windowInsets) -> onApplyWindowInsets(this, view, windowInsets));
        r2_2.h(hostView,
                new r2_2.b_2(0) {
                    public final HashMap<r2_2, Integer>
                            typeMasks = new HashMap<>();

                    @Override
                    public void b(r2_2 animation) {
                        if (!hasRelevantTypes(animation)) return;
                        // Dropping the entry keeps the map from holding finished animations.
                        typeMasks.remove(animation);
                        for (int i = listeners.size() - 1; i >= 0; i--) {
                            listeners.get(i).onAnimationEnd();
                        }
                    }

                    @Override
                    public void d(r2_2 animation) {
                        if (!hasRelevantTypes(animation)) return;
                        for (int i = listeners.size() - 1; i >= 0; i--) {
                            listeners.get(i).onAnimationStart();
                        }
                    }

                    @Override
                    public o3_2 e(o3_2 insets,
                                  List<r2_2> runningAnimations) {
                        // Sides that no tracked running animation touches stay at 1.
                        RectF rectF = new RectF(1, 1, 1, 1);
                        int mask = 0;
                        // Iterating backwards means the earliest animation in the list writes a
                        // shared side last and wins.
                        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
                            r2_2 anim = runningAnimations.get(i);
                            Integer toBeApplied = typeMasks.get(anim);
                            if (toBeApplied == null) continue;
                            int applyMask = toBeApplied;
                            float progress = anim.a.a();
                            if ((applyMask & (1 << 0)) != 0) rectF.left = progress;
                            if ((applyMask & (1 << 1)) != 0) rectF.top = progress;
                            if ((applyMask & (1 << 2)) != 0) rectF.right = progress;
                            if ((applyMask & (1 << 3)) != 0) rectF.bottom = progress;
                            mask |= toBeApplied;
                        }
                        m_2 curInsets = getInsets(insets);
                        for (int i = listeners.size() - 1; i >= 0; i--) {
                            listeners.get(i).onAnimationProgress(mask, curInsets, rectF);
                        }
                        // Insets pass through unchanged; this callback only observes.
                        return insets;
                    }

                    @Override
                    public r2_2.a_2 f(r2_2 animation,
                                      r2_2.a_2 bounds) {
                        if (!hasRelevantTypes(animation)) return bounds;
                        // Each differing field of hi and lo sets one bit: a, b, c and d map to
                        // bits 0 to 3, which e writes into left, top, right and bottom. For
                        // example, only b and d differing gives mask 10, so progress fills top and
                        // bottom.
                        m_2 hi = bounds.b;
                        m_2 lo = bounds.a;
                        int index = 0;
                        if (hi.a != lo.a) index |= (1 << 0);
                        if (hi.b != lo.b) index |= (1 << 1);
                        if (hi.c != lo.c) index |= (1 << 2);
                        if (hi.d != lo.d) index |= (1 << 3);
                        typeMasks.put(animation, index);
                        return bounds;
                    }

                    // only animations touching the watched inset types are tracked
                    public final boolean hasRelevantTypes(r2_2 animation) {
                        // 0x207 equals 519, the same mask getInsets and getStableInsets pass.
                        return (animation.a.f() & 0x207) != 0;
                    }
                });
        viewGroup.addView(hostView, 0);
    }

    public void addListener(InsetsListener listener) {
        // Duplicates are ignored, so one listener never hears an event twice.
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        listener.onInsetsChanged(insets, stableInsets);
        listener.onBackgroundColorChanged(backgroundColor);
    }

    public void removeListener(InsetsListener listener) {
        listeners.remove(listener);
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public void removeFromParent() {
        // Removal is posted to the view's queue and runs later; the parent check covers a view
        // that is already detached.
        hostView.post(() -> {
            ViewParent parent = hostView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(hostView);
            }
        });
    }

    private static o3_2 onApplyWindowInsets(BannerFoldPathBuilder owner, View view,
                                            o3_2 insets) {
        m_2 curInsets = owner.getInsets(insets);
        m_2 stable = owner.getStableInsets(insets);
        // Listeners are notified only when either inset value differs from the cached one.
        if (!curInsets.equals(owner.insets) || !stable.equals(owner.stableInsets)) {
            owner.insets = curInsets;
            owner.stableInsets = stable;
            for (int i = owner.listeners.size() - 1; i >= 0; i--) {
                owner.listeners.get(i).onInsetsChanged(curInsets, stable);
            }
        }
        return insets;
    }

    public final m_2 getInsets(o3_2 state) {
        return m_2.c(state.f(519), state.f(64));
    }

    /**
     * Mirrors getInsets with g in place of f, using the same two masks.
     */
    public final m_2 getStableInsets(o3_2 state) {
        return m_2.c(state.g(519), state.g(64));
    }
}
