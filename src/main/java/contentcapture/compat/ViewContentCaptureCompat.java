/*
 * Static helpers that read a View's AutofillId and content-capture session and set its
 * content-capture importance, each guarded by the API level its platform call needs. Sessions come
 * back wrapped in ContentCaptureSessionCompat, paired with the same view; below API 29, or when
 * the view has no session, null is returned.
 */
package contentcapture.compat;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ViewContentCaptureCompat {
    // Mode values passed through unchanged to setImportantForContentCapture.
    public static final int MODE_AUTO = 0;
    public static final int MODE_FLAG_4 = 4;
    public static final int MODE_FLAG_8 = 8;
    public static final int MODE_NO = 2;
    public static final int MODE_YES = 1;

    // Has no version check of its own while ViewApi26 needs API 26; ContentCaptureSessionCompat
    // calls it only after its API 29 check.
    public static AutofillIdCompat getAutofillId(View view) {
        return new AutofillIdCompat(ViewApi26.getAutofillId(view));
    }

    public static ContentCaptureSessionCompat getContentCaptureSession(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        ContentCaptureSession contentCaptureSession = ViewApi29.getContentCaptureSession(view);
        if (contentCaptureSession == null) {
            return null;
        }
        return new ContentCaptureSessionCompat(contentCaptureSession, view);
    }

    // Below API 30 the mode is silently ignored.
    public static void setImportantForContentCapture(View view, int mode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        ViewApi30.setImportantForContentCapture(view, mode);
    }

    @RequiresApi(30)
    public static class ViewApi30 {
        public static void setImportantForContentCapture(View view, int mode) {
            view.setImportantForContentCapture(mode);
        }
    }

    @RequiresApi(29)
    public static class ViewApi29 {
        public static ContentCaptureSession getContentCaptureSession(View view) {
            return view.getContentCaptureSession();
        }
    }

    @RequiresApi(26)
    public static class ViewApi26 {
        public static AutofillId getAutofillId(View view) {
            return view.getAutofillId();
        }
    }
}
