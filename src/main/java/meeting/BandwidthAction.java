package meeting;

import app.meeting3.BandwidthNotifierData;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BandwidthAction {
    SWITCH_TO_STAGE,
    SWITCH_TO_GRID,
    DISABLE_VIDEO,
    RESTRICT_INCOMING_VIDEO,
    RECOVERED,
    POOR_NETWORK;

    private static final EnumEntries<BandwidthAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BandwidthAction> getEntries() {
        return $ENTRIES;
    }

    // The mapped operation is computed but not returned.
    public final void toRTCPBandwidthOperation() {
        // Each case only assigns a local variable with the matching constant name; no state
        // changes and nothing leaves the method.
        switch (this) {
            case SWITCH_TO_STAGE: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.SWITCH_TO_STAGE;
                return;
            }
            case SWITCH_TO_GRID: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.SWITCH_TO_GRID;
                return;
            }
            case DISABLE_VIDEO: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.DISABLE_VIDEO;
                return;
            }
            case RESTRICT_INCOMING_VIDEO: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.RESTRICT_INCOMING_VIDEO;
                return;
            }
            case RECOVERED: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.RECOVERED;
                return;
            }
            case POOR_NETWORK: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.POOR_NETWORK;
                return;
            }
            // Reached only if a constant is added to this enum without its own case here; it then
            // throws.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
