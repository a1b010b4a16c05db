/*
 * Copies message text to the clipboard, turns loosely typed Hashtable and ArrayList payloads into
 * bottom-sheet items and buttons, picks button colours from theme attributes, and renders a
 * formatted message into a TextView. The builders read values by string key through ChatHelper
 * conversions and skip entries of the wrong shape. buildMessages sends each element's
 * "button_references" to buildButtonReferences, which calls buildButton once per entry.
 * renderMessage runs a fixed pipeline of formatting, mention links, quick-button spans, smiley
 * spans and span application, and then sets up the view. Most methods catch Exception and return
 * whatever they built before the failure instead of throwing.
 */
package chatui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.util.Linkify
import android.util.Log
import android.widget.TextView
import app.account.CliqUser
import app.account.ChatApplication
import app.attachments.QuickButtonSpans
import app.chat.ThemeColors
import app.chat.sync.AppRestrictions
import app.chat.sync.ChatHelper
import app.chat.sync.ChatUtils
import app.chat.sync.MessageFormatter
import app.chat.ui.RestrictionPolicy
import app.support.EmojiProcessor
import chat.bottomsheet.SheetAdapter.ImageInfo
import chat.bottomsheet.SheetAdapter.SheetButton
import chat.bottomsheet.SheetAdapter.SheetItem
import com.zoho.chat.AppResources
import java.util.ArrayList
import java.util.Hashtable
import mention.ChatMentionParser

/**
 * Holds only companion functions, so callers use it without an instance.
 */
class MessageRenderer {
    companion object {

        /**
         * Delegates to copyTextToClipboard and returns true whether or not the copy was blocked.
         */
        fun copyText(
            user: CliqUser?,
            baseActivity: Activity?,
            tv: TextView,
            text: String?
        ): Boolean {
            copyTextToClipboard(user, baseActivity, tv, text)
            return true
        }

        /**
         * Checks the copy-data restriction for the user first; when it is on, only a "copy
         * restricted" toast is shown and the clipboard is left as it was. Otherwise the text
         * becomes a plain-text clip, with the same string as both label and content, and a
         * "copied" toast follows. Returns true in both cases.
         */
        fun copyTextToClipboard(
            user: CliqUser?,
            baseActivity: Activity?,
            tv: TextView,
            text: String?
        ): Boolean {
            if (AppRestrictions.isRestrictionEnabled(user, ChatApplication.getAppContext().getString(AppResources.StringIds.restriction_copy_data))) {
                ChatUtils.showToast(
                    baseActivity,
                    baseActivity?.getString(AppResources.StringIds.copyRestrictedMessage)
                )
            } else {
                (ChatApplication.getAppContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        text,
                        text
                    )
                )
                ChatUtils.showToast(
                    baseActivity,
                    baseActivity?.resources?.getString(AppResources.StringIds.copiedToClipboard)
                )
            }
            return true
        }

        /**
         * Each string field is read by its key through toStringOrDefault, so a missing key yields
         * an empty string; "disabled" goes through ChatHelper.toBoolean instead. The constructor
         * order differs from the read order: url is passed before api, and emotion after both.
         */
        fun buildButton(button: Hashtable<*, *>): SheetButton {
            val value = button["button_id"]
            val buttonId = ChatHelper.toStringOrDefault(value, "")
            val value1 = button["label"]
            val label = ChatHelper.toStringOrDefault(value1, "")
            val value2 = button["type"]
            val type = ChatHelper.toStringOrDefault(value2, "")
            val value3 = button["emotion"]
            val emotion = ChatHelper.toStringOrDefault(value3, "")
            val value4 = button["api"]
            val api = ChatHelper.toStringOrDefault(value4, "")
            val value5 = button["url"]
            val url = ChatHelper.toStringOrDefault(value5, "")
            val disabled = ChatHelper.toBoolean(button["disabled"])
            val value6 = button["name"]
            val name = ChatHelper.toStringOrDefault(value6, "")
            return SheetButton(buttonId, label, type, url, api, emotion, disabled, name)
        }

        /**
         * Maps integer keys to buttons. Each key is converted with ChatHelper.toInteger; entries
         * whose value is not a Hashtable are skipped, and so are keys that convert to -1. A null
         * table gives an empty map, and an exception inside the loop keeps the entries added
         * before it.
         */
        fun buildButtonReferences(hashtable: Hashtable<*, *>?): Hashtable<Int, SheetButton> {
            val buttonReferences = Hashtable<Int, SheetButton>()
            if (hashtable != null) {
                try {
                    for ((key1, value) in hashtable) {
                        val key = ChatHelper.toInteger(key1)
                        if (value != null && value is Hashtable<*,*>) {
                            if (key != -1) buttonReferences[key] =
                                buildButton(
                                    value
                                )
                        }
                    }
                } catch (ee: Exception) {
                    Log.getStackTraceString(ee)
                }
            }
            return buttonReferences
        }

        /**
         * Builds an ImageInfo from the "id" and "name" keys, each defaulting to an empty string.
         */
        fun buildUser(hashtable: Hashtable<*, *>): ImageInfo {
            val value = hashtable["id"]
            val id = ChatHelper.toStringOrDefault(value, "")
            val value1 = hashtable["name"]
            val name = ChatHelper.toStringOrDefault(value1, "")
            return ImageInfo(id, name)
        }

        /**
         * Flattens messages into SheetItems. Each Hashtable message with a String "id" and an
         * ArrayList "elements" adds one item per Hashtable element, and every item carries its
         * parent message's id. Messages lacking either are skipped, so two messages with three
         * valid elements and none give three items. A null list returns an empty list.
         */
        fun buildMessages(messages: ArrayList<*>?): ArrayList<SheetItem> {
            val items = ArrayList<SheetItem>()
            if (messages != null) {
                try {
                    for (obj in messages) {
                        if (obj != null && obj is Hashtable<*,*>) {
                            val elementList = (obj as Hashtable<*, *>)["elements"]
                            // Every one of these locals is reassigned for each element, and the
                            // item is added right after the values are read, so nothing carries
                            // over from one element to the next.
                            var type: String? = null
                            var text: String? = null
                            var buttonReferences: Hashtable<Int, SheetButton>? = null
                            var buttons: ArrayList<String?>? = null
                            var title: String? = null
                            var description: String? = null
                            var imageUrl: String? = null
                            var user: ImageInfo? = null
                            var styles: Hashtable<String, String>? = null
                            var rows: ArrayList<String?>? = null
                            var headers: ArrayList<String?>? = null
                            var data: ArrayList<String?>? = null
                            val id = obj["id"]
                            if (id != null && id is String
                                && elementList != null && elementList is ArrayList<*>
                            ) {
                                for (subObj in elementList) {
                                    if (subObj != null && subObj is Hashtable<*,*>) {
                                        type = ChatHelper.toStringOrDefault((subObj as Hashtable<*, *>)["type"], "")
                                        text = ChatHelper.toStringOrDefault(subObj["text"], "")
                                        // A missing "button_references" casts to null, which
                                        // buildButtonReferences turns into an empty map.
                                        buttonReferences = buildButtonReferences(
                                            subObj["button_references"] as Hashtable<*, *>? ?: null
                                        )
                                        buttons = subObj["buttons"] as ArrayList<String?>?
                                        title = ChatHelper.toStringOrDefault(subObj["title"], "")
                                        description = ChatHelper.toStringOrDefault(subObj["description"], "")
                                        imageUrl = ChatHelper.toStringOrDefault(subObj["image_url"], "")

                                        val user_obj = subObj["user"]
                                        // user stays null when the element has no Hashtable under
                                        // "user".
                                        user = if (user_obj != null && user_obj is Hashtable<*,*>)
                                            buildUser(
                                                user_obj
                                            )
                                        else null

                                        // These casts check only the container class, because
                                        // element types are erased. A value of another class
                                        // throws ClassCastException into the outer catch, which
                                        // stops the whole loop and keeps the items added so far.
                                        styles = subObj["styles"] as Hashtable<String, String>?
                                        rows = subObj["rows"] as ArrayList<String?>?
                                        headers = subObj["headers"] as ArrayList<String?>?
                                        data = subObj["data"] as ArrayList<String?>?

                                        items.add(
                                            SheetItem(
                                                id,
                                                type,
                                                text,
                                                buttonReferences,
                                                buttons,
                                                title,
                                                description,
                                                imageUrl,
                                                styles,
                                                rows,
                                                headers,
                                                data,
                                                user
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                } catch (ee: Exception) {
                    Log.getStackTraceString(ee)
                }
            }
            return items
        }

        /**
         * Chooses a colour attribute from the style string. "positive" and "negative", in any
         * case, use the same colours as getButtonStyleRes. Any other value, null included, uses
         * the applied or the default label colour depending on isApplied. Returns 0 if the lookup
         * throws, including the NullPointerException from a null baseActivity at the !!.
         */
        fun getButtonLabelRes(
            s: String?,
            baseActivity: Activity?,
            isApplied: Boolean
        ): Int {
            var colorRes = 0
            try {
                if (s != null && s.equals("positive", ignoreCase = true)) {
                    colorRes = chat.ChatUtils.getAttributeColor(
                        baseActivity!!,
                        AppResources.ColorResources.buttonPositive
                    )
                } else if (s != null && s.equals("negative", ignoreCase = true)) {
                    colorRes = chat.ChatUtils.getAttributeColor(
                        baseActivity!!,
                        AppResources.ColorResources.buttonNegative
                    )
                } else {
                    if (isApplied) colorRes = chat.ChatUtils.getAttributeColor(
                        baseActivity!!,
                        AppResources.ColorResources.buttonLabelApplied
                    )
                    else colorRes = chat.ChatUtils.getAttributeColor(
                        baseActivity!!,
                        AppResources.ColorResources.buttonLabelDefault
                    )
                }
            } catch (ee: Exception) {
                Log.getStackTraceString(ee)
            }
            return colorRes
        }

        /**
         * Matches styles the same way as getButtonLabelRes, but the fallback is the plain button
         * colour with no applied state; for example, "POSITIVE" gives buttonPositive and "neutral"
         * gives buttonDefault. Returns 0 on any exception.
         */
        fun getButtonStyleRes(s: String?, baseActivity: Activity?): Int {
            var colorRes = 0
            try {
                if (s != null && s.equals("positive", ignoreCase = true)) {
                    colorRes = chat.ChatUtils.getAttributeColor(
                        baseActivity!!,
                        AppResources.ColorResources.buttonPositive
                    )
                } else if (s != null && s.equals("negative", ignoreCase = true)) {
                    colorRes = chat.ChatUtils.getAttributeColor(
                        baseActivity!!,
                        AppResources.ColorResources.buttonNegative
                    )
                } else {
                    colorRes = chat.ChatUtils.getAttributeColor(
                        baseActivity!!,
                        AppResources.ColorResources.buttonDefault
                    )
                }
            } catch (ee: Exception) {
                Log.getStackTraceString(ee)
            }
            return colorRes
        }

        /**
         * Each stage consumes the previous stage's output, and the TextView is touched only after
         * every stage has run. A failure before setText therefore leaves the view's text as it
         * was. A null text view reaches the !! and is absorbed by the catch.
         */
        fun renderMessage(
            user: CliqUser?,
            baseActivity: Activity?,
            text: TextView?,
            chatId: Int,
            formattedMessage: String?,
            buttonReferences: Hashtable<Int, SheetButton>,
            contentType: String?,
            quickButtonMetaData: String?,
            extraData: String?
        ) {
            val message = SpannableStringBuilder(formattedMessage)
            try {
                val result =
                    ChatMentionParser.parseZohoIdLinks(
                        user,
                        baseActivity,
                        MessageFormatter.format(
                            user,
                            baseActivity,
                            message,
                            0,
                            chatId,
                            chatId,
                            true
                        )
                    )
                // The view's current width is passed for laying out the buttons; the button
                // references, content type, metadata and extra data are used only by this stage.
                val quickButtonSpranMessageWithKey = QuickButtonSpans.buildQuickButtons(
                    user,
                    true,
                    text,
                    ChatUtils.getTextViewWidth(text),
                    baseActivity,
                    chatId,
                    result,
                    buttonReferences,
                    contentType,
                    quickButtonMetaData,
                    extraData
                )

                val replacedResult =
                    EmojiProcessor.getInstance()
                        .addSmileySpans(
                            text,
                            quickButtonSpranMessageWithKey,
                            true,
                            0
                        )
                app.attachments.ChatUtils.applySpans(
                    user,
                    baseActivity,
                    replacedResult,
                    0
                )
                // The link colour comes from the user's primary theme colour hex; Color.parseColor
                // throws IllegalArgumentException on a malformed string, and the catch then skips
                // the remaining steps.
                text!!.setLinkTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(user)))
                text.setText(replacedResult)
                // Link taps go through the movement method that the user's RestrictionPolicy
                // provides, wrapping a LinkClickListener for this user and activity.
                text.setMovementMethod(RestrictionPolicy.getInstance(user).getLinkMovementMethod(
                    LinkClickListener(
                        user,
                        baseActivity
                    )
                ))
                // Runs after setText, so web, email, phone and map links are added on top of the
                // spans already applied.
                Linkify.addLinks(text, Linkify.ALL)
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            }
        }
    }
}
