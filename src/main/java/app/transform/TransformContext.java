package app.transform;

import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.Text;
import com.zoho.collaboration.DatabaseTableOperationProtos.DatabaseTableOperation;

import java.util.List;
import java.util.regex.Matcher;

/**
 * The state of one component pair while OperationTransform transforms it: the component already
 * applied ({@link #existing}) and the one being transformed against it ({@link #component}), their
 * parsed field paths and array slots, and for text and table components the ranges and tables in
 * play. The transform rewrites {@link #existing} and {@link #textOp} in place as it goes.
 */
public class TransformContext {
    /** Which side a transform runs for; ties between equal positions resolve opposite ways. */
    public enum Side { CLIENT, SERVER }

    public Component existing;
    public Component component;
    public Side side;

    /** The existing component's field path, and the incoming one's. */
    public Matcher matcher;
    public Matcher matcher1;
    /** The existing component's array slot, and the incoming one's. */
    public int index;
    public int index1;
    public boolean sameIndex;
    public boolean hasArray;
    public boolean equalFields;

    /** Set when the existing component was consumed by the incoming one. */
    public boolean dropped;
    /** Set when an incoming delete covered the existing text range. */
    public boolean deleteCovered;

    public Text textOp;
    public List<Text> textList;

    public DatabaseTableOperation existingTable;
    public DatabaseTableOperation incomingTable;

    /** The existing component as rewritten by the transform. */
    public void addComponent(Component rewritten) {
        existing = rewritten;
    }

    /** The existing text range as rewritten by the transform. */
    public void addText(Text rewritten) {
        textOp = rewritten;
    }
}
