/*
 * Checks UndoRedoStore.invert one component at a time. The helper wraps a component in a
 * MutateDocument operation on document "doc", inverts it as a DeltaState, and reads back the first
 * component of the first resulting operation. One test covers an insert and one covers a reorder.
 */
package app.transform;

import static org.junit.Assert.assertEquals;

import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component;
import com.zoho.collaboration.CollaborationProtos.DocumentOperation;
import java.util.Collections;
import org.junit.Test;

/** Undo builds the inverse delta: an insert becomes a delete of its value, a move goes back. */
public class UndoRedoStoreTest {
    private static Component inverse(Component c) throws Exception {
        DocumentOperation op = DocumentOperation.newBuilder().setMutateDocument(DocumentOperation.MutateDocument.newBuilder()
                .setMDocId("doc").setContentOp(DocumentContentOperation.newBuilder().addComponent(c))).build();
        DeltaState undo = new UndoRedoStore().invert(new DeltaState(Collections.singletonList(op), "space"));
        // This chain assumes the inverse keeps exactly one operation with one component; an empty
        // result throws instead of failing an assertion.
        return undo.getDocOpsList().get(0).getMutateDocument().getContentOp().getComponent(0);
    }

    @Test
    public void insertInvertsToADeleteCarryingItsValue() throws Exception {
        Component undo = inverse(Component.newBuilder().setOpType(Component.OperationType.INSERT).setFields("2,3,arr:0")
                .setValue(Component.Value.newBuilder().setValue("shape")).build());
        assertEquals(Component.OperationType.DELETE, undo.getOpType());
        // The inserted value moves into the delete's deleteData, so a later redo can insert it
        // again.
        assertEquals("shape", undo.getValue().getDeleteData());
        // The inverse component no longer carries the value field that the insert had.
        assertEquals(false, undo.getValue().hasValue());
    }

    @Test
    public void moveInvertsToTheMoveBack() throws Exception {
        // A reorder from index 1 (the last part of fields) to the new index 4 in ni.
        Component undo = inverse(Component.newBuilder().setOpType(Component.OperationType.REORDER)
                .setFields("2,3,arr:1").setNi(4).build());
        // The inverse swaps the two indices: the path "2,3,arr" is kept, fields now ends in 4, and
        // ni becomes 1.
        assertEquals("2,3,arr:4", undo.getFields());
        assertEquals(1, undo.getNi());
    }
}
