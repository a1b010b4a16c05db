/*
 * Names the actions taken on bandwidth changes and converts each to the operation type of
 * BandwidthNotifierData. The conversion is one to one by constant name, so a constant added here
 * needs a matching constant there.
 */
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

    // Returns the operation with the same constant name.
    public final BandwidthNotifierData.BandwidthOperation toRTCPBandwidthOperation() {
        // A Java switch is not checked for exhaustiveness, so a constant added without a case here
        // still compiles and fails only at run time through the default branch. For example,
        // POOR_NETWORK returns BandwidthOperation.POOR_NETWORK.
        switch (this) {
            case SWITCH_TO_STAGE: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.SWITCH_TO_STAGE;
                return operation;
            }
            case SWITCH_TO_GRID: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.SWITCH_TO_GRID;
                return operation;
            }
            case DISABLE_VIDEO: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.DISABLE_VIDEO;
                return operation;
            }
            case RESTRICT_INCOMING_VIDEO: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.RESTRICT_INCOMING_VIDEO;
                return operation;
            }
            case RECOVERED: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.RECOVERED;
                return operation;
            }
            case POOR_NETWORK: {
                BandwidthNotifierData.BandwidthOperation operation = BandwidthNotifierData.BandwidthOperation.POOR_NETWORK;
                return operation;
            }
            default:
                // Unreachable with the six current constants; it mirrors Kotlin's error for a when
                // expression that matches no branch.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
