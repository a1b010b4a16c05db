/*
 * Adapts a TransformData into a Payload by holding it in a public field.
 */
package app.collab2;

import app.transform.TransformData;

public class WrappedPayload implements Payload{

    public TransformData payload;

    public WrappedPayload(TransformData payload) {
        this.payload = payload;
    }

    public TransformData getPayload() {
        return payload;
    }
}
