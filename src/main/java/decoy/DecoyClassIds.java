/*
 * Exposes three fixed ClassId constants, built once through names.ClassIds.INSTANCE.classId from
 * the names Decoy, DecoyImplementation and DecoyImplementationDefaultsBitMask. Each getter returns
 * its static constant. INSTANCE is a shared instance, but both public constructors do nothing, so
 * any instance behaves the same.
 */
package decoy;

import org.jetbrains.kotlin.name.ClassId;

import androidx.annotation.NonNull;

    public final class DecoyClassIds {
        @NonNull
        public static final DecoyClassIds INSTANCE = new DecoyClassIds(0);
        @NonNull
        public static final ClassId DECOY = names.ClassIds.INSTANCE.classId("Decoy");
        @NonNull
                public static final ClassId DECOY_IMPLEMENTATION = names.ClassIds.INSTANCE.classId("DecoyImplementation");
        @NonNull
                public static final ClassId DECOY_IMPLEMENTATION_DEFAULTS_BITMASK = names.ClassIds.INSTANCE.classId("DecoyImplementationDefaultsBitMask");

        public DecoyClassIds() {}

        @NonNull
        public final ClassId getDecoy() {
            return DECOY;
        }

        @NonNull
        public final ClassId getDecoyImplementation() {
            return DECOY_IMPLEMENTATION;
        }

        @NonNull
        public final ClassId getDecoyImplementationDefaultsBitMask() {
            return DECOY_IMPLEMENTATION_DEFAULTS_BITMASK;
        }

        public DecoyClassIds(int i) {}
    }
