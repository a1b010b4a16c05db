/*
 * Keeps undo and redo history as two stacks, where each entry is a list of events that forms one
 * step. A new operation is stored already inverted, so the list popped on undo can be applied
 * directly. Undo and redo each pop one list, push its inverse onto the other stack, and return the
 * popped list. A new operation also clears the redo history.
 */
package com.zoho.shapes.iapps

import java.util.Stack

internal class UndoRedoStore() {

    /**
     * Entries here are inverted before they are pushed, so they hold the events that reverse the
     * recorded step.
     */
    private val undoStack = Stack<List<OnEventType.OnUndoRedoEvent>>()
    private val redoStack = Stack<List<OnEventType.OnUndoRedoEvent>>()

    private fun addToRedoStack(list: List<OnEventType.OnUndoRedoEvent>) = redoStack.add(list)

    /**
     * performClear is true only for new operations. Redo passes false so that the remaining redo
     * steps survive.
     */
    private fun addToUndoStack(list: List<OnEventType.OnUndoRedoEvent>, performClear: Boolean) {
        undoStack.add(list)
        if(performClear) {
            redoStack.clear()
        }
    }

    /**
     * Swaps new and old values and turns inserts into deletes and deletes into inserts. Each
     * result is inserted at index 0, so [A, B] becomes [B', A'] and the step is undone in reverse
     * order. An empty list gives an empty list.
     */
    private fun getInverseEventList(list: List<OnEventType.OnUndoRedoEvent>): List<OnEventType.OnUndoRedoEvent> {
        val inverseList = mutableListOf<OnEventType.OnUndoRedoEvent>()
        list.forEach { event ->
            when (event) {
                is OnEventType.OnUndoRedoEvent.UpdateShapeTransform -> {
                    inverseList.add(
                        0, OnEventType.OnUndoRedoEvent.UpdateShapeTransform(
                            event.shapeId,
                            event.shapeIndex,
                            event.oldTransform,
                            event.newTransform
                        )
                    )
                }
                is OnEventType.OnUndoRedoEvent.UpdateShapeModifiers -> {
                    inverseList.add(
                        0, OnEventType.OnUndoRedoEvent.UpdateShapeModifiers(
                            event.shapeId,
                            event.shapeIndex,
                            event.oldModifiersList,
                            event.newModifiersList
                        )
                    )
                }
                is OnEventType.OnUndoRedoEvent.UpdateConnector -> {
                    inverseList.add(
                        0, OnEventType.OnUndoRedoEvent.UpdateConnector(
                            event.shapeId,
                            event.shapeIndex,
                            event.oldConnectorData,
                            event.newConnectorData
                        )
                    )
                }
                is OnEventType.OnUndoRedoEvent.DeleteSelectedShape -> {
                    inverseList.add(
                        0, OnEventType.OnUndoRedoEvent.InsertSelectedShape(
                            event.shapeObject,
                            event.shapeIndex
                        )
                    )
                }
                is OnEventType.OnUndoRedoEvent.InsertSelectedShape -> {
                    inverseList.add(
                        0, OnEventType.OnUndoRedoEvent.DeleteSelectedShape(
                            event.shapeObject,
                            event.shapeIndex
                        )
                    )
                }
                is OnEventType.OnUndoRedoEvent.UpdateSelectedShape ->{
                    inverseList.add(
                        0, OnEventType.OnUndoRedoEvent.UpdateSelectedShape(
                            event.oldShapeObject,
                            event.newShapeObject,
                            event.shapeIndex
                        )
                    )
                }
            }
        }
        return inverseList
    }


    internal fun newOperationPerformed(undoRedoEventList: List<OnEventType.OnUndoRedoEvent>) {
        // An empty list is dropped, so it neither creates an empty undo step nor clears redo.
        if (undoRedoEventList.isNotEmpty())
            addToUndoStack(getInverseEventList(undoRedoEventList), true)
    }

    internal fun performRedoOperation(): List<OnEventType.OnUndoRedoEvent> {
        // java.util.Stack.pop throws EmptyStackException when there is nothing to redo, so callers
        // need a non-empty redo stack.
        val redoList = redoStack.pop()
        addToUndoStack(getInverseEventList(redoList), false)
        return redoList
    }

    internal fun performUndoOperation(): List<OnEventType.OnUndoRedoEvent> {
        // Example: moving shape s from T1 to T2 is recorded as new=T1, old=T2. Undo returns that
        // event, so T1 gets applied, and pushes new=T2, old=T1 onto the redo stack. As with redo,
        // popping an empty stack throws EmptyStackException.
        val undoList = undoStack.pop()
        addToRedoStack(getInverseEventList(undoList))
        return undoList
    }
}
