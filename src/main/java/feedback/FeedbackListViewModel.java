/*
 * Holds one list of log entries that survives configuration changes. reload refills it in place
 * from the logs, or from the diagnostics when isLogs is false.
 */
package feedback;

import androidx.lifecycle.ViewModel;

import app.feedback.FeedbackLogs;
import app.attachment.LogEntry;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class FeedbackListViewModel extends ViewModel {

    @NotNull
    public final ArrayList<LogEntry> items = new ArrayList<LogEntry>();

    @NotNull
    public final ArrayList<LogEntry> getItems() {
        return items;
    }

    public final void reload(boolean isLogs) {
        // The list is cleared rather than replaced, so every holder of it sees the new contents.
        getItems().clear();
        if (isLogs) {
            getItems().addAll(FeedbackLogs.INSTANCE.getLogs());
        } else {
            getItems().addAll(FeedbackLogs.INSTANCE.getDiagnostics());
        }
    }

}
