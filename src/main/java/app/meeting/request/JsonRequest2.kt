/*
 * Pairs a zuid with a JSON string; requestZuid returns the zuid.
 */
package app.meeting.request

import meeting.request.AbstractRequest2

open class JsonRequest2(override var zuid:String, val requestJson: String):AbstractRequest2(zuid){
    fun requestZuid(): String {
        return zuid
    }

}
