/*
 * Holds one answer's data; every field is a plain string.
 */
package qna

data class Answer(
    val mode: String,
    val answerId: String,
    val answeredBy: String,
    val answer: String,
    val answeredById: String,
    val answerType: String,
    val answeredTime: String,
)
