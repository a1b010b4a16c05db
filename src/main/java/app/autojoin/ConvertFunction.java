/*
 * A one-argument function value that casts its argument to MeetingMember and returns whatever
 * TileKeys.toTileKey gives for it.
 */
package app.autojoin;

import kotlin.jvm.functions.Function1;

import meeting.MeetingMember;

public final class ConvertFunction implements Function1 {
    public ConvertFunction() {}

    @Override
    public final Object invoke(Object o) {
        return TileKeys.toTileKey((MeetingMember) o);
    }

    // The int argument is not used.
    public ConvertFunction(int i) {}
}
