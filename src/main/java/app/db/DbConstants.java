/*
 * Declares one shared integer constant, POOL_SIZE, fixed at twenty.
 */
package app.db;

public final class DbConstants {
    public static final int POOL_SIZE = 20;
}
