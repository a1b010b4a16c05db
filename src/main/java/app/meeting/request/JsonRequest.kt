/*
 * Request holding a zuid and a raw JSON body; only zuid can change after construction.
 */
package app.meeting.request

import meeting.request.AbstractRequest2

open class JsonRequest(
    override var zuid: String, val requestJson: String
) : AbstractRequest2(zuid) {

    fun getUserId(): String {
        return zuid
    }


    open fun setUserId(zuid: String) {
        this.zuid = zuid;
    }
}
