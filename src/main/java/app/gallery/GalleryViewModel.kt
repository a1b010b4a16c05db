/*
 * Reads image and video rows from the MediaStore, as PickerOptions.mediaType selects, turns them
 * into GalleryFragment.GalleryItem objects and hands the sorted result to galleryItems.
 * syncGalleryItems first makes the same call as cancelSync on any earlier loadJob. It then starts
 * new work through k_2.f in viewModelScope and stores it in loadJob while holding the view model's
 * monitor. That work fills a fresh items list with image rows and then video rows, sorts it newest
 * first and passes it to galleryItems.o.
 */
package app.gallery

import android.app.Application
import android.os.Build
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.d1_2
import androidx.lifecycle.viewModelScope
import app.media.picker.MediaInfo
import app.media.picker.MediaType
import app.media.ui.formatDuration
import com.zoho.media.picker.PickerOptions
import com.zoho.media.picker.ui.fragments.GalleryFragment
import java.util.Collections
import vf0.k_2
import vf0.l1_2
import vf0.p2_2

/**
 * GalleryViewModel — Loads image and video entries from the MediaStore for the gallery picker.
 */
class GalleryViewModel(application: Application) :
    AndroidViewModel(application) {

    // Loaded gallery items, newest first
    val galleryItems: d1_2<List<GalleryFragment.GalleryItem>> =
        d1_2(emptyList(), 0)

    var widthLimit: Int? = null
    var heightLimit: Int? = null

    /**
     * Replaced with a new list at the start of each run, so one run's rows are never appended to
     * the list an earlier run built.
     */
    private var items: ArrayList<GalleryFragment.GalleryItem> = ArrayList()

    val nameMap: MutableMap<String, String> = LinkedHashMap()

    val selectedIds: MutableSet<String> = LinkedHashSet()

    val labelMap: MutableMap<String, String> = LinkedHashMap()

    val mediaInfoMap: MutableMap<String, MediaInfo> = LinkedHashMap()

    val selectionState: MutableMap<String, Boolean> = LinkedHashMap()

    // Columns read from the MediaStore; the date column depends on the API level
    private val imageProjection = arrayOf(
        MediaStore.Images.Media.DATA,
        if (Build.VERSION.SDK_INT > 28) {
            // The same SDK_INT test picks the date column in both projections, in the column
            // lookups and in the sort orders, so every date in one list comes from the same
            // column.
            MediaStore.Images.Media.DATE_MODIFIED
        } else {
            MediaStore.Images.Media.DATE_TAKEN
        },
        MediaStore.Images.Media.SIZE
    )

    /**
     * Columns are found by name with getColumnIndex, so the place of DURATION between the date and
     * SIZE does not matter.
     */
    private val videoProjection = arrayOf(
        MediaStore.Video.Media.DATA,
        if (Build.VERSION.SDK_INT > 28) {
            MediaStore.Video.Media.DATE_MODIFIED
        } else {
            MediaStore.Video.Media.DATE_TAKEN
        },
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.SIZE
    )
    /**
     * Null until the first syncGalleryItems call; the row loops read it on every row, and
     * cancelSync does not set it back to null.
     */
    private var loadJob: p2_2? = null

    /**
     * Cancels a running load.
     */
    fun cancelSync() {
        if (loadJob != null) p2_2.a_2.b(loadJob, null, 1, null)
    }

    fun syncGalleryItems(pickerOptions: PickerOptions) {
        // Same call that cancelSync makes, applied to the earlier run before a new one is started.
        if (loadJob != null) p2_2.a_2.b(loadJob, null, 1, null)

        // The value from k_2.f is stored in loadJob inside this synchronized block, and the job
        // body takes the same monitor first, so its checks of loadJob see this run rather than the
        // one before.
        synchronized(this) { loadJob = k_2.f(viewModelScope, l1_2.c(), null, { _, _ ->
            // Waits until loadJob holds this job before reading rows.
            synchronized(this@GalleryViewModel) {}
            items = ArrayList()

            // Images; query failures are ignored and the rows read so far are kept
            if (pickerOptions.mediaType == MediaType.Image || pickerOptions.mediaType == MediaType.Both) {
                var dataCursor: Cursor? = null
                try {
                    // A null selection reads every external image row; the query already orders by
                    // date descending, but the merged list is sorted again below.
                    dataCursor = MediaStore.Images.Media.query(
                        getApplication<Application>().contentResolver,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        imageProjection, null, null,
                        if (Build.VERSION.SDK_INT > 28) {
                            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                        } else {
                            MediaStore.Images.Media.DATE_TAKEN + " DESC"
                        }
                    )
                    // A null loadJob makes this false, so no image rows are read in that case.
                    if (dataCursor != null && loadJob?.a() == true) {
                        val dataIdx =
                            dataCursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        val sizeIdx =
                            dataCursor.getColumnIndex(MediaStore.Images.Media.SIZE)
                        val dateIdx = dataCursor.getColumnIndex(
                            if (Build.VERSION.SDK_INT > 28) {
                                MediaStore.Images.Media.DATE_MODIFIED
                            } else {
                                MediaStore.Images.Media.DATE_TAKEN
                            }
                        )
                        while (dataCursor.moveToNext()) {
                            // Checked on each row; after a break the rows added so far are still
                            // sorted and published.
                            if (loadJob?.a() != true) break
                            val path = dataCursor.getString(dataIdx)
                            // TextUtils.isEmpty is true for null, so rows with a null or empty
                            // path are skipped before their size and date are read.
                            if (TextUtils.isEmpty(path)) continue
                            val size = dataCursor.getLong(sizeIdx)
                            val date = dataCursor.getLong(dateIdx)
                            items.add(
                                GalleryFragment.GalleryItem(
                                    path,
                                    1,
                                    size,
                                    null,
                                    null,
                                    date
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
                // Runs after the try, so the cursor is closed whether reading finished, broke off
                // or threw; an error while closing is ignored.
                if (dataCursor != null) try {
                    dataCursor.close()
                } catch (e: Exception) {
                }
            }

            // Videos; query failures are ignored and the rows read so far are kept
            if (pickerOptions.mediaType == MediaType.Video || pickerOptions.mediaType == MediaType.Both) {
                var dataCursor: Cursor? = null
                try {
                    dataCursor = MediaStore.Images.Media.query(
                        getApplication<Application>().contentResolver,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videoProjection, null, null,
                        if (Build.VERSION.SDK_INT > 28) {
                            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                        } else {
                            MediaStore.Images.Media.DATE_TAKEN + " DESC"
                        }
                    )
                    if (dataCursor != null) {
                        val dataIdx =
                            dataCursor.getColumnIndex(MediaStore.Video.Media.DATA)
                        val dateIdx = dataCursor.getColumnIndex(
                            if (Build.VERSION.SDK_INT > 28) {
                                MediaStore.Images.Media.DATE_MODIFIED
                            } else {
                                MediaStore.Images.Media.DATE_TAKEN
                            }
                        )
                        val durationIdx =
                            dataCursor.getColumnIndex(MediaStore.Video.Media.DURATION)
                        val sizeIdx =
                            dataCursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                        dataCursor.getColumnIndex(MediaStore.Video.Media._ID)
                        while (dataCursor.moveToNext()) {
                            if (loadJob?.a() != true) break
                            val path = dataCursor.getString(dataIdx)
                            val date = dataCursor.getLong(dateIdx)
                            if (TextUtils.isEmpty(path)) continue
                            val durationMs = dataCursor.getLong(durationIdx)
                            val size = dataCursor.getLong(sizeIdx)
                            // The duration goes in twice: as the raw column value and as the text
                            // formatDuration builds from its decimal string.
                            items.add(
                                GalleryFragment.GalleryItem(
                                    path, 3, size, durationMs,
                                    formatDuration(java.lang.Long.toString(durationMs)), date
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
                if (dataCursor != null) dataCursor.close()
            }

            // Newest first
            Collections.sort(items) { first, second ->
                val da = first.date
                val db = second.date
                // Descending order: dates 200 and 100 give -1, so the 200 item comes first; equal
                // dates give 0, and Collections.sort is stable, so tied items keep insertion
                // order, images before videos.
                if (da < db) 1 else if (da > db) -1 else 0
            }
            // Also reached when mediaType matches neither branch, and then an empty list is
            // published.
            galleryItems.o(items)
        }, 2, null) }
    }
}
