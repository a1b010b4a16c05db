/*
 * Re-measures the suggestion panel whenever a list item is attached to the window. It holds the
 * composer, its view holder, the activity and the user for SuggestionHeightUpdater to read.
 */
package app.chat.attach;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.chat.databinding.ChatViewHolder;

public class SuggestionScrollListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final ChatComposer outer;
    public final ChatViewHolder viewHolder;
    public final AppCompatActivity activity;
    public final CliqUser cliqUser;

    public SuggestionScrollListener(final ChatComposer outer, final ChatViewHolder viewHolder, final AppCompatActivity activity, final CliqUser cliqUser) {

        this.outer = outer;
        this.viewHolder = viewHolder;
        this.activity = activity;
        this.cliqUser = cliqUser;
    }

    @Override
    public void onChildViewAttachedToWindow(final View view) {
        // Posting to the view defers the measurement until after layout, so view.getHeight()
        // returns the item's real height instead of 0.
        view.post(new SuggestionHeightUpdater(this, view));
    }

    @Override
    public void onChildViewDetachedFromWindow(final View view) {

    }
}
