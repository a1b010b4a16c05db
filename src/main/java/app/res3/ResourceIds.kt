package app.res3

import com.zoho.meeting.R

/**
 * Resource ids of the file picker and voice recorder, grouped the way their callers name them.
 */
object ResourceIds {
    object id {
        /** View tag holding a view's measured full height for its expand and collapse animations. */
        val tag_measured_height = R.id.tag_measured_height

        /** View tag holding a text view's own colour while it is shown disabled. */
        val tag_text_color = R.id.tag_text_color
    }

    object drawable {
        val dialog_background = R.drawable.dialog_background
    }

    object StringIds {
        val microphoneAccessTitle = R.string.microphone_access_title
        val microphoneAccessMessage = R.string.microphone_access_message
        val voiceRecordingSizeExceeded = R.string.voice_recording_size_exceeded
        val maxFilesSelected = R.string.max_files_selected
        val fileTooLarge = R.string.file_too_large
        val sizeLimitExceeded = R.string.size_limit_exceeded
        val multiSelectSizeLimitExceeded = R.string.multi_select_size_limit_exceeded
        val fileRejected = R.string.file_rejected
        val multiSelectFileRejected = R.string.multi_select_file_rejected
        val fileAlreadySelected = R.string.file_already_selected
        val filesAlreadySelected = R.string.files_already_selected
        val noFilesLoaded = R.string.no_files_loaded
        val fileLoadError = R.string.file_load_error
        val recordingSaveFailed = R.string.recording_save_failed
        val maxDurationReached = R.string.max_duration_reached
        val maxFileSizeReached = R.string.max_file_size_reached
        val gallery = R.string.file_source_gallery
        val documents = R.string.file_source_documents
    }

    /** Icons of file types, chosen by extension or MIME type. */
    object FileIconIds {
        val generic = R.drawable.ic_file_generic
        val code = R.drawable.ic_file_code
        val text = R.drawable.ic_file_text
        val pdf = R.drawable.ic_file_pdf
        val presentation = R.drawable.ic_file_presentation
        val image = R.drawable.ic_file_image
        val audio = R.drawable.ic_file_audio
        val video = R.drawable.ic_file_video
        val spreadsheet = R.drawable.ic_file_spreadsheet
        val archive = R.drawable.ic_file_archive
        val calendar = R.drawable.ic_file_calendar
    }

    object PluralIds {
        val seconds = R.plurals.seconds
        val minutes = R.plurals.minutes
        val hours = R.plurals.hours
    }
}
