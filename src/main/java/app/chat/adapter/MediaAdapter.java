/*
 * Shows a list of media paths as Glide-loaded thumbnails inside card rows and keeps track of one
 * selected path. Binding turns each path into a content Uri or a File, then tints the card with
 * the user's primary color when its path equals selectedPath. A row tap, setSelectedPosition and
 * setSelectedPath all replace selectedPath and redraw every row. A tap then also reports the row's
 * bound position to the registered listener.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zoho.chat.AppResources;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import app.account.CliqUser;
import app.chat.ThemeColors;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    public ArrayList<String> mediaList;
    public Context context;
    public OnItemClickListener listener;
    public CliqUser cliqUser;
    /**
     * Selection is kept by path string, not by position. The empty default matches no real path,
     * so no card starts highlighted. If two rows hold the same path string, both are highlighted
     * together.
     */
    public String selectedPath = "";
    public MediaAdapter(CliqUser cliqUser,Context context, ArrayList<String> mediaList) {
        this.cliqUser = cliqUser;
        this.context = context;
        this.mediaList = mediaList;
    }
    public void setMediaList(ArrayList<String> medialist){
        this.mediaList = medialist;
        notifyDataSetChanged();
    }
    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources.AppLayouts.media_preview_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder viewholder, int position) {
        final String path = mediaList.get(position);
        RequestOptions requestOptions = new RequestOptions();

        Object imageSource = path.startsWith("content://")
                ? Uri.parse(path)
                : new File(path);
        Glide.with(viewholder.imageView.getContext())
                .load(imageSource)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(viewholder.imageView);
        if (path.equals(selectedPath)) {
            viewholder.cardView.setCardBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
        } else {
            viewholder.cardView.setCardBackgroundColor(Color.TRANSPARENT);
        }

        final int clickPosition = position;

        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPath = path;
                // A full refresh is needed because the card that was highlighted before may sit at
                // any position, and it must be redrawn as transparent.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(clickPosition);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mediaList != null ? mediaList.size() : 0;
    }


    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView imageView;

        public MediaViewHolder(View v) {
            super(v);
            // The root of media_preview_item must itself be a CardView, or this cast throws.
            cardView = (CardView) v;
            imageView = v.findViewById(AppResources.AppIds.media_preview_image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public void setSelectedPosition(int pos){
        // The position is turned into its path at once, so the highlight then follows that path. A
        // pos outside 0..size-1 makes ArrayList.get throw IndexOutOfBoundsException.
        selectedPath = mediaList.get(pos);
        notifyDataSetChanged();
    }
    public void setSelectedPath(String path){
        selectedPath = path;
        notifyDataSetChanged();
    }
}
