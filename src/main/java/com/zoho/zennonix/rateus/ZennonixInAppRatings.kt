/*
 * Keeps in-app rating rules and the user's progress towards them, and decides when to show a
 * rating prompt. Rule sets come as JSON, either restored from the cached response in onInit or
 * collected from the configuration flow, and parseCriteria turns each one into an AndCriteria
 * stored by id in criteriaSets. The event, screen and session callbacks add to three shared
 * hit-count maps under lock. The event and screen callbacks then call checkCriteria, which returns
 * the first set whose hit targets or score goal is met, or 0. showPopup applies the shown-count,
 * dismissal and day-gap limits kept in preferences, then uses the Play review flow, a custom or
 * Flutter callback, or RatingsDialogFragment.
 */
package com.zoho.zennonix.rateus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.LongSparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.set
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import app.analytics.EventTracker
import app.rateus.ActivityLifecycleListener
import app.rateus.AndCriteria
import app.rateus.CustomEventListener
import app.rateus.EventGroupInfo
import app.rateus.FragmentLifecycleListener
import app.rateus.RatingsDialogFragment
import app.rateus.ZennonixInAppRatingsEngagement
import app.rateus.ResultListener
import app.rateus.SessionStopListener
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.core.ZennonixModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.ReviewInfo
import format.FormatUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * In-app ratings module: tracks the progress of the rating criteria and shows the rating prompt.
 */
object ZennonixInAppRatings : ZennonixModule() {

    /**
     * Numeric codes for the three choices the rating prompt offers, exposed through value.
     */
    enum class PopupAction(val value: Int) {
        RATE_IN_STORE_CLICKED(1),
        SEND_FEEDBACK_CLICKED(0),
        LATER_CLICKED(-1)
    }

    /**
     * Numeric codes that tell a static prompt from a dynamic one, exposed through value.
     */
    enum class PopupType(val value: Int) {
        STATIC(2),
        DYNAMIC(1)
    }

    /**
     * Rule sets keyed by criteriaid. LongSparseArray keeps its keys sorted, so every index loop
     * here visits sets in ascending id order, and in checkCriteria the lowest matching id wins.
     */
    private val criteriaSets = LongSparseArray<AndCriteria>()
    /**
     * Hit count for each event group and name pair. It is shared by all sets, so one hit counts
     * toward every set that lists the pair.
     */
    private val eventsProgress = HashMap<EventGroupInfo,Int>()
    /**
     * Hit count for each lowercased screen name, shared by all sets.
     */
    private val screensProgress = HashMap<String,Int>()
    /**
     * Session count for each duration bucket label. The labels must match, character for
     * character, the labels that parseCriteriaSet builds and onSessionDuration produces.
     */
    private val sessionsProgress = HashMap<String,Int>()

    /**
     * Guards criteriaSets and the three progress maps. They are written both from the
     * configuration coroutine on Dispatchers.IO and from the trigger callbacks.
     */
    private val lock = Any()



    /**
     * When true and the custom UI path doesn't apply, showPopup passes the criteria id to
     * flutterCallback instead of showing the built-in dialog.
     */
    var flutterEnabled: Boolean = false

    /**
     * Created on first use. It holds lastNetworkResponse, criteriaProgressed, timesShown,
     * lastShownDate and isPopupCancelled.
     */
    private val preferences by lazy {
        getPreference()
    }

    /**
     * Play In-App Review manager, created from the module context on first use.
     */
    val reviewManager by lazy { ReviewManagerFactory.create(context) }


    /**
     * Returns the cached criteria JSON text, or an empty string when none is stored. onInit
     * compares it with each new configuration to detect a change.
     */
    fun getLastNetworkResponse(): String {
        return preferences.getString("lastNetworkResponse", "") ?: ""
    }

    override fun getModuleName(): ModuleName = ModuleName.IN_APP_RATING

    /**
     * When true, the event and screen triggers still count hits but return before calling
     * checkCriteria. showPopupIfCriteriaMet ignores this flag.
     */
    var automaticPromptsDisabled = false

   /**
    * Each lifecycle getter builds a new listener instance on every call.
    */
   override fun getModuleActivityLifeCycle(): ActivityLifecycleListener {
        return ActivityLifecycleListener()
    }

    override fun getModuleFragmentLifeCycle(): FragmentLifecycleListener {
        return FragmentLifecycleListener()
    }

    override fun getModuleAppLifeCycle(): SessionStopListener {
        return SessionStopListener()
    }

    /**
     * When true and Google Play services are available, showPopup uses the Play review flow and
     * skips every other prompt path.
     */
    var inAppReviewEnabled = false
    /**
     * Minimum number of whole days between a dismissal and the next prompt. showPopup compares it
     * with the date difference.
     */
    var daysGap = 10
    /**
     * Limit on timesShown. Once it is reached, showPopup returns at once until resetProgress sets
     * the count back to 0.
     */
    var maxTimesShown = 3
    /**
     * Receives the id of the met criteria set when showPopup takes the Flutter path.
     */
    var flutterCallback: ((Long) -> Unit)? = null

    /**
     * Takes priority over the Flutter and dialog paths when an activity is current. A non-null
     * value also lets showPopup go on for apps whose installer isn't the Play Store.
     */
    var customUiCallback: ((Activity, Long) -> Unit)? = null

    /**
     * Registers the event listener, loads the cached rules and saved counters, then collects the
     * configuration flow. Loading happens first, so counters survive a restart when the
     * configuration hasn't changed.
     */
    override fun onInit() {
        ZennonixLogger.logMessage("ZennonixRatings: Ratings module onInit")
        // Events are listened to only when the analytics module has an id.
        if(isAnalyticsModuleEnabled()){
            ZennonixLogger.logMessage("ZennonixRatings: Adding events listner.")
            EventTracker.addListener(CustomEventListener())
        }

        // A cached response that can't be parsed is logged and skipped, and restoreProgress is
        // then not reached in this call.
        try {
            val lastNetworkResponse = getLastNetworkResponse()
            if (lastNetworkResponse.isNotEmpty()) {
                parseCriteria(JSONObject(lastNetworkResponse))
            }

            // Runs even when no cached response exists, so counters can load before any rules do.
            restoreProgress()
        } catch (n: Throwable) {
            ZennonixLogger.logError("ZennonixRatings: \n ${n.stackTraceToString()}")
        }

        // Collection runs in its own scope on the IO dispatcher, so onInit returns without waiting
        // for configurations.
        CoroutineScope(Dispatchers.IO).launch {
            ZennonixLogger.logMessage("ZennonixRatings: Listening for Ratings configs.")
            getRatingsModuleConfiguration().collect { ratingsConfigurations ->
                ZennonixLogger.logMessage("ZennonixRatings: Configs from network received.")
                ZennonixLogger.logMessage("ZennonixRatings: ${ratingsConfigurations?.toString() ?: "null"}")
                // A null configuration keeps the current rules and progress.
                if(ratingsConfigurations == null) return@collect
                // The check compares JSON text. An identical configuration keeps criteria and
                // counters. Any difference clears all progress and prompt history before the new
                // rules are parsed.
                if (getLastNetworkResponse() != ratingsConfigurations.toString()){
                    ZennonixLogger.logMessage("ZennonixRatings: Local configs not matching Network config.")
                    resetProgress()
                    // The text is stored before parsing, so the next launch restores these same
                    // rules in onInit.
                    preferences.edit().putString("lastNetworkResponse",ratingsConfigurations.toString()).apply()
                    parseCriteria(ratingsConfigurations)

                }
            }
        }

    }

    /**
     * Drops every rule set and counter, then resets the stored progress and prompt history so
     * prompts can start again from zero. criteriaProgressed becomes an empty string, which
     * restoreProgress can't parse; it logs the error and loads no counters.
     */
    fun resetProgress() {
        synchronized(lock) {
            criteriaSets.clear()
            sessionsProgress.clear()
            screensProgress.clear()
            eventsProgress.clear()
        }
        preferences.edit().putString("criteriaProgressed", "")
            .putInt("timesShown", 0).putString("lastShownDate", "")
            .putBoolean("isPopupCancelled", false).apply()
    }

    /**
     * Reads criteria.scorebased and criteria.hitbased into criteriaSets without clearing it first.
     * A repeated id replaces the earlier set, and other ids stay. A JSON error stops parsing at
     * that entry and is logged, and sets added before it remain.
     */
    fun parseCriteria(response: JSONObject) {
        synchronized(lock){
            try {
                val criteria = response.getJSONObject("criteria")

                // Either array may be missing, which yields only one kind of set or none.
                val scoreArray = criteria.optJSONArray("scorebased")
                val hitArray = criteria.optJSONArray("hitbased")

                if (scoreArray != null) {

                    for (i in 0 until scoreArray.length()) {
                        val obj = scoreArray.getJSONObject(i)
                        val id = obj.getLong("criteriaid")
                        val andCriteria = AndCriteria(HashMap<String, Int>(), HashMap<String, Int>(),
                            HashMap<EventGroupInfo,Int>(), isScoreBased = true)
                        // For score-based sets, position holds the goal that checkCriteria
                        // compares with the weighted sum. For example, goalscore 10 with one
                        // screen of weight 2 is met after 5 visits.
                        andCriteria.position = obj.getInt("goalscore")
                        parseCriteriaSet(andCriteria, obj)
                        criteriaSets[id] = andCriteria
                    }

                }
                if (hitArray != null) {
                    for (i in 0 until hitArray.length()) {
                        val obj = hitArray.getJSONObject(i)
                        val id = obj.getLong("criteriaid")
                        // Hit-based sets leave position unset, because checkCriteria ignores it
                        // for them.
                        val andCriteria = AndCriteria(HashMap<String, Int>(), HashMap<String, Int>(),
                            HashMap<EventGroupInfo,Int>(), isScoreBased = false)
                        parseCriteriaSet(andCriteria, obj)
                        criteriaSets[id] = andCriteria
                    }
                }
                ZennonixLogger.logMessage("ZennonixRatings- Criteria Array: ${criteriaSets}")
            } catch (e: Exception) {
                ZennonixLogger.logMessage("ZennonixRatings: \n ${e.stackTraceToString()}")
            }
        }
    }

    /**
     * Fills andCriteria from one JSON criteria object and returns the same instance. The parameter
     * named criteriaSets hides the field of that name, so inside this method the name refers to
     * the JSON object. anchorpoint is required and a missing one throws to parseCriteria. The
     * eventconf and screenconf arrays and the session object are optional.
     */
    internal fun parseCriteriaSet(
        andCriteria: AndCriteria,
        criteriaSets: JSONObject
    ): AndCriteria {
        val anchorPoint = criteriaSets.getJSONObject("anchorpoint")
        // A non-empty anchorpoint marks the set as matched. The triggers then prompt for it only
        // when the anchor event or screen fires. An empty anchor lets any counted trigger prompt.
        if (anchorPoint.length() > 0) {
            andCriteria.matched = true
            val eventConf = anchorPoint.optJSONObject("eventconf")
            if(eventConf!=null){
                val events = eventConf.getJSONArray("events")
                val group = eventConf.getString("group")
                repeat(events.length()){
                    // Anchor events are stored as group to name entries in screenAliases, which
                    // onEventTriggered checks.
                    andCriteria.screenAliases.put(group, events.getJSONObject(it).getString("name"))
                }
            }
            val screenConf = anchorPoint.optJSONObject("screenconf")
            if(screenConf!=null){
                val screens = screenConf.getJSONArray("screens")
                repeat(screens.length()){
                    // Lowercased with Locale.ROOT, the same way onScreenTriggered lowercases
                    // incoming names.
                    andCriteria.screenNames.add(screens.getJSONObject(it).getString("name").lowercase(
                        Locale.ROOT))
                }
            }
        } else {
            andCriteria.matched = false
        }

        // Each screen takes the weightage of its entry. If a screen is listed in two entries, the
        // later entry's weight is kept.
        criteriaSets.optJSONArray("screenconf")?.let { screenConfs ->
            for (i in 0 until screenConfs.length()) {
                val obj = screenConfs.getJSONObject(i)
                val weight = obj.getInt("weightage")
                val screens = obj.getJSONArray("screens")
                repeat(screens.length()){
                    val screen = screens.getJSONObject(it).getString("name").lowercase(Locale.ROOT)
                    // The weight is a score multiplier in score-based sets and a minimum hit count
                    // in hit-based sets.
                    andCriteria.screensCriteria[screen] = weight
                }
            }
        }

        criteriaSets.optJSONArray("eventconf")?.let { eventConfs ->
            for (i in 0 until eventConfs.length()) {
                val obj = eventConfs.getJSONObject(i)
                val weight = obj.getInt("weightage")
                val group = obj.getString("group")
                val events = obj.getJSONArray("events")
                repeat(events.length()){
                    val eventName = events.getJSONObject(it).getString("name")
                    // The key is the group and name pair, which must equal the EventGroupInfo that
                    // onEventTriggered receives.
                    andCriteria.eventsCriteria[EventGroupInfo(group,eventName)] = weight
                }
            }
        }

        // Adds at most one session bucket per set.
        criteriaSets.optJSONObject("session")?.let {
            val durationObj = it.getJSONObject("sessionduration")
            val min = durationObj.getInt("min")
            // optInt gives 0 for a missing max, which selects the open-ended label.
            val max = durationObj.optInt("max")
            // For example, min 11 with max 30 gives "11 - 30 Sec", the same label
            // onSessionDuration uses for 11 to 30.
            val range = if(max != 0) "$min - $max Sec" else FormatUtils.formatRange(min,"+ Sec")
            // hitcount is the weight or target for this bucket.
            andCriteria.sessionCriteria[range] = it.getInt("hitcount")
        }

        return andCriteria
    }

    /**
     * Restores counters saved by saveProgress. The key names must stay in step with it.
     */
    fun restoreProgress() {
        // When nothing is stored, the counters stay as they are. Entries are added into the
        // existing maps, and a parse failure keeps whatever was loaded before it.
        preferences.getString("criteriaProgressed", null)?.let {
            try {
                val json = JSONObject(it)

                json.optJSONArray("session")?.let {
                    for (i in 0 until it.length()) {
                        val obj = it.getJSONObject(i)
                        // Duration labels go back in as bucket keys unchanged.
                        sessionsProgress[obj.getString("duration")] = obj.getInt("hitcount")
                    }
                }

                json.optJSONArray("screen")?.let { screens ->
                    for (i in 0 until screens.length()) {
                        val obj = screens.getJSONObject(i)
                        // Lowercased again so that older stored names still match the screen keys.
                        val screenName = obj.getString("screenname").lowercase(Locale.ROOT)
                        val hitcount = obj.getInt("hitcount")
                        screensProgress[screenName] = hitcount
                    }
                }

                json.optJSONArray("event")?.let { events ->
                    for (i in 0 until events.length()) {
                        val obj = events.getJSONObject(i)
                        val group = obj.getString("group")
                        val event = obj.getString("event")
                        val hitcount = obj.getInt("hitcount")
                        val eventGroupInfo = EventGroupInfo(group, event)
                        eventsProgress[eventGroupInfo] = hitcount
                    }
                }


            } catch (n: Throwable) {
                ZennonixLogger.logError("ZennonixRatings: \n ${n.stackTraceToString()}")
            }
        }
    }

     /**
      * Writes the three counter maps into one JSON object under criteriaProgressed, using the key
      * names that restoreProgress reads. Empty arrays are left out, so restoreProgress sees null
      * for them. For example, two hits on screen home give
      * {"screen":[{"screenname":"home","hitcount":2}]}.
      */
     fun saveProgress() {
        try {
            val json = JSONObject()
            val sessionArray = JSONArray()
            sessionsProgress.forEach {
                val obj = JSONObject()
                obj.put("duration", it.key)
                obj.put("hitcount", it.value)
                sessionArray.put(obj)
            }

            val eventArray = JSONArray()
            eventsProgress.forEach {
                val obj = JSONObject()
                obj.put("group", it.key.groupName)
                obj.put("event", it.key.eventName)
                // Looks the count up by key, which gives the same value as it.value.
                obj.put("hitcount", eventsProgress[it.key])
                eventArray.put(obj)
            }

            val screenArray = JSONArray()
            screensProgress.forEach {
                val obj = JSONObject()
                obj.put("screenname", it.key)
                obj.put("hitcount", it.value)

                screenArray.put(obj)
            }

            if (screenArray.length() > 0) {
                json.put("screen", screenArray)
            }

            if (eventArray.length() > 0) {
                json.put("event", eventArray)
            }

            if (sessionArray.length() > 0) {
                json.put("session", sessionArray)
            }
            ZennonixLogger.logMessage("ZennonixRatings- Progress JSON: ${json}")
            preferences.edit().putString("criteriaProgressed", json.toString()).apply()
        } catch (n: Throwable) {
            ZennonixLogger.logError("ZennonixRatings: \n ${n.stackTraceToString()}")
        }

    }

    /**
     * Builds an engagement record for the criteria id, or for 0 when the id is null, using the
     * session start time. It adds the current activity's class name and the device fields held by
     * the module, then queues the record with engagementManager.
     */
    fun sendEngagementStats(id: Long?) {
        val engagement = ZennonixInAppRatingsEngagement(id ?: 0, sessionStartTime)

        getCurrentActivity()?.let {
            // canonicalName is null for anonymous and local classes, and the screen is then left
            // empty.
            engagement.screen = it.javaClass.canonicalName ?: ""
        }

        engagement.networkStatus = deviceNetworkConnectionType
        engagement.serviceProvider = deviceToken
        engagement.orientation = sessionInfo.value
        engagement.battery = batteryLevelIn
        engagement.ram = packageIdentifier

        ZennonixLogger.logMessage("ZennonixRatings- ZennonixInAppRatingEngagement stats JSONObject: " +
                    engagement.toJson()
        )

        engagementManager.enqueueEngagement(engagement)

    }

    /**
     * Returns the package name of the installer, or null when it is unknown. It uses
     * getInstallSourceInfo from Android R onward and the deprecated call on older versions.
     */
    fun getInstallerPackage(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        else
            @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(context.packageName)
    }


   /**
    * Second step of the Play review. A successful ReviewInfo request launches the flow on the
    * given activity and passes its completion to ResultListener. A failed request is dropped
    * without logging.
    */
   internal fun launchReviewFlow(activity: Activity, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            if (reviewInfo != null) {
                reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(ResultListener())
            }

        }
    }

   /**
    * On success, marks the prompt as shown and also as dismissed. Later showPopup calls then fall
    * under the maxTimesShown and daysGap limits instead of stopping for good. Play doesn't report
    * whether its dialog actually appeared, which is why the log says "might".
    */
   internal fun handlePlayCoreResult(task: Task<*>) {
        if (task.isSuccessful) {
            ZennonixLogger.logMessage("ZennonixRatings- The Play Core rating popup might be displayed.")
            markPopupShown()
            markPopupCancelled()
        } else {
            task.exception?.printStackTrace()
            ZennonixLogger.log(
                null,
                task.exception
            )
        }
    }

    /**
     * A module counts as enabled when it has an id.
     */
    fun isInAppFeedbackEnabled(): Boolean {
        return getModuleId2(ModuleName.IN_APP_FEEDBACK) != null
    }

    fun isAnalyticsModuleEnabled(): Boolean {
        return getModuleId2(ModuleName.ANALYTICS) != null
    }

    /**
     * Manual entry point. It ignores automaticPromptsDisabled and prompts for the first met set. A
     * result of 0 means no set is met.
     */
    fun showPopupIfCriteriaMet(){
        val crite = checkCriteria()
        if(crite != 0L){
            showPopup(crite)
        }
    }

    /**
     * True when the FLAG_DEBUGGABLE bit is set in the app's ApplicationInfo.flags. Debug builds
     * then pass showPopup's installer check.
     */
    fun isDebuggable(): Boolean {
        return 0 != context.packageManager
            .getApplicationInfo(context.packageName, ApplicationInfo.FLAG_DEBUGGABLE).flags and ApplicationInfo.FLAG_DEBUGGABLE
    }

   internal fun isGooglePlayServicesAvailable(context: Context): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

   /**
    * True when some activity can open this package's Play Store details URL. showPopup checks it
    * before showing the built-in dialog.
    */
   fun isPlayStoreAvailable(context: Context): Boolean {
        val packageName = context.packageName
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * First step of the Play review. It requests ReviewInfo asynchronously and hands the result to
     * launchReviewFlow along with the activity that was current at request time. With no current
     * activity, nothing happens.
     */
    fun requestInAppReview(){
        getCurrentActivity()?.let { currentActivity ->
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                launchReviewFlow(currentActivity, task)
            }
        }
    }

    /**
     * Checks limits first: timesShown against maxTimesShown, then the last prompt's date and
     * dismissal. It then takes the first path that applies: the Play review, the custom callback,
     * the Flutter callback, or the built-in dialog.
     */
    fun showPopup(criteriaId: Long) {
        if (preferences.getInt("timesShown", 0) >= maxTimesShown) {
            ZennonixLogger.logMessage("ZennonixRatings- Popups are already displayed.")
            return
        }

        val lastShownDate = preferences.getString("lastShownDate", "") ?: ""
        val isPopupCancelled = preferences.getBoolean("isPopupCancelled", false)

        // A stored date without isPopupCancelled means a prompt was shown and not dismissed. This
        // is treated as final, and no further prompts appear until resetProgress.
        if (lastShownDate.isNotEmpty()) {
            if (!isPopupCancelled) {
                ZennonixLogger.logMessage("ZennonixRatings- The user may have provided a rating or submitted feedback.")
                return
            } else {
                // Formatting and parsing today's date drops the time of day, so both values are
                // midnights. For example, a prompt dismissed 8 days ago gives 8, which is blocked
                // while daysGap is 10.
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val currentDate = sdf.parse(sdf.format(Date()))
                val pastDate = sdf.parse(lastShownDate)

                if (currentDate != null && pastDate != null) {
                    // The divisor is the number of milliseconds in a day, and integer division
                    // rounds the result down to whole days.
                    val differenceInDays = ((currentDate.time - pastDate.time) / (1000 * 60 * 60 * 24)).toInt()
                    if (differenceInDays < daysGap) {
                        ZennonixLogger.logMessage("ZennonixRatings- The popup should not appear until a specified number of days have passed.")
                        return
                    }
                }
            }
        }

        // This path doesn't change timesShown or lastShownDate here.
        if(inAppReviewEnabled && isGooglePlayServicesAvailable(context)) {
            requestInAppReview()
            ZennonixLogger.logMessage("ZennonixRatings- The Play Core rating popup was displayed.")
            return
        }

        // Outside debug builds, an app not installed by the com.android.vending package needs a
        // custom UI callback to continue. A null installer also fails this test.
        if (getInstallerPackage() != "com.android.vending" && customUiCallback == null && !isDebuggable()) {
            ZennonixLogger.logMessage("ZennonixRatings- This application is not installed from the Play Store or custom UI Callback is null.")
            return
        }

        // The custom UI is used only when an activity is current. Otherwise control falls through
        // to the Flutter path or the dialog.
        if (customUiCallback != null && getCurrentActivity() != null) {
            customUiCallback?.invoke(getCurrentActivity()!!, criteriaId)
            ZennonixLogger.logMessage("ZennonixRatings- Custom UI callback invoked.")
            markPopupShown()
        } else if (flutterEnabled) {
            // flutterEnabled alone selects this path, and the prompt is marked as shown after the
            // callback, if one is set, is invoked.
            flutterCallback?.let { it(criteriaId) }
            ZennonixLogger.logMessage("ZennonixRatings- Flutter callback invoked.")
            markPopupShown()
        } else {
            if (!isPlayStoreAvailable(context)) {
                ZennonixLogger.logMessage("ZennonixRatings- Play Store is not available on your device.")
                return
            }

            try {
                // The arguments carry the criteria id and popupThemeRes for RatingsDialogFragment.
                val fragment: Fragment = RatingsDialogFragment()

                val args = Bundle()
                args.putLong("criteriaid", criteriaId)
                args.putInt("theme", popupThemeRes)
                fragment.arguments = args

                val act = getCurrentActivity()
                // The dialog is added, and marked as shown, only on an AppCompatActivity.
                if (act != null && act is AppCompatActivity) {
                    val fragTransaction = act.supportFragmentManager.beginTransaction()
                    // The transaction is on the back stack under zennonixRateUs, so Back pops it.
                    // appticsrateus is the fragment tag.
                    fragTransaction.addToBackStack("zennonixRateUs")
                    fragTransaction.add(fragment, "appticsrateus")
                    fragTransaction.commit()
                    markPopupShown()
                }
            } catch (n: Throwable) {
                ZennonixLogger.logError("ZennonixRatings: \n ${n.stackTraceToString()}")
            }
        }
    }

   /**
    * Stores today's date in the dd/MM/yyyy format that showPopup parses, and adds one to
    * timesShown. For example, 2 becomes 3, which reaches the default maxTimesShown and stops
    * further prompts. isPopupCancelled is left unchanged.
    */
   internal fun markPopupShown() {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val currentDate = sdf.format(Date())

        val timesShown = preferences.getInt("timesShown", 0)

        preferences.edit().putString("lastShownDate", currentDate)
            .putInt("timesShown", timesShown + 1).apply()

        ZennonixLogger.logMessage("ZennonixRatings- The rating popup displays and is marked.")
    }

    /**
     * Sets the flag that lets showPopup prompt again after daysGap days. Only resetProgress clears
     * it.
     */
    internal fun markPopupCancelled() {
        preferences.edit().putBoolean("isPopupCancelled", true).apply()
    }

   /**
    * Opens the app's Play Store page in a new task, resetting the task and clearing activities
    * above an existing instance if needed.
    */
   internal fun openPlayStore(activity: Activity) {
        val implicit: Intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
        )
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(implicit)
    }

    /**
     * Walks the sets in id order. The first set that lists this event adds one to its count and
     * ends the walk: a set without an anchor prompts when criteria are met, and an anchored set
     * prompts only if this event is its anchor. Sets earlier in the walk that only use the event
     * as an anchor can prompt without counting it.
     */
    internal fun onEventTriggered(eventGroupInfo: EventGroupInfo){
        synchronized(lock) {
            for(index in 0 until criteriaSets.size()){
                val criteria = criteriaSets.valueAt(index)
                if (criteria.eventsCriteria.containsKey(eventGroupInfo)) {
                    val eventCount = eventsProgress[eventGroupInfo]
                    eventsProgress[eventGroupInfo] = (eventCount ?: 0) + 1
                    // Returns after counting, so the hit still counts toward later checks.
                    if(automaticPromptsDisabled){
                        ZennonixLogger.logMessage("ZennonixRatings- Automatic rating prompts are disabled.")
                        return
                    }
                    if(criteria.matched){
                        // The group must be a key of screenAliases and the name any value in it.
                        // The two are tested separately, not as a pair.
                        if(criteria.screenAliases.containsKey(eventGroupInfo.groupName) && criteria.screenAliases.containsValue(eventGroupInfo.eventName)){
                            // checkCriteria looks at all sets, so the id it returns may belong to
                            // another set than this one.
                            val crite = checkCriteria()
                            if(crite != 0L){
                                ZennonixLogger.logMessage("ZennonixRatings- The show dynamic popup method was invoked using the anchor point.")
                                ZennonixLogger.logMessage("ZennonixRatings- event name: ${eventGroupInfo.eventName} group name: ${eventGroupInfo.groupName}")
                                showPopup(criteriaId = crite)
                            }
                        }
                    }
                    else{
                        val crite = checkCriteria()
                        if(crite != 0L){
                            ZennonixLogger.logMessage("ZennonixRatings- The show dynamic popup method was invoked using without the anchor point.")
                            ZennonixLogger.logMessage("ZennonixRatings- event name: ${eventGroupInfo.eventName} group name: ${eventGroupInfo.groupName}")
                            showPopup(criteriaId = crite)
                        }
                    }
                    // The event is counted once, even when later sets also list it.
                    return
                } else if (criteria.matched && criteria.screenAliases.containsKey(eventGroupInfo.groupName) && criteria.screenAliases.containsValue(eventGroupInfo.eventName)) {
                    ZennonixLogger.logMessage("ZennonixRatings- The show dynamic popup method was invoked using the anchor point.")
                    ZennonixLogger.logMessage("ZennonixRatings- event name: ${eventGroupInfo.eventName} group name: ${eventGroupInfo.groupName}")
                    val crite = checkCriteria()
                    if(crite != 0L){
                        showPopup(criteriaId = crite)
                    }
                }
            }
        }
    }


    /**
     * Screen names are lowercased here and in parseCriteriaSet, so matching ignores case. Both
     * use Locale.ROOT.
     */
    fun onScreenTriggered(name: String) {
        // Works like onEventTriggered. The first set that lists the screen counts one hit and ends
        // the walk, and earlier sets anchored on the screen may prompt without counting it.
        synchronized(lock) {
            val screenName = name.lowercase(Locale.ROOT)
            for(index in 0 until criteriaSets.size()){
                val criteria = criteriaSets.valueAt(index)
                if (criteria.screensCriteria.containsKey(screenName)) {
                    val screenCount = screensProgress[screenName]
                    screensProgress[screenName] = (screenCount ?: 0) + 1
                    if(automaticPromptsDisabled){
                        ZennonixLogger.logMessage("ZennonixRatings- Automatic rating prompts are disabled.")
                        return
                    }
                    if(criteria.matched){
                        // Anchored sets prompt only when this screen is one of their anchor
                        // screens.
                        if(criteria.screenNames.contains(screenName)){
                            val crite = checkCriteria()
                            if(crite != 0L){
                                ZennonixLogger.logMessage("ZennonixRatings- The show dynamic popup method was invoked using the anchor point.")
                                ZennonixLogger.logMessage("ZennonixRatings- Screen Name: ${screenName}")
                                showPopup(criteriaId = crite)
                            }
                        }
                    }
                    else{
                        val crite = checkCriteria()
                        if(crite != 0L){
                            ZennonixLogger.logMessage("ZennonixRatings- The show dynamic popup method was invoked using without the anchor point.")
                            ZennonixLogger.logMessage("ZennonixRatings- Screen Name: ${screenName}")
                            showPopup(criteriaId = crite)
                        }
                    }
                    // The screen is counted once, even when later sets also list it.
                    return
                } else if (criteria.matched && criteria.screenNames.contains(screenName)) {
                    val crite = checkCriteria()
                    if(crite != 0L){
                        ZennonixLogger.logMessage("ZennonixRatings- The show dynamic popup method was invoked using the anchor point.")
                        ZennonixLogger.logMessage("ZennonixRatings- Screen Name: ${screenName}")
                        showPopup(criteriaId = crite)
                    }
                }
            }
        }

    }

    /**
     * Maps duration to one of five bucket labels ending in Sec and counts the session for the
     * first set that has that bucket. For example, 45 falls in "31 - 60 Sec", and 2 to 10 use "0 -
     * 10 Sec". Values under 2 count nothing, as does a bucket that no set lists. This method never
     * calls checkCriteria.
     */
    fun onSessionDuration(duration: Int) {
        synchronized(lock) {
            if (duration >= 2) {
                val range = if (duration in 2..10) {
                    "0 - 10 Sec"
                } else if (duration in 11..30) {
                    "11 - 30 Sec"
                } else if (duration in 31..60) {
                    "31 - 60 Sec"
                } else if (duration in 61..180) {
                    "61 - 180 Sec"
                } else {
                    "181+ Sec"
                }
                for(index in 0 until criteriaSets.size()){
                    val criteria = criteriaSets.valueAt(index)
                    // Progress is counted once per session, even when several sets list this
                    // bucket.
                    if (criteria.sessionCriteria.containsKey(range)) {
                        val sessionCount = sessionsProgress[range]
                        sessionsProgress[range] = (sessionCount ?: 0) + 1
                        break
                    }
                }

            } else {
                ZennonixLogger.logMessage("ZennonixRatings- The session duration is less than 2 seconds.")
            }
        }

    }

    /**
     * Returns the id of the first met set in ascending id order, or 0. Hit-based sets need every
     * listed event, screen and session count at or above its target. Score-based sets add count
     * times weight over all items and compare the sum with position. For example, an event of
     * weight 3 hit twice and a screen of weight 2 hit once give 8, which meets a goal of 8.
     */
    internal fun checkCriteria(): Long {
        synchronized(lock) {
            // With no progress at all, no set is evaluated, not even one without items.
            if(sessionsProgress.isEmpty() && eventsProgress.isEmpty() && screensProgress.isEmpty()){
                ZennonixLogger.logMessage("ZennonixRatings- The criteria were empty due to the empty value of sessions, events, and screens.")
                return 0
            }
            // The score is reset for each criteria set checked.
            var weightSum = 0
            criteriaLoop@ for(index in 0 until criteriaSets.size()){
                val criteriaId = criteriaSets.keyAt(index)
                weightSum = 0
                val criteria = criteriaSets.valueAt(index)
                for (entry in criteria.eventsCriteria) {
                    val hitcount = eventsProgress[entry.key] ?: 0
                    if (criteria.isScoreBased) {
                        weightSum += hitcount * entry.value
                    } else {
                        // continue@criteriaLoop drops this set at its first unmet item and moves
                        // on to the next set.
                        if (hitcount < entry.value) {
                            ZennonixLogger.logMessage("ZennonixRatings- The event hit count condition has not been fulfilled. Event Hit Count: ${hitcount} Hit Count target: ${entry.value}")
                            continue@criteriaLoop
                        }
                    }
                }
                for (entry in criteria.screensCriteria) {
                    val hitcount = screensProgress[entry.key] ?: 0
                    if (criteria.isScoreBased) {
                        weightSum += hitcount * entry.value
                    } else {
                        if (hitcount < entry.value) {
                            ZennonixLogger.logMessage("ZennonixRatings- The screen hit count condition has not been fulfilled. Screen Hit Count: ${hitcount} Hit Count target: ${entry.value}")
                            continue@criteriaLoop
                        }
                    }
                }
                for (entry in criteria.sessionCriteria) {
                    val hitcount = sessionsProgress[entry.key] ?: 0
                    if (criteria.isScoreBased) {
                        weightSum += hitcount * entry.value
                    } else {
                        if (hitcount < entry.value) {
                            ZennonixLogger.logMessage("ZennonixRatings- The session hit count condition has not been fulfilled. Session Hit Count: ${hitcount} Hit Count target: ${entry.value}")
                            continue@criteriaLoop
                        }
                    }
                }
                // A hit-based set reaches this point only when every item is met, which includes a
                // set with no items.
                if (criteria.isScoreBased) {
                    if (weightSum >= criteria.position) {
                        ZennonixLogger.logMessage("ZennonixRatings- The score fulfills the criteria.")
                        return criteriaId
                    }
                } else {
                    ZennonixLogger.logMessage("ZennonixRatings- The hit count fulfills the criteria.")
                    return criteriaId
                }
            }

        }
        // 0 means that no set met its requirements.
        return 0
    }

}
