/*
 * Shows link or card suggestions of two kinds: image-only cards, with an image URL but no title or
 * description, and text cards with title, description and a circular icon. getItemViewType decides
 * the kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder rounds corners
 * by position, downloads the image through AttachmentDownloader and loads the file with Glide once
 * it arrives. Because downloads finish later, each icon is tagged with its ShareCard, and the
 * callback only draws when the tag still matches and the hosting Activity is alive. Taps hand the
 * ShareCard to the listener.
 */
package app.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import images.GlideRequestFactory;
import images.GlideRequestOptionsBuilder;
import images.ImageRequestOptions;

import com.bumptech.glide.Glide;
import com.zoho.chat.R;
import com.zoho.chat.ui.RoundedRelativeLayout;

import java.io.File;
import java.util.ArrayList;

import app.account.CliqUser;
import app.attachments.AttachmentDownloader;
import app.chat.model.ShareCard;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.glide.GlideRequest;
import cache.DiskCacheStrategy;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {

    public CliqUser cliqUser;
    public ArrayList<ShareCard> suggestions;
    /**
     * View types; TYPE_IMAGE holders have no title or subtitle views, so those fields stay null in
     * them.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_TEXT = 2;

    public Context context;
    public SuggestionClickListener clickListener;

    public interface SuggestionClickListener {
        void onSuggestionClick(ShareCard suggestion);
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public TextView title, subtitle;
        public ImageView icon;
        public LinearLayout detailsLayout;

        /**
         * Only text holders look up title, subtitle and the details layout; image holders leave
         * them null.
         */
        public SuggestionViewHolder(View v,int type) {
            super(v);
            icon = v.findViewById(R.id.item_icon);
            if (type == TYPE_TEXT) {
                title = v.findViewById(R.id.suggestion_title);
                ChatUtils.applyFont(cliqUser,title, FontProvider.getFont("Roboto-Regular"));
                subtitle = v.findViewById(R.id.item_details);
                ChatUtils.applyFont(cliqUser,subtitle,FontProvider.defaultFont);

                detailsLayout = v.findViewById(R.id.suggestion_details_layout);
                // The details layout starts hidden and nothing in this adapter shows it again.
                detailsLayout.setVisibility(View.GONE);
            }
        }
    }

    public SuggestionAdapter(CliqUser cliqUser1, Context context, ArrayList<ShareCard> suggestions) {
        this.cliqUser = cliqUser1;
        this.suggestions = suggestions;
        this.context = context;
    }

    /**
     * Takes a raw ArrayList; its elements must be ShareCard, since getItemViewType and
     * onBindViewHolder cast them on first use.
     */
    public void setSuggestions(ArrayList suggestions) {
        this.suggestions = suggestions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return suggestions != null ? suggestions.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        ShareCard shareCard = suggestions.get(position);
        // A card with an image URL and a title is TYPE_TEXT; only a URL with both title and
        // description null gives TYPE_IMAGE.
        if (shareCard.getImageUrl()!=null && shareCard.getTitle() == null && shareCard.getDescription() == null) {
            return TYPE_IMAGE;
        }
        return TYPE_TEXT;
    }

    @Override
    public void onBindViewHolder(@NonNull final SuggestionViewHolder holder, final int position) {
        // Image cards at position 0 get the first corner flag and at position 2 the second, with a
        // 27dp radius; other positions clear every flag, because a recycled layout would otherwise
        // keep the rounding of the row it showed before.
        if (position == 0) {
            if (holder.itemView != null) {
                if (getItemViewType(position) == TYPE_IMAGE) {
                    RoundedRelativeLayout imageLayout = holder.itemView.findViewById(R.id.suggestion_image_layout);
                    imageLayout.setCornerRadius(ChatUtils.dpToPx(27));
                    imageLayout.setCornersRounded(true, false, false, false);
                }
            }
        } else if (position == 2) {
            if (holder.itemView != null) {
                if (getItemViewType(position) == TYPE_IMAGE) {
                    RoundedRelativeLayout imageLayout = holder.itemView.findViewById(R.id.suggestion_image_layout);
                    imageLayout.setCornerRadius(ChatUtils.dpToPx(27));
                    imageLayout.setCornersRounded(false, true, false, false);
                }
            }
        } else {
            if (holder.itemView != null) {
                if (getItemViewType(position) == TYPE_IMAGE) {
                    RoundedRelativeLayout imageLayout = holder.itemView.findViewById(R.id.suggestion_image_layout);
                    imageLayout.setCornerRadius(ChatUtils.dpToPx(27));
                    imageLayout.setCornersRounded(false, false, false, false);
                }
            }
        }
        final ShareCard suggestion = suggestions.get(position);
        // Records which card this holder shows now; the download callback compares against it by
        // identity.
        holder.icon.setTag(R.id.item_icon, suggestion);

        // Hidden when there is no URL and shown again explicitly otherwise, since the holder may
        // come from a row that hid it.
        if (suggestion.getImageUrl() == null) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            AttachmentDownloader.getInstance().downloadAttachment(cliqUser,suggestion.getImageUrl(), false, false, new AttachmentDownloader.DownloadCallback() {
                @Override
                public void onDownloadStart() {

                }

                @Override
                public void onDownloaded(final File file) {
                    // If the holder was rebound to another card during the download, the tag
                    // differs and the file is dropped; context must be an Activity for this cast
                    // and the alive check.
                    if (holder.icon.getTag(R.id.item_icon) == suggestion && ChatUtils.isActivityAlive((Activity) context)) {
                        // The file is already local, so the disk cache is off while the memory
                        // cache stays on, with no animation.
                        ImageRequestOptions options = (GlideRequestOptionsBuilder) ((GlideRequestOptionsBuilder) GlideRequestFactory.create())
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).dontAnimate();
                        // The holder's own type decides, so only text-row icons are cropped
                        // to a circle.
                        if (holder.getItemViewType() == TYPE_TEXT) {
                            options.apply(GlideRequestOptionsBuilder.circleCrop());
                        }
                        try {
                            ((GlideRequest) Glide.with(context)).load(file)
                                    .apply(options)
                                    .thumbnail(0.1f)
                                    .into(holder.icon);
                        } catch (Exception e) {
                            // a failed load leaves the icon as it is
                        }
                    }
                }
            });
        }
        // Text cards show the unescaped title and hide the view when it is null; image holders
        // have no title view, so the null check skips them.
        if (suggestion.getTitle() != null) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(ChatHelper.unescapeHtml(suggestion.getTitle()));
        } else {
            if (holder.title != null) {
                holder.title.setVisibility(View.GONE);
            }
        }

        if (suggestion.getDescription() != null) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(ChatHelper.unescapeHtml(suggestion.getDescription()));
        } else {
            if (holder.subtitle != null) {
                holder.subtitle.setVisibility(View.GONE);
            }
        }

        // The listener is read at tap time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSuggestionClick(suggestion);
                }
            }
        });
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any type other than TYPE_IMAGE inflates the text layout, and the type is passed on so
        // the holder knows which views to look up.
        if (viewType == TYPE_IMAGE) {
            view = LayoutInflater.from(context).inflate(R.layout.suggestion_image_item, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.suggestion_text_item, parent, false);
        }
        return new SuggestionViewHolder(view,viewType);
    }

    public void setClickListener(SuggestionClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
