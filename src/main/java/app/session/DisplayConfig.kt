/*
 * Holds a set of display settings, each an Int that defaults to a matching R2.string constant, so
 * a caller can build an instance with no arguments and override any single value by name.
 */
package app.session

import com.zoho.meeting.sdk.android.R2

/**
 * All properties are read-only vals, so changing one means creating a new instance; even fields
 * such as opacity and maxLines default to R2.string constants.
 */
class DisplayConfig(
    val primaryColor: Int = R2.string.display_primary_color,
    val accentColor: Int = R2.string.display_accent_color,
    val textColor: Int = R2.string.display_text_color,
    val backgroundColor: Int = R2.string.display_background_color,
    val borderWidth: Int = R2.string.display_border_width,
    val cornerRadius: Int = R2.string.display_corner_radius,
    
    val paddingStart: Int = R2.string.display_padding_start,
    val paddingEnd: Int = R2.string.display_padding_end,
    val marginTop: Int = R2.string.display_margin_top,
    val marginBottom: Int = R2.string.display_margin_bottom,
    
    val iconSize: Int = R2.string.display_icon_size,
    val labelSize: Int = R2.string.display_label_size,
    val fontSize: Int = R2.string.display_font_size,
    val lineHeight: Int = R2.string.display_line_height,
    
    val elevation: Int = R2.string.display_elevation,
    val shadowRadius: Int = R2.string.display_shadow_radius,
    val strokeWidth: Int = R2.string.display_stroke_width,
    val opacity: Int = R2.string.display_opacity,
    
    val tintColor: Int = R2.string.display_tint_color,
    val rippleColor: Int = R2.string.display_ripple_color,
    val dividerHeight: Int = R2.string.display_divider_height,
    
    val hintColor: Int = R2.string.display_hint_color,
    val maxLines: Int = R2.string.display_max_lines,
)
