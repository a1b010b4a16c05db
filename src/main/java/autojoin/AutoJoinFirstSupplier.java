/*
 * A no-argument function that returns whatever AutoJoinActivity.supplyFirstValue gives, fetching
 * it anew on each call.
 */
package autojoin;

import com.zoho.meeting.sdk.android.meeting.autojoin.AutoJoinActivity;

import kotlin.jvm.functions.Function0;

public final class AutoJoinFirstSupplier implements Function0 {
    public AutoJoinFirstSupplier() {
    }

    @Override
    public final Object invoke() {
        return AutoJoinActivity.supplyFirstValue();
    }

    public AutoJoinFirstSupplier(int i) {
    }
}
