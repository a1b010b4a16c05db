/*
 * Touch listener that passes every touch event, along with the stored chat and user, to
 * FeatureDiscoveryAnimation.onChatTouch.
 */
package chat.animation;

import android.view.MotionEvent;
import android.view.View;

import app.account.CliqUser;

import app.chat.model.BaseChat;

public final class ConfiguredTouchListener implements View.OnTouchListener {

    public final BaseChat actionProvider;
    public final CliqUser cliqUser;

    public ConfiguredTouchListener(BaseChat actionProvider, CliqUser cliqUser) {
        this.actionProvider = actionProvider;
        this.cliqUser = cliqUser;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        FeatureDiscoveryAnimation.onChatTouch(actionProvider, cliqUser, view, motionevent);
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
        // handles it.
        return false;
    }
}
