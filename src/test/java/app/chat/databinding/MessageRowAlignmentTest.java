/*
 * Builds a MessageViewHolder over a bare FrameLayout, gives it its own reactions RecyclerView and
 * checks the layout manager and margins setLeftAligned leaves on it for each side.
 */
package app.chat.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.sync.ChatUtils;

/** A received message's reactions line up from its left, a sent one's from its right, 80dp kept free on the other side. */
@RunWith(RobolectricTestRunner.class)
public class MessageRowAlignmentTest {
    @Test
    public void reactionsFollowTheMessagesSide() {
        Context context = RuntimeEnvironment.getApplication();
        MessageViewHolder holder = new MessageViewHolder(null, new FrameLayout(context), true);
        // Assigned by hand, so the manager and margins read below are the ones setLeftAligned put
        // on this recycler.
        holder.flexRecycler = new RecyclerView(context);

        // Fresh params before each call (match_parent by wrap_content, margins 0), so any margin
        // found afterwards came from that call, not the previous one.
        holder.flexRecycler.setLayoutParams(new MarginLayoutParams(-1, -2));
        holder.setLeftAligned(true);
        FlexboxLayoutManager manager = (FlexboxLayoutManager) holder.flexRecycler.getLayoutManager();
        assertEquals(FlexDirection.ROW, manager.getFlexDirection());
        assertEquals(JustifyContent.FLEX_START, manager.getJustifyContent());
        // Compared through dpToPx so the check holds at whatever density the test runs with.
        assertEquals(ChatUtils.dpToPx(80), ((MarginLayoutParams) holder.flexRecycler.getLayoutParams()).getMarginEnd());

        holder.flexRecycler.setLayoutParams(new MarginLayoutParams(-1, -2));
        holder.setLeftAligned(false);
        manager = (FlexboxLayoutManager) holder.flexRecycler.getLayoutManager();
        assertEquals(JustifyContent.FLEX_END, manager.getJustifyContent());
        assertEquals(ChatUtils.dpToPx(80), ((MarginLayoutParams) holder.flexRecycler.getLayoutParams()).getMarginStart());
    }
}
