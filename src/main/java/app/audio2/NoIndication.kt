/*
 * Despite its name, this factory gives each interaction source a ScaleIndicationNode rather than
 * no visual feedback.
 */
package app.audio2

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

public object NoIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode = ScaleIndicationNode(interactionSource)

    /**
     * Identity equality plus a constant hash keeps this singleton stable when compared.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1
}
