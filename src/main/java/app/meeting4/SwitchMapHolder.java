/*
 * Builds an int table with one slot for each ConnectionStatus constant for switch lookups; only
 * slot 0 is set, to case 1.
 */
package app.meeting4;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$meeting4$ConnectionStatus;

    static {
        int[] map = new int[ConnectionStatus.values().length];
        try {
            ConnectionStatus offer = ConnectionStatus.OFFER;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$meeting4$ConnectionStatus = map;
    }
}
