/*
 * Gson-mapped, Java-serializable bag of preference lists. sessionPreference and attendeePreference
 * map to JSON keys of the same name, start out null, and are read and replaced only through the
 * getters and setters.
 */
package session.signaling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import compose.runtime.support.StabilityInferred;

import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class PreferenceSettings implements Serializable {
    public static final int STABILITY_FLAGS = 8;

    /**
     * Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation; then only
     * fields marked this way are read or written.
     */
    @Expose
    @SerializedName("sessionPreference")
    @Nullable
    private List<String> sessionPreference;

    @Expose
    @SerializedName("attendeePreference")
    @Nullable
    private Map<String, ? extends List<String>> attendeePreference;

    public PreferenceSettings() {}

    @Nullable
    public final List<String> getSessionPreference() {
        return this.sessionPreference;
    }

    public final void setSessionPreference(@Nullable List<String> list) {
        this.sessionPreference = list;
    }

    @Nullable
    public final Map<String, List<String>> getAttendeePreference() {
        // Unchecked cast of the same stored map, not a copy; edits made through the result affect
        // this object.
        return (Map<String, List<String>>) (Map) this.attendeePreference;
    }

    public final void setAttendeePreference(@Nullable Map<String, ? extends List<String>> map) {
        this.attendeePreference = map;
    }

    public PreferenceSettings(int i) {}
}
