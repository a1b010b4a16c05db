/*
 * Names the three connection failures: websocket failure, websocket disconnect, or ICE connection
 * failure.
 */
package app.talk;

public enum ConnectionError {
   WEBSOCKET_FAILED,
   WEBSOCKET_DISCONNECTED,
   ICECONNECTION_FAILED;
}
