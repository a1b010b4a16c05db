/*
 * Carries the state of a feedback form and converts it to and from a JSON string with matching
 * keys, so fromJson can read back what toJson writes. Attachments survive the round trip only as
 * image attachments: toJson keeps only ImageAttachment items, and fromJson rebuilds each array
 * element through ImageAttachment.fromJson.
 */
package app.feedback

import app.attachment.Attachment
import org.json.JSONArray
import org.json.JSONObject

class FeedbackState(
    val feedbackMessage: String,
    val accounts: List<String>,
    val guestAccounts: List<String>,
    val selectedIndex: Int,
    val isLogsEnabled: Boolean,
    val isDiagnosticsEnabled: Boolean,
    val attachments: List<Attachment>
) {

    companion object {
        fun fromJson(jsonString: String): FeedbackState? {
            // runCatching followed by getOrNull turns any failure, such as a missing key or wrong
            // type, into a null result.
            return runCatching {
                val jsonObject = JSONObject(jsonString)
                val feedbackMessage = jsonObject.getString("feedbackMessage")
                val isLogsEnabled = jsonObject.getBoolean("isLogsEnabled")
                val isDiagnosticsEnabled = jsonObject.getBoolean("isDiagnosticsEnabled")

                val accountsJsonArray = jsonObject.getJSONArray("accounts")
                val guestAccountsJsonArray = jsonObject.getJSONArray("guestAccounts")
                val attachmentsJsonArray = jsonObject.getJSONArray("attachments")
                val selectedIndex = jsonObject.getInt("selectedIndex")

                val accounts = mutableListOf<String>()
                for (i in 0 until accountsJsonArray.length()) {
                    accounts.add(accountsJsonArray.getString(i))
                }

                val guestAccounts = mutableListOf<String>()
                for (i in 0 until guestAccountsJsonArray.length()) {
                    guestAccounts.add(guestAccountsJsonArray.getString(i))
                }

                val attachments = mutableListOf<Attachment>()
                for (i in 0 until attachmentsJsonArray.length()) {
                    // When ImageAttachment.fromJson returns null for an element, that element is
                    // skipped. The list can then be shorter than the JSON array, and the parse
                    // still succeeds.
                    Attachment.ImageAttachment.fromJson(attachmentsJsonArray.getString(i))?.let {
                        attachments.add(it)
                    }
                }

                FeedbackState(feedbackMessage, accounts, guestAccounts, selectedIndex, isLogsEnabled, isDiagnosticsEnabled, attachments)
            }.getOrNull()
        }
    }

    fun toJson(): String {
        val jsonObject = JSONObject().apply {
            put("feedbackMessage", feedbackMessage)
            put("isLogsEnabled", isLogsEnabled)
            put("isDiagnosticsEnabled", isDiagnosticsEnabled)
        }

        val accountsJsonArray = JSONArray()
        for (account in accounts) {
            accountsJsonArray.put(account)
        }

        val guestAccountsJsonArray = JSONArray()
        for (guestAccount in guestAccounts) {
            guestAccountsJsonArray.put(guestAccount)
        }

        val attachmentsJsonArray = JSONArray()
        for (attachment in attachments) {
            if (attachment is Attachment.ImageAttachment){
                // fromJson reads each element back with getString and passes it to
                // ImageAttachment.fromJson, so the form written here must be one that call
                // accepts.
                attachmentsJsonArray.put(attachment.toJson())
            }
        }

        jsonObject.put("attachments", attachmentsJsonArray)
        jsonObject.put("accounts", accountsJsonArray)
        jsonObject.put("guestAccounts", guestAccountsJsonArray)
        // selectedIndex is stored as given and is not checked against the sizes of the account
        // lists.
        jsonObject.put("selectedIndex", selectedIndex)

        return jsonObject.toString()
    }

}
