/*
 * An empty interface that declares no members and can serve only as a type tag.
 */
package app.meeting4;

public interface MarkerInterface {
}
