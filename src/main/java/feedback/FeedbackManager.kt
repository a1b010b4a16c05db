package feedback

import app.feedback3.FeedbackService

/**
 * The analytics SDK's feedback manager, as ZennonixModule.feedbackManager hands it out: the
 * feedback service (store, send, list and clear the feedback entries and their attachments).
 */
interface FeedbackManager : FeedbackService
