/*
 * Wraps a platform ContentCaptureSession together with the host View it belongs to, and forwards
 * content-capture notifications only on API 29 and above, doing nothing or returning null on older
 * releases. Platform calls go through nested holder classes, each annotated for the API level its
 * methods need. The host view supplies the parent AutofillId for virtual ids and the marker
 * structures used in batch notifications. Below API 34, batched appear and disappear calls are
 * bracketed by two host-view structures flagged with the APPEARING and APPEARED extras keys.
 */
package contentcapture.compat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ContentCaptureSessionCompat {
    // Extras keys set on the host-view marker structures: APPEARING on the one sent before a
    // batch, APPEARED on the one sent after it.
    public static final String APPEARED_KEY = "TREAT_AS_VIEW_TREE_APPEARED";
    public static final String APPEARING_KEY = "TREAT_AS_VIEW_TREE_APPEARING";
    // Typed as Object so the field does not name ContentCaptureSession, which exists from API 29;
    // every use casts it back.
    public final Object mWrappedObj;
    public final View mWrappedView;

    @RequiresApi(29)
    public ContentCaptureSessionCompat(ContentCaptureSession contentCaptureSession, View view) {
        this.mWrappedObj = contentCaptureSession;
        this.mWrappedView = view;
    }

    @RequiresApi(29)
    public static ContentCaptureSessionCompat wrap(ContentCaptureSession contentCaptureSession, View view) {
        return new ContentCaptureSessionCompat(contentCaptureSession, view);
    }

    // Sends one disappear notice under the host's AutofillId with the single virtual id
    // Long.MIN_VALUE; below API 29 it returns without effect.
    public void notifyAllViewsDisappeared() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        SessionApi29.notifyViewsDisappeared((ContentCaptureSession) this.mWrappedObj, ViewContentCaptureCompat.getAutofillId(this.mWrappedView).getAutofillId(), new long[]{Long.MIN_VALUE});
    }

    // Builds a virtual child id under the host view's AutofillId; returns null below API 29, so
    // callers must handle null.
    public AutofillId createAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        return SessionApi29.newAutofillId((ContentCaptureSession) this.mWrappedObj, ViewContentCaptureCompat.getAutofillId(this.mWrappedView).getAutofillId(), virtualId);
    }

    // The given autofillId is used as is, not derived from the host; the platform structure comes
    // back wrapped, or null below API 29.
    public ViewStructureCompat createVirtualViewStructure(AutofillId autofillId, long virtualId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        return new ViewStructureCompat(SessionApi29.newVirtualViewStructure((ContentCaptureSession) this.mWrappedObj, autofillId, virtualId));
    }

    public void notifyViewAppeared(ViewStructure viewStructure) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        SessionApi29.notifyViewAppeared((ContentCaptureSession) this.mWrappedObj, viewStructure);
    }

    public void notifyViewDisappeared(AutofillId autofillId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        SessionApi29.notifyViewDisappeared((ContentCaptureSession) this.mWrappedObj, autofillId);
    }

    public void notifyViewTextChanged(AutofillId autofillId, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        SessionApi29.notifyViewTextChanged((ContentCaptureSession) this.mWrappedObj, autofillId, charSequence);
    }

    // API 34 and above hands the whole list to the platform in one call. API 29 to 33 sends an
    // APPEARING marker, then each structure, then an APPEARED marker; below 29 nothing happens.
    // Example: three structures on API 30 make five notifyViewAppeared calls.
    public void notifyViewsAppeared(List<ViewStructure> list) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            SessionApi34.notifyViewsAppeared((ContentCaptureSession) this.mWrappedObj, list);
        } else {
            if (sdkInt < Build.VERSION_CODES.Q) {
                return;
            }
            // Before API 34 the batch is framed by marker structures on the host view.
            ViewStructure newViewStructure = SessionApi29.newViewStructure((ContentCaptureSession) this.mWrappedObj, this.mWrappedView);
            ContentCaptureApi23.getExtras(newViewStructure).putBoolean(APPEARING_KEY, true);
            SessionApi29.notifyViewAppeared((ContentCaptureSession) this.mWrappedObj, newViewStructure);
            // Children go out in list order between the two markers; an empty list still sends
            // both markers.
            for (int index = 0; index < list.size(); index++) {
                SessionApi29.notifyViewAppeared((ContentCaptureSession) this.mWrappedObj, list.get(index));
            }
            ViewStructure newViewStructure2 = SessionApi29.newViewStructure((ContentCaptureSession) this.mWrappedObj, this.mWrappedView);
            ContentCaptureApi23.getExtras(newViewStructure2).putBoolean(APPEARED_KEY, true);
            SessionApi29.notifyViewAppeared((ContentCaptureSession) this.mWrappedObj, newViewStructure2);
        }
    }

    // API 34 and above uses the same API 29 disappear call, just without markers; API 29 to 33
    // brackets that call with APPEARING and APPEARED host markers. Example: on API 31 this makes
    // three platform calls however many ids are given.
    public void notifyViewsDisappeared(long[] virtualIds) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            SessionApi29.notifyViewsDisappeared((ContentCaptureSession) this.mWrappedObj, ViewContentCaptureCompat.getAutofillId(this.mWrappedView).getAutofillId(), virtualIds);
        } else {
            if (sdkInt < Build.VERSION_CODES.Q) {
                return;
            }
            ViewStructure newViewStructure = SessionApi29.newViewStructure((ContentCaptureSession) this.mWrappedObj, this.mWrappedView);
            ContentCaptureApi23.getExtras(newViewStructure).putBoolean(APPEARING_KEY, true);
            SessionApi29.notifyViewAppeared((ContentCaptureSession) this.mWrappedObj, newViewStructure);
            SessionApi29.notifyViewsDisappeared((ContentCaptureSession) this.mWrappedObj, ViewContentCaptureCompat.getAutofillId(this.mWrappedView).getAutofillId(), virtualIds);
            ViewStructure newViewStructure2 = SessionApi29.newViewStructure((ContentCaptureSession) this.mWrappedObj, this.mWrappedView);
            ContentCaptureApi23.getExtras(newViewStructure2).putBoolean(APPEARED_KEY, true);
            SessionApi29.notifyViewAppeared((ContentCaptureSession) this.mWrappedObj, newViewStructure2);
        }
    }

    // Only valid on API 29 and above, as the annotation requires.
    @RequiresApi(29)
    public ContentCaptureSession getSession() {
        return (ContentCaptureSession) this.mWrappedObj;
    }

    // Each method is a one-line pass-through, so the API 29 platform calls stay inside a class
    // annotated for that level.
    @RequiresApi(29)
    public static class SessionApi29 {
        public static AutofillId newAutofillId(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long virtualId) {
            return contentCaptureSession.newAutofillId(autofillId, virtualId);
        }

        public static ViewStructure newViewStructure(ContentCaptureSession contentCaptureSession, View view) {
            return contentCaptureSession.newViewStructure(view);
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long virtualId) {
            return contentCaptureSession.newVirtualViewStructure(autofillId, virtualId);
        }

        public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession, ViewStructure viewStructure) {
            contentCaptureSession.notifyViewAppeared(viewStructure);
        }

        public static void notifyViewDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId) {
            contentCaptureSession.notifyViewDisappeared(autofillId);
        }

        public static void notifyViewTextChanged(ContentCaptureSession contentCaptureSession, AutofillId autofillId, CharSequence charSequence) {
            contentCaptureSession.notifyViewTextChanged(autofillId, charSequence);
        }

        public static void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long[] virtualIds) {
            contentCaptureSession.notifyViewsDisappeared(autofillId, virtualIds);
        }
    }

    // The batch appear call exists only from API 34, so it has its own holder, reached only after
    // the version check.
    @RequiresApi(34)
    public static class SessionApi34 {
        public static void notifyViewsAppeared(ContentCaptureSession contentCaptureSession, List<ViewStructure> list) {
            contentCaptureSession.notifyViewsAppeared(list);
        }
    }

    // The caller writes the marker flags into the returned bundle.
    @RequiresApi(23)
    public static class ContentCaptureApi23 {
        public static Bundle getExtras(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }
    }
}
