package app.feedback3

import com.zoho.zennonix.core.ZennonixDB
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetches feedback entries from the database and formats them as a JSONArray.
 */
class PendingFeedbacksLoader {

    /**
     * Retrieves all feedback entries and their associated attachments from the database,
     * and formats them into a JSONArray for processing.
     *
     * @param db The [ZennonixDB] instance from which to fetch the feedback and attachment data.
     * @return A [JSONArray] containing all fetched feedback entries.
     */
    suspend operator fun invoke(db: ZennonixDB): JSONArray {
        val feedArray = JSONArray()
        val feedbackList = db.feedbackDao().getAll()

        for (dt in feedbackList) {
            val attachments = JSONArray()
            // Attachments are looked up by dt.rowId, so this field acts as the feedback's key
            // here, just as in AttachmentsLoader.
            val at = db.attachmentDao().getByFeedbackRowId(dt.rowId)
            for (attach in at) {
                val attachJson = JSONObject()
                // loading is checked before visible, so a row with both set is typed "log". A row
                // with neither set is typed "image".
                val type = if (attach.isLogFile) "log" else if (attach.isDiagnosticsFile) "diagnostics" else "image"
                attachJson.put("type", type)
                attachJson.put("uri", attach.fileUri)
                attachJson.put("failCounter", attach.syncFailedCounter)
                attachments.put(attachJson)
            }
            val finalJson = JSONObject()
            // dt.feedInfoJson must hold a JSON object string, or the JSONObject constructor throws and the
            // whole load fails.
            finalJson.put("feedInfo", JSONObject(dt.feedInfoJson))
            finalJson.put("failCounter", dt.syncFailedCounter)
            finalJson.put("attachments", attachments)
            feedArray.put(finalJson)
        }

        return feedArray
    }
}
