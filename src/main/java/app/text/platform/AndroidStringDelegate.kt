/*
 * Changes case with a given locale: a and b convert the whole string, while c and d touch only the
 * first character.
 */
package app.text.platform

import androidx.compose.ui.text.o0_2
import of0.e_2
import java.util.Locale

internal class AndroidStringDelegate : o0_2 {
    override fun a(string: String, locale: Locale): String {
        val lowercase = string.lowercase(locale)

        return lowercase
    }

    override fun b(string: String, locale: Locale): String {
        val uppercase = string.uppercase(locale)

        return uppercase
    }

    /**
     * Empty input is returned as is; otherwise only the first character goes through e_2.t.
     */
    override fun c(string: String, locale: Locale): String {
        return if (string.isNotEmpty()) {
            val firstChar = string[0]
            val s = e_2.t(firstChar, locale).toString() + string.substring(1)
            s
        } else {
            string
        }
    }

    /**
     * Only a lowercase first character goes through e_2.v; other first characters stay as they
     * are.
     */
    override fun d(string: String, locale: Locale): String {
        return if (string.isNotEmpty()) {
            val firstChar = string[0]
            val s =
                (if (Character.isLowerCase(firstChar)) e_2.v(firstChar, locale).toString() else firstChar.toString()) + string.substring(
                    1
                )
            s
        } else {
            string
        }
    }
}
