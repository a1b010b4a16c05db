/*
 * Sizes the suggestion panel after a list item has been laid out, by measuring the item and the
 * space left on screen. It reads the message list, sticker frame and input field from the
 * composer's view holder. It clamps the wanted height so the list, input field, keyboard or
 * navigation bar and toolbars fit on screen. It asks the composer to expand the panel only when
 * the height changed. The last height applied is kept in the composer's previousPanelHeight,
 * shared by every posted run.
 */
package app.chat.attach;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.chat.adapter.ShortcodeAdapter;
import app.chat.sync.ChatUtils;
import app.chat.ui.SoftKeyboardResizer;
import app.chatsdk.AppLogger;
import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import app.device3.ScreenUtils;

public class SuggestionHeightUpdater implements Runnable {
    public final SuggestionScrollListener outer;
    public final View view;

    public SuggestionHeightUpdater(final SuggestionScrollListener outer, final View view) {

        this.outer = outer;
        this.view = view;
    }

    @Override
    public void run() {
        int finalHeight = 0;
        // A grid that is not the shortcode adapter gets a fixed third of the screen height. Other
        // lists are sized from the measured item: one row per item, or three items per row for
        // shortcodes. For example, 7 shortcodes at 100 px give ceil(7/3) = 3 rows, so 300 px.
        if (outer.viewHolder.messageList.getLayoutManager() instanceof GridLayoutManager && !(outer.viewHolder.messageList.getAdapter() instanceof ShortcodeAdapter)) {
            finalHeight = ScreenUtils.getScreenHeight() / 3;
        } else {
            int itemHeight = view.getHeight();
            int itemCount = outer.viewHolder.messageList.getAdapter().getItemCount();
            int gridLineCount = itemCount;
            if (outer.viewHolder.messageList.getAdapter() instanceof ShortcodeAdapter) {
                gridLineCount = (int) Math.ceil(itemCount / 3.0);
            }
            finalHeight = itemHeight * gridLineCount;
        }

        int[] inputTextviewLocation = new int[2];
        outer.viewHolder.stickerFrame.getLocationOnScreen(inputTextviewLocation);
        int editTextHeight = outer.viewHolder.messageEditText.getHeight();
        outer.viewHolder.stickerFrame.findViewById(AppResources.AppIds.stickerFrameChild);

        // The keyboard is assumed to be showing when the chat fragment's flag is set, or, without
        // a fragment, when a ChatViewActivity has selection active; in any other case this is
        // false.
        boolean isChatContext = outer.outer.chatFragment != null ? outer.outer.chatFragment.isFlagSet() : outer.activity != null && outer.activity instanceof ChatViewActivity ? (((ChatViewActivity) outer.activity).isSelectionActive()) : false;

        // Height taken below the suggestion list: the input field plus keyboard or navigation bar
        int bottomHeight;
        if (isChatContext || outer.viewHolder.messageList.getVisibility() == View.VISIBLE) {
            bottomHeight = editTextHeight + ChatUtils.getKeyboardHeight(outer.cliqUser, outer.activity);
        } else {
            bottomHeight = editTextHeight + SoftKeyboardResizer.getNavigationBarSize().y + ChatUtils.dpToPx(24);
        }

        int tabViewHt = ScreenUtils.getTabViewHeight();
        int actionbarHt = ScreenUtils.getActionBarHeight();
        int totalToolbarHt = tabViewHt + actionbarHt;
        int paddingLine = ChatUtils.dpToPx(20);
        // offset reserves room for the tab view, action bar and 20 dp of padding above the list.
        int offset = totalToolbarHt + paddingLine;
        int remainingHt = (bottomHeight + offset);

        // Caps the list at the screen space left. For example, on a 2000 px screen with 900 px
        // taken, a wanted 1500 px becomes 1100 px.
        if (remainingHt + finalHeight > ScreenUtils.getScreenHeight()) {
            finalHeight = ScreenUtils.getScreenHeight() - remainingHt;
        }

        // If nothing is left, the height is raised by the offset so the panel does not get a zero
        // or negative height.
        if (finalHeight <= 0) {
            finalHeight += offset;
        }

        // Skips re-expanding when the height is unchanged, and does not record the height while
        // the list is GONE, so a later run can still apply it.
        if (outer.outer.previousPanelHeight != finalHeight) {
            if (outer.viewHolder.messageList.getVisibility() != View.GONE) {
                outer.outer.expandPanel(finalHeight);
                AppLogger.instance.logWarning("animate log", "finalheight: " + finalHeight + "previoussuggestionparent : " + outer.outer.previousPanelHeight);
                outer.outer.previousPanelHeight = finalHeight;
            }
        }
    }
}
