/*
 * Turns horizontal swipes on chat message rows into actions. While the finger is down, onChildDraw
 * slides the row's inner layouts up to a seventh of its width, reveals and bounces an icon once
 * the offset passes a twelfth, and records the direction in swipingLeft or swipingRight. When the
 * touch ends, clearView reads those flags and, 100 ms later, opens a reply for a positive-x swipe
 * or calls confirmMessageAction for a negative-x swipe. The call goes to the ChatFragment if one
 * was given, otherwise to a ChatViewActivity context. onChildDraw must set the flags before
 * clearView reads and resets them.
 */
package app.chat.callback;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.analytics.Analytics;
import app.chat.adapter.MessageAdapter2;
import app.chat.databinding.MessageViewHolder;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.ui.ChatFragment;
import chat.animation.ChatAnimations;
import chat.animation.FeatureDiscoveryAnimation;
import com.zoho.chat.chatview.ui.ChatViewActivity;

import java.util.HashMap;

public class SwipeActionCallback extends ReactionBinder.SimpleCallback {
    public ChatFragment chatFragment;
    /**
     * Copies isCurrentlyActive from the latest onChildDraw frame. clearView acts only when it is
     * false.
     */
    public boolean dragActive;
    public interface SwipeListener {
        void onItemSwiped(RecyclerView.ViewHolder viewHolder, int count, int direction);
    }

    public SwipeListener listener;
    public CliqUser user;
    /**
     * True while the offset is past the negative-x threshold. clearView reads it to choose
     * confirmMessageAction.
     */
    public boolean swipingLeft;
    /**
     * True while the offset is past the positive-x threshold. clearView reads it to choose the
     * reply.
     */
    public boolean swipingRight;
    /**
     * playHideAnimation sets both animating flags together and clears them when it ends, so the
     * frames after release start only one hide.
     */
    public boolean leftAnimating;
    public boolean rightAnimating;

    /**
     * dragDirs and swipeDirs go to the superclass. chatFragment may be null, in which case actions
     * go to a ChatViewActivity context.
     */
    public SwipeActionCallback(CliqUser user,int dragDirs, int swipeDirs, SwipeListener listener, ChatFragment chatFragment) {
        super(dragDirs, swipeDirs);
        this.user = user;
        this.listener = listener;
        this.chatFragment = chatFragment;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means a drag never moves a row to another position.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Pops the view in from near zero. Neither scale has a start offset, so the set plays both
     * over the same 150 ms around the view's centre and composes them. Because fillAfter is false,
     * the transform is dropped when the set ends.
     */
    public final void playBounceAnimation(View view) {
        Animation a1 = new ScaleAnimation(0.01f, 1.2f, 0.01f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        a1.setDuration(150);

        Animation a2 = new ScaleAnimation(1.2f, 0.9f, 1.2f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        a2.setDuration(150);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setFillAfter(false);
        animationSet.addAnimation(a1);
        animationSet.addAnimation(a2);

        view.startAnimation(animationSet);
    }

    /**
     * Shrinks the view to nothing over 200 ms. With fillAfter false the view would snap back, so
     * the end listener hides it and clears both animating flags.
     */
    public final void playHideAnimation(final View view) {
        rightAnimating = true;
        leftAnimating = true;
        Animation a1 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        a1.setDuration(200);
        a1.setFillAfter(false);
        view.startAnimation(a1);
        a1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
                rightAnimating = false;
                leftAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // The decision rests on the flags that onChildDraw left behind. A drag that is still
        // active (dragActive true) triggers nothing.
        if (swipingRight && !dragActive) {
            // The runnable is posted to this thread's looper with a 100 ms delay. The flags are
            // reset below before it runs, and it reads none of them.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MessageViewHolder) viewHolder).imageLayout.setVisibility(View.INVISIBLE);
                    final MessageAdapter2 adapter = (MessageAdapter2) recyclerView.getAdapter();
                    int position = viewHolder.getAdapterPosition();
                    // A holder that is no longer bound to an adapter position reports -1, so the
                    // action is dropped.
                    if (position == -1) {
                        return;
                    }
                    SharedPreferences pref = Analytics.getPreferences();
                    // If the discovery animation was tapped and the "Swipe animation" preference
                    // is true, the use is tracked. If the animation was tapped otherwise, only the
                    // tapped flag is cleared.
                    if (FeatureDiscoveryAnimation.clicked && pref.getBoolean("Swipe animation", false)) {
                        Analytics.trackEvent(user, "Feature discovery", "Swipe animation", "Used");
                    } else if (FeatureDiscoveryAnimation.clicked) {
                        FeatureDiscoveryAnimation.clicked = false;
                    }
                    // commit writes synchronously, so the "Is swiped right" flag is saved before
                    // the hint animation is disabled.
                    pref.edit().putBoolean("Is swiped right", true).commit();
                    ChatAnimations.disableAnimation("SWIPE_RIGHT_ANIMATION");
                    HashMap messageMap = adapter.getMessage(position);
                    // With no fragment and a context other than ChatViewActivity, no reply is
                    // shown.
                    if (chatFragment != null) {
                        chatFragment.showReplyMessage(messageMap, true);
                    } else {
                        if (recyclerView.getContext() instanceof ChatViewActivity) {
                            ((ChatViewActivity) recyclerView.getContext()).showReplyMessage(messageMap, true);
                        }
                    }
                }
            }, 100);
        } else if (swipingLeft && !dragActive) {
            // Follows the same steps as the positive-x branch, but hides videoLayout, records the
            // left-swipe preferences and asks for confirmMessageAction.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MessageViewHolder) viewHolder).videoLayout.setVisibility(View.INVISIBLE);
                    final MessageAdapter2 adapter = (MessageAdapter2) recyclerView.getAdapter();
                    int position = viewHolder.getAdapterPosition();
                    if (position == -1) {
                        return;
                    }
                    SharedPreferences pref = Analytics.getPreferences();
                    if (FeatureDiscoveryAnimation.clicked && pref.getBoolean("Swipe to edit animation", false)) {
                        Analytics.trackEvent(user, "Feature discovery", "Swipe to edit animation", "Used");
                    } else if (FeatureDiscoveryAnimation.clicked) {
                        FeatureDiscoveryAnimation.clicked = false;
                    }
                    pref.edit().putBoolean("Is swiped left", true).commit();
                    ChatAnimations.disableAnimation("SWIPE_EDIT_ANIMATION");
                    HashMap messageMap = adapter.getMessage(position);
                    if (chatFragment != null) {
                        chatFragment.confirmMessageAction(messageMap);
                    } else {
                        if (recyclerView.getContext() instanceof ChatViewActivity) {
                            ((ChatViewActivity) recyclerView.getContext()).confirmMessageAction(messageMap);
                        }
                    }
                }
            }, 100);
        }
        // Both flags are reset on every clearView, so the next gesture starts with no direction.
        swipingRight = false;
        swipingLeft = false;
    }

    @Override
    public int convertToRelativeDirection(int flags, int layoutDirection) {
        return super.convertToRelativeDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only MessageViewHolder rows react. For any other holder this override draws nothing.
        if (viewHolder instanceof MessageViewHolder) {
            int direction = getSwipeDirection(recyclerView, viewHolder);
            // For direction 4, the row's "_id" is converted to an integer and checked with
            // canSwipeMessage. A message that fails the check returns before any layout moves.
            if (direction == 4) {
                MessageAdapter2 adapter = (MessageAdapter2) recyclerView.getAdapter();
                int position = viewHolder.getAdapterPosition();
                if (position == -1) {
                    return;
                }
                HashMap messageMap = adapter.getMessage(position);
                int messageId = ChatHelper.toInteger(messageMap.get("_id"));
                ChatUtils.prepareUserState(user);
                if (!ChatUtils.canSwipeMessage(user,""+messageId)) {
                    return;
                }
            }

            MessageViewHolder holder = (MessageViewHolder) viewHolder;
            // Temporary, failed and deleted messages never slide. Nor do rows where the fragment's
            // canEditChat or the activity's canReply is false. With neither a fragment nor a
            // ChatViewActivity context, replying stays allowed.
            if (holder.isTemporary() || holder.isFailed() || holder.isDeleted()) {
                return;
            }
            boolean canReply = true;
            if (chatFragment != null) {
                canReply = chatFragment.canEditChat();
            } else {
                if (recyclerView.getContext() instanceof ChatViewActivity) {
                    canReply = ((ChatViewActivity) recyclerView.getContext()).canReply();
                }
            }
            if (!canReply) {
                return;
            }
            
            LinearLayout linkPreviewLayout = holder.linkLayout;
            View leftLayout = holder.imageLayout;
            View rightLayout = holder.videoLayout;
            LinearLayout messageLayout = holder.contentLayout;
            LinearLayout footerLayout = holder.footerLayout;
            RecyclerView reactionLayout = holder.flexRecycler;
            // Recorded on every frame so that clearView knows whether the finger was still down.
            dragActive = isCurrentlyActive;

            float movedDistance = 0f;
            // Example: a width of 720 gives a clamp of 720 / 7 = 102 px and a threshold of 720 /
            // 12 = 60 px, using integer division. A dX of -150 in direction 4 becomes -102.
            int x = getSwipeDirection(recyclerView, viewHolder);
            if (x == 4) {
                movedDistance = Math.max(dX, viewHolder.itemView.getWidth() * -1 / 7);
            } else if (x == 8) {
                movedDistance = Math.min(dX, viewHolder.itemView.getWidth() / 7);
            }

            if (isCurrentlyActive) {
                // Crossing the threshold shows and bounces the icon only on the first frame past
                // it. Moving back under the threshold starts the hide and clears the flag.
                if (movedDistance <= ((viewHolder.itemView.getWidth() * -1 / 12))) {
                    if (!swipingLeft) {
                        swipingLeft = true;
                        rightLayout.setVisibility(View.VISIBLE);
                        playBounceAnimation(rightLayout);
                    }
                } else {
                    if (swipingLeft) {
                        playHideAnimation(rightLayout);
                    }
                    swipingLeft = false;
                }

                // The positive-x side works the same way, using leftLayout, which is imageLayout.
                if (movedDistance >= (viewHolder.itemView.getWidth() / 12)) {
                    if (!swipingRight) {
                        swipingRight = true;
                        leftLayout.setVisibility(View.VISIBLE);
                        playBounceAnimation(leftLayout);
                    }
                } else {
                    if (swipingRight) {
                        playHideAnimation(leftLayout);
                    }
                    swipingRight = false;
                }
            } else {
                // After release the row animates back with isCurrentlyActive false. The animating
                // flags keep the hide from restarting on every frame.
                if (swipingRight && !rightAnimating) {
                    playHideAnimation(leftLayout);
                } else if (swipingLeft && !leftAnimating) {
                    playHideAnimation(rightLayout);
                }
            }

            // Only the inner layouts slide, through the superclass's onChildViewDraw, and they
            // move by the clamped distance rather than by raw dX.
            super.onChildViewDraw(canvas, recyclerView, linkPreviewLayout, movedDistance, dY, actionState, isCurrentlyActive);
            super.onChildViewDraw(canvas, recyclerView, messageLayout, movedDistance, dY, actionState, isCurrentlyActive);
            super.onChildViewDraw(canvas, recyclerView, footerLayout, movedDistance, dY, actionState, isCurrentlyActive);
            super.onChildViewDraw(canvas, recyclerView, reactionLayout, movedDistance, dY, actionState, isCurrentlyActive);

            // The revealed icon moves a third as far, for example -34 px when the content is at
            // -102.
            if (x == 4) {
                super.onChildViewDraw(canvas, recyclerView, rightLayout, movedDistance / 3, dY, actionState, isCurrentlyActive);
            } else if (x == 8) {
                super.onChildViewDraw(canvas, recyclerView, leftLayout, movedDistance / 3, dY, actionState, isCurrentlyActive);
            }
        }
    }
}
