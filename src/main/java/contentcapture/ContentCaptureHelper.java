/*
 * Sends content-capture events for a host view and its virtual children through a
 * ContentCaptureSession, checking the running SDK level at each call. Below API 29 every method
 * returns null or does nothing; from 29 it delegates to the static helpers in ContentCaptureApi29,
 * and from 34 batched appearance goes to ContentCaptureApi34. On 29 to 33 the batch calls are
 * emulated with single notifications sent between two marker structures of the host view, flagged
 * with the extras keys below.
 */
package contentcapture;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

import androidx.annotation.RequiresApi;

import androidx.core.view.ViewCompat;

public class ContentCaptureHelper {
    /**
     * Boolean extras keys set on the marker structures: APPEARING on the one sent before a batch,
     * APPEARED on the one sent after it.
     */
    public static final String APPEARING_EXTRA = "TREAT_AS_VIEW_TREE_APPEARING";
    public static final String APPEARED_EXTRA = "TREAT_AS_VIEW_TREE_APPEARED";

    /**
     * Declared as Object and cast back at each use, which happens only after an API 29 check or
     * inside API-annotated members.
     */
    public final Object session;
    public final View view;

    @RequiresApi(29)
    public ContentCaptureHelper(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    @RequiresApi(29)
    public static ContentCaptureHelper wrap(ContentCaptureSession session, View view) {
        return new ContentCaptureHelper(session, view);
    }

    /**
     * Below API 29 returns null. Otherwise builds a child id from the host view's autofill id plus
     * itemId, e.g. itemId 5 names the host's virtual child 5.
     */
    public AutofillId createAutofillId(long itemId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }

        return ContentCaptureApi29.newAutofillId((ContentCaptureSession) this.session, ViewCompat.getAutofillId(this.view).toAutofillId(), itemId);
    }

    /**
     * Returns null below API 29; otherwise a new virtual structure is wrapped in ViewStructureCompat.
     */
    public androidx.core.view.ViewStructureCompat createVirtualStructure(AutofillId autofillId, long eventType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }

        ViewStructure structure = ContentCaptureApi29.newVirtualViewStructure((ContentCaptureSession) this.session, autofillId, eventType);
        return androidx.core.view.ViewStructureCompat.toViewStructureCompat(structure);
    }

    public void notifyViewTextChanged(AutofillId autofillId, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }

        ContentCaptureApi29.notifyViewTextChanged((ContentCaptureSession) this.session, autofillId, charSequence);
    }

    /**
     * From API 34 the whole list goes in one batch call. On 29 to 33 it becomes single appear
     * calls: a two-item list gives four calls, marker, item, item, marker, and an empty list still
     * sends both markers. Below 29 nothing is sent.
     */
    public void notifyViewsAppearing(List<ViewStructure> list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContentCaptureApi34.notifyViewsAppeared((ContentCaptureSession) this.session, list);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Without the batch call, the single notifications are framed by marker structures of the host view.
            ViewStructure newViewStructure = ContentCaptureApi29.newViewStructure((ContentCaptureSession) this.session, this.view);
            ViewStructureCompat.getExtras(newViewStructure).putBoolean(APPEARING_EXTRA, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) this.session, newViewStructure);
            for (int i = 0; i < list.size(); i++) {
                ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) this.session, list.get(i));
            }
            ViewStructure newViewStructure2 = ContentCaptureApi29.newViewStructure((ContentCaptureSession) this.session, this.view);
            ViewStructureCompat.getExtras(newViewStructure2).putBoolean(APPEARED_EXTRA, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) this.session, newViewStructure2);
        }
    }

    /**
     * From API 34 one disappear call covers all ids; on 29 to 33 that same call is wrapped in the
     * appearing and appeared markers, making three session calls; below 29 nothing is sent. The
     * ids are virtual children of the host view's autofill id.
     */
    public void notifyViewsDisappearing(long[] virtualIds) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContentCaptureApi29.notifyViewsDisappeared((ContentCaptureSession) this.session, ViewCompat.getAutofillId(this.view).toAutofillId(), virtualIds);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewStructure newViewStructure = ContentCaptureApi29.newViewStructure((ContentCaptureSession) this.session, this.view);
            ViewStructureCompat.getExtras(newViewStructure).putBoolean(APPEARING_EXTRA, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) this.session, newViewStructure);
            ContentCaptureApi29.notifyViewsDisappeared((ContentCaptureSession) this.session, ViewCompat.getAutofillId(this.view).toAutofillId(), virtualIds);
            ViewStructure newViewStructure2 = ContentCaptureApi29.newViewStructure((ContentCaptureSession) this.session, this.view);
            ViewStructureCompat.getExtras(newViewStructure2).putBoolean(APPEARED_EXTRA, true);
            ContentCaptureApi29.notifyViewAppeared((ContentCaptureSession) this.session, newViewStructure2);
        }
    }

    @RequiresApi(29)
    public ContentCaptureSession getSession() {
        return (ContentCaptureSession) this.session;
    }

    /**
     * Since this nested class takes the simple name ViewStructureCompat inside the outer class,
     * createVirtualStructure spells out the AndroidX class in full. getExtras returns the
     * structure's own Bundle, so flags put on it travel with the structure.
     */
    @RequiresApi(23)
    public static class ViewStructureCompat {
        public static Bundle getExtras(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }
    }

    /**
     * One-line delegates to the session, so every API 29 call lives in a class marked
     * RequiresApi(29); the outer methods reach it only after an SDK check.
     */
    @RequiresApi(29)
    public static class ContentCaptureApi29 {
        public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId autofillId, long virtualId) {
            return session.newAutofillId(autofillId, virtualId);
        }

        public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
            return session.newViewStructure(view);
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId autofillId, long virtualId) {
            return session.newVirtualViewStructure(autofillId, virtualId);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure viewStructure) {
            session.notifyViewAppeared(viewStructure);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId autofillId, CharSequence charSequence) {
            session.notifyViewTextChanged(autofillId, charSequence);
        }

        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId autofillId, long[] virtualIds) {
            session.notifyViewsDisappeared(autofillId, virtualIds);
        }
    }

    /**
     * Holds the single API 34 call, the batch appear used by notifyViewsAppearing.
     */
    @RequiresApi(34)
    public static class ContentCaptureApi34 {
        public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> list) {
            session.notifyViewsAppeared(list);
        }
    }
}
