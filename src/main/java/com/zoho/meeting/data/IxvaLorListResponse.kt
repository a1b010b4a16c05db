package com.zoho.meeting.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The dial-in numbers of a session as the meeting API lists them (MeetingApi.getIxvaLorList), or
 * the error it answered with instead.
 */
class IxvaLorListResponse : Serializable {
    @SerializedName("ixvaLorNumbers")
    var ixvaLorNumbers: IxvaLorNumbersPojo? = null

    @SerializedName("errorDetails")
    var errorDetails: UserInfoErrorDetails? = null

    /** Worked out from the numbers (IxvaLorListViewModel.buildCountryList): the countries in first-seen order, each one's numbers. */
    var countryList: ArrayList<String>? = null
    var countryBasedIxvaLorList: ArrayList<IpDetailsPojo>? = null
}
