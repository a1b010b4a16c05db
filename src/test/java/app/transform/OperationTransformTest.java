package app.transform;

import static org.junit.Assert.assertEquals;

import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component;
import com.zoho.collaboration.CollaborationProtos.DocumentOperation;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** A server's insert is rebased over the client's own unacknowledged insert into the same list. */
public class OperationTransformTest {
    private static DocumentOperation insertAt(String fields) {
        Component c = Component.newBuilder().setOpType(Component.OperationType.INSERT).setFields(fields).build();
        return DocumentOperation.newBuilder().setMutateDocument(DocumentOperation.MutateDocument.newBuilder()
                .setMDocId("doc").setContentOp(DocumentContentOperation.newBuilder().addComponent(c))).build();
    }

    private static String rebased(String local, String remote) throws Exception {
        List<DocumentOperation> out = OperationTransform.transformForClient(
                Collections.singletonList(insertAt(local)), Collections.singletonList(insertAt(remote)));
        return out.get(0).getMutateDocument().getContentOp().getComponent(0).getFields();
    }

    @Test
    public void remoteInsertAfterTheLocalOneMovesDownASlot() throws Exception {
        assertEquals("1,arr:6", rebased("1,arr:2", "1,arr:5"));
        // a tie puts the remote insert after the local one
        assertEquals("1,arr:3", rebased("1,arr:2", "1,arr:2"));
    }

    @Test
    public void remoteInsertBeforeTheLocalOneOrInAnotherListStays() throws Exception {
        assertEquals("1,arr:1", rebased("1,arr:2", "1,arr:1"));
        assertEquals("2,arr:0", rebased("1,arr:2", "2,arr:0"));
    }

    /** Node 12 is no child of node 1, though its id starts with the same digit. */
    @Test
    public void remoteInsertUnderASiblingWhoseIdStartsAlikeStays() throws Exception {
        assertEquals("12,arr:0", rebased("1,arr:2", "12,arr:0"));
    }
}
