/*
 * Holds one question, its status flags and any answers given to it.
 */
package qna

/**
 * Answers may be null as well as empty; omitted optional fields fall back to empty strings, null
 * or false.
 */
data class Question (
    val questionId : String,
    val question : String,
    val projectionStatus : String = "",
    val registerId : String = "",
    val isAnswered : Boolean,
    val answers : List<Answer>? = emptyList(),
    val questionedById : String,
    val questionType : String,
    val questionTime : String,
    val questionedBy : String? = null,
    val isAnonymous : Boolean = false,
    val isBroadCastQuestion : Boolean = false,
)
