/*
 * Fetches tweets for an embedded feed and passes them to a renderer as feed entries. The request
 * starts during construction, and only when the device is connected. A live feed sends the user id
 * and the first key; a marked feed sends the user id and the joined marked ids. Any other type, or
 * no connection, sends nothing. The network API answers through onResponse, which reads the tweet
 * array, builds one entry per tweet with fallback text for missing fields, and hands the list to
 * the renderer even when it is empty.
 */
package com.zoho.shapes.view

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.shapes.NetworkUtils
import com.zoho.shapes.NonVisualPropsProtos.NonVisualProps
import com.zoho.shapes.ShapeNetworkRequestApi
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class TwitterFeedPresenter(
    twitter: NonVisualProps.EmbedFile.TwitterData,
    private val shapeNetworkRequestApi: ShapeNetworkRequestApi,
    private val iTalkToTwitterRenderer: ITalkToTwitterRenderer
): TwitterRequestCallback {

    init {
        // This object is passed as the callback, so onResponse is reached only through the request
        // started here.
        if (NetworkUtils.isConnected()) {
            if (twitter.type == NonVisualProps.EmbedFile.TwitterData.TwitterType.LIVE) {
                fetchLiveFeeds(twitter)
            } else if (twitter.type == NonVisualProps.EmbedFile.TwitterData.TwitterType.MARKED) {
                fetchMarkedFeeds(twitter)
            }
        }
    }

    private fun fetchLiveFeeds(twitterData: NonVisualProps.EmbedFile.TwitterData) {
        val userIds = twitterData.userId
        val keys = twitterData.getKeys(0)
        // Spaces become plus signs, so a key of "new york" is sent as "new+york".
        val keysRepl = keys.replace(" ", "+")
        shapeNetworkRequestApi.requestLiveFeeds(userIds!!, keysRepl, this)
    }

    private fun fetchMarkedFeeds(twitterData: NonVisualProps.EmbedFile.TwitterData) {
        val userIds = twitterData.userId
        val markIds = twitterData.idsList
        val markIdsStr = StringBuilder()
        // For ids a, b and c this builds "a__b__c"; no separator follows the last id, and an empty
        // list gives an empty string.
        for((i, markId) in markIds.withIndex()) {
            markIdsStr.append(markId)
            if(i != markIds.size - 1) {
                markIdsStr.append("__")
            }
        }
        shapeNetworkRequestApi.requestMarkedFeeds(userIds!!, markIdsStr.toString(), this)
    }

    override fun onResponse(jsonObject: JSONObject) {
        val feedsList = ArrayList<FeedDataObject>()

        // The tweets field is re-parsed from its JSON text, so that the rest of the parsing works
        // on Gson objects instead of org.json ones.
        val responseJson = JsonParser.parseString(jsonObject["tweets"].toString()).asJsonObject

        // A null array leaves the list empty, and the renderer is still called with it.
        val status = getStatus(responseJson!!)
        if (status != null) {
            for (i in status) {
                val feedDataObject = FeedDataObject(
                        getUserName(i.asJsonObject), getTweet(i.asJsonObject), getTweetTime(i.asJsonObject), getDpUrl(
                        i.asJsonObject
                ))

                feedsList.add(feedDataObject)
            }
        }
        renderView(feedsList)
    }

    private fun getDpUrl(tweet: JsonObject?): String {
        var dpUrl = " "
        // A missing user or image field yields a single space.
        if (tweet != null && tweet.has("user")) {
            val user = tweet.getAsJsonObject("user")
            if (user.has("profile_image_url_https")) {
                dpUrl = user.get("profile_image_url_https").asString
            }
        }
        return dpUrl
    }

    /**
     * Accepts data in two shapes. It may be an object that holds a statuses array, or a bare
     * array: reading an array as an object throws, and the catch then parses it as an array. An
     * object without statuses returns null from inside the try, and a missing data field also
     * gives null.
     */
    private fun getStatus(tweets: JsonObject): JsonArray? {
        var tweetjsonArray: JsonArray? = null
        if (tweets.has("data")) {
            tweetjsonArray = try {
                val tweetJsonObj = JsonParser.parseString(tweets["data"].toString()).asJsonObject
                if (tweetJsonObj.has("statuses")) {
                    tweetJsonObj.getAsJsonArray("statuses")
                } else {
                    return null
                }
            } catch (e: Exception) {
                JsonParser.parseString(tweets["data"].toString())
                    .asJsonArray
            }
        }
        return tweetjsonArray
    }

    private fun getTweet(data: JsonObject?): String {
        var tweetInfo = " "
        if (data != null && data.has("full_text")) {
            tweetInfo = data.get("full_text").asString
        }
        return tweetInfo
    }

    private fun getTweetTime(data: JsonObject?) : String {
        var tweetTime = " "
        if (data != null && data.has("created_at")) {
            val dateCreated = data.get("created_at").asString
            // Locale.ENGLISH lets English day and month names parse whatever the device locale is.
            val formatter: DateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH)
            val mdate = formatter.parse(dateCreated)

            //milliseconds
            val different = Date().time - mdate.time

            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            // Only the largest nonzero unit is shown: 90,061,000 ms (1 day, 1 hour, 1 minute, 1
            // second) gives "1d", and 3,725,000 ms gives "1h".
            val elapsedDays = different / daysInMilli
            val elapsedHours = different / hoursInMilli % 24
            val elapsedMinutes = different / minutesInMilli % 60
            val elapsedSeconds = different / secondsInMilli % 60
            if (elapsedDays != 0L) {
                tweetTime = "${elapsedDays}d"
            } else if (elapsedHours != 0L) {
                tweetTime = "${elapsedHours}h"
            } else if (elapsedMinutes != 0L) {
                tweetTime = "${elapsedMinutes}m"
            } else if (elapsedSeconds != 0L) {
                tweetTime = "${elapsedSeconds}s"
            } else {
                // A difference under one second shows as "0s".
                tweetTime = ("0s")
            }
        }
        return tweetTime
    }

    private fun getUserName(data: JsonObject?): String {
        // Unlike the other getters, a missing name falls back to an empty string rather than a
        // space.
        var userName = ""
        if (data != null && data.has("user")) {
            val user = data.getAsJsonObject("user")
            if (user.has("name")) userName = user.get("name").asString
        }
        return userName
    }

    private fun renderView(feedsList: ArrayList<FeedDataObject>) {
        iTalkToTwitterRenderer.loadFeeds(feedsList)
    }
}
