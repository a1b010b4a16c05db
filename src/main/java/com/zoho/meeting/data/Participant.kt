/*
 * A serializable id and email pair, set from the constructor and mapped by Gson to "id" and
 * "email".
 */
package com.zoho.meeting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Participant(pID: String, pMail: String) : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = pID

    @SerializedName("email")
    @Expose
    var email: String? = pMail
}
