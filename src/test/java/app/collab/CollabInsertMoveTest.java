/*
 * DocumentOperationsUtil turns ComponentOperation inserts into DocumentOperation protos for a
 * document location. DocumentOperationApplier.applyComponents applies a list of Component protos
 * to a proto builder and returns the built message. The tests cover inserting then REORDER on a
 * paragraph's portions, REORDER_DELETE, and TEXT insert and delete on a shape's text body. Fields
 * are addressed by path strings such as "0,1,arr:0" and "shape,textBody", used as they stand.
 */
package app.collab;

import static org.junit.Assert.assertEquals;

import app.collab.delta.ComponentOperation;
import app.collab.delta.DocumentOperationsUtil;
import app.document.operations.DocumentOperationApplier;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component;
import com.zoho.collaboration.CollaborationProtos.DocumentOperation;
import com.zoho.shapes.ParagraphProtos.Paragraph;
import com.zoho.shapes.PortionProtos.Portion;
import com.zoho.shapes.ShapeProtos.Shape;
import com.zoho.shapes.TextBodyProtos.TextBody;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Two portions inserted through the collaboration ops, then one moved, applied to a paragraph. */
public class CollabInsertMoveTest {

    @Test
    public void insertsThenMovesPortions() throws Exception {
        // Two inserts, "a" at arr:0 and "b" at arr:1, for location "doc".
        List<DocumentOperation> ops = DocumentOperationsUtil.Companion.toDocumentOperations(Arrays.asList(
                new ComponentOperation.InsertComponent("0,1,arr:0", Portion.newBuilder().setT("a").build()),
                new ComponentOperation.InsertComponent("0,1,arr:1", Portion.newBuilder().setT("b").build())),
                new DocumentOperationsUtil.DeltaLocation.DocumentLocation("doc"));
        // For location "doc", the first operation's document id is "doc_2".
        assertEquals("doc_2", ops.get(0).getMutateDocument().getMDocId());
        // Protobuf getComponentList returns an unmodifiable list, so it is copied before a
        // component is added.
        List<Component> components = new ArrayList<>(ops.get(0).getMutateDocument().getContentOp().getComponentList());
        // A REORDER of arr:0 with ni 1 moves "a" from index 0 to 1: [a, b] becomes [b, a].
        components.add(Component.newBuilder().setOpType(Component.OperationType.REORDER)
                .setFields("0,1,arr:0").setNi(1).build());
        // The third argument is null, and the result is cast to the builder's message type.
        Paragraph para = (Paragraph) DocumentOperationApplier.applyComponents(components, Paragraph.newBuilder(), null);
        assertEquals(2, para.getPortionsCount());
        assertEquals("b", para.getPortions(0).getT());
        assertEquals("a", para.getPortions(1).getT());
    }

    @Test
    public void aReorderDeleteRemovesThePortion() throws Exception {
        // Starts from two portions, [a, b].
        Paragraph.Builder para = Paragraph.newBuilder()
                .addPortions(Portion.newBuilder().setT("a")).addPortions(Portion.newBuilder().setT("b"));
        // REORDER_DELETE at arr:0 removes "a", leaving [b].
        Paragraph result = (Paragraph) DocumentOperationApplier.applyComponents(Arrays.asList(Component.newBuilder()
                .setOpType(Component.OperationType.REORDER_DELETE).setFields("0,1,arr:0").build()), para, null);
        assertEquals(1, result.getPortionsCount());
        assertEquals("b", result.getPortions(0).getT());
    }

    @Test
    public void textTypedIntoAnEmptyParagraphBecomesItsPortion() throws Exception {
        // A shape whose text body has one empty paragraph.
        Shape.Builder shape = Shape.newBuilder().setTextBody(TextBody.newBuilder().addParas(Paragraph.newBuilder()));
        // An INSERT from si 1 to ei 9 spans 8 positions, the 8 characters of say "hi" including
        // both quotes.
        Component typed = Component.newBuilder().setOpType(Component.OperationType.TEXT).setFields("shape,textBody")
                .addText(Component.Text.newBuilder().setAt(Component.OperationType.INSERT).setSi(1).setEi(9)
                        .setValue(Component.Value.newBuilder().setValue("say \"hi\""))).build();
        Shape result = (Shape) DocumentOperationApplier.applyComponents(Arrays.asList(typed), shape, null);
        // The empty paragraph gains a portion holding the whole inserted text.
        assertEquals("say \"hi\"", result.getTextBody().getParas(0).getPortions(0).getT());
    }

    @Test
    public void deletingFromTheStartThroughAMiddleParagraphLeavesAnEmptyFirstParagraph() throws Exception {
        // Three paragraphs: "ab", "cd", "ef".
        TextBody.Builder body = TextBody.newBuilder();
        for (String t : new String[] {"ab", "cd", "ef"}) {
            body.addParas(Paragraph.newBuilder().addPortions(Portion.newBuilder().setT(t)));
        }
        // DELETE from si 1 to ei 5. The result shows this removes the text of "ab" and "cd" and
        // leaves one paragraph fewer.
        Component deleted = Component.newBuilder().setOpType(Component.OperationType.TEXT).setFields("shape,textBody")
                .addText(Component.Text.newBuilder().setAt(Component.OperationType.DELETE).setSi(1).setEi(5)).build();
        TextBody result = ((Shape) DocumentOperationApplier.applyComponents(Arrays.asList(deleted),
                Shape.newBuilder().setTextBody(body), null)).getTextBody();
        assertEquals(2, result.getParasCount());
        // The first paragraph keeps an empty portion instead of losing it.
        assertEquals("", result.getParas(0).getPortions(0).getT());
        assertEquals("ef", result.getParas(1).getPortions(0).getT());
    }
}
