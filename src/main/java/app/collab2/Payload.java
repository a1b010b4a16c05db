/*
 * Empty marker type that DeltaBatch, SelectionPayload, StampedValue and WrappedPayload implement.
 */
package app.collab2;

public interface Payload {

}
