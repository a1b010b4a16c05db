/*
 * String constants used as key names for feedback data: orientation, previous screen name,
 * attachment position, file name and size, source, type, default feedback message and a logs flag.
 * The class holds no state, and INSTANCE is a shared empty instance.
 */
package app.feedback;

import org.jetbrains.annotations.NotNull;

public final class FeedbackExtras {

    @NotNull
    public static final String ORIENTATION = "orientation";

    @NotNull
    public static final String PREVIOUS_SCREEN_NAME = "previousScreenName";

    @NotNull
    public static final String ATTACHMENT_POSITION = "attachmentPosition";

    @NotNull
    public static final String FILE_NAME = "fileName";

    @NotNull
    public static final String FILE_SIZE = "fileSize";

    @NotNull
    public static final String SOURCE = "source";

    @NotNull
    public static final String TYPE = "type";

    @NotNull
    public static final String DEFAULT_FEEDBACK_MESSAGE = "defaultFeedbackMessage";

    @NotNull
    public static final String IS_LOGS = "isLogs";

    @NotNull
    public static final FeedbackExtras INSTANCE = new FeedbackExtras();

    public FeedbackExtras() {

    }

}
