/*
 * Holds Gson-mapped lists of whitelisted manufacturers and models, plus a map of exempted model
 * lists; each field is nullable and defaults to null.
 */
package com.zoho.meeting.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HWAudioWhiteListedOEMs(
	@SerializedName("WhitelistedManufacturer")
	var whitelistedManufacturers: List<String>? = null,

	@SerializedName("exemptedModel")
	var exemptedModels: Map<String, List<String>>? = null,

	@SerializedName("WhitelistedModels")
	var whitelistedModels: List<String>? =null
): Serializable
