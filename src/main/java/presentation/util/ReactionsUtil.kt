/*
 * Maps reaction names to numeric string codes in one ordered table, and builds everything else
 * from that table. From it come a reverse code-to-name lookup, remote image URLs, local file paths
 * and the picker sections. Each section holds the names whose codes fall in a fixed inclusive
 * range. Calling initialize copies a Config into the animation timing fields and starts a
 * background preload of every known reaction image through one shared Coil ImageLoader. Until
 * initialize runs, the timing fields keep their declared defaults, and as a singleton object the
 * loader and timings are shared by all callers.
 */
package presentation.util

import android.content.Context
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zoho.meeting.sdk.android.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ReactionsUtil {
    const val BASE_URL_72 = "https://static.cdn.example/rtcplatform/images/default/sm-animation/72"

    /**
     * Insertion order matters because the preload list and every section list follow it. Sections
     * are cut by code range, so a new entry needs a code inside its group's range to appear in the
     * picker. Codes must stay numeric strings, since getEmojisInRange parses each one with toInt.
     */
    private val emojiCodes = linkedMapOf(
        // Smileys & Emotion
        "smile" to "10000",
        "happy" to "10001",
        "joy" to "10002",
        "grinning" to "10003",
        "cool" to "10004",
        "love" to "10005",
        "curious" to "10006",
        "awe" to "10007",
        "thinking" to "10008",
        "search" to "10009",
        "idea" to "10010",
        "wink" to "10011",
        "razz" to "10012",
        "relaxed" to "10013",
        "peace" to "10014",
        "blush" to "10015",
        "yummy" to "10016",
        "yuck" to "10017",
        "sad" to "10018",
        "upset" to "10019",
        "anxious" to "10020",
        "worry" to "10021",
        "stressed-out" to "10022",
        "angry" to "10023",
        "tensed" to "10024",
        "tired" to "10025",
        "bored" to "10026",
        "sleepy" to "10027",
        "jealous" to "10028",
        "evil" to "10029",
        "facepalm" to "10030",
        "doubt" to "10031",
        "surprise" to "10032",
        "faint" to "10033",
        "headache" to "10034",
        "sick" to "10035",
        "injured" to "10036",
        "neutral" to "10037",
        "smirk" to "10038",
        "keep-quiet" to "10039",
        "feeling-warm" to "10040",
        "feeling-cold" to "10041",

        // People & Gesture
        "thumbsup" to "10042",
        "thumbsdown" to "10043",
        "namaste" to "10044",
        "super" to "10045",
        "victory" to "10046",
        "yoyo" to "10047",
        "raising-hand" to "10048",
        "clap" to "10049",
        "hi" to "10050",
        "bye-bye" to "10051",
        "fist" to "10052",
        "biceps" to "10053",

        // Celebration (54-62)
        "birthday" to "10054",
        "christmas-tree" to "10055",
        "eid-mubarak" to "10056",
        "fireworks" to "10057",
        "gift-box" to "10058",
        "kaaba" to "10059",
        "new-year" to "10060",
        "party" to "10061",
        "santa-hat" to "10062",

        // Food & Drink (63-70)
        "coffee-cup" to "10063",
        "food" to "10064",
        "chicken" to "10065",
        "fire" to "10066",
        "medicine" to "10067",
        "poop" to "10068",
        "peanuts" to "10069",
        "target" to "10070",

        // Activity & Sports (71-134)
        "break-boy" to "10071",
        "break-girl" to "10072",
        "singing" to "10073",
        "man-dancing" to "10074",
        "man-cycling" to "10075",
        "man-running" to "10076",
        "man-swimming" to "10077",
        "woman-dancing" to "10078",
        "woman-cycling" to "10079",
        "woman-running" to "10080",
        "woman-swimming" to "10081",
        "yoga" to "10082",
			"badminton" to "10083",
			"baseball" to "10084",
			"basketball" to "10085",
			"chess" to "10086",
			"cricket" to "10087",
			"flag" to "10088",
			"foosball" to "10089",
			"football" to "10090",
			"golf" to "10091",
			"hockey" to "10092",
			"snooker" to "10093",
			"table-tennis" to "10094",
			"tennis" to "10095",
			"volleyball" to "10096",
			"archer" to "10097",
			"boxer" to "10098",
			"badminton-player" to "10099",
			"basketball-player" to "10100",
			"batsman" to "10101",
			"batter" to "10102",
			"canoeing" to "10103",
			"chess-player" to "10104",
			"discus-throw" to "10105",
			"diver" to "10106",
			"equestrian" to "10107",
			"fencer" to "10108",
			"football-player" to "10109",
			"female-tennis-player" to "10110",
			"female-tabletennis-player" to "10111",
			"female-volleyball-player" to "10112",
			"golfer" to "10113",
			"gymnast" to "10114",
			"hockey-player" to "10115",
			"hammer-throw" to "10116",
			"hurdler" to "10117",
			"javelin-throw" to "10118",
			"judo" to "10119",
			"long-jump" to "10120",
			"pole-vault" to "10121",
			"athlete" to "10122",
			"rhythmic-gymnastics" to "10123",
			"shooter" to "10124",
			"shotput-throw" to "10125",
			"high-jump" to "10126",
			"karate" to "10127",
			"male-tabletennis-player" to "10128",
			"male-volleyball-player" to "10129",
			"male-tennis-player" to "10130",
			"pitcher" to "10131",
			"snooker-player" to "10132",
			"weightlifting" to "10133",
			"wrestling" to "10134",

			// Travel & Transport (135-147)
			"bicycle" to "10135",
			"sports-bike" to "10136",
			"cruiser-bike" to "10137",
			"motor-scooter" to "10138",
			"car" to "10139",
			"taxi" to "10140",
			"bus" to "10141",
			"train" to "10142",
			"police-car" to "10143",
			"ambulance" to "10144",
			"fire-engine" to "10145",
			"aeroplane" to "10146",
			"passenger-ship" to "10147"
		)

    // Strips the leading ':' and the trailing '!:' / ':' markers of a reaction code.
    fun toEmojiName(code: String): String = code.removePrefix(":").removeSuffix("!:").removeSuffix(":")

    /**
     * Built from the keys on first use and fixed afterward. It also serves as the whitelist for
     * getEmojiUrl, so adding a name to emojiCodes is enough to make it loadable.
     */
    private val preloadEmojis: List<String> by lazy {
        emojiCodes.keys.toList()
    }

    /**
     * Created lazily by getImageLoader and then reused by every later initialize call.
     */
    private var imageLoader: ImageLoader? = null

    /**
     * Inverse of emojiCodes. associate keeps the last pair for a repeated code, so codes must stay
     * unique for a lookup to return the expected name.
     */
    private val codeToNameMap: Map<String, String> by lazy {
        emojiCodes.entries.associate { (name, code) ->
            code to name
        }
    }

    /**
     * Timing and placement values for the reaction animation, and their private setters leave
     * initialize as the only writer. The float default here is 3000 while Config defaults to 2300,
     * so calling initialize with a default Config lowers it to 2300.
     */
    var floatDurationMs = 3000
        private set
    var spawnIntervalMs = 150L
        private set
    var scaleUpDurationMs = 200
        private set
    var scaleDownDurationMs = 150
        private set
    var spawnPosition: SpawnPosition = SpawnPosition.RANDOM
        private set

    const val DIR_48 = "smileys/48/"
    const val DIR_72 = "smileys/72/"
    const val PNG_EXTENSION = ".png"

    /**
     * Where new reactions appear; isRandom lets callers test for RANDOM without comparing enum
     * values.
     */
    enum class SpawnPosition {
        LEFT, RANDOM;

        val isRandom: Boolean get() = this == RANDOM
    }

    /**
     * Exposes the same linked map through the read-only Map type, so iteration keeps the table's
     * order.
     */
    val emojiMap: Map<String, String> get() = emojiCodes

    fun getEmojiCode(name: String): String? = emojiCodes[name]

    fun getEmojiNameForCode(code: String): String? = codeToNameMap[code]

    /**
     * Builds the loader from the application context, so the cached instance does not keep
     * whichever Activity context was passed in.
     */
    private fun getImageLoader(context: Context): ImageLoader {
        return imageLoader ?: run {
            val newLoader = ImageLoader.Builder(context.applicationContext).build()
            imageLoader = newLoader
            newLoader
        }
    }

    /**
     * Both bounds are inclusive and are compared as numbers after toInt, which throws
     * NumberFormatException on a non-numeric bound or code. Example: ("10063", "10070") yields the
     * eight names from coffee-cup to target, in table order.
     */
    private fun getEmojisInRange(start: String, end: String): List<String> {
        val startNum = start.toInt()
        val endNum = end.toInt()

        return emojiCodes.entries
            .filter { (_, value) ->
                val currentNum = value.toInt()
                currentNum in startNum..endNum
            }
            .map { (key, _) -> key }
    }

    /**
     * preloadBatchSize is passed to chunked, so it must be positive or chunked throws
     * IllegalArgumentException.
     */
    data class Config(
        val floatDurationMs: Int = 2300,
        val spawnIntervalMs: Long = 150L,
        val scaleUpDurationMs: Int = 200,
        val scaleDownDurationMs: Int = 150,
        val preloadBatchSize: Int = 20,
        val spawnPosition: SpawnPosition = SpawnPosition.RANDOM
    )

    fun initialize(
        context: Context,
        scope: CoroutineScope,
        config: Config = Config()
    ) {
        floatDurationMs = config.floatDurationMs
        spawnIntervalMs = config.spawnIntervalMs
        scaleUpDurationMs = config.scaleUpDurationMs
        scaleDownDurationMs = config.scaleDownDurationMs
        spawnPosition = config.spawnPosition

        val loader = imageLoader ?: run {
            val newLoader = getImageLoader(context)
            imageLoader = newLoader
            newLoader
        }

        /**
         * Preloading starts at once on the given scope and is not awaited, so cancelling that
         * scope stops the remaining downloads.
         */
        preloadEmojis(
            context = context,
            imageLoader = loader,
            chunkSize = config.preloadBatchSize,
            scope = scope,
            emojis = preloadEmojis
        )
    }

    private fun preloadEmojis(
        context: Context,
        imageLoader: ImageLoader,
        chunkSize: Int,
        scope: CoroutineScope,
        emojis: List<String>
    ) {
        // Each chunk gets its own coroutine, so chunks run concurrently. Requests inside a chunk
        // run one after another, since execute suspends until its request finishes. With the 148
        // names and a batch size of 20, this launches eight coroutines, the last holding eight
        // names.
        emojis.chunked(chunkSize).forEach { chunk ->
            scope.launch {
                chunk.forEach { name ->
                    getEmojiUrl(name)?.let { url ->
                        val request = ImageRequest.Builder(context)
                            .data(url)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build()
                        // The result is discarded; the call only fills Coil's memory and disk
                        // caches so that later loads of the same URL can be served from them.
                        imageLoader.execute(request)
                    }
                }
            }
        }
    }

    /**
     * Returns null for any name not in the table, which makes the preload skip it. Example: "clap"
     * becomes BASE_URL_72 followed by "/clap.webp". The membership test scans the whole list.
     */
    fun getEmojiUrl(name: String): String? {
        return if (name in preloadEmojis) "$BASE_URL_72/$name.webp" else null
    }

    /**
     * Looks in the app's private files directory and prefers the 48 size, so if both PNGs exist
     * the 48 path is returned.
     */
    fun getLocalEmojiPath(context: Context, name: String): String? {
        val file48 = File(context.filesDir, "$DIR_48$name$PNG_EXTENSION")
        if (file48.exists()) return file48.absolutePath

        val file72 = File(context.filesDir, "$DIR_72$name$PNG_EXTENSION")
        if (file72.exists()) return file72.absolutePath

        return null
    }

    /**
     * Runs the same two file checks as getLocalEmojiPath and is true exactly when that method
     * would return a path.
     */
    fun isEmojiDownloaded(context: Context, name: String): Boolean =
        File(context.filesDir, "${DIR_48}${name}${PNG_EXTENSION}").exists() ||
                File(context.filesDir, "${DIR_72}${name}${PNG_EXTENSION}").exists()

    data class ReactionSection(
        val header: String,
        val reactions: List<String>
    )

    private fun getFoodEmojis(): List<String> = getEmojisInRange("10063", "10070")

    /**
     * The range 10000-10053 covers both the smiley and the gesture entries, so this section holds
     * 54 names.
     */
    private fun getSmileyEmojis(): List<String> = getEmojisInRange("10000", "10053")

    /**
     * Headers are read from string resources on each call, so they follow the context's current
     * locale. The five sections come in this fixed order, and a code outside every range appears
     * in none of them.
     */
    fun getReactionSections(context: Context): List<ReactionSection> {
        return listOf(
            ReactionSection(
                header = context.getString(R.string.reactions_header_smileys),
                reactions = getSmileyEmojis(),
            ),
            ReactionSection(
                header = context.getString(R.string.reactions_header_celebrations),
                reactions = getCelebrationEmojis()
            ),
            ReactionSection(
                header = context.getString(R.string.reactions_header_food),
                reactions = getFoodEmojis()
            ),
            ReactionSection(
                header = context.getString(R.string.reactions_header_sports),
                reactions = getSportsEmojis()
            ),
            ReactionSection(
                header = context.getString(R.string.reactions_header_travel),
                reactions = getTravelEmojis()
            )
        )
    }

    private fun getCelebrationEmojis(): List<String> = getEmojisInRange("10054", "10062")

    private fun getSportsEmojis(): List<String> = getEmojisInRange("10071", "10134")

    private fun getTravelEmojis(): List<String> = getEmojisInRange("10135", "10147")

    /**
     * A fixed list of five names, each a key of emojiCodes, so getEmojiUrl returns a URL for every
     * one of them.
     */
    fun getQuickReactions(context: Context): ReactionSection {
        return ReactionSection(
            header = context.getString(R.string.reactions_header_quick),
            reactions = listOf(
                "thumbsup",
                "clap",
                "love",
                "cool",
                "raising-hand"
            )
        )
    }
}
