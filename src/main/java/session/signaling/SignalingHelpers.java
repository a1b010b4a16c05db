/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package session.signaling;

public final class SignalingHelpers {
}
