/*
 * Static support for the feedback module: init stores the host FeedbackComponent and application
 * Context, which later code reads through these fields. The remaining helpers are independent
 * utilities. They map file names to extensions, icon drawables and MIME types, rotate bitmaps,
 * check connectivity, apply the host typeface and show snackbars or toasts.
 */
package com.zoho.vtouch.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class FeedbackSettings
{
    /**
     * Stays null until init runs; MultipartUploader and applyTypeface read it, so init must be
     * called before either is used.
     */
    public static FeedbackComponent provider;
	public static Context appContext;
	public static final String DEBUG_LOGS_FOLDER = "debug_logs";
	/**
	 * StringResources prefixes this with "en" to form the asset name "en_resourcefile.txt".
	 */
	public static final String RESOURCE_FILE_SUFFIX = "_resourcefile.txt";
	/**
	 * Token that StringResources.getStringWithArg replaces with its argument in every place it
	 * appears.
	 */
	public  static final String PLACEHOLDER = "{0}";
	 
	public static void setStringProvider(Translator translator)
    {
        StringResources.setStringProvider(translator);
    }


	
	/**
	 * Converts density-independent pixels using the display metrics, and the cast truncates: 16dp
	 * at density 2.0 gives 32, while 10dp at 1.05 gives 10.5, which becomes 10.
	 */
	public static int dpToPx(Context context, float dp)
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
	
	/**
	 * Deliberately empty, so any exception passed here, such as the asset read failure in
	 * StringResources.loadStrings, is discarded.
	 */
	public static void ignoreException(Exception exception)
	{
		   				 

	}
	
	public static void init(FeedbackComponent feedback, Context context)
    {
	    provider = feedback;
	    appContext = context;
    }
	
	/**
	 * Takes the text after the last dot, so "report.final.pdf" gives "pdf" and "name." gives an
	 * empty string. A name with no dot gives null, which getMimeType checks for.
	 */
	public static String getFileExtension(String fileName)
	{
		int lastDot = fileName.lastIndexOf(".");
		if (-1 == lastDot) {
			return null;
		}

		int first = lastDot + 1;
		int last = fileName.length();
		return fileName.substring(first, last);
	}
	
	/**
	 * With no dot, lastIndexOf is -1, so substring(0) returns the whole name and the equality
	 * check below selects the generic icon. Extensions are compared in lower case, so "Photo.JPG"
	 * selects the image icon, and any unlisted extension falls through to generic.
	 */
	public static int getFileType(String fName) 
	{
		int dotPos = fName.lastIndexOf('.');
		String typeTmp = fName.substring(dotPos + 1);
		if (fName.equals(typeTmp))
		{
			return R.drawable.ic_file_generic;
		}
		String sTmpExtension = typeTmp.toLowerCase();
		if (sTmpExtension.equals("ppt") || sTmpExtension.equals("pptx") || sTmpExtension.equals("odp"))
		{
			return R.drawable.ic_file_presentation;
		}
		else if (sTmpExtension.equals("xls") || sTmpExtension.equals("sxc") || sTmpExtension.equals("xlsx") || sTmpExtension.equals("ods"))
		{
			return R.drawable.ic_file_spreadsheet;
		}
		else if (sTmpExtension.equals("jpg") || sTmpExtension.equals("jpeg") || sTmpExtension.equals("gif") || sTmpExtension.equals("png") || sTmpExtension.equals("tif") || sTmpExtension.equals("raw")
				|| sTmpExtension.equals("bmp") || sTmpExtension.equals("exif") || sTmpExtension.equals("img") || sTmpExtension.equals("psd") || sTmpExtension.equals("svg"))
		{
			return R.drawable.ic_file_image;
		}
		else if (sTmpExtension.equals("pdf"))
		{
			return R.drawable.ic_file_pdf;
		}
		else if (sTmpExtension.equals("zip"))
		{
			return R.drawable.ic_file_archive;
		}
		else if (sTmpExtension.equals("txt") || sTmpExtension.equals("rtf"))
		{
			return R.drawable.ic_file_text;
		}
		else if (sTmpExtension.equals("mp3") || sTmpExtension.equals("wav") || sTmpExtension.equals("au") || sTmpExtension.equals("m4p") || sTmpExtension.equals("aiff") || sTmpExtension.equals("aac")
				|| sTmpExtension.equals("wma") || sTmpExtension.equals("amr") || sTmpExtension.equals("ogg") || sTmpExtension.equals("m4a"))
		{
			return R.drawable.ic_file_audio;
		}
		else if (sTmpExtension.equals("aaf") || sTmpExtension.equals("avi") || sTmpExtension.equals("mp4") || sTmpExtension.equals("mkv") || sTmpExtension.equals("swf") || sTmpExtension.equals("m4v")
				|| sTmpExtension.equals("3gp") || sTmpExtension.equals("mpeg") || sTmpExtension.equals("mov") || sTmpExtension.equals("wmv") || sTmpExtension.equals("mpg"))
		{
			return R.drawable.ic_file_video;
		}
		else if (sTmpExtension.equals("html") || sTmpExtension.equals("java") || sTmpExtension.equals("c") || sTmpExtension.equals("php") || sTmpExtension.equals("xml"))
		{
			return R.drawable.ic_file_code;
		}
		else if (sTmpExtension.equals("ics"))
		{
			return R.drawable.ic_file_calendar;
		}
		else 
		{
			return R.drawable.ic_file_generic;
		}
	}
	
	/**
	 * Never returns null: a missing extension is looked up as "", and an unknown type becomes "".
	 * For example, "Doc.PDF" is looked up as "pdf".
	 */
	public static String getMimeType(String fileName)
	{
		MimeTypeMap typeMap = MimeTypeMap.getSingleton();
		String mimeType = typeMap.getMimeTypeFromExtension(getFileExtension(fileName) != null ? getFileExtension(fileName).toLowerCase() : "");
		mimeType = mimeType == null ? "" : mimeType;
		return mimeType;
	}	
	
	/**
	 * When the angle is nonzero, the input bitmap is recycled and a new one returned, so callers
	 * must use only the return value. Rotating a 100x200 bitmap by 90 degrees yields 200x100,
	 * while an angle of 0 returns the same object.
	 */
	public static Bitmap rotateBitmap(Bitmap bmp, Float angle)
	{
		if(angle != 0)
		{
		android.graphics.Matrix m = new android.graphics.Matrix();
		m.setRotate(angle);
		Bitmap b = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, false);
		bmp.recycle();
		return b;
		}
		return bmp;
	}
	
	/**
	 * Returns false when the system gives no ConnectivityManager, when there is no active network,
	 * or when that network is not connected.
	 */
	public static boolean isNetworkAvailable(Context context) 
	{
        ConnectivityManager connectivityManager
              = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if(connectivityManager != null)
        {
               activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
 }
	
	/**
	 * Any exception is ignored, including the one raised when init has not set provider; a null
	 * typeface leaves the view's current font.
	 */
	public static void applyTypeface(TextView textView)
	{
		try
		{
			Typeface tf = FeedbackSettings.provider.getTypeface();
			if(tf != null)
				textView.setTypeface(tf);
		}
		catch(Exception ex)
		{
			
		}
	}

	/**
	 * The length argument takes the Snackbar duration constants.
	 */
	public static void showSnackbar(View view,String msg,int length) 
	{
		Snackbar.make(view,msg,length).show();
	}

	public static void showToast(Context context,String msg)
	{
		Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
	}
}
