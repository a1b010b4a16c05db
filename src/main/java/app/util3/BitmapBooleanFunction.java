/*
 * Two-argument function that casts its inputs to Boolean and Bitmap, in that order, and returns
 * ParticipantHolder.bindAvatar's result.
 */
package app.util3;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function2;

public final class BitmapBooleanFunction implements Function2 {
    public BitmapBooleanFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ParticipantHolder.bindAvatar((Boolean)p0, (Bitmap)p1);
    }

    public BitmapBooleanFunction(int i) {}
}
