package app.meeting.components;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * Each call returns a new Compose mutable state holding the stored string, with updates compared
 * by structural equality.
 */
public final class StringLookup implements Function0 {
    public final String key;
    public StringLookup(String key) { this.key = key; }
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(key, SnapshotStateKt.structuralEqualityPolicy());
    }
}
