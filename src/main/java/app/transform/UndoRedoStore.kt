/*
 * Keeps the undo and redo history of document edits as two stacks of DeltaState values, each
 * holding operations that reverse a step. recordChange stores the inverse of a new edit and
 * empties the redo stack. undo pops that inverse for the caller to apply and pushes its own
 * inverse on the redo stack, and redo mirrors this, so every move between the stacks goes through
 * invert. rebaseAgainst rewrites both stacks when other operations arrive, so stored steps still
 * apply to the changed document. invert flips each component by its operation type and reverses
 * the order at every level.
 */
package app.transform

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import java.nio.charset.StandardCharsets
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.OperationType
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.Text
import com.zoho.collaboration.CollaborationProtos.DocumentOperation
import com.zoho.shapes.PortionProtos.Portion
import com.googlecode.protobuf.format.JsonFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Stack
import java.util.StringTokenizer

class UndoRedoStore {
    /**
     * The top is the most recent step to undo; every entry is already inverted, so it can be
     * handed to the caller as is.
     */
    private var undoStack: Stack<DeltaState> = Stack()
    /**
     * Filled only by undo and emptied by recordChange; its top is the inverse of the last undone
     * step.
     */
    private var redoStack: Stack<DeltaState> = Stack()

    // Transforms every stored delta against the incoming operations; deltas left without content are dropped.
    @Throws(Exception::class)
    fun rebaseAgainst(ops: List<DocumentOperation>?, context: DeleteAfter4ReleaseConverter?) {
        // The index is moved by hand because entries are removed in place during the walk.
        var i = 0
        while (i < undoStack.size) {
            val state: DeltaState = undoStack[i]
            val newOps: List<DocumentOperation> = OperationTransform.transformForClient(ops, state.docOpsList)
            if (allContentEmpty(newOps)) {
                // After a removal the next entry shifts down to index i, so i is stepped back and
                // the i++ below lands on it again; with three entries and entry 1 emptied, the old
                // entry 2 is checked next at index 1.
                undoStack.removeAt(i)
                i--
            } else {
                // copy keeps both UI states and replaces only the operations.
                undoStack[i] = state.copy(docOpsList = newOps)
            }
            i++
        }
        // The redo stack is rebased the same way, from bottom to top.
        i = 0
        while (i < redoStack.size) {
            val state: DeltaState = redoStack[i]
            val newOps: List<DocumentOperation> = OperationTransform.transformForClient(ops, state.docOpsList)
            if (allContentEmpty(newOps)) {
                redoStack.removeAt(i)
                i--
            } else {
                redoStack[i] = state.copy(docOpsList = newOps)
            }
            i++
        }
    }

    // Builds the inverse delta: operations and components in reverse order, inserts and deletes swapped,
    // old and new values of updates exchanged, and the UI states swapped.
    @Throws(JsonFormat.ParseException::class)
    fun invert(state: DeltaState): DeltaState {
        // Filled from the last operation to the first, so the inverse undoes the latest operation
        // first.
        val inverseOps: MutableList<DocumentOperation> = mutableListOf<DocumentOperation>()
        for (i in state.docOpsList.indices.reversed()) {
            val operation: DocumentOperation = state.docOpsList[i]
            // toBuilder keeps every other field of the operation; only the components are rebuilt.
            val inverseBuilder: DocumentOperation.Builder = operation.toBuilder()
            val components: List<DocumentContentOperation.Component> = operation.getMutateDocument().getContentOp().getComponentList()
            // Components are cleared here and re-added one by one below in reverse order, each
            // after being flipped.
            inverseBuilder.getMutateDocumentBuilder().getContentOpBuilder().clearComponent()
            for (j in components.indices.reversed()) {
                val component: DocumentContentOperation.Component = components[j]
                val oldOp: OperationType? = component.getOpType()

                val componentBuilder: DocumentContentOperation.Component.Builder = component.toBuilder()
                val valueBuilder: DocumentContentOperation.Component.Value.Builder =
                    componentBuilder.getValueBuilder()
                when (oldOp) {
                    OperationType.UPDATE -> {
                        // Byte and string forms are handled separately; the byte values swap only
                        // when an old value exists, so an update without one keeps its new value.
                        if (valueBuilder.hasInBytes() && valueBuilder.getInBytes().hasOldValue()) {
                            val value: ByteString = valueBuilder.getInBytes().getValue()
                            valueBuilder.getInBytesBuilder().setValue(valueBuilder.getInBytes().getOldValue())
                            valueBuilder.getInBytesBuilder().setOldValue(value)
                        }
                        if (valueBuilder.hasOldValue()) {
                            val value: String = valueBuilder.getValue()
                            valueBuilder.setValue(valueBuilder.getOldValue())
                            valueBuilder.setOldValue(value)
                        }
                    }

                    // A delete becomes an insert of the deleted data, with deleteData moved into
                    // value in both the byte and the string form.
                    OperationType.DELETE -> {
                        if (valueBuilder.hasInBytes() && valueBuilder.getInBytes().hasDeleteData()) {
                            valueBuilder.getInBytesBuilder().setValue(valueBuilder.getInBytes().getDeleteData())
                            valueBuilder.getInBytesBuilder().clearDeleteData()
                        }
                        if (valueBuilder.hasDeleteData()) {
                            valueBuilder.setValue(valueBuilder.getDeleteData())
                            valueBuilder.clearDeleteData()
                        }
                        componentBuilder.setOpType(OperationType.INSERT)
                    }

                    OperationType.REORDER -> {
                        // The last comma-separated field carries the original index after "arr:".
                        val tokenizer: StringTokenizer = StringTokenizer(component.getFields(), ",")
                        // Skips to the last token; the fields string is expected to be non-empty
                        // and to end in a token of the form arr: followed by an index.
                        while (tokenizer.countTokens() != 1) {
                            tokenizer.nextToken()
                        }
                        val fieldName: String = tokenizer.nextToken()
                        val reorderValue: Array<String> =
                            fieldName.split("arr:".toRegex()).toTypedArray()
                        val oldField: String? = componentBuilder.getFields()
                        val newFieldName: Array<String> =
                            oldField!!.split(":".toRegex()).toTypedArray()
                        // For fields a,b,arr:3 with ni 5, the last token arr:3 gives newNi 3, and
                        // splitting the whole fields string at the colon gives a,b,arr, so the
                        // fields become a,b,arr:5; the target and the original index trade places.
                        val newReorder: String = newFieldName[0] + ":" + component.getNi()
                        val newNi: Int = reorderValue[1].toInt()

                        componentBuilder.setFields(newReorder)
                        componentBuilder.setNi(newNi)
                        componentBuilder.setOpType(OperationType.REORDER)
                    }

                    // An insert becomes a delete: the inserted value moves into deleteData, so the
                    // delete carries what it removes.
                    OperationType.INSERT -> {
                        if (valueBuilder.hasInBytes() && valueBuilder.getInBytes().hasValue()) {
                            valueBuilder.getInBytesBuilder().setDeleteData(valueBuilder.getInBytes().getValue())
                            valueBuilder.getInBytesBuilder().clearValue()
                        }
                        if (valueBuilder.hasValue()) {
                            valueBuilder.setDeleteData(valueBuilder.getValue())
                            valueBuilder.clearValue()
                        }
                        componentBuilder.setOpType(OperationType.DELETE)
                    }

                    OperationType.TEXT -> {
                        // These builders are edited in place and reused when the text entries are
                        // re-added in reverse below.
                        val textList: List<Text.Builder> = componentBuilder.getTextBuilderList()
                        for (text in textList) {
                            val at: OperationType? = text.getAt()
                            val portionBuilder: DocumentContentOperation.Component.Value.Builder = text.getValueBuilder()
                            when (at) {
                                // An inserted run becomes a delete covering si to ei inclusive, so
                                // ei is recomputed from the length of the inserted content.
                                OperationType.INSERT -> {
                                    if (portionBuilder.hasInBytes() && portionBuilder.getInBytes().hasValue()) {
                                        val temp: ByteString = portionBuilder.getInBytes().getValue()
                                        portionBuilder.getInBytesBuilder().setDeleteData(temp)
                                        // With doNotExtendProps set, the bytes are a serialized
                                        // Portion and the range comes from the length of its t
                                        // field, while PARA updates span a single index; for si 10
                                        // and a t of length 3, ei becomes 12, and an empty t gives
                                        // ei equal to si.
                                        if (text.hasDoNotExtendProps() && text.getDoNotExtendProps()) {
                                            if (text.hasUt() && text.getUt() == Text.UpdateType.PARA) {
                                                text.setEi(text.getSi())
                                            } else {
                                                try {
                                                    val builder: Portion.Builder = Portion.newBuilder()
                                                    builder.mergeFrom(temp)

                                                    if (builder.getT().length == 0) text.setEi(text.getSi()) else text.setEi(
                                                        text.getSi() + builder.getT().length - 1
                                                    )
                                                } catch (e: InvalidProtocolBufferException) {
                                                    // An unparseable portion leaves the end index as it is.
                                                }
                                            }
                                        } else {
                                            // Otherwise the byte value is read as UTF-8 text and
                                            // its character length sets the range by the same rule
                                            // of si plus length minus 1.
                                            if (text.hasUt() && text.getUt() == Text.UpdateType.PARA) {
                                                text.setEi(text.getSi())
                                            } else {
                                                if (temp.toString(StandardCharsets.UTF_8).length == 0) text.setEi(text.getSi()) else text.setEi(
                                                    text.getSi() + temp.toString(StandardCharsets.UTF_8).length - 1
                                                )
                                            }
                                        }
                                        portionBuilder.getInBytesBuilder().clearValue()
                                        text.setAt(OperationType.DELETE)
                                    }
                                    // Same as the byte branch, but the string value is parsed as
                                    // JSON into a Portion, and a parse failure is thrown out of
                                    // invert instead of being ignored.
                                    if (portionBuilder.hasValue()) {
                                        val temp: String = portionBuilder.getValue()
                                        portionBuilder.setDeleteData(temp)
                                        if (text.hasDoNotExtendProps() && text.getDoNotExtendProps()) {
                                            if (text.hasUt() && text.getUt() == Text.UpdateType.PARA) {
                                                text.setEi(text.getSi())
                                            } else {
                                                val builder: Portion.Builder = Portion.newBuilder()
                                                JsonFormat.merge(temp, builder)
                                                if (builder.getT().length == 0) text.setEi(text.getSi()) else text.setEi(
                                                    text.getSi() + builder.getT().length - 1
                                                )
                                            }
                                        } else {
                                            // For plain text, si 4 and the value hello give ei 8.
                                            if (text.hasUt() && text.getUt() == Text.UpdateType.PARA) {
                                                text.setEi(text.getSi())
                                            } else if (temp.length == 0) text.setEi(text.getSi()) else text.setEi(
                                                text.getSi() + temp.length - 1
                                            )
                                        }

                                        portionBuilder.clearValue()
                                        text.setAt(OperationType.DELETE)
                                    }
                                }

                                // Text updates exchange value and oldValue; the byte branch runs
                                // whenever a byte value exists, even without an old value.
                                OperationType.UPDATE -> {
                                    if (portionBuilder.hasInBytes() && portionBuilder.getInBytes().hasValue()) {
                                        val temp: ByteString = portionBuilder.getInBytes().getValue()
                                        portionBuilder.getInBytesBuilder().setValue(portionBuilder.getInBytes().getOldValue())
                                        portionBuilder.getInBytesBuilder().setOldValue(temp)
                                    }
                                    if (portionBuilder.hasValue()) {
                                        val temp: String = portionBuilder.getValue()

                                        portionBuilder.setValue(portionBuilder.getOldValue())
                                        portionBuilder.setOldValue(temp)
                                    }
                                }

                                // A deleted run is restored as an insert of its deleteData, with
                                // ei collapsed to si.
                                OperationType.DELETE -> {
                                    if (portionBuilder.hasInBytes() && portionBuilder.getInBytes().hasDeleteData()) {
                                        portionBuilder.getInBytesBuilder().setValue(
                                            portionBuilder.getInBytes().getDeleteData()
                                        )
                                        portionBuilder.getInBytesBuilder().clearDeleteData()
                                        text.setEi(text.getSi())
                                        text.setAt(OperationType.INSERT)
                                    }
                                    if (portionBuilder.hasDeleteData()) {
                                        portionBuilder.setValue(portionBuilder.getDeleteData())
                                        portionBuilder.clearDeleteData()
                                        text.setEi(text.getSi())
                                        text.setAt(OperationType.INSERT)
                                    }
                                }

                                else -> {}
                            }
                        }
                        // Text entries are reversed so the inverse runs them last to first,
                        // matching the reversed order of components and operations.
                        val reverseText: MutableList<Text.Builder> = ArrayList<Text.Builder>(textList)
                        Collections.reverse(reverseText)
                        componentBuilder.clearText()
                        for (text in reverseText) {
                            componentBuilder.addText(text)
                        }
                    }

                    else -> {}
                }


                // Every component is re-added, including types without a case above, which stay
                // unchanged.
                inverseBuilder.getMutateDocumentBuilder().getContentOpBuilder().addComponent(componentBuilder)
            }

            val build: DocumentOperation = inverseBuilder.build()
            inverseOps.add(build)
        }
        // Swapping the UI states makes applying the inverse restore the UI state that held before
        // the original change.
        return DeltaState(inverseOps, state.newUiState, state.oldUiState)
    }

    /**
     * If inverting the popped step fails to parse a JSON portion, the exception leaves undo with
     * that step already removed from the undo stack.
     */
    @Throws(JsonFormat.ParseException::class)
    fun undo(): DeltaState? {
        // The undo stack holds the inverses recordChange pushed; null when nothing is recorded.
        if (undoStack.isEmpty()) return null
        val deltaState: DeltaState = undoStack.pop()
        // The inverse is pushed on the redo stack, so a redo reverses this step.
        redoStack.push(invert(deltaState))
        // The caller gets the stored inverse to apply; the undo stack no longer holds it.
        return deltaState
    }

    /**
     * Mirrors undo: pops the top redo step for the caller to apply and pushes its inverse back on
     * the undo stack; null when nothing has been undone since the last recordChange.
     */
    @Throws(JsonFormat.ParseException::class)
    fun redo(): DeltaState? {
        if (redoStack.isEmpty()) return null
        val deltaState: DeltaState = redoStack.pop()
        undoStack.push(invert(deltaState))
        return deltaState
    }

    /**
     * True only when every operation's content op prints as empty text, which includes an empty
     * list; rebaseAgainst then drops the stored step.
     */
    private fun allContentEmpty(ops: List<DocumentOperation>): Boolean {
        for (op in ops) {
            if (op.getMutateDocument().getContentOp().toString() != "") {
                return false
            }
        }
        return true
    }

    /**
     * Read straight from the stacks, so the values change after every undo, redo, recordChange or
     * rebase.
     */
    val isRedoStackEmpty: Boolean
        get() = redoStack.empty()
    val isUndoStackEmpty: Boolean
        get() = undoStack.empty()

    /**
     * Takes the forward change just applied and stores its inverse, so the next undo returns
     * operations that reverse it; clearing the redo stack drops steps undone earlier, since they
     * were based on the state before this change.
     */
    @Throws(JsonFormat.ParseException::class)
    fun recordChange(deltaState: DeltaState) {
        undoStack.push(invert(deltaState))
        redoStack.clear()
    }
}
