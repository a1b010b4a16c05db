/*
 * AlertDialog with its own layout: a progress bar tinted in the current user's primary colour and
 * a message line in Roboto-Medium that defaults to "Loading". A message set before onCreate is
 * kept in a field and applied once the views are inflated. show and dismiss keep a showing flag
 * that isActive reports.
 */
package app.chat.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.zoho.accounts.zohoaccounts.WindowHelper;
import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.UserSessionStore;

public class ProgressDialog2 extends AlertDialog {
    public ProgressBar progressBar;
    public FontTextView messageView;
    public String message = "Loading";
    public CliqUser user;
    public boolean showing = false;

    /**
     * Only this constructor passes colour 0, fully transparent, to WindowHelper for the window
     * background.
     */
    public ProgressDialog2(Context context) {
        super(context);
        WindowHelper.setBackgroundColor(0,getWindow());
    }

    public ProgressDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ProgressDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public String getMessage() {
        return message;
    }

    public boolean isActive(){
        return showing;
    }

    @Override
    public void dismiss(){
        this.showing = false;
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.AppLayouts.progressDialog);
        user = UserSessionStore.getCurrentSession();
        progressBar = findViewById(AppResources.AppIds.progressBar);
        messageView = findViewById(AppResources.AppIds.progressMessage);
        ChatUtils.applyFont(UserSessionStore.getCurrentSession(),messageView, FontProvider.getTypeface("Roboto-Medium"));
        messageView.setText(message);
        // parseColor throws IllegalArgumentException if the theme hex string is malformed.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(user)), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setMessage(CharSequence message) {
        // Before onCreate messageView is null, so the text is only stored; a null message throws
        // here.
        this.message = message.toString();
        if (messageView != null) {
            messageView.setText(this.message);
        }
        super.setMessage(message);
    }
    @Override
    public void show() {
        super.show();
        showing = true;
        // Touches outside the dialog never cancel it; this is set again on every show.
        setCanceledOnTouchOutside(false);
    }
}
