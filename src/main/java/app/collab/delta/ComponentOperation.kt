/*
 * Describes operations as one sealed hierarchy, so a when over it must handle every variant. The
 * variants are a list of text-content components, string-valued leaf inserts and updates, message
 * inserts and deletes, and inserts and deletes that pair a message with a CustomProtos.Custom.
 */
package app.collab.delta

import com.google.protobuf.Message
import com.zoho.collaboration.CollaborationProtos
import com.zoho.collaboration.CustomProtos

sealed class ComponentOperation() {

    data class TextComponent(
        val textComponents : List<CollaborationProtos.DocumentContentOperation.Component>
    ) : ComponentOperation()

    data class LeafNodeInsertComponent(
        val fields : String,
        val value : String
    ) : ComponentOperation()

    /**
     * Carries both the new value and the prior value, unlike the leaf insert variant.
     */
    data class LeafNodeUpdateComponent(
        val fields : String,
        val value : String,
        val oldValue : String
    ) : ComponentOperation()

    data class InsertComponent(
        val fields: String,
        val value : Message
    ) : ComponentOperation()

    data class DeleteComponent(
        val fields: String,
        val value : Message
    ) : ComponentOperation()

    data class InsertCustomComponent(
        val fields: String,
        val custom : CustomProtos.Custom,
        val value : Message
    ) : ComponentOperation()

    data class DeleteCustomComponent(
        val fields: String,
        val custom : CustomProtos.Custom,
        val value : Message
    ) : ComponentOperation()
}
