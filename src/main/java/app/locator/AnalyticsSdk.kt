/*
 * Service locator that builds one shared instance of each tracker and observer lazily, on first
 * access. One ScreenTracker, exposed as memoryCache, is handed to the disk cache and to the
 * activity, fragment and session observers. One SessionTracker over shared preferences feeds
 * ApiTracker and SessionScreenObserver.
 */
package app.locator

import analytics.ActivityScreenObserver
import analytics.FragmentScreenObserver
import analytics.SessionScreenObserver
import app.analytics.EventPropertyJson
import cache.DiskCache
import domain.filter.ApiTracker
import screen.ScreenTracker
import session.SessionTracker

object AnalyticsSdk {

    /**
     * These getters read lazy stores declared further down, which works because they run only
     * after the object is initialized.
     */
    val networkCache: ActivityScreenObserver
        get() = networkCacheStore.value

    val fileStore: ApiTracker
        get() = fileStoreStore.value

    val imageLoader: SessionScreenObserver
        get() = imageLoaderStore.value

    val diskCache: DiskCache
        get() = diskCacheStore.value

    val transitionFactory: FragmentScreenObserver
        get() = transitionFactoryStore.value

    private val memoryCacheStore = lazy { ScreenTracker() }
    val memoryCache: ScreenTracker by memoryCacheStore

    private val diskCacheStore = lazy { DiskCache(memoryCache) }

    private val fileStoreStore = lazy { ApiTracker(preferences) }

    private val imageLoaderStore = lazy {
        SessionScreenObserver(preferences, memoryCache)
    }

    private val networkCacheStore = lazy { ActivityScreenObserver(memoryCache) }

    private val transitionFactoryStore = lazy { FragmentScreenObserver(memoryCache) }

    private val preferencesStore = lazy {
        SessionTracker(EventPropertyJson.preferencesProvider.getSharedPreferences())
    }

    val preferences: SessionTracker by preferencesStore
}
