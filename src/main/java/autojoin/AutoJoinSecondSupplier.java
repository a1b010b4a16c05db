/*
 * A no-argument function that returns whatever AutoJoinActivity.supplySecondValue gives, fetching
 * it anew on each call.
 */
package autojoin;

import com.zoho.meeting.sdk.android.meeting.autojoin.AutoJoinActivity;

import kotlin.jvm.functions.Function0;

public final class AutoJoinSecondSupplier implements Function0 {
    public AutoJoinSecondSupplier() {
    }

    @Override
    public final Object invoke() {
        return AutoJoinActivity.supplySecondValue();
    }

    public AutoJoinSecondSupplier(int i) {
    }
}
