/*
 * Looks up user-facing strings by key. The Translator set through setStringProvider is asked
 * first, and the English properties bundled in the app's assets are the fallback. Those properties
 * are loaded lazily on first use, from the context stored by FeedbackSettings.init.
 */
package com.zoho.vtouch.feedback;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class StringResources
{
	/**
	 * These key constants name entries in the bundled properties file and are also the keys passed
	 * to the translator.
	 */
	public static final String SETTINGS_HINT = "settings.feedback.hint";
	public static final String ATTACHMENT_CHOOSE_IMAGE = "feedbac.attachment.choose.image";
	public static final String ATTACHING_FILES = "feedback.attaching.files";
	public static final String SENDING = "feedback.sending";
	public static final String ATTACHMENTS = "common.attachments";
	public static final String NO_NETWORK = "common.no.network.connection";
	public static final String SEND_ERROR = "common.error.while.sending.feedback";
	public static final String SEND_SUCCESS = "feedback.send.success";
	public static final String ATTACH_IMAGE = "feedback.attach.image";
	public static final String ATTACH_FILE = "feedback.attach.file";
	public static final String SEND = "common.send";
	public static final String STORAGE_PERMISSION_DENIED = "attachment.permission.denied.for.storage";
	public static final String LOGS_TITLE = "feedback.title.logs";
	public static final String DIAGNOSTIC_USAGE = "feedback.diagnostic.usage";
	public static final String TITLE = "feedback.title";
	public static final String INCLUDE_DIAGNOSTIC_INFO = "feedback.include.diagnostic.information";
	public static final String DETAILS_VIEW = "feedback.details.view";
	public static final String INCLUDE_SYSTEM_LOGS = "feedback.include.system.logs";
	public static final String MAX_ATTACHMENT_ERROR = "feedback.max.file.attachment.error";
	public static final String NO_LOGS_AVAILABLE = "feedback.logs.no.logs.available";
	public static final String LOG_FILE_NOT_READY = "feedback.log.file.not.ready";
	public static final String NO_MESSAGE = "feedback.no.message";

	/**
	 * Shared cache filled by loadStrings; while it is empty, every lookup tries to load it again.
	 */
	public final static Properties strings = new Properties();
	public static Translator stringProvider = null;
	
	/**
	 * A translator that returns the key unchanged signals that it has no translation, so the
	 * bundled value is used instead. A key missing from the bundle yields null. If appContext is
	 * still null, nothing loads and only the translator can answer.
	 */
	public static String getString(String key)
	{
		if(strings.isEmpty())
			loadStrings();

		if(stringProvider == null)
			return (String) strings.get(key);
		else
		{
			String value = stringProvider.translate(key);
			if(value.equals(key))
				return (String) strings.get(key);
			else
				return value;
		}
	}

	/**
	 * Same lookup as getString, then every "{0}" is replaced; "Max {0} files" with "5" gives "Max
	 * 5 files".
	 */
	public static String getStringWithArg(String key, String argument)
    {
        if(strings.isEmpty())
            loadStrings();

        if(stringProvider == null)
            return ((String) strings.get(key)).replace(FeedbackSettings.PLACEHOLDER, argument);
        else
        {
            String value = stringProvider.translate(key);
            if(value.equals(key))
                return ((String) strings.get(key)).replace(FeedbackSettings.PLACEHOLDER, argument);
            else
                return value.replace(FeedbackSettings.PLACEHOLDER, argument);
        }
    }

	public static void setStringProvider(Translator provider)
    {
        stringProvider = provider;
    }
	
	/**
	 * Reads "en_resourcefile.txt" from assets as UTF-8 properties. Read errors are discarded,
	 * leaving the cache empty, so the next lookup retries.
	 */
	public static void loadStrings()
	{
		try
		{
            Context context = FeedbackSettings.appContext;
            if(context!=null) {
                InputStream inputStream = context.getResources().getAssets().open("en" + FeedbackSettings.RESOURCE_FILE_SUFFIX);
                try {
                    strings.load(new InputStreamReader(inputStream, "UTF-8"));
                } finally {
                    // Closing in finally releases the asset stream even when parsing fails.
                    inputStream.close();
                }
            }
		}
		catch (IOException io)
		{
		    FeedbackSettings.ignoreException(io);
		}
	}
}
