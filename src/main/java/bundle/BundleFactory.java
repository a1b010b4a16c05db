package bundle;

import android.os.Bundle;

/** Builds fragment arguments from string keys and values given in turn. */
public final class BundleFactory {
    private BundleFactory() {
    }

    /** create("title", t, "message", m) holds t under "title" and m under "message". */
    public static Bundle create(String... keysAndValues) {
        Bundle bundle = new Bundle(keysAndValues.length / 2);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
