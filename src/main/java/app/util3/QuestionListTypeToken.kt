/*
 * Holds the full generic type ArrayList<Question> at runtime, so Gson can deserialize a JSON array
 * into Question objects.
 */
package app.util3

import com.google.gson.reflect.TypeToken
import com.zoho.meeting.data.Question
import java.util.ArrayList

class QuestionListTypeToken : TypeToken<ArrayList<Question>>()
