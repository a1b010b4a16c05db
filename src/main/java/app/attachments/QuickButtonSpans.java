/*
 * Turns button markup inside message text into tappable button spans, and strips or rewrites that
 * markup. Two markup forms exist: the revised "[text]($index)" form and the older ":quickbutton:"
 * form, which toQuickButtonMarkup produces from anchor tags. buildQuickButtons looks each index up
 * in a table of SheetButton objects and routes taps through onButtonSpanClick, while
 * buildMetaButtons reads button details from a meta table and routes taps to handleActionClick. In
 * both, a tap starts the LoadingSpan under the button and records it in ChatState.chatInfoMap
 * before the action runs.
 */
package app.attachments;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.account.CliqUser;
import app.chat.ChatState;
import app.chat.attach.ButtonActionHandler;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.ui.FixedHeightSpan;
import app.chat.ui.LinkSpan;
import app.chat.ui.LoadingSpan;
import chat.bottomsheet.SheetAdapter;
import chatui.MessageRenderer;
import com.zoho.chat.AppResources;

public class QuickButtonSpans{


    /**
     * Handles a tap on one button built by buildQuickButtons; buttonStart and buttonEnd are the
     * span range the LinkSpan reports.
     */
    public static void onButtonSpanClick(SheetAdapter.SheetButton sheet_button,String resId,String messageCacheId,CliqUser cliqUser, Activity activity, String mContactUniqueId, int buttonStart, int buttonEnd, View widget) {
        // A disabled button does nothing: no loader starts and no action runs.
        if (sheet_button.disabled) return;

        String taskId = ButtonActionHandler.buildTaskId(resId, messageCacheId, sheet_button.buttonId);

        try {
            // The widget's text must be a SpannableString; if the cast or lookup fails, the
            // exception is caught and the action below still runs without a loading state.
            SpannableString spannable = (SpannableString) ((TextView) widget).getText();
            LoadingSpan[] spans = spannable.getSpans(buttonStart, buttonEnd, LoadingSpan.class);

            for (LoadingSpan loader : spans) {

                // Each loader is stored under the same task id that is passed to
                // handleButtonClick.
                ChatState.chatInfoMap.put(taskId, loader);
                loader.startLoading();
            }

        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        ButtonActionHandler.handleButtonClick(cliqUser,activity,null,taskId,sheet_button.type,sheet_button,resId,messageCacheId,sheet_button.buttonId,null,false,mContactUniqueId);

    }

    /**
     * Returns a copy of textMention with every recognised markup replaced by its button text; only
     * buttons found in btnInfo also get spans.
     */
    public static CharSequence buildQuickButtons(CliqUser cliqUser, boolean isReviseApi, final TextView mTextView, int extralayout, final Activity context, final int messageTextColor, Spannable textMention, Hashtable<Integer, SheetAdapter.SheetButton> btnInfo, String resId, String messageCacheId,String mContactUniqueId) {
        SpannableStringBuilder builder=new SpannableStringBuilder(textMention);
        try {
            // revised messages use "[text]($index)", older ones the :quickbutton: markup
            Pattern regex = Pattern.compile(isReviseApi?"\\[(?:(?!\\]\\(.+?\\)))(\\+|\\-)?(.+?)\\]\\(\\$(\\d+)\\)":":quickbutton:btnindex=\"(.*?)\":btntext=\"\\s?(.*?)\":quickbutton:");
            Matcher regexMatcher = regex.matcher(textMention);
            while (regexMatcher.find()) {
                // In the revised form group 1 is an optional + or - sign, group 2 the text and
                // group 3 the digits, so "[Yes]($2)" gives index "2" and text "Yes". In the older
                // form group 1 is the index and group 2 the text, with one leading whitespace
                // character dropped.
                String tempIndex = regexMatcher.group(1);
                if(isReviseApi){
                    tempIndex=regexMatcher.group(3);
                }
                // The index is a key into btnInfo, so it is converted to an Integer.
                Integer index=ChatHelper.toInteger(tempIndex);
                String btnText = regexMatcher.group(2);
                // On the first pass the matcher runs over textMention, which equals builder, so
                // the match offsets hold in builder; after the replace, the button text starts at
                // regexMatcher.start().
                builder.replace(regexMatcher.start(), regexMatcher.end(), btnText);
                // Markup whose index is missing from btnInfo, or maps to null, is left as plain
                // button text with no spans.
                if (btnInfo != null ) {
                    if(btnInfo.containsKey(index)) {
                        SheetAdapter.SheetButton sheet_button = btnInfo.get(index);

                        if(sheet_button!=null) {
                            String emotion = sheet_button.emotion;
                            int emotion_color = MessageRenderer.Companion.getEmotionColor(emotion,context);
                            int lineHeight = extralayout;
                            // Three spans share the button range: FixedHeightSpan gives the line
                            // the extralayout height, LoadingSpan draws the button in the emotion
                            // colour and is enabled unless the button is disabled, and LinkSpan
                            // carries the tap.
                            builder.setSpan(new FixedHeightSpan(lineHeight), regexMatcher.start(), regexMatcher.start() + btnText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            builder.setSpan(new LoadingSpan(cliqUser,mTextView, context,emotion_color,messageTextColor,!sheet_button.disabled), regexMatcher.start(), regexMatcher.start() + btnText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            LinkSpan linkSpan = new LinkSpan(regexMatcher.start(), regexMatcher.start() + btnText.length());
                            linkSpan.listener = (LinkSpan.OnSpanClickListener) (start, end, widget) ->
                                    onButtonSpanClick(sheet_button ,resId, messageCacheId ,cliqUser, context, mContactUniqueId, start,  end, widget);
                            builder.setSpan(linkSpan, regexMatcher.start(), regexMatcher.start() + btnText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                        }
                    }
                }

                // Replacing shortens the text and shifts later offsets, so the matcher is pointed
                // at the rebuilt builder and the next find searches it from its start.
                regexMatcher.reset(builder);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return builder;
    }



    /**
     * Works like buildQuickButtons, but the revision number picks the markup form (1 or above is
     * the revised form) and button details come from meta under "btnindexvsdetails", keyed by the
     * index string.
     */
    public static Spannable buildMetaButtons(CliqUser cliqUser, int revision, final TextView mTextView, int extralayout, final Context context, Spannable textMention, Hashtable meta, final String botUniqueName, final String attachedTo, final String msgId, final boolean disabled, final int messageTextColor, String contextMenuAction) {
        SpannableStringBuilder builder=new SpannableStringBuilder(textMention);
        try {
            // revision 1 and later use "[text]($index)", older ones the :quickbutton: markup
            Pattern regex = Pattern.compile(revision>=1? "\\[(?:(?!\\]\\(.+?\\)))(\\+|\\-)?(.+?)\\]\\(\\$(\\d+)\\)":":quickbutton:btnindex=\"(.*?)\":btntext=\"\\s?(.*?)\":quickbutton:");
            Matcher regexMatcher = regex.matcher(textMention);
            while (regexMatcher.find()) {
                String index =  regexMatcher.group(1);
                if(revision>=1){
                    index=regexMatcher.group(3);
                }
                final String btnIndex = index;

                String btnText = regexMatcher.group(2);
                builder.replace(regexMatcher.start(), regexMatcher.end(), btnText);
                if (meta != null) {
                    if(meta.containsKey("btnindexvsdetails")) {
                       final Hashtable btnIndexVsDetails = (Hashtable) meta.get("btnindexvsdetails");
                       if(btnIndexVsDetails.containsKey(index)){
                           Hashtable buttonDetails = (Hashtable) btnIndexVsDetails.get(index);
                           final Hashtable actionMap = (Hashtable) buttonDetails.get("action");
                           String actionType= ChatHelper.toStringOrDefault(buttonDetails.get("type"),"");
                           int defaultColor;

                           // The button type picks the colour: "+" the theme add colour, "-" the
                           // remove colour, anything else, including a missing type read as "",
                           // the default colour.
                           if (actionType.equals("+")) {
                               defaultColor = ChatUtils.getThemeColor(context, AppResources.ColorResources.addColor);
                           } else {
                               if (actionType.equals("-")) {
                                   defaultColor = ChatUtils.getThemeColor(context, AppResources.ColorResources.removeColor);
                               } else {
                                   defaultColor = ChatUtils.getThemeColor(context, AppResources.ColorResources.defaultColor);
                               }
                           }
                           int lineHeight = extralayout;
                           builder.setSpan(new FixedHeightSpan(lineHeight), regexMatcher.start(), regexMatcher.start() + btnText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                           // Here the LoadingSpan is always created enabled; the disabled flag
                           // goes only to handleActionClick.
                           builder.setSpan(new LoadingSpan(cliqUser,mTextView, context, defaultColor, messageTextColor,true), regexMatcher.start(), regexMatcher.start() + btnText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                           LinkSpan linkSpan = new LinkSpan(regexMatcher.start(), regexMatcher.start() + btnText.length());
                           linkSpan.listener = (start, end, widget) -> {

                               try {
                                   SpannableString spannable = (SpannableString) ((TextView) widget).getText();
                                   LoadingSpan[] spans = spannable.getSpans(start, end, LoadingSpan.class);

                                   for (LoadingSpan loader : spans) {

                                       // Loaders are stored under msgId, which all buttons of this
                                       // message share, so each tap overwrites the previous entry.
                                       ChatState.chatInfoMap.put(msgId, loader);
                                       loader.startLoading();
                                   }

                               } catch (Exception e) {
                                   // the loading state is optional, the action still runs
                               }
                               ButtonActionHandler.handleActionClick(cliqUser,context,actionMap,botUniqueName,attachedTo,msgId,btnIndex,disabled,"click",contextMenuAction);
                           };
                           builder.setSpan(linkSpan, regexMatcher.start(), regexMatcher.start() + btnText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                       }
                    }
                }
                // Restarts matching on the rebuilt builder, as in buildQuickButtons.
                regexMatcher.reset(builder);
            }
        } catch (Exception e) {
            // the text built so far is returned
        }
        return builder;
    }



    /**
     * Replaces each button markup with its bare text and adds no spans; the older pattern here has
     * no \s?, so a leading space in the button text is kept.
     */
    public static Spannable stripQuickButtons(boolean isReviseApi,Spannable text){

        SpannableStringBuilder builder=new SpannableStringBuilder(text);
        try {

            Pattern regex = Pattern.compile(isReviseApi?"\\[(?:(?!\\]\\(.+?\\)))(\\+|\\-)?(.+?)\\]\\(\\$(\\d+)\\)":":quickbutton:btnindex=\"(.*?)\":btntext=\"(.*?)\":quickbutton:");
            Matcher regexMatcher = regex.matcher(text);
            while (regexMatcher.find()) {

                String btnText = regexMatcher.group(2);
                builder.replace(regexMatcher.start(), regexMatcher.end(), btnText);
                regexMatcher.reset(builder);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return builder;
    }

    /**
     * Rewrites anchor tags such as <a zc-quickbutton="x" btnindex="2">Yes</a> into
     * :quickbutton:btnindex="2":btntext="Yes":quickbutton:, the older form the other methods
     * parse; the zc-quickbutton value is dropped.
     */
    public static String toQuickButtonMarkup(boolean isReviseApi,String message) {
        if(!isReviseApi){
            try {
                Pattern regexp = Pattern.compile("<a zc-quickbutton=\"(.*?)\" btnindex=\"(.*?)\">(.*?)</a>");
                Matcher regexpMatcher = regexp.matcher(message);
                StringBuffer replaced = new StringBuffer();
                while (regexpMatcher.find()) {
                    // quoteReplacement keeps any $ or backslash in the index or text literal
                    // instead of reading it as a group reference.
                    regexpMatcher.appendReplacement(replaced, Matcher.quoteReplacement(":quickbutton:btnindex=\"" + regexpMatcher.group(2) + "\":btntext=\"" + regexpMatcher.group(3) + "\":quickbutton:"));
                }
                // Copies the text after the last tag, so a message with no tags comes back
                // unchanged.
                regexpMatcher.appendTail(replaced);
                return replaced.toString();
            } catch (Exception ex) {
                // the message is returned unchanged
            }
        }
        // Revised-API messages are returned as they are.
        return message;
    }
}
