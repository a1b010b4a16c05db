/*
 * Marker subtype with no methods, nesting Member, another Marker subtype.
 */
package app.types;

public interface GroupMarker extends Marker {

    interface Member extends Marker {
    }
}
