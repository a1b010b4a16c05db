/*
 * Fills the top app bar with a leading icon button, a title column that grows to the free width,
 * and trailing control options. The click handler and the controls receive the same activity,
 * expansion, picture-in-picture and casting state objects.
 */
package com.zoho.rtcp_player.liveevents.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.utils.res.Black

internal class TopBarContent(
  private val isExpanded: MutableState<Boolean>,
  private val activityState: State<Activity>,
  private val showPipUnsupported: MutableState<Boolean>,
  private val pipResult: MutableState<Boolean>,
  private val isCasting: MutableState<Boolean>,
  private val title: String,
  private val menuState: State<*>,
  private val menuItemsState: State<*>,
) : Function3<RowScope, Composer, Int, Unit> {
  override operator fun invoke(
    `$this$TopAppBar`: RowScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    var `$dirty` = `$changed`
    // If the caller left the RowScope bits (mask 0xE) unset, the composer is asked whether the
    // scope changed: 4 marks it changed, 2 marks it the same.
    if ((`$changed` and 0xE) == 0) `$dirty` = `$dirty` or if (`$composer`.changed(`$this$TopAppBar`)) 4 else 2
    // Skipping needs the masked bits to equal 0x12. A $changed of 0x10 with an unchanged scope
    // gives $dirty 0x12 and allows a skip, while a $changed of 0 leaves $dirty at 2 or 4, so the
    // body runs.
    if ((`$dirty` and 0x5B) == 0x12 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      // Keyed on the four state objects, so the same PipClickAction is reused across
      // recompositions and rebuilt only when a key differs.
      val onClick = remember(isExpanded, activityState, showPipUnsupported, pipResult) {
          PipClickAction(isExpanded, activityState, showPipUnsupported, pipResult)
      }
      IconButton(onClick = onClick, content = composableLambda(`$composer`, -268500024, true, TopBarIconContent(isExpanded)))
      Spacer(Modifier.width(4.dp))
      Column(modifier = `$this$TopAppBar`.run { Modifier.weight(1.0f, true) }, verticalArrangement = Arrangement.Center) {
          Text(text = title, color = Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
          if (!isExpanded.value) {
              Spacer(Modifier.height(4.dp))
              liveRow(menuState, menuItemsState, `$composer`, 0)
          }
      }
      controlOptions(activityState, isCasting, isExpanded, pipResult, showPipUnsupported, `$composer`, 0)
    }
  }
}
