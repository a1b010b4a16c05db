/*
 * replaceReactions stores three emoji entries for message m1 in chat c1 under user 42's session.
 * ReactionsFragment, opened for m1 with type "All" and current user 42, then lists them through
 * ReactionsAdapter2. The test creates and binds both rows itself and checks each row's name and
 * emoji text. The row order is not checked.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import app.attachments.MessageSyncHelper;
import app.chat.adapter.ReactionsAdapter2;
import app.chat.sync.UserSessionStore;
import com.zoho.chat.provider.ZohoChatContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 19 (chat): a message's reactions, one row a person: the user's own as "You", past two reactions a count of the rest. */
@RunWith(RobolectricTestRunner.class)
public class ReactionsListTest {
    @Test
    public void reactionsAreListedPerPerson() {
        Application app = RuntimeEnvironment.getApplication();
        // Same order as openStore in ChatScreenTest: current user first, then the provider.
        UserSessionStore.setCurrentUser("42");
        Robolectric.setupContentProvider(ZohoChatContentProvider.class, app.getPackageName() + ".chat");
        Hashtable<String, Object> reactions = new Hashtable<>();
        // The 42 in "200:42:Me" matches the currentuser argument, and that reaction is the one
        // listed as "You".
        reactions.put(":smile:", new ArrayList<>(Arrays.asList("100:7:Ann", "200:42:Me")));
        reactions.put(":ok:", new ArrayList<>(Arrays.asList("300:7:Ann")));
        // Ann has three reactions (:smile:, :ok:, :heart:) and user 42 has one, so there are two
        // people and two rows.
        reactions.put(":heart:", new ArrayList<>(Arrays.asList("400:7:Ann")));
        MessageSyncHelper.replaceReactions(UserSessionStore.getCurrentSessionFor(app), reactions, "m1", "c1");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReactionsFragment fragment = new ReactionsFragment();
        Bundle args = new Bundle();
        args.putString("currentuser", "42");
        args.putString("type", "All");
        args.putString("msguid", "m1");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ReactionsAdapter2 adapter = fragment.adapter;
        // One row for each person, not for each reaction.
        assertEquals(2, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(activity);
        StringBuilder rows = new StringBuilder();
        // Rows are created and bound directly through the adapter with a spare FrameLayout parent,
        // without laying out a list.
        for (int i = 0; i < 2; i++) {
            ReactionsAdapter2.ReactionViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            rows.append(holder.nameView.getText()).append('=').append(holder.emojiView.getText()).append(';');
        }
        String listed = rows.toString();
        // The message argument prints all bound rows if the check fails. contains is used because
        // the row order is not fixed.
        assertEquals(listed, true, listed.contains("You=:smile:;"));
        // Ann's three reactions show as two emojis, :heart: and :ok:, plus "+1" for the third.
        assertEquals(listed, true, listed.contains("Ann=:heart: :ok: +1;"));
    }
}
