package app.util3

/**
 * The app's developer feature flags as the dev options sheet (DevOptionsFragment) lists them: each kept in PreferenceStore
 * under its name, a switch (BOOLEAN) or a choice of items (STRING), with its default. No file of the app names a flag,
 * so none is listed here.
 */
enum class TimingSendSuspendFunction(val type: FeatureType, val defaultValue: Any, val items: List<String>? = null) {
    ;

    enum class FeatureType { BOOLEAN, STRING }
}
