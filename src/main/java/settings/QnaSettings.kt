package settings

/** The webinar's Q&A settings that the organiser changes during the session (WebinarWMSUtil's "SETTING" messages). */
object QnaSettings {
    enum class QnaSettingKey {
        SHOW_QUESTIONS_TO_ALL,
        ANONYMOUS_QA
    }
}
