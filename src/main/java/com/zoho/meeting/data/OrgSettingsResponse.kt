/*
 * Wraps an OrgSetting, which Gson reads from the JSON key "setting".
 */
package com.zoho.meeting.data

import com.google.gson.annotations.SerializedName

data class OrgSettingsResponse(
    @SerializedName("setting")
    var orgSetting: OrgSetting
)
