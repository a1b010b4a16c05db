/*
 * Binds the name text, divider, container and label shared by user rows. It also stores the
 * account so that subclasses such as ContactRowHolder can use it after construction.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.account.CliqUser;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

public class UserRowHolder extends MessageViewHolder {
    public FontTextView nameText;
    public View divider2;
    public LinearLayout container;
    public FontTextView labelText;
    public CliqUser user;

    public UserRowHolder(CliqUser user, View view) {
        super(user, view);

        this.user = user;
        nameText = view.findViewById(R.id.textView29);
        divider2 = view.findViewById(R.id.divider2);
        container = view.findViewById(R.id.LinearLayout1);
        // labelText is the view with id whitetext.
        labelText = view.findViewById(R.id.whitetext);
    }
}
