/*
 * Feeds a grid with either PhotoBucket albums or MediaItem files, deciding the kind at each
 * position with instanceof. A new cell is inflated, its color bar is tinted with the user's
 * primary theme color, and it is sized square from the screen's grid width; a recycled cell reuses
 * the holder stored in its tag. Album cells show the name, the photo count and the first photo.
 * File cells hide the text area and show a selection overlay when their path is in a static
 * selected set on GalleryFragment2 or MediaGalleryActivity. Thumbnails load from local files, and
 * any load failure is swallowed.
 */
package app.chat.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bm.j_2;

import com.bumptech.glide.c_2;
import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.GalleryFragment2;
import com.zoho.chat.chatview.ui.MediaGalleryActivity;

import app.account.CliqUser;
import app.attachments.MediaItem;
import app.attachments.PhotoBucket;
import app.chat.ThemeColors;
import app.device3.ScreenUtils;

import java.io.File;
import java.util.ArrayList;

public class MediaGalleryAdapter extends BaseAdapter {
	/**
	 * Raw list holding PhotoBucket or MediaItem entries; getView casts any entry that is not a
	 * PhotoBucket to MediaItem.
	 */
	public ArrayList items;
	public AppCompatActivity context;
	public GalleryFragment2 fragment;
	public CliqUser cliqUser;
	/**
	 * Shared by all cells: it is written when a view is inflated and read by every later bind to
	 * size the thumbnail load.
	 */
	public int thumbSize;
	public int gridWidth;
	public int columnCount;

	public MediaGalleryAdapter(CliqUser cliqUser, AppCompatActivity activity, ArrayList al, GalleryFragment2 mediaGalleryActivityFragment) {
		this.cliqUser = cliqUser;
		context = activity;
		items = al;
		this.fragment = mediaGalleryActivityFragment;
		// Read once at construction, so a screen size change after that is not reflected here.
		gridWidth = ScreenUtils.getGridWidth();
		columnCount = ScreenUtils.getColumnCount();
	}

	/**
	 * Replaces the list wholesale and asks the grid to redraw every cell.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null or empty list counts as zero; for a non-empty list both branches return the same
		// size.
		if(items!= null && items.size()>0)
		{
			if(items.get(0) instanceof PhotoBucket)
				return items.size();
			else
				return items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay tied to an item across setItems
		// calls.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder;
		if (convertView == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			convertView = vi.inflate(R.layout.media_gallery_adapterlayout, parent, false);
			holder = new GalleryViewHolder();

			holder.title = convertView.findViewById(R.id.bucket_album_title);
			holder.subtitle = convertView.findViewById(R.id.bucket_album_subtitle);
			holder.thumbnail = convertView.findViewById(R.id.imageView);
			holder.container = convertView.findViewById(R.id.textarea);
			holder.selectedOverlay = convertView.findViewById(R.id.selected_overlay);
			holder.colorBar = convertView.findViewById(R.id.colorBar);
			// The tint is applied only at inflation; recycled views keep the tint they already
			// have.
			holder.colorBar.getBackground().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),
					PorterDuff.Mode.SRC_IN);

			convertView.setTag(holder);

			// The size depends on the item that triggers inflation; for example, a gridWidth of
			// 1080 gives 540 for an album and 360 for a file, that is two or three per row. A view
			// reused through its tag keeps the size it was inflated with.
			int thumbSize = 0;
			if(getItem(position) instanceof PhotoBucket)
				thumbSize = gridWidth / 2;
			else
				thumbSize = gridWidth / 3;
			this.thumbSize = thumbSize;
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(thumbSize, thumbSize);
			holder.thumbnail.setLayoutParams(layoutParams);
			FrameLayout.LayoutParams selectedLayoutParams = new FrameLayout.LayoutParams(thumbSize, thumbSize);
			holder.selectedOverlay.setLayoutParams(selectedLayoutParams);
		} else
			holder = (GalleryViewHolder) convertView.getTag();

		if (!(items.get(position) instanceof PhotoBucket)) {
			holder.container.setVisibility(View.GONE);
			MediaItem bucket = (MediaItem)items.get(position);
			// The fragment's static set is checked first when a fragment exists. If it lacks the
			// path, the activity's set is checked, but only when the host is a
			// MediaGalleryActivity; otherwise the overlay is hidden.
			if((fragment != null) && (GalleryFragment2.selectedUris != null) && (GalleryFragment2.selectedUris.contains(bucket.path))) {
				holder.selectedOverlay.setVisibility(View.VISIBLE);
            } else if(context instanceof MediaGalleryActivity){
				if((MediaGalleryActivity.selectedUris != null) && (MediaGalleryActivity.selectedUris.contains(bucket.path))) {
					holder.selectedOverlay.setVisibility(View.VISIBLE);
				} else {
					holder.selectedOverlay.setVisibility(View.GONE);
				}
			}else {
				holder.selectedOverlay.setVisibility(View.GONE);
			}
			try {
				j_2 options = new j_2(0)
						.B0(thumbSize, thumbSize)
						.i();
				c_2.I(context)
					.b(new File(bucket.path))
					.d(options)
					.Q1(0.5f)
					.w1(holder.thumbnail);
			} catch (Exception e) {
				// Thumbnail loading failures are ignored.
			}
		} else {
			holder.container.setVisibility(View.VISIBLE);
			// Album cells never show the selection overlay.
			holder.selectedOverlay.setVisibility(View.GONE);
			PhotoBucket bucket = (PhotoBucket)items.get(position);
			holder.title.setText(bucket.getBucketName());
			// Concatenating with an empty string turns the count into text, so setText does not
			// read it as a string resource id.
			holder.subtitle.setText(bucket.getPhotoCount()+"");
			try {
				// The album uses its first photo as the cover; an empty photo list throws here,
				// the exception is caught, and the thumbnail is left unchanged.
				String path = bucket.photos.get(0).path;
				j_2 options = new j_2(0)
						.B0(thumbSize, thumbSize)
						.i();
				c_2.I(context)
					.b(new File(path))
					.d(options)
					.Q1(0.5f)
					.w1(holder.thumbnail);
			} catch (Exception e) {
				// Thumbnail loading failures are ignored.
			}
		}
		return convertView;
	}

	/**
	 * Cached in each inflated view's tag so that recycled views skip the findViewById lookups.
	 */
	public class GalleryViewHolder {
		public TextView title;
		public TextView subtitle;
		public ImageView thumbnail;
		public LinearLayout container;
		public RelativeLayout selectedOverlay;
		public ImageView colorBar;
	}

}
