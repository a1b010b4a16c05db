/*
 * Draws a run of text on a rounded background coloured from app resources, no wider than its first
 * 15 characters; longer runs are cut and end with an ellipsis. getSize reserves the same width, so
 * layout and drawing agree. The span also carries a ShareCard that drawing never reads.
 */
package app.attachments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.account.ChatApplication;
import app.chat.model.ShareCard;
import com.zoho.chat.AppResources;

public class EllipsisSpan extends ReplacementSpan {
    public ShareCard suggestions;

    public EllipsisSpan(ShareCard suggestions) {
        this.suggestions = suggestions;
    }

    public ShareCard getSuggestions() {
        return this.suggestions;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        String ellipsis = "\u2026";
        float ellipsisWidth = paint.measureText(ellipsis);
        // texts longer than 15 characters are cut and end with an ellipsis
        int maxLines = 15 ;

        String restrictedText="";
        if(maxLines<= end-start){
            restrictedText=text.toString().substring(start,start+15);
        }
        else{
            restrictedText=text.toString().substring(start,end);
        }
        float width = paint.measureText(restrictedText);
        // The background covers the full line height, from top to bottom.
        RectF rect = new RectF(x, top , width+x, bottom);

        paint.setColor(ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.ellipsisBackground));
        canvas.drawRoundRect(rect,8,8, paint);
        paint.setColor(ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.ellipsisText));

        // A run of exactly 15 characters fits and is drawn whole.
        if (end-start <= maxLines) {
            canvas.drawText(text, start, end, x, y, paint);
        } else {
            // Fits as many characters as the 15-character width minus the ellipsis width allows;
            // for a 20-character run the ellipsis then ends near the background's right edge.
            int indexOfTextEnd = start + paint.breakText(text, start, end, true, paint.measureText(restrictedText) - ellipsisWidth , null);

            canvas.drawText(text, start, indexOfTextEnd, x, y, paint);
            float ellipsisEnd = paint.measureText(text, start, indexOfTextEnd) + x;
            canvas.drawText(ellipsis, ellipsisEnd, y, paint);
        }

    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        String restrictedText="";
        if(15<= end-start){
            restrictedText=text.toString().substring(start,start+15);
        }
        else{
            restrictedText=text.toString().substring(start,end);
        }
        // The float width is truncated toward zero.
        return (int) paint.measureText(restrictedText);
    }
}
