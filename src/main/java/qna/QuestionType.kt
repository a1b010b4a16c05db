package qna

/** Who a Q&A question is addressed to, with the value the server and the question list carry. */
enum class QuestionType(val type: String) {
    PUBLIC("public"),
    BROADCAST("broadcast"),
}
