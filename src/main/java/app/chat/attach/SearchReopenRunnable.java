/*
 * Task posted after a search expand that applies the stored user's toolbar theme to the actions
 * toolbar.
 */
package app.chat.attach;

import app.chat.sync.ChatUtils;

public class SearchReopenRunnable implements Runnable {
    public final SearchExpandListener owner;

    public SearchReopenRunnable(SearchExpandListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ChatUtils.applyToolbarTheme(owner.cliqUser, owner.actionsToolbar);
    }
}
