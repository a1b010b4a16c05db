/*
 * Groups constants for the feedback module: bundle keys for building dialogs, button-count limits,
 * the text encoding passed to the uploader, the debug log file name and external-storage directory
 * paths.
 */
package com.zoho.vtouch.feedback;

import android.os.Environment;

import util.StringUtils;

class FeedbackConstants {
    public static final String DIALOG_TITLE_KEY = "dialog_builder_title";
    public static final String DIALOG_FROM_KEY = "dialog_from";
    public static final String DIALOG_CONTENT_KEY = "dialog_content";
    public static final String POSITIVE_CONTENT_KEY = "positive_content";
    public static final String NEGATIVE_CONTENT_KEY = "negative_content";
    public static final String NEUTRAL_CONTENT_KEY = "neutral_content";
    public static final String DIALOG_BUTTON_COUNT_KEY = "dialog_button_count";
    public static final int MAX_BUTTON_COUNT = 5;
    public static final int DEFAULT_COUNT = 4;
    public static final String ENCODING = "UTF-8";
    public static final String DEBUG_LOG_FILE_NAME = "debug_logs.txt";
    /**
     * Computed once, when the class is first loaded, from the external storage root at that
     * moment; each path below is built from the one above it, so these lines must keep this order.
     */
    public static final String EXTERNAL_DATA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Android/data/com.zoho.vtouch.feedback";
    public static final String FILES_DIR = StringUtils.join(EXTERNAL_DATA_DIR, "/files");
    public static final String ATTACHMENTS_DIR = StringUtils.join(FILES_DIR, "/Attachments");

    public FeedbackConstants() {}
}
