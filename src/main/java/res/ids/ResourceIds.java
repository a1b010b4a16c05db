/*
 * Three int identifier values; first and second are adjacent, third stands apart.
 */
package res.ids;

public final class ResourceIds {
    public static final class IdGroup {
        public static int first = 2131363800;
        public static int second = 2131363801;
        public static int third = 2131364684;
    }
}
