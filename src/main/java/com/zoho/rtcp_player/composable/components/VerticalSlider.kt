package com.zoho.rtcp_player.composable.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.zoho.rtcp_player.composable.res.iconTintColor

/**
 * One side's level (brightness or volume) while that side is dragged: the level's icon over an upright
 * slider, a material slider turned a quarter (its thumb draws nothing, its track is the thin one of
 * ComposableSingletons). Display only: the drag area beneath changes the value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RowScope.VerticalSlider(
    value: State<Float>,
    modifier: Modifier,
    alignment: Alignment,
    valueRange: ClosedFloatingPointRange<Float>,
    isDragging: State<Boolean>,
    icon: Painter
) {
    Box(Modifier.weight(1f).fillMaxHeight().then(modifier), contentAlignment = alignment) {
        if (isDragging.value) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(icon, contentDescription = null, tint = iconTintColor)
                Slider(
                    value = value.value,
                    onValueChange = {},
                    modifier = Modifier.width(24.dp).height(160.dp)
                        .graphicsLayer(sliderTurn)
                        .layout { measurable, constraints ->
                            // Measured lying down (width and height swapped), then turned up about its corner.
                            val placeable = measurable.measure(Constraints(constraints.minHeight, constraints.maxHeight, constraints.minWidth, constraints.maxWidth))
                            layout(placeable.height, placeable.width) { placeable.place(-placeable.width, 0) }
                        },
                    enabled = false,
                    valueRange = valueRange,
                    thumb = ComposableSingletons.VerticalSliderKt.getLambda1(),
                    track = ComposableSingletons.VerticalSliderKt.getLambda2()
                )
            }
        }
    }
}

// The slider's turn: the first commit's VerticalSliderDrawLambda, which runs configureGraphicsLayer.
@Suppress("UNCHECKED_CAST")
private val sliderTurn = VerticalSliderDrawLambda() as GraphicsLayerScope.() -> Unit

// A quarter turn about the top-left corner.
fun configureGraphicsLayer(scope: GraphicsLayerScope) {
    scope.rotationZ = 270f
    scope.transformOrigin = TransformOrigin(0f, 0f)
}

