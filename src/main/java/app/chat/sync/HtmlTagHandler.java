/*
 * Adds styling for extra HTML tags during Android's Html parsing. Opening a tag drops a
 * zero-length marker span, flagged SPAN_MARK_MARK, at the current end of the output. Closing it
 * finds the latest marker of the same span class, removes it and applies a real
 * SPAN_EXCLUSIVE_EXCLUSIVE span over the text written since. Strike, bold, italic, code (coloured
 * and wrapped in quotes) and pre (regular font) are handled this way, and other tags are ignored.
 */
package app.chat.sync;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import app.chatsdk.AppLogger;

import app.chat.ui.FontStyleSpan;

import com.zoho.chat.AppResources;

import org.xml.sax.XMLReader;

public class HtmlTagHandler implements Html.TagHandler {

    public int textColor;
    public TextView textView;
    public HtmlTagHandler(TextView textView, int textColor){
       this.textColor = textColor;
       this.textView = textView;
    }

    /**
     * Returns the last span of the given class whose flags are exactly SPAN_MARK_MARK, or null
     * when there is none. Spans already closed carry EXCLUSIVE_EXCLUSIVE, so they are skipped and
     * only open markers match.
     */
    public final Object findSpan(Editable output,Class kind) {
        try{
            Object[] objs = output.getSpans(0, output.length(), kind);
            if(objs.length == 0) {
                return null;
            }
            // Walking backwards picks the marker nearest the end of the array, so a closing tag
            // pairs with the most recent open marker of that class.
            for (int i = objs.length; i > 0; i--) {
                if (output.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i - 1];
                }
            }
        }catch(Exception e){
            AppLogger.instance.log(e);
        }
        return null;
    }

    /**
     * On open, sets a Roboto-Medium marker at the end of the text. On close, replaces that marker
     * with a span from the marker's start to the current end.
     */
    public final void applyBold(boolean opened, Editable output){
        try{
            int len = output.length();
            if(opened) {
                output.setSpan(new FontStyleSpan(FontProvider.getFont("Roboto-Medium")), len, len, Spannable.SPAN_MARK_MARK);
            }else{
                Object marker = findSpan(output,FontStyleSpan.class);
                int st = output.getSpanStart(marker);
                output.removeSpan(marker);
                // An empty range such as "<b></b>" gets no span, because st equals len.
                if (st != len) {
                    output.setSpan(new FontStyleSpan(FontProvider.getFont("Roboto-Medium")), st, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }catch(Exception e){
            AppLogger.instance.log(e);
        }
    }

    public final void applyItalic(boolean opened, Editable output){
        try {
            int len = output.length();
            if(opened) {
                output.setSpan(new StyleSpan(Typeface.ITALIC), len, len, Spannable.SPAN_MARK_MARK);
            }else {
                Object marker = findSpan(output,StyleSpan.class);
                int st = output.getSpanStart(marker);
                output.removeSpan(marker);
                if (st != len) {
                    output.setSpan(new StyleSpan(Typeface.ITALIC), st, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }catch(Exception e)
        {
            AppLogger.instance.log(e);
        }
    }
    /**
     * Does nothing when textView is null, for either the opening or the closing tag. On close the
     * code text is wrapped in quotes and coloured. For example, "abc" at positions 5 to 8 gets a
     * quote inserted at 5, then len becomes 9 and the second quote goes in at 9. The span then
     * covers positions 5 to 10, quotes included.
     */
    public final void applyColor(boolean opened, Editable output){
        try{
            if (this.textView != null) {
                Resources res = this.textView.getContext().getResources();
                ForegroundColorSpan newSpan = new ForegroundColorSpan(res.getColor(AppResources.ColorIds.inline_code_color));
                int len = output.length();
                if(opened){
                    output.setSpan(newSpan, len, len, Spannable.SPAN_MARK_MARK);
                }else{
                    Object marker = findSpan(output,ForegroundColorSpan.class);
                    int st = output.getSpanStart(marker);
                    output.removeSpan(marker);
                    if (output.length() > 0) {
                        output.insert(st,"\"");
                        len++;
                        output.insert(len,"\"");
                        len = output.length();
                        if (st != len) {
                            output.setSpan(newSpan, st, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }catch(Exception e){
            AppLogger.instance.log(e);
        }
    }
    public final void applyStrike(boolean opened, Editable output){
        try {
            int len = output.length();
            if(opened) {
                output.setSpan(new StrikethroughSpan(), len, len, Spannable.SPAN_MARK_MARK);
            }else{
                Object marker = findSpan(output,StrikethroughSpan.class);
                int st = output.getSpanStart(marker);
                output.removeSpan(marker);
                if (st != len) {
                    output.setSpan(new StrikethroughSpan(), st, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }catch(Exception e){
            AppLogger.instance.log(e);
        }
    }
    /**
     * Uses the same FontStyleSpan class as bold, but with a Roboto-Regular typeface and an empty
     * family name.
     */
    public final void applyPreformatted(boolean opened, Editable output) {
        try {
            Typeface selectedTypeface = FontProvider.getFont("Roboto-Regular");

            int len = output.length();
            if(opened) {
                output.setSpan(new FontStyleSpan("", selectedTypeface), len, len, Spannable.SPAN_MARK_MARK);
            }else{
                Object marker = findSpan(output,FontStyleSpan.class);
                int st = output.getSpanStart(marker);
                output.removeSpan(marker);
                len = output.length();
                if (st != len) {
                    output.setSpan(new FontStyleSpan("", selectedTypeface), st, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }catch(Exception e){
            AppLogger.instance.log(e);
        }
    }

    @Override
    public void handleTag(boolean opened, String tag, Editable output, XMLReader xmlReader) {
       try {
           // Matching mixes case-insensitive names with exact ones. "s", "b" and "i" are matched
           // only in lowercase. Each open or close event is dispatched with the same opened flag
           // to the matching apply method.
           if (tag.equalsIgnoreCase("strike") ||
                   tag.equals("s")) {
                applyStrike(opened, output);
           } else if (tag.equalsIgnoreCase("bold") ||
                   tag.equals("b") ||
                   tag.equalsIgnoreCase("strong") ||
                   tag.equalsIgnoreCase("cliq_strong")) {
               applyBold(opened, output);
           } else if (tag.equalsIgnoreCase("italic") ||
                   tag.equals("i")) {
                   applyItalic(opened, output);
           } else if (tag.equalsIgnoreCase("code")) {
               applyColor(opened, output);
           } else if (tag.equalsIgnoreCase("pre")) {
                   applyPreformatted(opened, output);
           }
       }catch(Exception e){
           AppLogger.instance.log(e);
       }
    }

}
