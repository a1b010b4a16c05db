/*
 * Network callback for a live-session status request that drives a polling loop for one timer
 * card. A success hands the response to a LiveStatusResponseTask through NetworkTask.submit. A
 * failure marks the card inactive and posts a RetryStatusTask that re-sends the request after 5
 * seconds. The fields carry the message and render settings that the response task and UI updaters
 * read back. holder.handler and holder.timer are state shared with those classes, which cancel or
 * replace them.
 */
package app.chat.attach;

import android.content.Context;
import android.view.View;

import java.util.Hashtable;

import app.chat.api.PrimeTimeRequest;
import app.account.CliqUser;
import app.chat.databinding.TimerCardHolder;
import com.zoho.chat.R;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

public class LiveStatusCallback extends NetworkTask.Callback2 {
    public final PrimeTimeRequest primeTimeRequest;
    public final String callId;
    public final TimerCardHolder holder;
    public final Context context;
    public final CliqUser cliqUser;
    public final String chatId;
    public final String msgUid;
    public final String time;
    public final boolean isTempMsg;
    public final int mentionColor;
    public final int textColor;
    public final int linkColor;
    /**
     * Passed as the revision when LiveStoppedUiUpdater re-renders the message text.
     */
    public final int finalRevision;
    public final String searchKey;
    public final String creatorId;
    public final long startTime;
    public final Hashtable metaObj;
    /**
     * RetryStatusTask and DelayedStopTask pass this to primeTimeRequest.enqueue, so every repeated
     * request reports back to this same callback.
     */
    public NetworkTask.Callback2 self = this;

    public LiveStatusCallback(Context context, TimerCardHolder holder, CliqUser user, String creatorId, long startTime, PrimeTimeRequest primeTimeRequest, int revision, Hashtable metaObj, String chatId, String msgUid, String time, boolean isTempMsg, int mentionColor, int textColor, int linkColor, String searchKey, String callId) {
        super();
        this.context = context;
        this.holder = holder;
        this.cliqUser = user;
        this.creatorId = creatorId;
        this.startTime = startTime;
        this.primeTimeRequest = primeTimeRequest;
        this.finalRevision = revision;
        this.metaObj = metaObj;
        this.chatId = chatId;
        this.msgUid = msgUid;
        this.time = time;
        this.isTempMsg = isTempMsg;
        this.mentionColor = mentionColor;
        this.textColor = textColor;
        this.linkColor = linkColor;
        this.searchKey = searchKey;
        this.callId = callId;
    }
    @Override
    public void onSuccess(CliqUser cliqUser, Response2 response) {
        // Parsing and branching happen in LiveStatusResponseTask, which posts its own view changes
        // to the UI thread.
        NetworkTask.submit(new LiveStatusResponseTask(this, response, cliqUser));
    }

    @Override
    public void onFailure(CliqUser cliqUser, Response2 response) {
        // Clearing every pending callback on the card's handler before posting keeps just one
        // follow-up request scheduled.
        holder.handler.removeCallbacksAndMessages(null);
        holder.handler.postDelayed(new RetryStatusTask(this), 5 * 1000);
        // The ticker is stopped and set to null because LiveStatusResponseTask starts a new Timer
        // only when this field is null.
        if(holder.timer != null) {
            holder.timer.cancel();
            holder.timer.purge();
            holder.timer = null;
        }
        // Shows the inactive badge and error view and hides the viewer count, and this state stays
        // until a later response changes it.
        holder.statusBadge.setBackground(context.getResources().getDrawable(R.drawable.live_badge_inactive));
        holder.statusBadge.setVisibility(View.VISIBLE);
        holder.errorView.setVisibility(View.VISIBLE);
        holder.viewersLayout.setVisibility(View.GONE);
    }
}
