/*
 * Colors a range of text like ForegroundColorSpan while carrying an id, a name and an integer
 * type, which the getters return unchanged.
 */
package app.attachments;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

public class ColoredNameSpan extends ForegroundColorSpan {
    public String id;
    public String name;
    public int type;

    public ColoredNameSpan(@ColorInt int color, String id, String name, int type) {
        super(color);
        this.id = id;
        this.name= name;
        this.type = type;
    }

    public String getId(){
        return this.id;
    }

    public String getName() {
        return name;
    }

    public int getType(){
        return this.type;
    }
}
