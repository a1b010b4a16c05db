/*
 * Wraps a platform ViewStructure and forwards its extras and setters through the
 * ViewStructureApi23 holder, so each platform call sits in a class marked for API 23. Instances
 * come from the constructor or from wrap, as ContentCaptureSessionCompat does for virtual
 * structures, and every forwarded call first casts the stored object back through
 * getViewStructure.
 */
package contentcapture.compat;

import android.os.Bundle;
import android.view.ViewStructure;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ViewStructureCompat {
    // Typed as Object so the field does not name ViewStructure directly; getViewStructure casts it
    // at each use.
    public final Object mWrappedObj;

    // Unlike wrap, the constructor carries no API annotation, yet the methods that use the stored
    // structure go through API 23 calls.
    public ViewStructureCompat(ViewStructure viewStructure) {
        this.mWrappedObj = viewStructure;
    }

    @RequiresApi(23)
    public static ViewStructureCompat wrap(ViewStructure viewStructure) {
        return new ViewStructureCompat(viewStructure);
    }

    public Bundle getExtras() {
        return ViewStructureApi23.getExtras(getViewStructure());
    }

    public void setClassName(String className) {
        ViewStructureApi23.setClassName(getViewStructure(), className);
    }

    public void setContentDescription(CharSequence contentDescription) {
        ViewStructureApi23.setContentDescription(getViewStructure(), contentDescription);
    }

    // Arguments pass straight through in platform order: left, top, the two scroll offsets, then
    // width and height.
    public void setDimens(int left, int top, int scrollX, int scrollY, int width, int height) {
        ViewStructureApi23.setDimens(getViewStructure(), left, top, scrollX, scrollY, width, height);
    }

    // The resource id and its package, type and entry names are forwarded unchanged.
    public void setId(int id, String packageName, String typeName, String entryName) {
        ViewStructureApi23.setId(getViewStructure(), id, packageName, typeName, entryName);
    }

    public void setText(CharSequence text) {
        ViewStructureApi23.setText(getViewStructure(), text);
    }

    // Text size, foreground and background colours and a style value are forwarded unchanged to
    // the platform.
    public void setTextStyle(float size, int fgColor, int bgColor, int style) {
        ViewStructureApi23.setTextStyle(getViewStructure(), size, fgColor, bgColor, style);
    }

    @RequiresApi(23)
    public ViewStructure getViewStructure() {
        return (ViewStructure) this.mWrappedObj;
    }

    // Static pass-throughs: each method makes one platform ViewStructure call and adds no checks.
    @RequiresApi(23)
    public static class ViewStructureApi23 {
        public static Bundle getExtras(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }

        public static void setClassName(ViewStructure viewStructure, String className) {
            viewStructure.setClassName(className);
        }

        public static void setContentDescription(ViewStructure viewStructure, CharSequence contentDescription) {
            viewStructure.setContentDescription(contentDescription);
        }

        public static void setDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
            viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        public static void setId(ViewStructure viewStructure, int id, String packageName, String typeName, String entryName) {
            viewStructure.setId(id, packageName, typeName, entryName);
        }

        public static void setText(ViewStructure viewStructure, CharSequence text) {
            viewStructure.setText(text);
        }

        public static void setTextStyle(ViewStructure viewStructure, float size, int fgColor, int bgColor, int style) {
            viewStructure.setTextStyle(size, fgColor, bgColor, style);
        }
    }
}
