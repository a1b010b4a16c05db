package feedback;

import androidx.lifecycle.ViewModel;

import app.feedback.FeedbackLogs;
import app.feedback.model.LogEntry;

import java.util.ArrayList;

/**
 * Holds the entries shown in the feedback log list; reload replaces them all.
 */
public final class FeedbackListViewModel extends ViewModel {

    @pi0.l_2
    public final ArrayList<LogEntry> items = new ArrayList<LogEntry>();

    @pi0.l_2
    public final ArrayList<LogEntry> getItems() {
        return items;
    }

    /**
     * Clears first, so each call leaves only one source's entries and repeated calls never
     * duplicate them.
     */
    public final void reload(boolean isDiagnostics) {
        getItems().clear();
        if (isDiagnostics) {
            getItems().addAll(FeedbackLogs.INSTANCE.getLogs());
        } else {
            getItems().addAll(FeedbackLogs.INSTANCE.getDiagnostics());
        }
    }

}
