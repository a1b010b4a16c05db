/*
 * Shows a list of text suggestions in a PopupWindow anchored to the bottom of the activity, and
 * sends a tapped suggestion as a chat message before closing the popup. setup must run first,
 * because it builds the window, list and adapter and stores the views that showSuggestions and
 * dismissPopup use. The shown flag changes only through setShown. showSuggestions reads it to skip
 * repeat calls unless forced, and to decide whether to resize the emoji layout. The emoji button
 * icon is switched to the open icon when the popup is shown and back to the closed icon when it is
 * dismissed.
 */
package app.chat.attach;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.account.CliqUser;
import app.chat.adapter.SuggestionsAdapter;
import app.chat.databinding.ChatViewHolder;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.ui.ChatFragment;
import app.chat.ui.SoftKeyboardResizer;

import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.ChatViewActivity;

public class SuggestionPopup
{
    public CliqUser cliqUser;
    public SuggestionPopup parentPopup;
    public AppCompatActivity activity;
    public PopupWindow popupWindow;
    public View contentView;
    public RecyclerView recyclerView;
    public SuggestionsAdapter adapter;
    public ChatFragment inputHandler;
    public View emojiLayout;
    /**
     * Set only by setShown, so it can differ from isPopupShowing, which asks the window itself.
     */
    public boolean shown = false;
    public ImageButton emojiButton;
    public AttachmentPanel bottomViewHandler;

    public SuggestionPopup()
    {
    }

    public void clearParent()
    {
        parentPopup = null;
    }

    public PopupWindow getPopupWindow()
    {
        return popupWindow;
    }

    public void dismissPopup()
    {
        // Before setup the window is null, so nothing happens; an already hidden window also
        // leaves the icon untouched.
        if(popupWindow != null && popupWindow.isShowing())
        {
            emojiButton.setImageResource(AppResources.DrawableIds.suggestionsClosedIcon);
            popupWindow.dismiss();

        }
    }

    public void setup(CliqUser user, AppCompatActivity activity, AttachmentPanel bottomViewHandler, View emojiLayout, ImageButton emojiButton, ChatFragment inputHandler)
    {
        this.cliqUser = user;
        this.activity = activity;
        this.inputHandler = inputHandler;
        this.emojiLayout = emojiLayout;
        this.emojiButton = emojiButton;
        this.bottomViewHandler = bottomViewHandler;

        // Inflated with a null parent, so no parent layout params are applied to the root view.
        contentView = LayoutInflater.from(activity).inflate(AppResources.AppLayouts.suggestionsPopup, null);
        recyclerView = contentView.findViewById(AppResources.AppIds.suggestionsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new SuggestionsAdapter(user, activity, null);
        adapter.listener = new SuggestionsAdapter.SuggestionClickListener()
        {
            @Override
            public void onSuggestionClick(String text)
            {
                // Taps are ignored unless the window is actually showing.
                if(SuggestionPopup.this.isPopupShowing())
                {
                    // The fragment is preferred; if it is null and the activity is not a
                    // ChatViewActivity, nothing is sent, but the popup is still dismissed and the
                    // keyboard shown.
                    if (inputHandler != null)
                    {
                        inputHandler.sendMessage(new SpannableStringBuilder(text),false,null);
                    }
                    else if (activity != null && activity instanceof ChatViewActivity)
                    {
                        ((ChatViewActivity) activity).sendMessage(new SpannableStringBuilder(text),false,null);
                    }
                    dismissPopup();
                    ChatHelper.showKeyboard();
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));

    }

    public boolean isShown()
    {
        return shown;
    }

    public boolean isPopupShowing()
    {
        if(popupWindow != null)
        {
            return popupWindow.isShowing();
        }
        return false;
    }

    public void setShown(boolean shown)
    {
        this.shown = shown;
    }

    public void setPopupHeight(int height)
    {
        if(this.popupWindow != null) {
            this.popupWindow.setHeight(height);
        }
    }

    public void showSuggestions(ArrayList suggestions, boolean forceShow, ChatViewHolder chatViewHolder)
    {
        // A null or empty list, or a call before setup, returns without touching any view.
        if (suggestions == null || suggestions.isEmpty() || popupWindow == null)
        {
            return;
        }

        // Already flagged as shown and not forced means no change, not even new suggestions.
        if (isShown() && !forceShow) {
         return;
        }

        // The emoji layout gets the same height as the popup, and the bottom layout is collapsed
        // to zero. For example, if the available height is 1800, the navigation bar is 120 and
        // dpToPx(24) returns 72, the height is 1800 - 120 - 72 = 1608.
        if(!isShown())
        {
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();

            ((RelativeLayout.LayoutParams) layoutParams).height = ChatUtils.getAvailableHeight(cliqUser,activity)  - SoftKeyboardResizer.getNavigationBarSize().y - ChatUtils.dpToPx(24);
            // Both casts require RelativeLayout params, otherwise a ClassCastException is thrown.
            ViewGroup.LayoutParams layoutParams1 = chatViewHolder.bottomLayout.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams1).height = 0;
        }
        if(!ChatUtils.keepsInputFocus(activity))
        {
            chatViewHolder.messageInput.clearFocus();
        }

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Same height formula as the emoji layout above, so the popup covers that reserved area.
        popupWindow.setHeight(ChatUtils.getAvailableHeight(cliqUser,activity) - SoftKeyboardResizer.getNavigationBarSize().y - ChatUtils.dpToPx(24));

        bottomViewHandler.setControlsVisible(true);

        try
        {
            // Posting defers showAtLocation to the anchor view's message queue; any exception
            // here, such as a missing anchor, is swallowed and the popup simply stays hidden.
            activity.findViewById(AppResources.AppIds.popupAnchor).post(new Runnable()
            {
                @Override
                public void run()
                {
                    popupWindow.showAtLocation((View) activity.findViewById(AppResources.AppIds.popupAnchor), Gravity.BOTTOM, 0, 0);
                    emojiButton.setImageResource(AppResources.DrawableIds.suggestionsOpenIcon);

                }
            });
        }
        catch (Exception e)
        {
            // ignored
        }

        // The adapter is filled right away, before the posted show runs.
        adapter.setSuggestions(suggestions);

    }
}
