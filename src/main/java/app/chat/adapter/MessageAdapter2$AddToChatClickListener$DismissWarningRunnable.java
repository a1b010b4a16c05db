/*
 * When run, closes the warning sheet held by the owning add-to-chat listener; that listener posts
 * it two seconds after a click.
 */
package app.chat.adapter;

public class MessageAdapter2$AddToChatClickListener$DismissWarningRunnable implements Runnable {
    public final MessageAdapter2$AddToChatClickListener clickListener;

    public MessageAdapter2$AddToChatClickListener$DismissWarningRunnable(final MessageAdapter2$AddToChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        this.clickListener.warning.dismiss();
    }
}
