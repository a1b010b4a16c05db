package app.media5;

import androidx.camera.core.impl.n1_2;

import camera.CodecFeature;

import androidx.annotation.NonNull;

import checks.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Lookup tables for the profile and level values that belong to a {@link CodecFeature}.
 */
public class VideoCodecProfiles {

    /**
     * Keyed by the profile field of CodecFeature. For example, profile 0 allows {8, 10}, and
     * profile 5 has no entry.
     */
    public static final Map<Integer, Set<Integer>> supportedLevelsByProfile = new HashMap<>();

    static {
        supportedLevelsByProfile.put(8, new HashSet<>(Collections.singletonList(8)));
        supportedLevelsByProfile.put(10, new HashSet<>(Collections.singletonList(10)));
        supportedLevelsByProfile.put(0, new HashSet<>(Arrays.asList(8, 10)));
    }

    public static final Map<Integer, Set<Integer>> supportedProfilesByLevel = new HashMap<>();

    static {
        // Keyed by the level field of CodecFeature. For example, level 2 allows {1, 2, 3, 4}, and
        // level 7 has no entry.
        supportedProfilesByLevel.put(0, new HashSet<>(Arrays.asList(0, 1, 2, 3, 4)));
        supportedProfilesByLevel.put(1, new HashSet<>(Collections.singletonList(0)));
        supportedProfilesByLevel.put(2, new HashSet<>(Arrays.asList(1, 2, 3, 4)));
        supportedProfilesByLevel.put(3, new HashSet<>(Collections.singletonList(1)));
        supportedProfilesByLevel.put(4, new HashSet<>(Collections.singletonList(2)));
        supportedProfilesByLevel.put(5, new HashSet<>(Collections.singletonList(3)));
        supportedProfilesByLevel.put(6, new HashSet<>(Collections.singletonList(4)));
    }

    /**
     * The values 8 and 10 are keys of supportedLevelsByProfile.
     */
    public static final Map<Integer, Integer> profileToLevel = new HashMap<>();

    static {
        profileToLevel.put(8, 8);
        profileToLevel.put(10, 10);
    }

    public static final Map<Integer, Integer> levelToProfile = new HashMap<>();

    static {
        // Every value here (1, 3, 4, 5, 6) is a key of supportedProfilesByLevel.
        levelToProfile.put(0, 1);
        levelToProfile.put(1, 3);
        levelToProfile.put(2, 4);
        levelToProfile.put(3, 5);
        levelToProfile.put(4, 6);
    }

    public static final Map<String, Map<CodecFeature, Integer>> capabilitiesByMime = new HashMap<>();

    static {
        HashMap<CodecFeature, Integer> hevc = new HashMap<>();
        hevc.put(CodecFeature.FEATURE_N, 1);
        hevc.put(CodecFeature.FEATURE_P, 2);
        hevc.put(CodecFeature.FEATURE_Q, 4096);
        hevc.put(CodecFeature.FEATURE_R, 8192);
        HashMap<CodecFeature, Integer> av1 = new HashMap<>();
        av1.put(CodecFeature.FEATURE_N, 1);
        av1.put(CodecFeature.FEATURE_P, 2);
        av1.put(CodecFeature.FEATURE_Q, 4096);
        av1.put(CodecFeature.FEATURE_R, 8192);
        HashMap<CodecFeature, Integer> vp9 = new HashMap<>();
        vp9.put(CodecFeature.FEATURE_N, 1);
        vp9.put(CodecFeature.FEATURE_P, 4);
        vp9.put(CodecFeature.FEATURE_Q, 4096);
        vp9.put(CodecFeature.FEATURE_R, 16384);
        HashMap<CodecFeature, Integer> dolbyVision = new HashMap<>();
        dolbyVision.put(CodecFeature.FEATURE_S, 256);
        dolbyVision.put(CodecFeature.FEATURE_T, 512);
        // Keys must match the MIME string exactly. Any other spelling finds nothing and findLevel
        // returns -1.
        capabilitiesByMime.put("video/hevc", hevc);
        capabilitiesByMime.put("video/av01", av1);
        capabilitiesByMime.put("video/x-vnd.on2.vp9", vp9);
        capabilitiesByMime.put("video/dolby-vision", dolbyVision);
    }

    /**
     * Returns the value registered for the MIME type and codec feature.
     *
     * @param mimeType     The MIME type.
     * @param codecFeature The codec feature.
     * @return The registered value, or -1 if the combination is not registered.
     */
    public static int findLevel(
            @NonNull String mimeType,
            @NonNull CodecFeature codecFeature
    ) {
        // -1 covers both an unknown MIME type and a feature missing for a known one. For example,
        // video/dolby-vision with FEATURE_N gives -1.
        int maxLevel = -1;

        Map<CodecFeature, Integer> capabilitiesByFeature = capabilitiesByMime.get(mimeType);
        if (capabilitiesByFeature != null) {
            Integer foundMaxLevel = capabilitiesByFeature.get(codecFeature);
            if (foundMaxLevel != null) {
                maxLevel = foundMaxLevel;
            }
        }
        return maxLevel;
    }

    /**
     * Returns the values allowed for the profile of the given {@link CodecFeature}.
     *
     * @param dynamicRange The {@link CodecFeature}.
     * @return The allowed values, or an empty set if none are registered.
     */
    @NonNull
    public static Set<Integer> getProfiles(@NonNull CodecFeature dynamicRange) {
        // Callers must not modify the result. A hit is the table's own set, shared across calls,
        // and the empty fallback is immutable.
        Set<Integer> profiles = supportedLevelsByProfile.get(dynamicRange.profile);
        return profiles != null ? profiles : Collections.emptySet();
    }

    /**
     * Returns the values allowed for the level of the given {@link CodecFeature}.
     *
     * @param codecFeature The {@link CodecFeature}.
     * @return The allowed values, or an empty set if none are registered.
     */
    @NonNull
    public static Set<Integer> getLevels(@NonNull CodecFeature codecFeature) {
        // Same sharing rule as getProfiles: a hit is the live table set.
        Set<Integer> levels = supportedProfilesByLevel.get(codecFeature.level);
        return levels != null ? levels : Collections.emptySet();
    }

    /**
     * Returns whether the given profile value is allowed for the given {@link CodecFeature}.
     *
     * @param profile The profile.
     * @param level   The {@link CodecFeature}.
     * @return Whether the given profile is supported.
     */
    public static boolean isProfileSupported(int profile, @NonNull CodecFeature level) {
        Set<Integer> profiles = supportedLevelsByProfile.get(level.profile);
        // A profile with no entry allows nothing. For example, profile 0 with value 8 gives true,
        // and profile 3 gives false for any value.
        return profiles != null && profiles.contains(profile);
    }

    /**
     * Returns whether the given level value is allowed for the given {@link CodecFeature}.
     *
     * @param level        The level.
     * @param dynamicRange The {@link CodecFeature}.
     * @return Whether the given level is supported.
     */
    public static boolean isLevelSupported(int level, @NonNull CodecFeature dynamicRange) {
        Set<Integer> levels = supportedProfilesByLevel.get(dynamicRange.level);
        return levels != null && levels.contains(level);
    }

    /**
     * @param videoProfile The video profile.
     * @param dynamicRange The {@link CodecFeature}.
     * @return Whether both values of the video profile are allowed for the {@link CodecFeature}.
     */
    public static boolean isSupported(@NonNull n1_2.c_2 videoProfile,
                                      @NonNull CodecFeature dynamicRange) {
        // b() is checked with isProfileSupported and g() with isLevelSupported. Both must pass.
        return isProfileSupported(videoProfile.b(), dynamicRange)
                && isLevelSupported(videoProfile.g(), dynamicRange);
    }

    /**
     * Returns the value mapped to the given key; the key must be registered.
     *
     * @param level The key.
     * @return The mapped value.
     */
    public static int getProfileLevel(int level) {
        // Unregistered keys fail this check. For example, 8 returns 8, and 9 fails.
        Preconditions.checkState(profileToLevel.containsKey(level));
        Integer profile = profileToLevel.get(level);
        Objects.requireNonNull(profile);
        return profile;
    }

    /**
     * Returns the value mapped to the given key; the key must be registered.
     *
     * @param profile The key.
     * @return The mapped value.
     */
    public static int getLevelProfile(int profile) {
        // For example, 2 returns 4. Keys outside 0 to 4 fail the check.
        Preconditions.checkState(levelToProfile.containsKey(profile));
        Integer integer = levelToProfile.get(profile);
        Objects.requireNonNull(integer);
        return integer;
    }
}
