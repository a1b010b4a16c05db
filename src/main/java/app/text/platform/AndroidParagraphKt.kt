/*
 * Builds Compose paragraph objects on Android from text, style, span and placeholder lists. Each
 * path first produces AndroidParagraphIntrinsics, either with a typeface adapter built from a
 * deprecated resource loader or with a font family resolver, or reuses intrinsics already made,
 * and then hands them with maxLines, an ellipsis value and packed constraints to
 * androidx.compose.ui.text.b_2.
 */
package app.text.platform

import androidx.compose.ui.text.c0_2
import androidx.compose.ui.text.e_2
import androidx.compose.ui.text.f0_2
import androidx.compose.ui.text.h0_2
import androidx.compose.ui.text.k0_2
import androidx.compose.ui.text.o1_2
import d6.s_2
import d6.x_2
import d6.y_2
import k6.t_2
import s6.c_2
import s6.d_2

@Deprecated(
    message = "Font.ResourceLoader is deprecated, instead pass FontFamily.Resolver",
    replaceWith = ReplaceWith(
        expression = "ActualParagraph(text, style, spanStyles, placeholders, maxLines, ellipsis, width, density, fontFamilyResolver)"
    )
)
internal fun createParagraph(
    text: String,
    style: o1_2,
    spanStyles: List<e_2.e_3<out e_2.a_2>>,
    placeholders: List<e_2.e_3<k0_2>>,
    maxLines: Int,
    ellipsis: Boolean,
    width: Float,
    density: d_2,
    resourceLoader: x_2.b_2
): c0_2 {
    // The old resource loader is wrapped by s_2.a so it can stand where a font family resolver is
    // expected.
    val resolveTypeface = s_2.a(resourceLoader)
    val paragraphIntrinsics = AndroidParagraphIntrinsics(
        text = text,
        style = style,
        spanStyles = spanStyles,
        placeholders = placeholders,
        typefaceAdapter = resolveTypeface,
        density = density
    )

    // The Boolean ellipsis flag becomes the Int form taken by the newer entry points: true gives
    // t_2.d, false gives t_2.c.
    val ellipsisMode = if (ellipsis) {
        t_2.d
    } else {
        t_2.c
    }

    // Mask 13 leaves every constraint at its default except the maximum width.
    val constraints = c_2.b(
        0,
        h0_2.o(width), 0, 0, 13, null
    )

    return androidx.compose.ui.text.b_2(paragraphIntrinsics, maxLines, ellipsisMode, constraints)
}

internal fun createParagraphFromIntrinsics(
    intrinsics: f0_2,
    maxLines: Int,
    ellipsis: Int,
    constraints: Long
): c0_2 {
    // Throws ClassCastException for any other f0_2 implementation.
    val paragraphIntrinsics = intrinsics as AndroidParagraphIntrinsics
    return androidx.compose.ui.text.b_2(paragraphIntrinsics, maxLines, ellipsis, constraints)
}

internal fun createParagraphWithIntrinsics(
    text: String,
    style: o1_2,
    spanStyles: List<e_2.e_3<out e_2.a_2>>,
    placeholders: List<e_2.e_3<k0_2>>,
    maxLines: Int,
    ellipsis: Int,
    constraints: Long,
    density: d_2,
    fontFamilyResolver: y_2.b_2
): c0_2 = androidx.compose.ui.text.b_2(
    AndroidParagraphIntrinsics(
        text = text,
        style = style,
        spanStyles = spanStyles,
        placeholders = placeholders,
        typefaceAdapter = fontFamilyResolver,
        density = density
    ),
    maxLines,
    ellipsis,
    constraints
)
