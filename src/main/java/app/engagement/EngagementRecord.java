/*
 * Contract for one engagement entry: its JSON form (which may be null), its size and its
 * EngagementType.
 */
package app.engagement;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EngagementRecord {

    @Nullable
    JSONObject toJson();

    int size();

    @NotNull
    EngagementType type();
}
