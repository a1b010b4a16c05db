/*
 * Keeps feedback state in memory. Each getter returns its field's own list or LiveData, so callers
 * change the stored contents directly rather than through copies.
 */
package feedback;

import androidx.lifecycle.MutableLiveData;

import app.attachment.Attachment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class FeedbackStoreImpl implements FeedbackStore {

    @NotNull
    public final ArrayList<String> attachmentPaths = new ArrayList<String>();

    @NotNull
    public final ArrayList<String> labels = new ArrayList<String>();

    /**
     * Starts at -1 and changes only through setSelectedIndex, which accepts any int without
     * checking it.
     */
    public int selectedIndex = -1;

    @NotNull
    public final ArrayList<Attachment> entries = new ArrayList<Attachment>();

    /**
     * Starts at 0, so observers get a value before anything sets one.
     */
    @NotNull
    public final MutableLiveData<Integer> counter = new MutableLiveData<Integer>(0);

    @Override // FeedbackStore
    @NotNull
    public ArrayList<String> getAttachmentPaths() {
        return attachmentPaths;
    }

    @Override // FeedbackStore
    @NotNull
    public MutableLiveData<Integer> getCounter() {
        return counter;
    }

    @Override // FeedbackStore
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override // FeedbackStore
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override // FeedbackStore
    @NotNull
    public ArrayList<Attachment> getEntries() {
        return entries;
    }

    @Override // FeedbackStore
    @NotNull
    public ArrayList<String> getLabels() {
        return labels;
    }
}
