package feedback;

import androidx.lifecycle.d1_2;

import app.feedback.model.Attachment;

import java.util.ArrayList;

/**
 * In-memory store; every list is created once and handed out directly, so callers change it in
 * place.
 */
public final class FeedbackStoreImpl implements FeedbackStore {

    @pi0.l_2
    public final ArrayList<String> attachmentPaths = new ArrayList<String>();

    @pi0.l_2
    public final ArrayList<String> labels = new ArrayList<String>();

    /**
     * -1 means no entry is selected; nothing here checks the range against entries.
     */
    public int selectedIndex = -1;

    @pi0.l_2
    public final ArrayList<Attachment> entries = new ArrayList<Attachment>();

    /**
     * Starts at 0.
     */
    @pi0.l_2
    public final d1_2<Integer> counter = new d1_2<Integer>(0, 0);

    @Override // FeedbackStore
    @pi0.l_2
    public ArrayList<String> getAttachmentPaths() {
        return attachmentPaths;
    }

    @Override // FeedbackStore
    @pi0.l_2
    public d1_2<Integer> getCounter() {
        return counter;
    }

    @Override // FeedbackStore
    public void setSelectedIndex(int i) {
        selectedIndex = i;
    }

    @Override // FeedbackStore
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override // FeedbackStore
    @pi0.l_2
    public ArrayList<Attachment> getEntries() {
        return entries;
    }

    @Override // FeedbackStore
    @pi0.l_2
    public ArrayList<String> getLabels() {
        return labels;
    }
}
