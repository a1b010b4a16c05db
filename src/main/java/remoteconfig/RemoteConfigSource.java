package remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Pair;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The fetch methods are suspend-style: they take a Continuation and return Object. The result is
 * either the JSON itself or a suspension marker, which explains the nullable Object return type.
 */
public interface RemoteConfigSource {
    @Nullable
    public Object fetchFromNetwork(@NonNull Continuation<? super JSONObject> paramContinuation);

    @NonNull
    public Context getContext();

    @NonNull
    public SharedPreferences getPrefs();

    /**
     * The cache holds params and conditions as a pair of maps keyed by name. Null means nothing is
     * cached yet.
     */
    @Nullable
    public Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>> getCache();
    /**
     * Passing null clears the cache.
     */
    public void setCache(@Nullable Pair<? extends HashMap<String, RemoteConfigParam>, ? extends HashMap<String, RemoteConfigCondition>> paramPair);

    @Nullable
    public Object fetchJson(@NonNull Continuation<? super JSONObject> paramContinuation);
}
