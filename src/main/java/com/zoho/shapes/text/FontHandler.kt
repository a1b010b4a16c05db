/*
 * Loads font metadata from raw JSON resources and uses it to resolve a font family name plus
 * weight and italic flag to a style file name, to list the weight labels each family offers, and
 * to request typefaces. initialize must run first: it sets the shared OkHttpClient and event
 * logger, then on a background dispatcher parses the two font tables into companion state and
 * builds showfontVariants and showFontsList from them. Until that coroutine finishes, the lookups
 * see null tables and fall back to defaults. Typeface requests go through FontRequest with the
 * shared client and logger, and callbacks are posted back to the main-dispatcher scope.
 */
package com.zoho.shapes.text

import Show.Fields
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.shapes.NetworkUtils
import com.zoho.shapes.util.Constants
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import resources.R

class FontHandler {

    companion object {
        /**
         * Primary font table from R.raw.font_json, keyed by family name; each family holds a
         * "styles" object whose keys are weight ids such as "400" or "700i" and whose values are
         * arrays with the file name first. Null until initialize's coroutine parses it.
         */
        private var fontJsonObject: JsonObject? = null
        /**
         * Larger table from R.raw.updated_fmstudio_font_details with the same family/styles
         * layout; lookups use it when the primary table has no entry, and getTypeFace reads only
         * this one.
         */
        private var wholeFontJsonObject: JsonObject? = null
        lateinit var client: OkHttpClient
        /**
         * Family name to weight labels, replaced with getFontVariants' result once initialize has
         * parsed the tables; empty before then.
         */
        var showfontVariants: HashMap<String, ArrayList<String>> = hashMapOf()
        /**
         * Sorted, de-duplicated family names from R.raw.show_font, filled by
         * constructShowFontsList.
         */
        var showFontsList: ArrayList<String> = arrayListOf()
        /**
         * A SupervisorJob lets one failed font coroutine fail without cancelling the scope or the
         * other coroutines launched on it.
         */
        private val job: Job = SupervisorJob()
        /**
         * Main is the default dispatcher, so coroutines launched here without an explicit
         * dispatcher, such as the typeface callbacks, run on the main thread.
         */
        private var fontScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
        /**
         * Passed to every FontRequest; lateinit, so reading it before initialize throws
         * UninitializedPropertyAccessException.
         */
        lateinit var customEventLogger: (screenName: String, eventName: String, kvForMap: HashMap<String, String>) -> Unit

        /**
         * Reads the stream line by line and appends '\n' after every line, including the last, so
         * "a\nb" comes back as "a\nb\n". On an IOException it returns whatever was read so far,
         * and the stream is closed in every case.
         */
        @JvmStatic
        fun convertStreamToString(`in`: InputStream): String {
            val reader = BufferedReader(InputStreamReader(`in`))
            val sb = StringBuilder()
            var line: String? = null
            try {
                while ((reader.readLine().also { line = it }) != null) {
                    sb.append(line).append('\n')
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    `in`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return sb.toString()
        }

        /**
         * Turns a weight and italic flag into a style key and resolves it through fetchFileName; a
         * null weight means "400".
         */
        fun getFontNameWithDefaultStyle(
            fontName: String,
            fontWeight: Fields.PortionField.FontWeight?,
            isItalic: Boolean
        ): String {
            // Numbers up to 3 are raised by one before scaling, and larger ones are scaled as they
            // are: number 0 gives "100", 3 and 4 both give "400", and 7 gives "700".
            val fontWeightId =
                (if (fontWeight != null) (if (fontWeight.number <= 3) fontWeight.number + 1 else fontWeight.number) * 100 else 400).toString()
                    .run {
                        // The italic flag appends "i", so weight 7 italic becomes the style key
                        // "700i".
                        return@run if (isItalic) this + "i" else this
                    }
            return fetchFileName(fontName, fontWeightId)
        }

        /**
         * Returns the file of the first entry in the family's "styles", whatever weight it is,
         * trying the primary table and then the whole table. Returns null when neither table is
         * loaded or neither has the family.
         */
        fun getFontNameWithDefaultStyle(fontName: String?): String? {
            var file: String? = null
            var fontObject: JsonObject? = null
            if (fontJsonObject != null) {
                fontObject = fontJsonObject!!.getAsJsonObject(fontName)
            }
            if (fontObject != null) {
                val styles: JsonObject = fontObject.getAsJsonObject("styles")
                for ((_, value) in styles.entrySet()) {
                    // toString() of a JsonPrimitive string includes its quotes, so every quote
                    // character is stripped to leave the bare file name.
                    file = Regex("\"").replace(value.asJsonArray.get(0).toString(), "")
                    break
                }
            }
            // The second table is consulted only when the first produced no file.
            if (file == null && wholeFontJsonObject != null) {
                fontObject = wholeFontJsonObject!!.getAsJsonObject(fontName)
                if (fontObject != null) {
                    val styles: JsonObject = fontObject.getAsJsonObject("styles")
                    for ((_, value) in styles.entrySet()) {
                        file = Regex("\"").replace(value.asJsonArray.get(0).toString(), "")
                        break
                    }
                }
            }
            return file
        }

        /**
         * Reads the first element's "webFonts" and the fourth element's "oldWebFonts" from the
         * "fonts" array, and appends both to showFontsList.
         */
        private fun constructShowFontsList(context: Context) {

            val inputStream = context.applicationContext.resources
                .openRawResource(R.raw.show_font)
            val fontJsonObject =
                JsonParser().parse(convertStreamToString(inputStream)).asJsonObject
            val fontsJsonArray = fontJsonObject.get("fonts").asJsonArray

            val showWebFontsJsonArray = fontsJsonArray.get(0).asJsonObject.get("webFonts").asJsonArray

            val showOldWebFontsJsonArray = fontsJsonArray.get(3).asJsonObject.get("oldWebFonts").asJsonArray

            for (i in 0 until showWebFontsJsonArray.size()) {
                showFontsList.add(showWebFontsJsonArray[i].asString)
            }

            for (i in 0 until showOldWebFontsJsonArray.size()) {
                showFontsList.add(showOldWebFontsJsonArray[i].asString)
            }

            // Copying through a LinkedHashSet drops duplicate names, including any already in the
            // list, and the list is then sorted alphabetically.
            val linkedHashSet = LinkedHashSet(showFontsList)
            showFontsList.clear()
            showFontsList.addAll(linkedHashSet)
            showFontsList.sort()
        }

        // Looks up the exact style; the regular weight falls back to the first style, any other to the regular weight
        private fun fetchFileName(fontName: String, fontWeightAndStyle: String): String {
            // Returns the family name unchanged when no table is loaded or neither table has the
            // family.
            var file = fontName

            var fontObject: JsonObject? = null

            if (fontJsonObject != null) {
                fontObject = fontJsonObject!!.getAsJsonObject(fontName)
                if (fontObject != null) {
                    val styles: JsonObject = fontObject.getAsJsonObject("styles")
                    var variantValueMatched = false
                    for ((key, value) in styles.entrySet()) {
                        if (key == fontWeightAndStyle) {
                            file = Regex("\"").replace(value.asJsonArray.get(0).toString(), "")
                            variantValueMatched = true
                            break
                        }
                    }
                    // Only a missing "400" takes the first listed style; a missing "700i", for
                    // example, retries with "400" below, which then matches or takes the first
                    // style.
                    if (!variantValueMatched && fontWeightAndStyle == "400") {
                        for ((_, value) in styles.entrySet()) {
                            file = Regex("\"").replace(value.asJsonArray.get(0).toString(), "")
                            variantValueMatched = true
                            break
                        }
                    }
                    if (!variantValueMatched) {
                        file = fetchFileName(fontName, "400")
                    }
                } else if (wholeFontJsonObject != null) {
                    fontObject = wholeFontJsonObject?.getAsJsonObject(fontName)
                    if (fontObject != null) {
                        val styles: JsonObject = fontObject.getAsJsonObject("styles")
                        var variantValueMatched = false
                        for ((key, value) in styles.entrySet()) {
                            if (key == fontWeightAndStyle) {
                                file = Regex("\"").replace(value.asJsonArray.get(0).toString(), "")
                                variantValueMatched = true
                                break
                            }
                        }
                        if (!variantValueMatched && fontWeightAndStyle == "400") {
                            for ((_, value) in styles.entrySet()) {
                                file = Regex("\"").replace(value.asJsonArray.get(0).toString(), "")
                                variantValueMatched = true
                                break
                            }
                        }
                        if (!variantValueMatched) {
                            file = fetchFileName(fontName, "400")
                        }
                    }
                }
            }
            return file
        }

        /**
         * Constructs a FontRequest for every style of every family in the primary table, with an
         * empty callback. Needs fontJsonObject parsed and client set, which initialize ensures
         * before calling it.
         */
        private fun populateTypefaces(context: Context) {
            for ((key, _) in fontJsonObject!!.entrySet()) {
                for ((k, v) in fontJsonObject!!.getAsJsonObject(key).getAsJsonObject("styles")
                    .entrySet()) {
                    // A four-character key such as "700i" yields its three-digit weight; any other
                    // length yields an empty string.
                    val fontStyle: String = if (k.length == 3) {
                        ""
                    } else if (k.length == 4) {
                        k.substring(0, 3)
                    } else {
                        ""
                    }
                    val file = Regex("\"").replace(v.asJsonArray.get(0).toString(), "")
                    // No network check is made here, unlike getTypeFace.
                    FontRequest(context, file, client,
                        newTypeFaceAdded = {

                        }, customEventLogger = customEventLogger)
                }
            }
        }

        /**
         * Builds a fresh map from each primary-table family to the weight labels its style keys
         * cover; an unloaded or empty table gives an empty map.
         */
        fun getFontVariants(): HashMap<String, ArrayList<String>> {
            val hashMap: HashMap<String, ArrayList<String>> = hashMapOf()
            if (fontJsonObject != null &&
                !(fontJsonObject?.entrySet()).isNullOrEmpty()
            ) {
                for ((key, value) in fontJsonObject?.entrySet()!!) {
                    val arrayList = arrayListOf<String>()

                    // Only exact three-digit keys match a branch, so italic keys such as "700i"
                    // add nothing. Styles {"400", "700", "700i"} give [NORMAL, BOLD].
                    for (keys in value.asJsonObject.getAsJsonObject("styles").keySet()) {

                        when (keys) {

                            "100" -> {
                                // A "100" style also lists the extra-light and light labels, and
                                // "200" also lists light; the contains checks keep each label once
                                // per family.
                                if (!arrayList.contains(Constants.THIN)) {
                                    arrayList.add(Constants.THIN)
                                }
                                if (!arrayList.contains(Constants.EXTRA_LIGHT)) {
                                    arrayList.add(Constants.EXTRA_LIGHT)
                                }
                                if (!arrayList.contains(Constants.LIGHT)) {
                                    arrayList.add(Constants.LIGHT)
                                }
                            }

                            "200" -> {
                                if (!arrayList.contains(Constants.EXTRA_LIGHT)) {
                                    arrayList.add(Constants.EXTRA_LIGHT)
                                }
                                if (!arrayList.contains(Constants.LIGHT)) {
                                    arrayList.add(Constants.LIGHT)
                                }
                            }

                            "300" -> {
                                if (!arrayList.contains(Constants.LIGHT)) {
                                    arrayList.add(Constants.LIGHT)
                                }
                            }

                            "400" -> {
                                if (!arrayList.contains(Constants.NORMAL)) {
                                    arrayList.add(Constants.NORMAL)
                                }
                            }

                            "500" -> {
                                if (!arrayList.contains(Constants.MEDIUM)) {
                                    arrayList.add(Constants.MEDIUM)
                                }
                            }

                            "600" -> {
                                if (!arrayList.contains(Constants.SEMI_BOLD)) {
                                    arrayList.add(Constants.SEMI_BOLD)
                                }
                            }

                            "700" -> {
                                if (!arrayList.contains(Constants.BOLD)) {
                                    arrayList.add(Constants.BOLD)
                                }
                            }

                            "800" -> {
                                if (!arrayList.contains(Constants.HEAVY)) {
                                    arrayList.add(Constants.HEAVY)
                                }
                            }

                            "900" -> {
                                if (!arrayList.contains(Constants.BLACK)) {
                                    arrayList.add(Constants.BLACK)
                                }
                            }
                        }
                    }
                    // Labels appear in the order their style keys are iterated, not sorted by
                    // weight.
                    hashMap[key] = arrayList
                }
            }
            return hashMap
        }

        /**
         * Looks the family up only in the whole table; an unknown family, or one looked up before
         * initialize has parsed the table, does nothing and never calls newTypeFaceAdded.
         */
        fun getTypeFace(context: Context, fontName: String, newTypeFaceAdded: NewTypeFaceAdded) {

            val fontFamilyObject = wholeFontJsonObject?.getAsJsonObject(fontName)

            if (fontFamilyObject != null) {
                // The style loop runs on Dispatchers.Default, and the connectivity check is made
                // once per style, so going offline midway skips the remaining styles.
                fontScope.launch(Dispatchers.Default) {
                    for ((key, v) in fontFamilyObject.getAsJsonObject("styles").entrySet()) {
                        val fontStyle: String = if (key.length == 3) {
                            ""
                        } else if (key.length == 4) {
                            key.substring(0, 3)
                        } else {
                            ""
                        }
                        val file = Regex("\"").replace(v.asJsonArray.get(0).toString(), "")
                        if (NetworkUtils.isConnected()) {
                            FontRequest(context, file, client,
                                newTypeFaceAdded = {
                                    fontScope.launch {
                                        newTypeFaceAdded.onSuccess()
                                    }
                                }, customEventLogger = customEventLogger)
                        }
                    }
                }
            }
        }

        /**
         * Setting client and customEventLogger happens synchronously, so they are ready as soon as
         * this returns; the JSON parsing finishes later on a background thread.
         */
        fun initialize(context: Context, okHttpClient: OkHttpClient,customEventLogger: (screenName: String, eventName: String, kvForMap: HashMap<String, String>) -> Unit) {
            client = okHttpClient
            this.customEventLogger = customEventLogger

            // Order inside the coroutine matters: getFontVariants and populateTypefaces read
            // fontJsonObject, so both tables must be assigned first.
            fontScope.launch(Dispatchers.Default) {

                val fontJson = context.applicationContext.resources
                    .openRawResource(R.raw.font_json)
                val fullFontJson = context.applicationContext.resources
                    .openRawResource(R.raw.updated_fmstudio_font_details)
                val jsonFont = convertStreamToString(fontJson)
                val jsonFullFont = convertStreamToString(fullFontJson)
                // The casts to JsonObject throw ClassCastException if a resource's top-level value
                // is not an object.
                fontJsonObject =
                    JsonParser().parse(jsonFont) as JsonObject
                wholeFontJsonObject =
                    JsonParser().parse(jsonFullFont) as JsonObject
                showfontVariants = getFontVariants()
                constructShowFontsList(context)
                val dataDir: File = Environment.getDataDirectory()
                val stat = StatFs(dataDir.path)
                val blockSize = stat.blockSizeLong
                val availableBlocks = stat.availableBlocksLong
                // Free space on the data partition in whole MiB: a block size of 4096 with 25600
                // free blocks gives 104857600 bytes, which is 100.
                val sizeInMegaBytes = blockSize * availableBlocks / (1024 * 1024)
                // Preload every typeface only when more than 50 MB of storage is free
                if (sizeInMegaBytes > 50) {
                    populateTypefaces(context)
                }
            }
        }
    }
}
