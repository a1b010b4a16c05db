/*
 * Renders the action buttons of one chat message as rows of formatted, linkified text, one row per
 * entry in buttons. Each bind reads the message's REVISION to choose between two ways of preparing
 * the label. It then runs the label through mention parsing, meta-button spans, emoji processing,
 * trimming and linkifying, and colors the row by the button's type. A row click gathers the chat
 * id, message time, button index and temp flag and passes the button's action table to
 * ButtonActionHandler.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import app.account.CliqUser;
import app.attachments.QuickButtonSpans;
import app.chat.attach.ButtonActionHandler;
import app.chat.databinding.BaseChatHolder;
import app.chat.gallery.MemberMaps;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.MessageFormatter;
import app.chat.ui.DebouncedLinkMovement;
import app.support.EmojiProcessor;
import mention.ChatMentionParser;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    public Context context;
    public HashMap<String, Object> messageMap;
    public String chid;
    /**
     * This is an untyped list. Each element is cast to a Hashtable whose keys label, type, index
     * and action are read during bind and click.
     */
    public ArrayList buttons;
    public Hashtable meta;
    public long msgTime = 0;
    public int textColor,linkColor,mentionColor;
    public CliqUser cliqUser;
    public boolean isTemp = false;
    public boolean isPassFname = false;

    public MessageAdapter(CliqUser cliqUser, Context context, String chid, long msgTime, ArrayList buttons, HashMap messageMap, Hashtable meta, boolean isTemp, int textColor, int linkcolor, int mentionColor, boolean isPassFname){
        this.cliqUser = cliqUser;
        this.buttons = buttons;
        this.context = context;
        this.messageMap = messageMap;
        this.chid = chid;
        this.msgTime = msgTime;
        this.meta = meta;
        this.textColor = textColor;
        this.linkColor = linkcolor;
        this.mentionColor = mentionColor;
        this.isTemp = isTemp;
        this.isPassFname = isPassFname;
    }


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.message_button_item, parent, false);
        MessageViewHolder viewHolder = new MessageViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, int position) {
        final Hashtable button = (Hashtable) buttons.get(position);
        String text = ChatHelper.toStringOrDefault(button.get("label"), "");
        final String msgId = ChatHelper.toStringOrDefault(messageMap.get("MSGUID"), null);
        final String sTime   = ChatHelper.toStringOrDefault(messageMap.get("STIME"), "");
        // A missing REVISION leaves rev at -1, so the message takes the markdown branch. For
        // example, REVISION 2 takes the formatter branch, and it also passes true to
        // toQuickButtonMarkup below.
        int rev=-1;
        boolean isMDmsg;
        if (messageMap.containsKey("REVISION")) {
            rev = MemberMaps.readIntField(messageMap, "REVISION");
        }
        isMDmsg = (rev <= 0);
        if (isMDmsg) {
            // In the markdown branch, newlines and the break between adjacent blockquotes become
            // <br /> tags. Each <hr> becomes a break followed by a line of horizontal box-drawing
            // characters.
            text=text.replaceAll("\n","<br />").replaceAll("</blockquote><blockquote>","<br />")
                    .replaceAll("<hr>","<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");

        } else {
            text=MessageFormatter.replaceHorizontalRule(text);
        }
        // The flag is true only for revision 1 and up. Both the missing case (-1) and 0 pass
        // false.
        text = QuickButtonSpans.toQuickButtonMarkup(rev >= 1, text);
        // The order matters. Mentions are parsed on the marked-up text first, then meta buttons
        // are added on the resulting spannable. Emojis are processed and the result trimmed before
        // linkify adds URL spans to the final text.
        Spannable spannable = ChatMentionParser.buildMessageSpannable(cliqUser, false, context, text, holder.textView, false, true, mentionColor, false, meta, chid, isMDmsg);
        spannable= QuickButtonSpans.buildMetaButtons(cliqUser, rev, holder.textView, ChatUtils.getTextWidth(holder.textView), context, spannable,meta, chid,msgId, ChatHelper.toStringOrDefault(msgTime,""), isTemp, mentionColor, sTime);
        spannable= app.attachments.ChatUtils.trimSpannable(EmojiProcessor.getInstance().process(spannable));
        app.attachments.ChatUtils.linkify(cliqUser,context,spannable,linkColor);
        holder.textView.setText(spannable);
        // A type of "+" selects the positive color. Any other type value, even an empty one,
        // selects the negative color. Only a button with no type key gets the default color.
        int curtextcolor;
        if(button.containsKey("type")){
            if("+".equals(button.get("type"))){
                curtextcolor = ChatUtils.getColor(context, AppResources.ColorResources.button_text_positive);
            }
            else
                curtextcolor = ChatUtils.getColor(context, AppResources.ColorResources.button_text_negative);
        }
        else
            curtextcolor = ChatUtils.getColor(context, AppResources.ColorResources.button_text_default);

        holder.textView.setTextColor(curtextcolor);
        holder.textView.setLinkTextColor(linkColor);
        // The progress spinner and the icon are tinted with the same color as the label, so all
        // three match the button type.
        final Drawable spinnerDrawable = holder.progressBar.getIndeterminateDrawable();
        spinnerDrawable.setColorFilter(curtextcolor, android.graphics.PorterDuff.Mode.SRC_IN);
        holder.iconView.setColorFilter(curtextcolor, android.graphics.PorterDuff.Mode.SRC_IN);
        holder.textView.setMovementMethod(DebouncedLinkMovement.getInstance());
        // setMovementMethod turns focusable, clickable and long-clickable back on for a TextView.
        // These three calls must therefore come after it, or the text view would take taps meant
        // for the row.
        holder.textView.setFocusable(false);
        holder.textView.setClickable(false);
        holder.textView.setLongClickable(false);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Hashtable Hsourceparams = null;
                // When isPassFname is set, no source params are built and null is passed on.
                // Otherwise msgid is filled from the message's STIME, and only when that value is
                // not blank.
                if(!isPassFname){
                    Hsourceparams =new Hashtable();
                    Hsourceparams.put("chid",chid);
                    if(sTime != null && sTime.trim().length()>0)
                        Hsourceparams.put("msgid",""+sTime);
                    Hsourceparams.put("isTempResponse",""+isTemp);
                    Hsourceparams.put("btnindex",ChatHelper.toStringOrDefault(button.get("index"),""));
                    Hsourceparams.put("event","click");

                }
                // msgTime is passed twice as a string, and msgId comes from the message's MSGUID.
                // The index defaults to "" when the button has none.
                ButtonActionHandler.handleAction(cliqUser,context, (Hashtable) button.get("action"), chid, msgId, msgTime+"", ChatHelper.toStringOrDefault(button.get("index"),""), isTemp, "click", view, msgTime+"",Hsourceparams);
            }
        });
    }


    @Override
    public int getItemCount() {
        return buttons != null ? buttons.size() : 0;
    }

    /**
     * This is a non-static inner class so that its constructor can hand the adapter's cliqUser to
     * BaseChatHolder.
     */
    public class MessageViewHolder extends BaseChatHolder {
        public MessageViewHolder(View itemView) {
            super(cliqUser, itemView,true);

        }

    }

}
