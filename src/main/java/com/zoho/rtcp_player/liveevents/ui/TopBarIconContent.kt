/*
 * Draws the 24 dp black icon inside the top bar's leading button. It uses the down-arrow drawable
 * only while the bar is not expanded and picture-in-picture parameters can be built.
 */
package com.zoho.rtcp_player.liveevents.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.meeting.R
import com.zoho.rtcp_player.utils.res.Black

internal class TopBarIconContent(
  private val isExpanded: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    
  override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
      // Skips redrawing when the flags masked with 0xb equal 2 and the composer allows it; for
      // example, $changed 2 can skip and $changed 3 cannot.
      if ((`$changed` and 0xb) == 0x2 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
      } else {
          val icon : Int = if (!isExpanded.value && createPictureInPictureParams() != null) {
              R.drawable.ic_arrow_down
          } else {
              2131231417
          }
          
          Icon(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(24.dp), tint = Black)
      }
  }
}
