/*
 * Empty final class with no members.
 */
package app.avatar;

public final class ReservedHolder { }
