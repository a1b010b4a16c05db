package feedback

/**
 * The analytics SDK's feedback manager, as ZennonixModule.feedbackManager hands it out. It sends the
 * stored feedback entries and their attachments (app.feedback3's send steps).
 */
interface FeedbackManager
