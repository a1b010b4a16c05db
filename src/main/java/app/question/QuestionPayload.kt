/*
 * Builds JSON request bodies and returns them as strings, each nesting its fields in an object
 * under a top-level "question" key. The first two methods differ only in whether an "anonymous"
 * boolean is added beside the token and question text. The third builds a full question record
 * whose fields depend on anonymity.
 */
package app.question

import app.network3.JsonBuilders.jsonObjectOf
import app.network3.JsonBuilders.pairWithBoolean
import app.network3.JsonBuilders.pairWithString

object QuestionPayload {
  @JvmStatic
  fun buildQuestion(token: String, questionText: String): String {
    val payload = jsonObjectOf(
      Pair("question", jsonObjectOf(
        pairWithString("token", token),
        pairWithString("question", questionText)
      ))
    )
    return payload.toString()
  }

  @JvmStatic
  fun buildAnonymousQuestion(token: String, questionText: String, anonymous: Boolean): String {
    val payload = jsonObjectOf(
      Pair("question", jsonObjectOf(
        pairWithString("token", token),
        pairWithString("question", questionText),
        pairWithBoolean("anonymous", anonymous)
      ))
    )
    return payload.toString()
  }

  @JvmStatic
  fun buildQuestionRecord(
      questionId: String,
      question: String,
      questionedBy: String,
      questionedById: String,
      time: String,
      isAnonymous: Boolean
  ): String {
    // Both branches set questionType to "private". Anonymity only decides whether questionedById
    // is included, while questionedBy is kept either way.
    val questionPayload = if (isAnonymous) {
      jsonObjectOf(
        pairWithString("questionId", questionId),
        pairWithString("question", question),
        pairWithString("questionedBy", questionedBy),
        pairWithString("questionType", "private"),
        pairWithString("questionTime", time)
      )
    } else {
      jsonObjectOf(
        pairWithString("questionId", questionId),
        pairWithString("question", question),
        pairWithString("questionedBy", questionedBy),
        pairWithString("questionedById", questionedById),
        pairWithString("questionType", "private"),
        pairWithString("questionTime", time)
      )
    }
    val payload = jsonObjectOf(Pair("question", questionPayload))
    return payload.toString()
  }
}
