/*
 * A Payload that is a mutable list of document deltas, tagged with their document id.
 */
package app.collab2;

import com.zoho.collaboration.CollaborationProtos;

import java.util.ArrayList;

public class DeltaBatch extends ArrayList<CollaborationProtos.DocumentDelta> implements Payload{

    public String documentId;

    public DeltaBatch(String documentId) {
        this.documentId = documentId;
    }
}
