/*
 * Declares shared feedback state: attachment paths, labels, attachment entries, a counter held as
 * LiveData, and a selected index with a getter and a setter.
 */
package feedback;

import androidx.lifecycle.MutableLiveData;

import app.attachment.Attachment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface FeedbackStore {

    @NotNull
    ArrayList<String> getAttachmentPaths();

    @NotNull
    MutableLiveData<Integer> getCounter();

    void setSelectedIndex(int index);

    int getSelectedIndex();

    @NotNull
    ArrayList<Attachment> getEntries();

    @NotNull
    ArrayList<String> getLabels();
}
