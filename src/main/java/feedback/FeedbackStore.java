package feedback;

import androidx.lifecycle.d1_2;

import app.feedback.model.Attachment;

import java.util.ArrayList;

/**
 * Shared state for feedback: attachments, their labels, a counter and the current selection.
 */
public interface FeedbackStore {

    @pi0.l_2
    ArrayList<String> getAttachmentPaths();

    @pi0.l_2
    d1_2<Integer> getCounter();

    /**
     * Index of the selected entry; -1 in the implementation means none.
     */
    void setSelectedIndex(int i);

    int getSelectedIndex();

    @pi0.l_2
    ArrayList<Attachment> getEntries();

    @pi0.l_2
    ArrayList<String> getLabels();
}
