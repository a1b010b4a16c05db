/*
 * Provides one shared helper for chat images, attachment files and contact photos. It decodes
 * image files with EXIF rotation and downsampling, copies streams into a per-user file cache,
 * draws small generated bitmaps such as initial avatars, unread badges, icon circles and emoji
 * chips, and writes photos into the device contacts provider. All state sits on the single
 * INSTANCE: Initialize must set fileCache before any cache or attachment method runs, and a url
 * present as a key in downloadmap makes the cache readers return null. Image uploads flow from
 * checkImageDimension through getBitmapFromDimension, getDimensionstoUpload, resizeBitmap and
 * calculateSize. Contact photos flow from syncPhotowithPhone through updateImagetoContact to
 * updateContacttoDB.
 */
package o00;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextPaint;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.chat.ui.RoundedBitmapDrawable;

import app.account.CliqUser;
import app.account.ChatApplication;
import chat.ChatUtils;
import app.chat.sync.MediaUtils;
import app.chat.sync.UserFileManager;
import ui.customtext.FontProvider;

import app.chat.ThemeColors;

import app.support.EmojiProcessor;
import strings.StringUtils;
import app.device3.ScreenUtils;
import androidx.core.content.ContextCompat;
import com.zoho.chat.AppResources;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.provider.ChatContract;
import queue.BoundedTaskQueue;

/**
 * The enum has a single constant, so the JVM creates exactly one instance and runs the constructor
 * once, on first access to INSTANCE; every caller shares the fields below.
 */
public enum AttachmentStorage {
	INSTANCE;
	
		/**
		 * Null until Initialize runs; containsPhoto, the cache readers, the put methods and
		 * checkImageDimension all dereference it.
		 */
		public UserFileManager fileCache;
		/**
		 * Only the keys are read here: getBitmapFromSDCache and getBitmapfromCache return null for
		 * any url present as a key, whatever its value.
		 */
		public HashMap<String,String> downloadmap=new HashMap<String, String>();
		/**
		 * Created in the constructor and exposed for callers; no method in this class submits work
		 * to it.
		 */
		public ThreadPoolExecutor pool;
		
		/**
		 * Bound to the main looper, so runnables posted through getHandler run on the UI thread.
		 */
		private final Handler handler = new Handler(Looper.getMainLooper());
		
		AttachmentStorage(){
			// Keeps 5 core threads, allows up to 30, and reclaims threads above the core count
			// after 10 seconds idle.
			pool=new ThreadPoolExecutor(5, 30, 10, TimeUnit.SECONDS, new BoundedTaskQueue(0));
		}
		
		/**
		 * Multiplies by the system display density and truncates toward zero; at density 2.75,
		 * 0.75 dp gives 2.0625, so 2 px. Resources.getSystem means no Context is needed.
		 */
		private static int dpToPx(final float dp) {
			return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
		}

		/**
		 * Same formula for whole dp values; at density 2.75, 2 dp gives 5.5, truncated to 5 px.
		 */
		private static int dpToPx(final int dp) {
			return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
		}

		/**
		 * Errors are logged and rethrown unchecked, so a partial copy is reported to the caller.
		 * Neither stream is closed here.
		 */
		public void CopyStream(InputStream is, OutputStream os) {
			// Bytes move in 1 KB chunks; a read of -1 marks the end of input.
			final int buffer_size = 1024;
			try {
				byte[] bytes = new byte[buffer_size];
				for (;;) {
					int count = is.read(bytes, 0, buffer_size);
					if (count == -1)
						break;
					os.write(bytes, 0, count);
					// Each chunk is flushed as soon as it is written, so a failure mid-copy leaves
					// everything before it in the output.
					os.flush();
				}
			} catch (Exception ex) {
				Log.getStackTraceString(ex);
				throw new RuntimeException(ex);
			}
		}
			
		/**
		 * Passes true for the alpha flag; the chain ends in the theme primary color of the given
		 * user.
		 */
		public Bitmap getDefaultBitmap(CliqUser cliqUser,String stletter, int dp,int dp1) {
		return getDefaultBitmap(cliqUser,stletter, dp, dp1,true);
		}
			/**
			 * With shouldset false the circle uses the recentSearchBackground attribute color and
			 * the icon gets the user's icon tint.
			 */
			public Bitmap getRecentSearchImage(CliqUser cliqUser, Activity act, int dp, int dp1, int drawable) {
				return getRecentSearchImage(cliqUser, act, dp, dp1, drawable, false);
			}
			
			/**
			 * With mute false the badge is filled with the theme primary color instead of the
			 * muted color.
			 */
			public Bitmap getUnreadBitmap(Context context,CliqUser cliqUser,String stletter, int dp, int dp1, int d, boolean ischange) {
				return getUnreadBitmap(context,cliqUser,stletter, dp, dp1, d, ischange, false);
			}

	/**
	 * Two decode passes: the first reads only bounds to size the target, the second decodes the
	 * full image. The result is rotated, then scaled to exactly the adjusted requested size, so it
	 * may be upscaled and its aspect stretched. Any failure returns null.
	 */
	public Bitmap resizeBitmap(File f, int width,int ht,boolean isphoto,String mime) {
		int rqsdWidth = width;
		int rqsdHeight = ht;
		BitmapFactory.Options options = null;
		FileInputStream stream1 = null;
		FileInputStream stream2 = null;
		Bitmap bmap = null;
		int oWidth = 0;
		int oHeight = 0;
		int rotate = 0;

		try {
			options = new BitmapFactory.Options();
			// Bounds-only decode allocates no pixels; it fills outWidth and outHeight.
			options.inJustDecodeBounds = true;
			options.inInputShareable=false;
			stream1 = new FileInputStream(f.getAbsolutePath());
			BitmapFactory.decodeFileDescriptor(stream1.getFD(), null, options);

			oWidth = options.outWidth;
			oHeight = options.outHeight;

			// Zero or negative bounds mean the file could not be read as an image, so null is
			// returned before the costly full decode.
			if (oWidth <= 0 || oHeight <= 0)
				return null;
			
			try {
			// halve the requested size while it is more than twice the original
			while (true) {
				// Zero or negative requests leave the loop at once; createScaledBitmap then
				// throws, and the outer catch returns null.
				if(rqsdWidth<=0 || rqsdHeight<=0){
					break;
				}
				// Example: request 1600x1200 for a 300x200 original; 800 > 300 halves to 800x600,
				// 400 > 300 halves to 400x300, then 200 ≤ 300 and 150 ≤ 200 stops it. The bitmap
				// is later scaled up to 400x300.
				if ((rqsdWidth / 2 <= oWidth) && (rqsdHeight / 2 <= oHeight)) {
					break;
				}
				rqsdWidth /= 2;
				rqsdHeight /= 2;
			}
			}catch (Exception exe) {
				Log.getStackTraceString(exe);
			}
			
			// Closed here so the second stream can reopen the file; the finally block closes it
			// again, which has no further effect.
			try{
				stream1.close();
				}
				catch(Exception exe){
					
				}
			
			// Only non-photo image mimes read the EXIF rotation; photos keep rotate at 0.
			if(!isphoto && ChatUtils.isImageMime(mime))
			rotate=getImageRotatedValue(f.getAbsolutePath());


			// No inSampleSize is set, so the whole image is decoded at full resolution before
			// scaling.
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			if(!isphoto) {
				options.inPurgeable=true;
			}
			
			stream2 = new FileInputStream(f.getAbsolutePath());
			bmap = BitmapFactory.decodeFileDescriptor(stream2.getFD(), null,
					options);

			// A null decode skips the block and falls through to the final null return.
			if (bmap != null) {
				Matrix mat = new Matrix();
				int temp;
				int w = bmap.getWidth();
				// A 90 or 270 degree turn swaps width and height in the new bitmap.
				mat.postRotate(rotate);
				bmap = Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(),
						bmap.getHeight(), mat, false);
				temp = rqsdHeight;
				// If the rotated height equals the pre-rotation width the requested sides swap:
				// 400x300 turned 90 degrees becomes 300x400, so a 400x300 request becomes 300x400.
				// A square image also matches, so a 500x500 source with a 400x300 request ends up
				// 300x400.
				if (w == bmap.getHeight()) {
					rqsdHeight = rqsdWidth;
					rqsdWidth = temp;
				}
				// Scales to exactly the requested sides with filtering; the aspect of the source
				// is not preserved.
				bmap = Bitmap.createScaledBitmap(bmap, rqsdWidth, rqsdHeight,
						true);


				return bmap;

			}



		} catch (FileNotFoundException e) {
			Log.getStackTraceString(e);
		} catch (IOException e) {
			Log.getStackTraceString(e);
		} catch (Exception e) {
			Log.getStackTraceString(e);
		} finally {
			// Both streams are closed whatever path was taken; a close error is only passed to
			// getStackTraceString.
			try {
				if (stream1 != null)
					stream1.close();
			} catch (IOException e) {
				Log.getStackTraceString(e);
			}
			try {
				if (stream2 != null)
					stream2.close();
			} catch (IOException e) {
				Log.getStackTraceString(e);
			}
		}
		
		return null;

	}

	/**
	 * Turns the user's primary theme color hex into an int and passes it on as the fill color.
	 */
	public Bitmap getDefaultBitmap(CliqUser cliqUser,String stletter, int dp,int dp1,boolean isaplha) {
		return getDefaultBitmap(cliqUser,stletter, dp, dp1,isaplha,Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
		}

	/**
	 * Draws a filled circle of color p with the white initials of stletter centered on it; returns
	 * null if anything throws.
	 */
	public Bitmap getDefaultBitmap(CliqUser cliqUser,String stletter, int dp,int dp1,boolean isaplha,int p) {
		try {
			String letter = "";

			RectF rect;
			Paint ptColor, ptWhite;
			Canvas cvs;
			Bitmap bMap;

			ptColor = new Paint();
			ptWhite = new TextPaint(Paint.ANTI_ALIAS_FLAG);

			// ARGB_4444 stores 4 bits per channel, half the memory of ARGB_8888, with coarser
			// color and alpha steps.
			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			cvs = new Canvas(bMap);
			rect = new RectF();
			rect.set(0, 0, bMap.getWidth(), bMap.getHeight());


			ptColor.setStyle(Style.FILL);
			ptColor.setColor(p);
			ptColor.setStrokeWidth(ChatUtils.dpToPixels(0.5f));
			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);
			
			
			ptWhite.setColor(Color.WHITE);
			ptWhite.setStrokeWidth(ChatUtils.dpToPixels(2));

			if(!ChatUtils.isSystemFontEnabled(cliqUser))
				ptWhite.setTypeface(FontProvider.INSTANCE.getTypeface(ChatApplication.getAppContext(), FontProvider.TAB_STYLE));
			ptWhite.setTextAlign(Paint.Align.CENTER);

			// Integer math: a 48 px width gives 48*40/100 = 19 px text.
			ptWhite.setTextSize(dp*40/100);

			// Start 360 with sweep 360 covers the full oval; with FILL style the whole rect is
			// painted, a circle when the bitmap is square.
			cvs.drawArc(rect, 360, 360, false, ptColor);
			// A null result from getInitials skips the text, leaving a plain colored circle.
			letter=ChatUtils.getInitials(stletter);
			if (letter != null) {
				letter = letter.toUpperCase();		
					Rect r = new Rect();
				ptWhite.getTextBounds(letter, 0, letter.length(), r);
					// The baseline sits at half height plus half the glyph bounds height,
					// centering the ink box; for dp1 48 with bounds top -14 and bottom 0, y = 24 +
					// 7 = 31.
					cvs.drawText(letter, bMap.getWidth() / 2, (dp1 / 2)	+ (r.bottom - r.top) / 2, ptWhite);
				}

			cvs.setBitmap(bMap);

			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}

	/**
	 * The first read happens before the file is opened, so empty input returns without creating or
	 * truncating mFile. On any failure the partial file is deleted and the exception rethrown to
	 * the caller.
	 */
	public void CopyStream(InputStream is, File mFile) throws Exception {
		OutputStream outStream = null;

		try {
			byte[] bytes = new byte[1024];
			// The first chunk is written before the loop; later chunks are flushed one by one.
			int count = is.read(bytes, 0, 1024);

			if (count == -1)
				return;

			outStream = new FileOutputStream(mFile);
			outStream.write(bytes, 0, count);

			for (;;) {
				count = is.read(bytes, 0, 1024);

				if (count == -1)
					break;

				outStream.write(bytes, 0, count);
				outStream.flush();
			}
		} catch (Exception e) {
			// Deleting here means a failed copy leaves no partial file for later cache checks to
			// find.
			if (mFile != null && mFile.exists())
				mFile.delete();

			Log.getStackTraceString(e);
			throw e;
		} finally {
			// After empty input outStream is still null; the empty catch absorbs the exception
			// from closing it.
			try {
				outStream.close();
			} catch (Exception e) {}
		}
	}
	
	/**
	 * Fits the image inside width x ht while keeping its aspect, after accounting for EXIF
	 * rotation, and never upscales. It decodes with an integer sample size from calculateSize,
	 * then rotates the pixels upright. Returns null on any failure.
	 */
	public Bitmap resizeBitmap(File f, int width,int ht,String mime) {
		final int rqsdWidth = width;
		final int rqsdHeight = ht;
		BitmapFactory.Options options = null;
		FileInputStream stream1 = null;
		FileInputStream stream2 = null;
		Bitmap rBitmap = null;

		try {
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			options.inInputShareable=false;
			stream1 = new FileInputStream(f.getAbsolutePath());
			BitmapFactory.decodeFileDescriptor(stream1.getFD(), null, options);

			// These start as the stored sides; for 90 or 270 degrees they are swapped below so all
			// comparisons use the displayed orientation.
			int oWidth = options.outWidth;
			int oHeight = options.outHeight;

			stream1.close();
			
			// Non-image mimes keep rotate at 0, so their bounds are used as stored.
			int rotate = 0;
			if(ChatUtils.isImageMime(mime))
				rotate=getImageRotatedValue(f.getAbsolutePath());
			
			// A 90 or 270 degree rotation swaps the measured sides before the aspect is compared.
			if(rotate == 90 || rotate == 270) {
				oWidth = options.outHeight;
				oHeight = options.outWidth;
			}
			

			// Aspect ratios as width over height. Example: 4000x3000 gives 1.333; a 1080x1920
			// request gives 0.5625.
			float oOrtn = oWidth / (float) oHeight;
			float rOrtn = rqsdWidth / (float) rqsdHeight;
			int width1 = rqsdWidth;
			int height = rqsdHeight;
			// Only images larger than the request in either side are shrunk; smaller ones keep
			// their own size.
			if(oHeight>rqsdHeight ||  oWidth>rqsdWidth) {
				// A narrower source than the target fixes the height and scales the width;
				// otherwise the width is fixed. Example: 1.333 > 0.5625, so the width stays 1080
				// and height = 3000 * 1080 / 4000 = 810.
				if (oOrtn < rOrtn) {
					width1 = (int) ((float) oWidth * ((float) rqsdHeight / oHeight));
				}
				else if (oOrtn > rOrtn) {
					height = (int) ((float) oHeight * ((float) rqsdWidth / oWidth));
				}
				else {
					width1 = rqsdWidth;
					height = rqsdHeight;
				}
			}
			else {
				// Images within the request keep their own size, so none is enlarged.
				width1 = oWidth;
				height = oHeight;
			}
			// rotate % 180 is 90 for 90 and 270 and 0 otherwise, telling calculateSize to swap the
			// stored bounds the same way. Example: 4000x3000 against 1080x810 gives ceil(3.70) = 4
			// for both sides, so the sample size is 4.
			int inSize = calculateSize(options, width1, height, rotate % 180);
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.outWidth = width1;
			options.outHeight = height;
			// calculateSize returns 0 for no subsampling, so only positive values are set and the
			// default of 1 stays otherwise.
			if (inSize > 0)
				options.inSampleSize = inSize;
			
			stream2 = new FileInputStream(f.getAbsolutePath());
			
			// The decoder may round the sample size down to a power of two, so the result is close
			// to the stored size divided by the sample, not exactly width1 x height.
			Bitmap bmap = BitmapFactory.decodeFileDescriptor(stream2.getFD(), null, options);

			if (bmap != null) {
				Matrix mat = new Matrix();
				// The rotation is applied after decoding, so the returned bitmap is upright in
				// display orientation.
				mat.postRotate(rotate);
				rBitmap = Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(),
						bmap.getHeight(), mat, false);		
				
				return rBitmap;
			
			}
			
		} catch (FileNotFoundException e) {
			Log.getStackTraceString(e);
		} catch (IOException e) {
			Log.getStackTraceString(e);
		} catch (Exception e) {
			Log.getStackTraceString(e);
		} finally {
			try {
				if (stream1 != null)
					stream1.close();
			} catch (IOException e) {
				Log.getStackTraceString(e);
			}
			try {
				if (stream2 != null)
					stream2.close();
			} catch (IOException e) {
				Log.getStackTraceString(e);
			}
		}
		
		return null;

	}
	
	/**
	 * Renders the drawable at its intrinsic size, then scales to widthDP x heightDP without
	 * filtering; those values are used directly as pixels. Drawables without an intrinsic size
	 * report -1, which makes createBitmap throw out of this method.
	 */
	public static Bitmap getBitmapFromVectorDrawable(Context context, Drawable drawable,int widthDP,int heightDP) {
	    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap);
	    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	    drawable.draw(canvas);
	    return Bitmap.createScaledBitmap(bitmap, widthDP, heightDP, false);
	}
	
	/**
	 * Looks up a phone contact by number and keeps the _ID of the last row returned; when no row
	 * matches it falls back to an email lookup. Returns -1 when neither finds a contact.
	 */
	public static long getContactIDFromNumber(String contactNumber,String email, Context context) {
	    long id = -1;
	    // Encoding escapes characters such as '+' and spaces so the number forms one path segment
	    // of the filter Uri.
	    contactNumber = Uri.encode(contactNumber);
	 
	    Cursor c = context.getContentResolver().query(
	            Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, contactNumber),
	            new String[] { ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Data._ID }, null, null, null);
	 
	    while (c.moveToNext()) {
	    	String contactName = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
	    	// getInt reads the id as an int and widens it to long, so ids above the int range
	    	// would not round-trip.
	    	id = c.getInt(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
	    }
	    c.close();
	    
	    // The email fallback uses the application context, not the context passed in.
	    if(id==-1) {
	    	id=getContactIdByEmail(email);
	    }
	 
	    return id;
	}
	
	/**
	 * Returns the CONTACT_ID of the first row matching the email, or -1 when the query yields no
	 * cursor or no rows. The finally block closes the cursor on every path, early returns
	 * included.
	 */
	public static long getContactIdByEmail(String email) {
		 Cursor contactLookupCursor = null;
		long contactId=-1;
		    try{
		        android.net.Uri uri = android.net.Uri.withAppendedPath(ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI, email);
		        
		        contactLookupCursor = ChatApplication.getAppContext().getContentResolver().query(uri,
		                new String[]{ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME},
		                null, null, null);

		        if (contactLookupCursor == null) {
		            return contactId;
		        }

		        final int numContacts = contactLookupCursor.getCount();
		        if (numContacts <= 0) {
		            return contactId;
		        }

		        // The count check above guarantees a first row exists.
		        contactLookupCursor.moveToNext();
		        String str = contactLookupCursor.getString(contactLookupCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME));
		        contactId = contactLookupCursor.getLong(contactLookupCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID));

		        return contactId;
		    }
		    finally {
		        if (contactLookupCursor != null) {
		            contactLookupCursor.close();
		        }
		    }
	}
	
	/**
	 * Reads DISPLAY_MAX_DIM, the largest side in pixels the contacts provider keeps for display
	 * photos, from the first row of the query.
	 */
	public static int getMaxContactPhotoSize(final Context context) {

		Uri mCONTENT_MAX_DIMENSIONS_URI = ContactsContract.DisplayPhoto.CONTENT_MAX_DIMENSIONS_URI;
		String[] mDisplayPhotoDimension = new String[] { ContactsContract.DisplayPhoto.DISPLAY_MAX_DIM };
	    // Ask the system for the maximum display photo dimension
	    final Cursor c = context.getContentResolver().query(mCONTENT_MAX_DIMENSIONS_URI, mDisplayPhotoDimension, null, null, null);
		try {
			// The finally block closes the cursor even if moving or reading throws; the exception
			// still reaches the caller.
			c.moveToFirst();
			return c.getInt(0);
	    } finally {
			c.close();
	    }
	}
	    
	
	/**
	 * Draws a rounded chip and lays text and emoji bitmaps out on it from left to right. The
	 * bitmap is returned even if drawing fails midway, since the catch only follows creation; it
	 * is null only when creation fails.
	 */
	public static Bitmap getSmileyAppliedRoundedCorner(CliqUser cliqUser,Context cxt,String str,int bitmapWidth,int bitmapHeight,int dp,int dp1,int dp2,int bgcolor,int textcolor,int alpha) {
		Bitmap output=null;
		try {
			output = Bitmap.createBitmap(bitmapWidth,
					bitmapHeight, Bitmap.Config.ARGB_8888);
			// splitSmileys yields a list holding Strings for text runs and Bitmaps for emoji; the
			// loop below casts on that basis.
			ArrayList<?> textAndSmileys= EmojiProcessor.getInstance()
					.splitSmileys(str);
			Canvas canvas = new Canvas(output);

			final Paint paint = new Paint();
			paint.setAntiAlias(true);
			final RectF rectF = new RectF(0, 0, bitmapWidth,
					bitmapHeight);
			
			// First layer: the full rect in the smileyBackground attribute color with the given
			// alpha.
			paint.setColor(ThemeColors.withAlpha(ChatUtils.getAttributeColor(cxt, AppResources.ColorResources.smileyBackground),alpha));
			paint.setStyle(Style.FILL);
			canvas.drawRoundRect(rectF, dp2, dp2, paint);
			
			// Second layer: bgcolor with alpha, inset by 0.75 dp, so a thin rim of the first layer
			// shows around it.
			paint.setColor(ThemeColors.withAlpha(bgcolor,alpha));
			paint.setStyle(Style.FILL);
			
			
			int strokeWidth=dpToPx(0.75f);
			
			final RectF rectF1 = new RectF(strokeWidth, strokeWidth, bitmapWidth - strokeWidth,
					bitmapHeight - strokeWidth);
			// The corner radius shrinks by the inset so the inner corners stay concentric with the
			// outer ones.
			canvas.drawRoundRect(rectF1, dp2 - strokeWidth, dp2 - strokeWidth, paint);
			paint.setStyle(Style.FILL);
			
			
			// Third layer: opaque smileyBackground inset by 1.8 dp, leaving a ring of bgcolor
			// between it and the outer rim.
			int strokeWidth1=dpToPx(1.8f);
			int strokeWidth2=dpToPx(2);
			paint.setColor(ChatUtils.getAttributeColor(cxt, AppResources.ColorResources.smileyBackground));
			final RectF rectF2 = new RectF(strokeWidth1, strokeWidth1, bitmapWidth - strokeWidth1,
					bitmapHeight - strokeWidth1);
			canvas.drawRoundRect(rectF2, dp2 - strokeWidth2, dp2 - strokeWidth2, paint);
			
			
			// Text paint settings must match measureStringWidth, which uses the same 15 dp size
			// and font choice, or the advance between parts would not fit the drawn text.
			Paint ptText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			ptText.setColor(ThemeColors.withAlpha(textcolor,alpha));

			ptText.setTextSize(ChatUtils.dpToPixels(15));

			if(!ChatUtils.isSystemFontEnabled(cliqUser))
				ptText.setTypeface(FontProvider.INSTANCE.getTypeface(ChatApplication.getAppContext(), FontProvider.DEFAULT_FONT));
	        // Running x position, starting 7.5 dp from the left edge and moved past each part.
	        int dpValueForMarginleft = dpToPx(7.5f);
	        
	        Iterator<?> itr=textAndSmileys.iterator();
			while(itr.hasNext()) {
				Object part=itr.next();
				
				if(part instanceof String) {
					// Text baselines sit 5 dp below the vertical center.
					canvas.drawText((String)part,0, ((String) part).length(),dpValueForMarginleft, (bitmapHeight / 2)	+ dpToPx(5), ptText);
					
					// Example at density 2: start 15 px; "hi" measuring 20 px moves x to 35, plus
					// a 10 px gap to 45; a 40 px emoji then moves it to 85.
					dpValueForMarginleft=dpValueForMarginleft+measureStringWidth(cliqUser,(String) part);
					// Gaps go only between parts, so nothing is added after the last one.
					if(itr.hasNext()) {
						int dpValueForMarginright=dpToPx(5);
						dpValueForMarginleft=dpValueForMarginleft+dpValueForMarginright;
					}
				}
				else {
					Bitmap bitmapSmiley=(Bitmap)part;
					// Emoji are centered vertically; their own size is used, with no scaling.
					canvas.drawBitmap(bitmapSmiley, dpValueForMarginleft, (bitmapHeight / 2) - (bitmapSmiley.getHeight() / 2), null);
					dpValueForMarginleft=dpValueForMarginleft+bitmapSmiley.getWidth();
					if(itr.hasNext()) {
						int dpValueForMarginright=dpToPx(3);
						dpValueForMarginleft=dpValueForMarginleft+dpValueForMarginright;
					}
				}
			}
		}
		catch (Exception e) {
			Log.getStackTraceString(e);
		}
		// Callers receive the bitmap whether or not every part was drawn.
		return output;
	}
	
	/**
	 * Draws the same three-layer rounded chip as getSmileyAppliedRoundedCorner, without content,
	 * using dp as the corner radius.
	 */
	public static Bitmap getSmileyRoundedCorner(Context cxt,int bitmapWidth,int bitmapHeight,int dp,int bgcolor,int alpha) {
		Bitmap output=null;
		try {
			output = Bitmap.createBitmap(bitmapWidth,
					bitmapHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			final Paint paint = new Paint();
			paint.setAntiAlias(true);
			final RectF rectF = new RectF(0, 0, bitmapWidth,
					bitmapHeight);
			
			paint.setColor(ThemeColors.withAlpha(ChatUtils.getAttributeColor(cxt, AppResources.ColorResources.smileyBackground),alpha));
			paint.setStyle(Style.FILL);
			canvas.drawRoundRect(rectF, dp, dp, paint);
			
			paint.setColor(ThemeColors.withAlpha(bgcolor,alpha));
			paint.setStyle(Style.FILL);
			
			
			int strokeWidth=dpToPx(0.75f);
			
			final RectF rectF1 = new RectF(strokeWidth, strokeWidth, bitmapWidth - strokeWidth,
					bitmapHeight - strokeWidth);
			canvas.drawRoundRect(rectF1, dp - strokeWidth, dp - strokeWidth, paint);
			paint.setStyle(Style.FILL);
			
			
			int strokeWidth1=dpToPx(1.8f);
			int strokeWidth2=dpToPx(2);
			// Here the innermost layer also gets the alpha, unlike the text chip, where it is
			// opaque.
			paint.setColor(ThemeColors.withAlpha(ChatUtils.getAttributeColor(cxt, AppResources.ColorResources.smileyBackground),alpha));
			final RectF rectF2 = new RectF(strokeWidth1, strokeWidth1, bitmapWidth - strokeWidth1,
					bitmapHeight - strokeWidth1);
			canvas.drawRoundRect(rectF2, dp - strokeWidth2, dp - strokeWidth2, paint);
		}
		catch (Exception e) {
			Log.getStackTraceString(e);
		}
		return output;
	}
	
    
    /**
     * Uses the ink bounds from getTextBounds, not the advance width, so leading and trailing
     * spaces add little or nothing to the result.
     */
    private static int measureStringWidth(CliqUser cliqUser,String val) { 
		Rect r = new Rect();																
			Paint ptText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			ptText.setTextSize(ChatUtils.dpToPixels(15));
			if(!ChatUtils.isSystemFontEnabled(cliqUser))
				ptText.setTypeface(FontProvider.INSTANCE.getTypeface(ChatApplication.getAppContext(), FontProvider.DEFAULT_FONT));
			// Paint size and typeface mirror the text paint in getSmileyAppliedRoundedCorner so
			// measured and drawn widths agree.
			ptText.getTextBounds(val, 0, val.length(), r);
			
		return r.width();
	}
	
	
	/**
	 * Must run before any method that reads fileCache.
	 */
	public void Initialize(Context context) {
		fileCache=new UserFileManager(context);
	}
	
	/**
	 * Returns a subsampling factor whose ceiling ratios bring both sides within the request, then
	 * keeps raising it while the sampled pixel count exceeds twice the requested area. A result of
	 * 1 comes back as 0, which callers treat as no subsampling.
	 */
	public int calculateSize(BitmapFactory.Options options,int rqsdWidth,int rqsdHeight,int imageOrtn) {
		int inSampleSize = 1;
		int height = options.outHeight;
		int width = options.outWidth;
		int resize=0;
		// Any positive orientation swaps the stored bounds into display orientation, matching the
		// rotated request from resizeBitmap.
		if(imageOrtn>0) {
			height = options.outWidth;
			width = options.outHeight;
		}

		// Rounding each ratio up ensures the sampled side is not larger than the request: 3000 /
		// 810 = 3.70 becomes 4.
		if (height > rqsdHeight || width > rqsdWidth) {
			
			// Calculate ratios of height and width to requested height and
			// width
			final int hRatio = (int) Math.ceil((float)height
					/ (float)rqsdHeight);
			
			final int wRatio = (int) Math.ceil((float)width 
					/ (float)rqsdWidth);

			// Choose the larger ratio so that both dimensions fit within
			// the requested size.

			inSampleSize = hRatio > wRatio ? hRatio : wRatio;
		}

		// Example: 4000x3000 against 1080x810 gives 12,000,000 pixels and a limit of 1,749,600;
		// 12,000,000 / 16 = 750,000 is within it, so 4 stands.
		resize=width * height;
		final float maxMemory = (float) (rqsdWidth * rqsdHeight * 2);
		
		// keep the decoded pixel count within twice the requested area
		while ((float) resize / (inSampleSize * inSampleSize) > maxMemory) {
			// The factor rises by one each pass, so the result need not be a power of two.
			inSampleSize++;
		}

		// 1 and 0 both mean full size; 0 lets resizeBitmap skip setting inSampleSize.
		if(inSampleSize==1){
			inSampleSize=0;
		}
		return inSampleSize;

	}
	

	/**
	 * Stores an attachment under the user directory in attachments/chid and returns the stored
	 * file, or null on failure. GIFs and videos are moved or copied as they are; other files are
	 * decoded, capped to screen size and re-encoded.
	 */
	public File checkImageDimension(CliqUser cliqUser,File src,String chid,String filename,String mime){

		// Substring tests: "image/gif" and any mime containing "video" take this path unchanged.
		if(mime!=null && (mime.contains("gif") || mime.contains("video"))) {
			File storageDir=AttachmentStorage.INSTANCE.fileCache.getUserDir(cliqUser);
			// mkdir creates one level only, so each level is created in order from the user
			// directory down.
			if(!storageDir.exists()) {
				storageDir.mkdir();
			}
			storageDir=new File(storageDir,"attachments");
			if(!storageDir.exists()) {
				storageDir.mkdir();
			}
			storageDir=new File(storageDir,chid);
			if(!storageDir.exists()) {
				storageDir.mkdir();
			}
			
			String videoFileName=src.getName();
			// The source extension is appended unless the target already ends with it: source
			// "clip.mp4" and filename "abc" give "abc.mp4".
			if(videoFileName.contains(".")) {
				String extension=videoFileName.substring(videoFileName.lastIndexOf("."));
				if(!filename.endsWith(extension)) {
					filename=StringUtils.concat(filename,extension);
				}
			}
			// When the move fails the file is copied instead; null is returned if that fails as
			// well.
			File fullPath=new File(storageDir,filename);
			// When the move fails, the file is copied instead. Null is returned if that fails too.
			if(!src.renameTo(fullPath)) {
				try {
					copyFile(src, fullPath);
				} catch (IOException e) {
					Log.getStackTraceString(e);
					return null;
				}
				// copyFile does nothing for a missing source, so existence is checked after it.
				if(!fullPath.exists()) {
					return null;
				}
			}
			return fullPath;
		}

		Bitmap bitmap = null ;
		BitmapFactory.Options options;

		FileInputStream stream1 = null;
		FileOutputStream stream2 = null;

		
		File mImageFile = null;
		// A missing or empty source skips the block and falls through to a null return.
		if(src != null && src.exists() && src.length() > 0) {

		try {
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			options.inInputShareable=false;
			stream1 = new FileInputStream(src.getAbsolutePath());
			BitmapFactory.decodeFileDescriptor(stream1.getFD(), null, options);
			
			
			// The stored bounds become the requested size; getDimensionstoUpload caps them to the
			// screen, so only images larger than the screen get shrunk.
			int oWidth = options.outWidth;
			int oHeight = options.outHeight;

			// A failed decode leaves bitmap null; the compress call below then throws and the
			// catch returns null.
			bitmap = getBitmapFromDimension(src.getAbsolutePath(),oWidth, oHeight,mime);
			WeakReference<Bitmap> weakBitmap = new WeakReference<Bitmap>(bitmap);

				// Same folder chain as the GIF and video branch, so both kinds end up in one
				// attachments/chid directory.
				File storageDir=AttachmentStorage.INSTANCE.fileCache.getUserDir(cliqUser);
				if(!storageDir.exists()) {
					storageDir.mkdir();
				}
				storageDir=new File(storageDir,"attachments");
				if(!storageDir.exists()) {
					storageDir.mkdir();
				}
				storageDir=new File(storageDir,chid);
				if(!storageDir.exists()) {
					storageDir.mkdir();
				}
				
				File file =src;
				String imageFileName=file.getName();
				if(imageFileName.contains(".")) {
					String extension=imageFileName.substring(imageFileName.lastIndexOf("."));
					if(!filename.endsWith(extension)) {
						filename=filename+extension;
					}
				}
				
				// An existing file with this name is truncated by the output stream and
				// overwritten.
				mImageFile=new File(storageDir,filename);
				if(!mImageFile.exists())
					mImageFile.createNewFile();

				stream2 = new FileOutputStream(mImageFile.getAbsolutePath());
				// Formats are picked by substring in order: jpg or jpeg gives JPEG, webp gives
				// WEBP, and png or anything else gives PNG, all at quality 100.
				if(mime.contains("jpg") || mime.contains("jpeg")) {
					weakBitmap.get().compress(Bitmap.CompressFormat.JPEG, 100, stream2);
				}
				else if(mime.contains("webp")) {
					weakBitmap.get().compress(Bitmap.CompressFormat.WEBP, 100, stream2);
				}
				else if(mime.contains("png")) {
					weakBitmap.get().compress(Bitmap.CompressFormat.PNG, 100, stream2);
				}
				else {
					weakBitmap.get().compress(Bitmap.CompressFormat.PNG, 100, stream2);
				}

		} catch (Exception e) {
			Log.getStackTraceString(e);
			// Any failure in decoding, folder setup or writing gives null.
			return null;
		} finally {
			
			try {
				if (stream2 != null)
					stream2.close();
			} catch (IOException e) {
				Log.getStackTraceString(e);
			}
			
			try {
				if (stream1 != null)
					stream1.close();
			} catch (IOException e) {
				Log.getStackTraceString(e);
			}

		}

		// On success the re-encoded copy is returned; the source file is left in place.
		return mImageFile;



		}

		// Reached only when the source is missing or empty, so mImageFile is still null.
		return mImageFile;
	}

	/**
	 * True only when the cache resolves fileId to a file of nonzero length; a missing file reports
	 * length 0.
	 */
	public boolean containsPhoto(CliqUser cliqUser,String fileId) {
		try {
			File mFile = fileCache.getValidUrlFile(cliqUser, fileId);
			// Errors in resolving the path count as absent and return false.
			if (mFile != null && mFile.length()>0) {
				return true;
			}
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		return false;
	}

	/**
	 * Maps the EXIF orientation tag to clockwise degrees for postRotate.
	 */
	public int getImageRotatedValue(String path) {
		ExifInterface exif = null;
		try {

			exif = new ExifInterface(path);
			// A missing tag defaults to 1, the normal orientation, giving 0.
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, 1);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;

				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;

				// Mirrored and transposed orientations also return 0, so flips are not undone.
				default:
					return 0;
			}

		} catch (Exception e) {
			Log.getStackTraceString(e);
			return 0;
		}
	}
	
    /**
     * Does nothing when the source is missing. Transfer errors are thrown. Close errors are
     * swallowed.
     */
    public void copyFile(File source, File destination) throws IOException {
        // One transferFrom copies the whole source size into the destination, which is truncated
        // first.
        if (source.exists()) {
            // Opening the source sits outside the try, so a failure there reaches the caller
            // directly.
            FileChannel src = new FileInputStream(source).getChannel();
            FileChannel dst =null;
			try {
				dst = new FileOutputStream(destination).getChannel();
				// Both channels come from constructed streams, so these checks always pass here.
				if(dst!=null && src!=null)
                	dst.transferFrom(src, 0, src.size());
			}catch(Exception e){
				throw e;
				
			}finally{
				try{
				if(src!=null)
				src.close();
				}catch(Exception e){
					
				}
				try{
					if(dst!=null)
					dst.close();
				}catch(Exception e){
					
				}

			}
            }

      }
    
    /**
     * Decodes f with the smallest power-of-two sample that brings both sides within wdth x hgth.
     * Returns null when the file cannot be opened or decoded.
     */
    public Bitmap decodeFile(File f,int wdth , int hgth){
    	FileInputStream o=null,fis=null;
        Bitmap b = null;
        try {
            fis = new FileInputStream(f);
            BitmapFactory.Options o1 = new BitmapFactory.Options();
            o1.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(fis,null,o1);
            fis.close();
             
            // scale counts halvings; the sample size used is 2 raised to it.
            int scale = 0;
            while(true){
                // Example: 4000x3000 within 500x500 fails at 0, 1 and 2, and fits at 3 as 500x375,
                // so the sample is 8.
                if((o1.outHeight >> scale)<= hgth && (o1.outWidth >> scale) <= wdth){
                    break;
                }
                scale++;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // Math.pow returns a double, cast back to int for the decoder.
            o2.inSampleSize =(int) Math.pow(2, scale);
            o2.inJustDecodeBounds = false;
             
            // A fresh stream is needed, since the first was consumed and closed by the bounds
            // pass.
            o = new FileInputStream(f);
            b=BitmapFactory.decodeStream(o,null,o2);
        } catch (FileNotFoundException e) {
        	 Log.getStackTraceString(e);
        }catch (IOException e) {
        	Log.getStackTraceString(e);
        } finally {
        	try
        	{
        		if( o != null)
        		o.close();
        	}catch(Exception e){
        		Log.getStackTraceString(e);
        	}
        	try
        	{
        		if(fis != null)
        		fis.close();
        	}catch(Exception e){
        		Log.getStackTraceString(e);
        	}
             
        }
        return b;
    }




	/**
	 * Renders at the drawable's intrinsic size in ARGB_8888; the drawable's bounds are changed as
	 * a side effect.
	 */
	public Bitmap drawableToBitmap (Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}

	/**
	 * Draws an account unread badge: a rounded rect of radius d with stletter centered in white. A
	 * null stletter throws and yields null.
	 */
	public Bitmap getAccntUnreadBitmap(Context act, CliqUser cliqUser, String stletter, int dp, int dp1, int d) {

		try {
			RectF rect;
			Paint ptColor, ptWhite;
			Canvas cvs;
			Bitmap bMap;

			ptColor = new Paint(Paint.ANTI_ALIAS_FLAG);
			ptWhite = new TextPaint(Paint.ANTI_ALIAS_FLAG);

			// ARGB_8888 keeps full alpha steps for smooth badge edges.
			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_8888);
			cvs = new Canvas(bMap);
			rect = new RectF();
			rect.set(0, 0, bMap.getWidth(), bMap.getHeight());

			ptColor.setColor(ChatUtils.getAttributeColor(act, AppResources.ColorResources.accountUnreadBackground));
			ptColor.setStrokeWidth(dpToPx(2));

			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);
			ptWhite.setColor(Color.WHITE);
			ptWhite.setStrokeWidth(dpToPx(2));

			if(!ChatUtils.isSystemFontEnabled(cliqUser))
				ptWhite.setTypeface(FontProvider.INSTANCE.getTypeface(ChatApplication.getAppContext(), FontProvider.TAB_STYLE));

			ptWhite.setTextAlign(Paint.Align.CENTER);

			ptWhite.setTextSize(dpToPx(10));

			// Labels longer than two characters drop from 10 dp to 8 dp so they fit the badge.
			if (stletter.length() > 2) {
				ptWhite.setTextSize(dpToPx(8));
			}
			cvs.drawRoundRect(rect, d, d, ptColor);

			// Both paints keep the default FILL style, so this rect covers all but a 1 dp rim of
			// the background, and that rim shows as the edge.
			Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			RectF borderRect = new RectF();
			borderRect.set(dpToPx(1), dpToPx(1), bMap.getWidth() - dpToPx(1), bMap.getHeight() - dpToPx(1));
			borderPaint.setColor(act.getResources().getColor(AppResources.ColorIds.accountUnreadBorder));
			borderPaint.setStrokeWidth(dpToPx(2));
			borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
			cvs.drawRoundRect(borderRect, d, d, borderPaint);

			Rect r = new Rect();
			ptWhite.getTextBounds(stletter, 0, stletter.length(), r);
			// Same vertical centering as getDefaultBitmap: half height plus half the text bounds
			// height.
			cvs.drawText(stletter, bMap.getWidth() / 2, (dp1 / 2) + (r.bottom - r.top) / 2, ptWhite);

			cvs.setBitmap(bMap);

			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}

	/**
	 * Draws a filled circle in addAccountBackground with the given drawable, tinted, centered on
	 * it; returns null on any failure.
	 */
	public Bitmap getAddAccountImage(Context act, int drawable, int dp, int dp1) {
		try {

			Paint ptColor;
			Canvas cvs;
			Bitmap bMap;
			RectF rect;
			ptColor = new Paint();
			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			cvs = new Canvas(bMap);
			rect = new RectF();
			rect.set(0, 0, bMap.getWidth(), bMap.getHeight());

			ptColor.setStyle(Style.FILL);
			ptColor.setColor(ChatUtils.getAttributeColor(act, AppResources.ColorResources.addAccountBackground));
			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);
			Drawable image = ContextCompat.getDrawable(act, drawable);
			// SRC_IN keeps the drawable's alpha and replaces all its colors with the tint.
			image.setColorFilter(new PorterDuffColorFilter(ChatUtils.getAttributeColor(act, AppResources.ColorResources.addAccountIconTint), PorterDuff.Mode.SRC_IN));
			Bitmap b=drawableToBitmap(image);
			cvs.drawArc(rect, 360, 360, false, ptColor);
			// The icon keeps its intrinsic size, so it can overflow a small bitmap; it is not
			// scaled to fit.
			cvs.drawBitmap(b,(dp/2)-(b.getWidth()/2),(dp1 / 2)	- (b.getHeight()/2), null);
			cvs.setBitmap(bMap);
			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}

	/**
	 * Draws two concentric circles, 5 dp light under 3 dp dark, at the center; the radii do not
	 * change with bitmap size.
	 */
	public Bitmap getBadgeBitmap( int dp, int dp1, int light, int dark) {
		try {

			Paint ptColor;
			Canvas cvs;
			Bitmap bMap;
			ptColor = new Paint();
			ptColor.setStyle(Style.FILL);
			ptColor.setColor(light);
			ptColor.setAntiAlias(true);
			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			cvs = new Canvas(bMap);
			cvs.drawCircle(bMap.getWidth()/2, bMap.getHeight()/2, dpToPx(5), ptColor);

			ptColor = new Paint();
			ptColor.setStyle(Style.FILL);
			ptColor.setColor(dark);
			ptColor.setAntiAlias(true);
			cvs.drawCircle(bMap.getWidth()/2, bMap.getHeight()/2, dpToPx(3), ptColor);

			cvs.setBitmap(bMap);
			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}

	/**
	 * Caps the size to the screen and decodes the file at full resolution with EXIF rotation
	 * applied; returns null for an empty or missing file or on failure.
	 */
	public Bitmap getBitmapFromCamera(final String url,int width,int height, final String mime){
		Bitmap bitmap = null;
		try {
			File mFile = new File(url);
			// A missing file reports length 0, so it returns null without attempting a decode.
			if(mFile.length() > 0){
				String strs = getDimensionstoUpload(mFile,width,height,mime);
				// Parses the "WxH" string: "1080x2340" gives 1080 and 2340; a rotated image
				// arrives with the sides swapped.
				int imageWidth = Integer.valueOf(strs.split("x")[0]);
				int imageHeight = Integer.valueOf(strs.split("x")[1]);
				// getBitmapwithoutresize decodes at full resolution and applies EXIF rotation.
				bitmap = getBitmapwithoutresize(mFile, imageWidth,imageHeight);
				if(bitmap != null)
					return bitmap;
			}
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}

		return null;
	}

	/**
	 * Like getBitmapFromCamera, but the parsed size goes to the fit-inside resizeBitmap, so the
	 * result is downsampled and never upscaled.
	 */
	public Bitmap getBitmapFromDimension(final String url,int width,int height, final String mime){
		Bitmap bitmap = null;
		try {
			File mFile = new File(url);
			if(mFile.length() > 0){
				String strs = getDimensionstoUpload(mFile,width,height,mime);
				int imageWidth = Integer.valueOf(strs.split("x")[0]);
				int imageHeight = Integer.valueOf(strs.split("x")[1]);
				// resizeBitmap applies EXIF rotation itself, so the swapped sides from
				// getDimensionstoUpload feed its aspect fitting.
				bitmap = resizeBitmap(mFile, imageWidth, imageHeight, mime);
				if(bitmap != null)
					return bitmap;
			}
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}

		return null;
	}

	/**
	 * Looks up a cached file for url, falling back to the tmp_ name, and decodes it. Non-photos go
	 * through resizeBitmap; photos go through decodeFile and, with iscrop, are stretched to
	 * exactly width x height.
	 */
	public Bitmap getBitmapFromSDCache(CliqUser cliqUser, boolean iscleanup, final String url, int width, int height, boolean isphoto, boolean ismulti, boolean iscrop) {
		try {
			// The plain url is tried first; tmp_ plus url is tried only when that file is absent.
			File mFile = fileCache.getValidUrlFile(cliqUser, url);
			if (mFile == null || !mFile.exists()) {
				// fall back to the temporary file name
				mFile = fileCache.getValidUrlFile(cliqUser, "tmp_" + url);
			}
			// Empty files count as absent, so half-created entries are not decoded.
			if (mFile == null || !mFile.exists() || mFile.length() <= 0) {
				return null;
			}
			// A url being downloaded is skipped even if a file already exists for it.
			if (downloadmap.containsKey(url)) {
				return null;
			}
			// Non-photos use the stretching resizeBitmap with a null mime.
			if (!isphoto) {
				return resizeBitmap(mFile, width, height, isphoto, null);
			}
			// with cleanup requested, photos cached a day or more ago are skipped
			if (!iscleanup || (System.currentTimeMillis() - mFile.lastModified()) / 86400000L < 1) {
				// The age test above uses whole days by integer division: a file modified 23 hours
				// ago gives 0 and is decoded; one modified 25 hours ago gives 1 and returns null
				// when cleanup is requested.
				Bitmap bitmap = decodeFile(mFile, width, height);
				if (iscrop && bitmap != null) {
					return Bitmap.createScaledBitmap(bitmap, width, height, false);
				}
				return bitmap;
			}
			return null;
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		return null;
	}

	/**
	 * Clips bitmap to a rounded rect with corner radius pixels and returns a new ARGB_8888 bitmap
	 * of the same size; the input is left unchanged.
	 */
	public Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels)
	{
		Bitmap final_bitmap = Bitmap.createBitmap(
				bitmap.getWidth(), bitmap.getHeight(),
				Config.ARGB_8888);
		Canvas canvas = new Canvas(final_bitmap);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(),
				bitmap.getHeight());
		RectF rectF = new RectF(rect);
		float roundPx = pixels;
		paint.setAntiAlias(true);
		// Clears the canvas to fully transparent so the corners stay empty.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// The rounded rect acts as an opaque mask; its color never reaches the output, because
		// SRC_IN keeps source colors.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(
				PorterDuff.Mode.SRC_IN));

		// With SRC_IN only source pixels over the mask survive, so the corners outside the rounded
		// rect stay transparent.
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return final_bitmap;
	}

	/**
	 * Rasterizes a RoundedBitmapDrawable built from the image and target size, at that drawable's
	 * intrinsic size.
	 */
	public Bitmap getRoundedShape(Bitmap scaleBitmapImage, int targetWidth, int targetHeight)  {
		Drawable drawable = new RoundedBitmapDrawable(scaleBitmapImage,targetWidth,targetHeight);
		return drawableToBitmap(drawable);
	}

	/**
	 * Like getAddAccountImage, but the background and tint come from fixed color resource ids; the
	 * tint is read through the application context.
	 */
	public Bitmap getShortcutImage(Activity act, int drawable, int dp, int dp1) {
		try {

			Paint ptColor = new Paint();
			Canvas cvs;
			Bitmap bMap;
			RectF rect;
			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			cvs = new Canvas(bMap);
			rect = new RectF();
			rect.set(0, 0, bMap.getWidth(), bMap.getHeight());

			ptColor.setStyle(Style.FILL);
			ptColor.setColor(act.getResources().getColor(AppResources.ColorIds.shortcutBackground));
			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);
			Drawable image = ContextCompat.getDrawable(act, drawable);
			image.setColorFilter(new PorterDuffColorFilter(ChatApplication.getAppContext().getResources().getColor(AppResources.ColorIds.shortcutIconTint), PorterDuff.Mode.SRC_IN));
			Bitmap b=drawableToBitmap(image);
			cvs.drawArc(rect, 360, 360, false, ptColor);
			cvs.drawBitmap(b,(dp/2)-(b.getWidth()/2),(dp1 / 2)	- (b.getHeight()/2), null);
			cvs.setBitmap(bMap);
			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}

	/**
	 * Draws one 5 dp circle of the given color at the center of a dp x dp1 bitmap.
	 */
	public Bitmap getNewLongTapActionBitmap(int dp, int dp1, int color) {
		try {

			Paint ptColor = new Paint();
			Canvas cvs;
			Bitmap bMap;
			ptColor.setStyle(Style.FILL);
			ptColor.setColor(color);
			ptColor.setAntiAlias(true);
			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			cvs = new Canvas(bMap);
			cvs.drawCircle(bMap.getWidth()/2, bMap.getHeight()/2, dpToPx(5), ptColor);

			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}

	/**
	 * Draws a resource image scaled to half the bitmap width, 10 dp from the top, with a white 24
	 * dp caption centered horizontally at four-fifths of the height.
	 */
	public Bitmap getRateusImage(Context context, int dp, int dp1) {
		try {

			Paint ptColor = new Paint();
			Paint ptWhite = new TextPaint(Paint.ANTI_ALIAS_FLAG);


			ptColor.setColor(Color.WHITE);
			ptColor.setStrokeWidth(dpToPx(2));

			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);

			Bitmap b = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			Bitmap bg = BitmapFactory.decodeResource(context.getResources(), AppResources.DrawableIds.rateUsImage);

			// Example: dp 600 gives 300 px to fit; a 150 px wide image gives diff 2.0, so it is
			// drawn at 300 px wide with its height doubled as well, keeping its aspect.
			int pixelstofit = (dp / 2);
			int bgwidth = bg.getWidth();
			float diff = (float) pixelstofit / bgwidth;

			bg = Bitmap.createScaledBitmap(bg, (int) (bg.getWidth() * diff), (int) (bg.getHeight() * diff), false);

			Canvas canvas = new Canvas(b);
			canvas.drawBitmap(bg,(dp/2)-(bg.getWidth()/2), dpToPx(10), ptColor);


			String likeus = ChatApplication.getAppContext().getString(AppResources.StringIds.rateUsText);

			Rect r = new Rect();
			ptWhite.setColor(Color.WHITE);
			ptWhite.setTextSize(dpToPx(24));
			ptWhite.getTextBounds(likeus, 0, likeus.length(), r);
			// x = center minus half the caption's ink width, since this paint keeps left
			// alignment.
			canvas.drawText(likeus, (dp / 2) - ((r.right - r.left) / 2), (dp1 * 4) / 5, ptWhite);

			canvas.setBitmap(b);

			return b;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}
	
	/**
	 * Returns the _ID of the first raw contact under contactId, or -1 when there is none or the
	 * query fails.
	 */
	public int getRawContactID(long contactId) {
		 ContentResolver cr = ChatApplication.getAppContext().getContentResolver();
		 int contid=-1;
		try {
			 // Selection arguments bind the id as a parameter rather than building it into the
			 // clause.
			 Cursor query = cr.query(RawContacts.CONTENT_URI, null,
					 RawContacts.CONTACT_ID + "=?",
					 new String[] { String.valueOf(contactId) }, null);
			
			 if(query.moveToNext()) {
				contid=query.getInt(query.getColumnIndex(ContactsContract.RawContacts._ID));
			 }	
			 query.close();
			 
		}catch (Exception e) {
			Log.getStackTraceString(e);
		}
		        		
		return contid;
	}

	/**
	 * Draws an 8 dp circle in a fixed color on a 19 dp square, moved down 1.5 dp from center.
	 */
	public Bitmap getDefaultBrisalixShape() {
		try {
			int dp=dpToPx(19),dp1=dpToPx(19),d=dpToPx(8),p=Color.parseColor("#d6d6d6");
			Paint ptColor;
			Canvas cvs;
			Bitmap bMap;

			int fillColor=p;

			ptColor = new Paint();

			ptColor.setStyle(Style.FILL);
			ptColor.setColor(fillColor);
			ptColor.setAntiAlias(true);
			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			cvs = new Canvas(bMap);
			cvs.drawCircle(bMap.getWidth()/2, bMap.getHeight()/2+ChatUtils.dpToPixelOffset(1.5f), d, ptColor);
			cvs.setBitmap(bMap);

			return bMap;

		}catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}
	
	/**
	 * Reads the contact's photo blob from the Contacts.Photo directory and wraps it in memory;
	 * returns null when there is no cursor, no row or no blob.
	 */
	public InputStream openPhoto(long contactId) {
	    Uri contactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId);
	    Uri photoUri = Uri.withAppendedPath(contactUri, Contacts.Photo.CONTENT_DIRECTORY);
	    ContentResolver cr = ChatApplication.getAppContext().getContentResolver();
	    Cursor cursor = cr.query(photoUri,
	         new String[] {Contacts.Photo.PHOTO}, null, null, null);
	    if (cursor == null) {
	        return null;
	    }
	        try {
	        if (cursor.moveToFirst()) {
	            byte[] data = cursor.getBlob(0);
	            if (data != null) {
	                // A ByteArrayInputStream reports the full blob length from available(), which
	                // later callers use as the photo size.
	                return new ByteArrayInputStream(data);
	            }
	        }
	    } finally {
	        cursor.close();
	    }
	    return null;
	}

	/**
	 * Only type "user" is handled. It finds the email of photoId in the local database, finds the
	 * phone contact with that email, and decides whether to insert or replace the contact photo
	 * from file f.
	 */
	public void syncPhotowithPhone(CliqUser cliqUser, String photoId,String type,String fsize,File f) {
		InputStream in = null;
		Cursor c = null ;
		try {
			if(type.equalsIgnoreCase("user")) {
				boolean isOriginal=false;
				// For "original" size the zi_ prefix is removed from photoId, and isOriginal later
				// enlarges small crops to 400 px.
				if(fsize.equalsIgnoreCase("original")){
				 photoId=photoId.replace("zi_", "");
				isOriginal=true;
				}
				// sqlEscapeString wraps the id in quotes and escapes embedded quotes before it
				// enters the SQL text.
				c = ChatDbWriter.INSTANCE.executeRawQuery(cliqUser, "select EMAIL from zohocontact where ZUID="+DatabaseUtils.sqlEscapeString(String.valueOf(photoId))+" and (SCODE>=0 or SCODE=-400)");
					String mEmail=null;	
				if(c.moveToNext())
				{
					mEmail = c.getString(c.getColumnIndex("EMAIL"));
					
				}
				
				c.close();
				// Without an email no phone contact can be matched, so the sync stops here.
				if(mEmail==null || mEmail.trim().length()==0)
					return;
				
				
				ContentResolver mcntResolver= ChatApplication.getAppContext().getContentResolver();
				long contactID=-1;
				// The number is null, so matching relies on the email fallback in
				// getContactIDFromNumber.
				contactID= AttachmentStorage.getContactIDFromNumber(null, mEmail, ChatApplication.getAppContext());
				
				if(contactID!=-1)
				{
					
						// Non-null only when a Photo data row exists for the contact.
						Uri phouri=getPhotoUri(contactID);
						if(phouri!=null)
						{
							Uri uri = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactID);
							// A Photo row whose blob cannot be read is handled like a missing
							// photo, with an insert instead of an update.
							in=openPhoto(contactID);
							if(in==null)
							{
								updateImagetoContact(cliqUser,f, contactID,false,photoId,isOriginal);
							}
							else
							{
								// SIZE stored by updateContacttoDB for this photoId, or 0 if none
								// was recorded.
								long	total=getPhoneContactSize(cliqUser, photoId);
								// The existing photo is replaced only when no size was recorded or
								// the current contact photo still has the recorded byte count.
								if(total==0 || total==in.available()) 
									updateImagetoContact(cliqUser,f, contactID,true,photoId,isOriginal);
							}
						}
						else
						{
							// No Photo row for the contact, so a new one is inserted.
							updateImagetoContact(cliqUser,f, contactID,false,photoId,isOriginal);						}
					}
				
				
			}
			
		}catch (Exception e) {
			Log.getStackTraceString(e);
		}
		
		finally {
			
			if(c!=null)
			{
				try {
					c.close();
				}catch (Exception e) {
					Log.getStackTraceString(e);
				}
			}
			
			if(in!=null) {
				try {
					in.close();
				}catch (Exception e) {
					Log.getStackTraceString(e);
				}
			}
		}
	}
	
	/**
	 * Returns the SIZE of the first local contact row for zuid, or 0 when none exists or the query
	 * fails.
	 */
	public long getPhoneContactSize(CliqUser cliqUser, String zuid)
	{
		long	isvalid=0;
		Cursor c = null;
		try {
			
			c = ChatDbWriter.INSTANCE.executeRawQuery(cliqUser, "select * from contact where ZUID="+DatabaseUtils.sqlEscapeString(String.valueOf(zuid)));
			// The break means only the first matching row is read.
			while(c.moveToNext())
			{
				isvalid=c.getLong(c.getColumnIndex("SIZE"));
				break;
			}
			
		}catch (Exception e) {
			Log.getStackTraceString(e);
		}
		finally {
			try {
				c.close();
			}catch (Exception e) {
				Log.getStackTraceString(e);
			}
		}
				
		return isvalid;
	}
	
	/**
	 * Returns the photo directory Uri of the contact only when a Photo data row exists for it;
	 * otherwise returns null.
	 */
	public Uri getPhotoUri(long contactId) {
	    ContentResolver contentResolver = ChatApplication.getAppContext().getContentResolver();
	    Cursor cursor = null;
	    try{
	    	// contactId is a long, so concatenating it into the selection yields a plain number.
	    	cursor = contentResolver.query(
	            		Data.CONTENT_URI,
	            null,
	            Data.CONTACT_ID + "=" + contactId + " AND "
	                    + Data.MIMETYPE + "='"
	                    + Photo.CONTENT_ITEM_TYPE + "'", null, null);	        
	    if (cursor == null) {
	        return null;
	    }
	    else
	    {
	    	// An empty result means no photo row, so null is returned after closing.
	    	if (!cursor.moveToFirst())
	    	{
	    		cursor.close();
	    		return null;
	    	}
	    }
	    	
	       }catch (Exception e) {
	    	   Log.getStackTraceString(e);
	    	   return null;
				}
		cursor.close();
		cursor=null;
	    Uri person = ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId);
	    return Uri.withAppendedPath(person, Contacts.Photo.CONTENT_DIRECTORY);
	}
	
	/**
	 * Upserts the photo SIZE for id: an existing local row gets its SIZE updated, and otherwise a
	 * new phone contact row links id to contactID.
	 */
	public void updateContacttoDB(CliqUser cliqUser, String id,String contactID,long size) {
		Cursor c = null;
		try {
			// Only row existence is checked; no column of the result is read.
			c = ChatDbWriter.INSTANCE.executeRawQuery(cliqUser, "select * from contact where ZUID="+DatabaseUtils.sqlEscapeString(String.valueOf(id)));
			if(c.moveToNext())
			{
				ContentValues values = new ContentValues();
				values.put("SIZE", size);
				ChatDbWriter.INSTANCE.update(cliqUser,  ChatApplication.getAppContext().getContentResolver(), ChatContract.PhoneContact.CONTENT_URI, values, "ZUID=?", new String[]{id});
			}	
			else
			{
				ChatDbWriter.INSTANCE.insertPhoneContact(cliqUser, ChatApplication.getAppContext().getContentResolver(), contactID,size,id);
			}
		}catch(Exception e) {
			Log.getStackTraceString(e);
		}finally {
			try {
				c.close();
			}catch(Exception e) {
				Log.getStackTraceString(e);
			}					
		}
	}
	
	
	
	/**
	 * Reads f and crops the image to a square from its top-left corner, enlarging small originals
	 * to 400 px, then encodes it as PNG. It writes the photo into the contact's raw contact,
	 * updating the existing Photo row or inserting one, and records the written photo's size. The
	 * write is skipped when the recorded size equals the new byte count.
	 */
	public void updateImagetoContact(CliqUser cliqUser, final File f,final long contactid,final boolean isupdate,final String photoid,final boolean isOriginal) {
		
		FileInputStream istr=null;
		ByteArrayOutputStream stream=null;
		InputStream imput=null;
		Cursor c= null;
		
		try {
			
			// Selects the Photo data row of the contact's first raw contact.
			final String where=ContactsContract.Data.RAW_CONTACT_ID + " = " +AttachmentStorage.INSTANCE.getRawContactID(contactid) +
            " AND " + ContactsContract.Data.MIMETYPE + " =='" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE+"'";
			c= ChatApplication.getAppContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, where, null, null);
			
			// The column index is for Data._ID, so rawContactId below holds the id of the existing
			// Photo data row.
			int raw_contact_id = c.getColumnIndexOrThrow(ContactsContract.Data._ID);			
            int rawContactId=-1,size=(int)f.length();
            if (c.moveToFirst())
            {
                rawContactId = c.getInt(raw_contact_id);               
            }
            byte[] data=null;
            // The buffer is sized to the file length, and the file is read in one call.
            data=new byte[size];
            try {
            	istr=new FileInputStream(f);
            	istr.read(data);
            }
            catch (Exception e) {
            	Log.getStackTraceString(e);
            }
            	 
            // If decoding fails, b1 is null and data keeps the raw file bytes, which are then
            // written unchanged.
            Bitmap b1=BitmapFactory.decodeByteArray(data, 0, data.length);
            	 
            if(istr!=null)
            istr.close();            	 
            // Minimum side for original photos: smaller crops are enlarged to 400 x 400.
            int  imageWidth = 400;
            AttachmentStorage.getMaxContactPhotoSize(ChatApplication.getAppContext());
     			 
            Bitmap bb=null;
      		if(b1!=null) {
      				
      			// crop to a square from the top-left corner
      			if (b1.getWidth() > b1.getHeight()) 
      			{
      			    // A landscape image is cropped to a height x height square from its left edge.
      			    int widthh = b1.getHeight();
      			     bb =Bitmap.createBitmap(b1, 0, 0, widthh, widthh);
      			    widthh= bb.getWidth();
      			    
      			    // Example: 1200x800 crops to 800, and 800 ≥ 400 keeps 800. For 300x200,
      			    // original photos become 400x400, while other photos stay 200x200.
      			    if(widthh>=imageWidth || !isOriginal)
      			    	imageWidth=widthh;
      			    
                     b1=Bitmap.createScaledBitmap(bb, imageWidth, imageWidth, false); 
      			}
      			else
      			{
      				// A portrait or square image is cropped to a width x width square from its
      				// top.
      				int heightt = b1.getWidth();
      				bb = Bitmap.createBitmap(b1, 0, 0, heightt, heightt);
      				
      				heightt=bb.getHeight();
      				if(heightt>=imageWidth || !isOriginal)
      					imageWidth=heightt;
      				
      				b1=Bitmap.createScaledBitmap(bb, imageWidth, imageWidth, false);
      			}
      			
             // PNG at quality 100 is lossless, so the byte count depends only on the pixels.
             stream = new ByteArrayOutputStream();
             b1.compress(Bitmap.CompressFormat.PNG, 100, stream);
             data = stream.toByteArray();
      		}
            // Equal byte counts are treated as the same photo and skip the provider write; a
            // failed size lookup also skips it.
            boolean isValid=true;
            try
            {
            	long contactsize=AttachmentStorage.INSTANCE.getPhoneContactSize(cliqUser, photoid);
            	int psize=data.length;
            	if(contactsize==psize)
            	isValid=false;
            }
            catch(Exception e)
            {
            	Log.getStackTraceString(e);
            	isValid=false;
            }
            
            if(isValid)
            {
            		ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
					
					if(isupdate)
					{
						   // Updates the Photo row found earlier by its data id, marks it super
						   // primary, and replaces the blob; with no row found the id is -1 and
						   // nothing matches.
						   operationList.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
					    				.withSelection(ContactsContract.CommonDataKinds.Photo._ID + " = ?", new String[]{Integer.toString(rawContactId)})
					    				.withValue(ContactsContract.Data.RAW_CONTACT_ID ,AttachmentStorage.INSTANCE.getRawContactID(contactid) )
					                    .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
					                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
					                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, data)
					                    .build());
					
					       ChatApplication.getAppContext().getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList); 
					}
					else
					{
						// An insert needs a raw contact to attach to, so nothing is written when
						// none exists.
						rawContactId=AttachmentStorage.INSTANCE.getRawContactID(contactid);
						if(rawContactId!=-1)
						{
							operationList.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
								    .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId)
				                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
				                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, data)
				                    .build());
			
								 ChatApplication.getAppContext().getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList); 		
						}
					}
				
					// The size recorded is that of the photo the provider returns afterwards, read
					// through available() on the in-memory stream.
					imput=AttachmentStorage.INSTANCE.openPhoto(contactid);
					AttachmentStorage.INSTANCE.updateContacttoDB(cliqUser, photoid, contactid+"", imput.available());
            }
		}
		catch (Exception e) {
			Log.getStackTraceString(e);
		}
		
		finally {
			
			if(c!=null) {
				try {
					c.close();
				}catch(Exception e) {}
			}
				
			if(istr!=null) {
				try {
					istr.close();
				}catch(Exception e) {
					Log.getStackTraceString(e);
				}
				
			}
				
			
			if(imput!=null) {
				try {
					imput.close();
				}catch(Exception e) {
					Log.getStackTraceString(e);
				}
			}
			
			
			if(stream!=null) {
				try {			
					stream.close();
				}catch (IOException e) {
					Log.getStackTraceString(e);
				}
			}
		}

	}
	
	/**
	 * Estimates the chip width for str: 5 dp start, each text run plus 6 dp, each emoji plus 5 dp,
	 * and 5 dp after the last part.
	 */
	public int measureSpannableWidth(CliqUser cliqUser,String str)
	{
		int mWidth=0;
		// An empty split still returns this 5 dp start.
		mWidth=dpToPx(5);
		
		Iterator<?> itr= EmojiProcessor.getInstance().splitSmileys(str).iterator();	
		while(itr.hasNext()) {			
			Object obj1=itr.next();
			
			if(obj1 instanceof String) {
				mWidth=mWidth+AttachmentStorage.measureStringWidth(cliqUser,(String) obj1);
				int	dpValueForMarginleft=dpToPx(6);
				mWidth=mWidth+dpValueForMarginleft;
			}
			else {
				Bitmap bitmapSmiley=(Bitmap)obj1;
				mWidth=mWidth+bitmapSmiley.getWidth();
				int	dpValueForMarginright=dpToPx(5);
				mWidth=mWidth+dpValueForMarginright;
				
			}
			// At density 2, "hi" (20 px) then a 40 px emoji give 10 + 20 + 12 + 40 + 10 + 10 = 102
			// px, while getSmileyAppliedRoundedCorner ends that content at 85 px.
			if(!itr.hasNext()) {
				int	dpValueForMargin=dpToPx(5);
				mWidth=mWidth+dpValueForMargin;
			}
					
		}
		return mWidth;
	}
	
	/**
	 * Derives the mime type from the file's extension: the file Uri is sanitized by MediaUtils,
	 * the extension lowercased and looked up in MimeTypeMap. Unknown extensions give null.
	 */
	public String getMimeType(File file) {
		Uri uri=Uri.fromFile(file);
		 final String fileName = MediaUtils.sanitizeFileName(uri.toString());
		    String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
		    MimeTypeMap mime = MimeTypeMap.getSingleton();
		   return mime.getMimeTypeFromExtension(extension.toLowerCase());	
	}
	
	/**
	 * Square version of getDefaultBitmap: a full rect in the primary theme color with white
	 * initials at a third of the width.
	 */
	public Bitmap getDefaultBitmapSquare(CliqUser cliqUser,String stletter,int dp,final int dp1) {
		try {

			Rect rect;
			Paint ptColor, ptWhite;
			Canvas cvs;
			Bitmap bMap;

			ptColor = new Paint();
			ptWhite = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_8888);
			cvs = new Canvas(bMap);
			rect = new Rect();
			rect.set(0, 0, bMap.getWidth(), bMap.getHeight());

			ptColor.setStyle(Style.FILL);
			ptColor.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
			ptColor.setStrokeWidth(dpToPx(0.5f));
			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);
			ptWhite.setColor(Color.WHITE);
			ptWhite.setTextAlign(Paint.Align.CENTER);
			ptWhite.setStrokeWidth(dpToPx(2));
			// Integer division: dp 48 gives 16 px text.
			ptWhite.setTextSize(dp/3);
			cvs.drawRect(rect, ptColor);
			String letter=ChatUtils.getInitials(stletter);
			if (letter != null) {
				letter = letter.toUpperCase();
				Rect r = new Rect();
				ptWhite.getTextBounds(letter, 0, letter.length(), r);
				cvs.drawText(letter, bMap.getWidth() / 2, (dp1 / 2)	+ (r.bottom - r.top) / 2, ptWhite);
			}
			cvs.setBitmap(bMap);

			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}
	
	/**
	 * Same gating as getBitmapFromSDCache, without the tmp_ fallback or age check; every hit goes
	 * through the power-of-two decodeFile.
	 */
	public Bitmap getBitmapfromCache(CliqUser cliqUser,final String img,int width,int height) {
		Bitmap bitmap =null;
		try {
			File mFile = fileCache.getValidUrlFile(cliqUser,img);
			// A url that is a key in downloadmap yields null even when its file exists.
			if(mFile!=null && mFile.exists() && mFile.length()>0 && !downloadmap.containsKey(img)) {
				bitmap=decodeFile(mFile, width,height);
				return bitmap;
			}
			
			}catch (Exception e) {
				Log.getStackTraceString(e);
			}
		
		return null;
	}

	/**
	 * Decodes the whole file in ARGB_8888 at full resolution and applies the EXIF rotation
	 * whatever the mime; returns null on failure.
	 */
	public Bitmap getBitmapwithoutresize(final File f, int width,int ht){
		FileInputStream stream1 = null;
		FileInputStream stream2 = null;
		Bitmap bmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			options.inInputShareable=false;
			stream1 = new FileInputStream(f.getAbsolutePath());
			// Bounds are read into options, then discarded when options is replaced.
			BitmapFactory.decodeFileDescriptor(stream1.getFD(), null, options);
			stream1.close();
			
			int rotate=getImageRotatedValue(f.getAbsolutePath());
			
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			stream2 = new FileInputStream(f.getAbsolutePath());
			bmap = BitmapFactory.decodeFileDescriptor(stream2.getFD(), null,
					options);
		
			if (bmap != null) {
				Matrix mat = new Matrix();
				mat.postRotate(rotate);
				bmap = Bitmap.createBitmap(bmap, 0, 0, bmap.getWidth(), bmap.getHeight(), mat, false);
				return bmap;
			}
			
		} catch (FileNotFoundException e) {
			Log.getStackTraceString(e);
		} catch (IOException e) {
			Log.getStackTraceString(e);
		} catch (Exception e) {
			Log.getStackTraceString(e);
		} finally {
			try {
				if (stream1 != null)
					stream1.close();
			} catch (IOException e) {
				Log.getStackTraceString(e);
			}
			try {
				if (stream2 != null)
					stream2.close();
			} catch (IOException e) {
				Log.getStackTraceString(e);
			}
		}

		return null;
	}
	
	/**
	 * Caps the requested size to the screen and returns it as "WxH", swapping the sides for 90 or
	 * 270 degree EXIF rotation.
	 */
	public String getDimensionstoUpload(File imageFile,int mwidth , int maxheight,String mime) {
		int width = mwidth;
		int height = maxheight;
		int rotate=0;
		// Only image mimes of an existing file read EXIF; other files are treated as unrotated.
		if(imageFile != null && imageFile.exists() && ChatUtils.isImageMime(mime))
			rotate=getImageRotatedValue(imageFile.getAbsolutePath());

		// If either side exceeds the screen, both are replaced by the screen size: 4000x3000 on a
		// 1080x2340 screen becomes 1080x2340, while 800x600 stays 800x600.
		if(width > ScreenUtils.getScreenWidth() || height > ScreenUtils.getScreenHeight()){
			 width = ScreenUtils.getScreenWidth();
			height = ScreenUtils.getScreenHeight();
		}

		// The sides are swapped for rotated images so resizeBitmap's later swap restores display
		// orientation: 1080x2340 at 90 degrees gives "2340x1080".
		if(rotate == 90 || rotate == 270){
			return height+"x"+width;
		} else {
			return width+"x"+height;
		}
	}

	/**
	 * Returns the text after the last dot, without the dot: "a.b.png" gives "png", "file." gives
	 * an empty string. A name with no dot, or only a leading dot, gives null.
	 */
	public String getFileExtension(String fileName) {
		try {
			// A dot at index 0 marks a hidden-style name such as ".nomedia", which has no
			// extension here.
			if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0)
				return fileName.substring(fileName.lastIndexOf(".")+1);
			else return null;
		}catch (Exception e){
			Log.getStackTraceString(e);
		}
		return null;
	}

	/**
	 * Draws a circle with a centered icon. With shouldset the fill is the primary theme color at
	 * reduced alpha and the icon keeps its colors; otherwise the fill is the
	 * recentSearchBackground color and the icon gets the user tint.
	 */
	public Bitmap getRecentSearchImage(CliqUser cliqUser, Activity act, int dp, int dp1, int drawable, boolean shouldset) {
		try {

			Paint ptColor = new Paint();
			Canvas cvs;
			Bitmap bMap;
			RectF rect;

			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			cvs = new Canvas(bMap);

			rect = new RectF();
			rect.set(0, 0, bMap.getWidth(), bMap.getHeight());

			ptColor.setStyle(Style.FILL);
			// The theme color depends on cliqUser; the attribute color depends on the activity
			// theme.
			int fillColor=(shouldset)?Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)):ChatUtils.getAttributeColor(act, AppResources.ColorResources.recentSearchBackground);
			ptColor.setColor(fillColor);
			if(shouldset) {
				rect.set(0, 0, bMap.getWidth(), bMap.getHeight());
				ptColor.setAlpha(204); //20% trans
			}
			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);
			Drawable image = ContextCompat.getDrawable(act, drawable);
			if(!shouldset) {
				ChatUtils.applyIconTint(cliqUser,image);
			}
			Bitmap b=drawableToBitmap(image);
			cvs.drawArc(rect, 360, 360, false, ptColor);
			cvs.drawBitmap(b,(dp/2)-(b.getWidth()/2),(dp1 / 2)	- (b.getHeight()/2), null);
			cvs.setBitmap(bMap);
			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}

	/**
	 * Draws an unread badge: a rounded rect of radius d in the primary or muted color with white
	 * text centered. Without ischange the text is uppercased.
	 */
	public Bitmap getUnreadBitmap(Context context,CliqUser cliqUser,String stletter, int dp, int dp1, int d, boolean ischange, boolean mute){
		try {
			RectF rect;
			Paint ptColor, ptWhite;
			Canvas cvs;
			Bitmap bMap;

			ptColor = new Paint(Paint.ANTI_ALIAS_FLAG);
			ptWhite = new TextPaint(Paint.ANTI_ALIAS_FLAG);

			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_8888);
			cvs = new Canvas(bMap);
			rect = new RectF();
			rect.set(0, 0, bMap.getWidth(), bMap.getHeight());
			int fillColor;
			// Muted badges use a fixed color resource; others follow the user's theme.
			if(mute)
				fillColor=context.getResources().getColor(AppResources.ColorIds.mutedUnreadColor);
			else
				fillColor=Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser));
			ptColor.setColor(fillColor);
			ptColor.setStrokeWidth(dpToPx(2));
			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);
			ptWhite.setColor(Color.WHITE);
			ptWhite.setStrokeWidth(dpToPx(2));

			if(!ChatUtils.isSystemFontEnabled(cliqUser))
				ptWhite.setTypeface(FontProvider.INSTANCE.getTypeface(ChatApplication.getAppContext(), FontProvider.TAB_STYLE));
			ptWhite.setTextAlign(Paint.Align.CENTER);

			ptWhite.setTextSize(dpToPx(12));

			// Both branches set 12 dp, so text size is the same for any length.
			if(ischange) {
				if(stletter.length()>2)
				ptWhite.setTextSize(dpToPx(12));
			}

			cvs.drawRoundRect(rect, d, d, ptColor);

			// A null stletter skips the text, but only when ischange is false; otherwise length()
			// throws above and the method returns null.
			if (stletter != null) {
				if(!ischange) {
					stletter = stletter.toUpperCase();
				}

				Rect r = new Rect();
				ptWhite.getTextBounds(stletter, 0, stletter.length(), r);
				cvs.drawText(stletter, bMap.getWidth() / 2, (dp1 / 2)	+ (r.bottom - r.top) / 2, ptWhite);
			}

			cvs.setBitmap(bMap);
			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}
	
	/**
	 * Writes mInputStream to the user cache path for testurl and returns the absolute path, or ""
	 * on failure. A nonempty file of exactly length bytes is reused without reading the stream. A
	 * nonempty file of a different size makes the data go to testurl plus "_" plus the current
	 * millis, leaving the old file.
	 */
	public String putFileinCache(CliqUser cliqUser,InputStream mInputStream,final String testurl,final Integer length) {
		
		final String url=testurl;
		InputStream fis=mInputStream;
		OutputStream os=null;
		File fullPath=null;
		try {
			 fullPath=fileCache.getFileForPath(cliqUser, url);
			 if(fullPath.length()>0 )  
			 {
				 // length is unboxed for the comparison, so a null length throws and the method
				 // returns "".
				 if(fullPath.length()==length)
					{
					 	return fullPath.getAbsolutePath();
					}
				
				 fullPath=fileCache.getFileForPath(cliqUser, url+"_"+System.currentTimeMillis());
				}
			 else
			 {
				 fullPath=fileCache.getFileForPath(cliqUser, url);
			 }
			 
		// Creates or truncates the chosen file before copying.
		os=new FileOutputStream(fullPath);
		
		// CopyStream wraps read and write errors in RuntimeException, which the catch below turns
		// into "".
		CopyStream(fis,os);
		return fullPath.getAbsolutePath();
		}
		catch (Exception e) {
			Log.getStackTraceString(e);								
		}
		finally
		{
			// The finally block closes the input on every path, reuse included, so callers must
			// not read it again.
			try
			{
				fis.close();
			}
			catch (Exception e) {
				Log.getStackTraceString(e);
				
			}
			
			try
			{
				os.flush();
				os.close();
			}
			catch (Exception e) {
				Log.getStackTraceString(e);
				
			}
		}
	return "";
	}
	
	/**
	 * Writes the stream to the cached file for url and returns its absolute path, or "" on
	 * failure. A nonempty file whose length equals available() of the stream is reused. Otherwise
	 * a timestamped name is chosen so the old file is not overwritten.
	 */
	public String putImageInSdcard(CliqUser cliqUser, String url, InputStream urlConnection) {

		File mFile = null;
		FileOutputStream os = null;
		try {
			mFile = fileCache.getFileForPath(cliqUser, url);
			if (mFile != null) {
				// A nonempty file that does not match is left untouched, and a new name is built
				// below.
				if (mFile.length() > 0) {
					try {
						// available() is the stream's own estimate of readable bytes, so this
						// check depends on the stream type.
						if (mFile.length() == urlConnection.available()) {
							return mFile.getAbsolutePath();
						}
					} catch (IOException e3) {
						Log.getStackTraceString(e3);
					}
					try {
						// The timestamp goes before the extension: "img.png" becomes "img_" plus
						// millis plus ".png".
						String extention = url.substring(url.lastIndexOf("."));
						if (extention != null) {
							// A url without a dot makes lastIndexOf return -1 and substring throw,
							// so the catch falls back to url plus "_" plus millis.
							String filenametobeadded = url.substring(0, url.lastIndexOf(extention));
							if (filenametobeadded != null && url.endsWith(extention)) {
								mFile = fileCache.getFileForPath(cliqUser, (filenametobeadded + "_" + System.currentTimeMillis()) + extention);
							} else {
								mFile = fileCache.getFileForPath(cliqUser, url + "_" + System.currentTimeMillis());
							}
						} else {
							mFile = fileCache.getFileForPath(cliqUser, url + "_" + System.currentTimeMillis());
						}
					} catch (Exception e) {
						Log.getStackTraceString(e);
						mFile = fileCache.getFileForPath(cliqUser, url + "_" + System.currentTimeMillis());
					}
				}
			} else {
				mFile = fileCache.getFileForPath(cliqUser, url);
			}

			// The output stream would create the file anyway; failures here are ignored and
			// surface on opening.
			if (!mFile.exists()) {
				try {
					mFile.createNewFile();
				} catch (IOException localIOException) {
				}
			}

			try {
				// The stream is copied fully; a copy failure returns "", and any partial file
				// remains on disk.
				os = new FileOutputStream(mFile);
				CopyStream(urlConnection, os);
				return mFile.getAbsolutePath();
			} catch (Exception e) {
				Log.getStackTraceString(e);
				return "";
			} finally {

				try {
					if (os != null)
						os.close();

				} catch (IOException e) {
					Log.getStackTraceString(e);
				}
			}
		} catch (Exception e1) {
			Log.getStackTraceString(e1);
		}

		return "";
	}

	/**
	 * Returns the extension with its dot: "photo.jpg" gives ".jpg". A name with no dot, or a null
	 * name, gives the fallback extn.
	 */
	public String getFileExtn(String extn, String fileName) {
		try {
			if (fileName.contains(".")) {
				String extension = fileName.substring(fileName.lastIndexOf("."));
				return extension;
			}
		}catch (Exception e){
			Log.getStackTraceString(e);
		}
		return extn;
	}

	/**
	 * Keeps extn as the base name and adds the extension of fileName: extn "123" and "photo.jpg"
	 * give "123.jpg"; with no dot it gives "123".
	 */
	public String getStoredFileName(String extn, String fileName) {
		try {
			if (fileName.contains(".")) {
				String extension = fileName.substring(fileName.lastIndexOf("."));
				return extn+extension;
			}
		}catch (Exception e){
			Log.getStackTraceString(e);
		}
		return extn;
	}

	/**
	 * Draws a circle in the primary color of theme index color, with the selected tick icon
	 * centered when shouldset is true.
	 */
	public Bitmap getThemeColorBitmap(Activity act, int dp, int dp1, int color, boolean shouldset) {
		try {

			Paint ptColor = new Paint();
			Canvas cvs;
			Bitmap bMap;
			RectF rect;

			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			cvs = new Canvas(bMap);

			rect = new RectF();
			rect.set(0, 0, bMap.getWidth(), bMap.getHeight());

			ptColor.setStyle(Style.FILL);
			// The color comes from the theme index passed in, not from any user's current theme.
			ptColor.setColor(Color.parseColor(ThemeColors.getPrimaryHexForTheme(color)));
			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);
			cvs.drawArc(rect, 360, 360, false, ptColor);

			if(shouldset) {
				Drawable image = ContextCompat.getDrawable(act, AppResources.DrawableIds.themeSelectedTick);
				Bitmap b=drawableToBitmap(image);
				cvs.drawBitmap(b,(dp/2)-(b.getWidth()/2),(dp1 / 2)	- (b.getHeight()/2), null);
				cvs.setBitmap(bMap);
			}
			return bMap;
		}catch (Exception e){
			Log.getStackTraceString(e);
			return null;
		}
	}

	/**
	 * Inverted unread badge: a white rounded rect of radius d with 11 dp text in the user's
	 * primary color.
	 */
	public Bitmap getTotalUnreadBitmap(CliqUser cliqUser,String stletter, int dp, int dp1, int d){
		try {
			RectF rect;
			Paint ptColor, ptWhite;
			Canvas cvs;
			Bitmap bMap;

			ptColor = new Paint(Paint.ANTI_ALIAS_FLAG);
			ptWhite = new TextPaint(Paint.ANTI_ALIAS_FLAG);

			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_8888);
			cvs = new Canvas(bMap);

			rect = new RectF();
			rect.set(0, 0, bMap.getWidth(), bMap.getHeight());

			ptColor.setColor(Color.WHITE);
			ptColor.setStrokeWidth(dpToPx(2));
			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);

			// The text color follows the user's theme; the background stays white in every theme.
			ptWhite.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
			ptWhite.setStrokeWidth(dpToPx(2));

			if(!ChatUtils.isSystemFontEnabled(cliqUser))
				ptWhite.setTypeface(FontProvider.INSTANCE.getTypeface(ChatApplication.getAppContext(), FontProvider.TAB_STYLE));
			ptWhite.setTextAlign(Paint.Align.CENTER);

			ptWhite.setTextSize(dpToPx(11));

			cvs.drawRoundRect(rect, d, d, ptColor);

			if (stletter != null) {
				Rect r = new Rect();
				ptWhite.getTextBounds(stletter, 0, stletter.length(), r);
					cvs.drawText(stletter, bMap.getWidth() / 2, (dp1 / 2)	+ (r.bottom - r.top) / 2, ptWhite);
				}

			cvs.setBitmap(bMap);
			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}

	/**
	 * Draws the drawable stretched to the full dp x dp1 bitmap; returns null on failure, including
	 * drawables without an intrinsic size.
	 */
	public Bitmap getMessageActionBitmap(Activity act, int dp, int dp1, Drawable drawable) {
		try {

			Paint ptColor = new Paint();
			Paint ptWhite = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			Canvas cvs;
			Bitmap bMap;
			RectF rect;

			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			cvs = new Canvas(bMap);

			rect = new RectF();
			rect.set(ChatUtils.dpToPixels(1), ChatUtils.dpToPixels(1), bMap.getWidth() - ChatUtils.dpToPixels(1),
					bMap.getHeight() - ChatUtils.dpToPixels(1));

			ptColor.setStyle(Style.FILL);
			ptColor.setColor(ChatUtils.getAttributeColor(act, AppResources.ColorResources.messageActionBackground));
			ptColor.setStrokeWidth(ChatUtils.dpToPixels(0.5f));
			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);
			ptWhite.setColor(ChatUtils.getAttributeColor(act, AppResources.ColorResources.messageActionIconColor));
			ptWhite.setStrokeWidth(ChatUtils.dpToPixels(2));
			ptWhite.setTextAlign(Paint.Align.CENTER);
			ptWhite.setTextSize(dp*50/100);

			// b has exactly the bitmap's size, so both centering offsets below come out 0 and the
			// icon covers the whole bitmap.
			Bitmap b=getBitmapFromVectorDrawable(act, drawable, dp, dp1);

			// Drawing a bitmap with a paint uses its alpha and filtering, not its color, so the
			// icon keeps its own colors.
			cvs.drawBitmap(b,(bMap.getWidth()/2)-(b.getWidth()/2),(dp1 / 2)	- (b.getHeight()/2), ptWhite);
			cvs.setBitmap(bMap);
			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}

	/**
	 * With unread chats the icon becomes a fixed 32x20 dp pill of radius 10 dp holding the count
	 * followed by the icon; otherwise it is a circle of radius dp/2 with the icon centered. The
	 * icon is tinted with the user's primary color.
	 */
	public Bitmap getTotalUnreadToggleIcon(CliqUser cliqUser, int unReadChatCount, Activity act, int dp, int dp1, int drawable) {
		try {
			int rad=dp/2;
			Paint ptColor = new Paint();
			Paint ptWhite = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			Canvas cvs;
			Bitmap bMap;
			RectF rect;

			// The passed sizes are replaced whenever the count is positive, so callers control the
			// size only of the empty state.
			if(unReadChatCount>0) {
				dp=dpToPx(32);
				dp1=dpToPx(20);
				rad=dpToPx(10);
			}
			bMap = Bitmap.createBitmap(dp, dp1, Config.ARGB_4444);
			cvs = new Canvas(bMap);

			ptColor.setStyle(Style.FILL);
			ptColor.setColor(ChatUtils.getAttributeColor(act, AppResources.ColorResources.unreadToggleBackground));
			ptColor.setFlags(Paint.ANTI_ALIAS_FLAG);

			Drawable image = ContextCompat.getDrawable(act, drawable);
			ChatUtils.setTint(image,Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
			Bitmap b=drawableToBitmap(image);
			if(unReadChatCount>0) {
				rect=new RectF(0,0,dp,dp1);
				cvs.drawRoundRect(rect, rad, rad, ptColor);
				String unreadcount=""+unReadChatCount;
				Rect r = new Rect();
				ptWhite.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
				ptWhite.setTextSize(ChatUtils.dpToPixels(12));
				// This branch always uses the TAB_STYLE typeface, regardless of the system font
				// setting.
				ptWhite.setTypeface(FontProvider.INSTANCE.getTypeface(ChatApplication.getAppContext(), FontProvider.TAB_STYLE));
				ptWhite.getTextBounds(unreadcount, 0, unreadcount.length(), r);

				// The text keeps left alignment, so leftX is its left edge: at density 2 a 24 px
				// icon and 10 px text give 32 - (12 + 5 - 10) = 25.
				int leftX=(bMap.getWidth()/2)-((b.getWidth()/2)+((r.right - r.left)/2)-dpToPx(5));
				cvs.drawText(unreadcount, leftX, (dp1 / 2)	+ (r.bottom - r.top) / 2, ptWhite);

				// The icon starts at center minus half its width plus the text width; with the
				// same numbers, 32 - 12 + 10 = 30.
				int rightX=(bMap.getWidth()/2)-(b.getWidth()/2)+(r.right - r.left);
				cvs.drawBitmap(b,rightX,(dp1 / 2)	- (b.getHeight()/2), null);
			}else {
				// The circle's radius is dp/2 from before any resizing, so it spans the full
				// width.
				cvs.drawCircle(dp/2, dp1/2, rad, ptColor);
				cvs.drawBitmap(b, (dp / 2) - (b.getWidth() / 2), (dp1 / 2) - (b.getHeight() / 2), null);
			}
			cvs.setBitmap(bMap);
			return bMap;
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return null;
		}
	}
	
	/**
	 * Returns the main-looper handler created with the instance, for posting work to the UI
	 * thread.
	 */
	public Handler getHandler() {
		return handler;
	}


}
