/*
 * Maps each chat reaction to its wire id, drawable and accessibility string, and findById turns an
 * incoming id back into one of these entries.
 */
package com.zoho.rtcp_player.liveStreaming.domain.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zoho.rtcp_player.R

enum class Reactions(
    val id: String,
    @DrawableRes val image: Int,
    @StringRes val accessibilityDescriptionRes: Int,
) {
    THUMBS_UP(":thumbsup!:", R.drawable.reaction_thumbs_up, R.string.reaction_thumbs_up_description),
    CLAP(":clap!:", R.drawable.reaction_clap, R.string.reaction_clap_description),
    LOVE(":love!:", R.drawable.reaction_love, R.string.reaction_love_description),
    COOL(":cool!:", R.drawable.reaction_cool, R.string.reaction_cool_description),
    FIRE(":fire!:", R.drawable.reaction_fire, R.string.reaction_fire_description),
    THUMBS_DOWN(":thumbsdown!:", R.drawable.reaction_thumbs_down, R.string.reaction_thumbs_down_description)
    ;

    companion object {
        /**
         * The match on id is exact and case-sensitive, so an unknown or differently cased id such
         * as ":Clap!:" returns null instead of throwing.
         */
        fun findById(id: String): Reactions? {
            return entries.firstOrNull { it.id == id }
        }
    }
}
