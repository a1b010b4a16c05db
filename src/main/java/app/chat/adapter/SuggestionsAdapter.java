/*
 * Shows AI reply suggestions as tappable cards; each item is a Hashtable whose "text" entry
 * becomes the card label. With one to four items, the cards split the screen height minus the
 * navigation bar and 24dp, and their padding is removed. With more items, cards wrap their content
 * and get 14dp padding. Tapping a card passes its text to the listener set through setListener.
 */
package app.chat.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.R;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.ui.SoftKeyboardResizer;

import java.util.ArrayList;
import java.util.Hashtable;

public class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.SuggestionViewHolder> {

	public Activity activity;
	/**
	 * Raw list of Hashtables, read through get("text").
	 */
	public ArrayList suggestions;
	public CliqUser user;
	/**
	 * Must be set before any card is tapped, because onClick calls it without a null check.
	 */
	public SuggestionsAdapter.SuggestionClickListener listener;

	public SuggestionsAdapter(CliqUser cliqUser, Activity context, ArrayList suggestions) {
		this.user = cliqUser;
		activity = context;
		this.suggestions = suggestions;
	}

	public void setSuggestions(ArrayList suggestions) {
		this.suggestions = suggestions;
		notifyDataSetChanged();
	}

	public class SuggestionViewHolder extends RecyclerView.ViewHolder {
		public CardView card;
		public ImageView icon;
		public TextView label;
		public RelativeLayout container;

		public SuggestionViewHolder(View itemView) {
			super(itemView);
			card = itemView.findViewById(R.id.card_view);
			icon = itemView.findViewById(R.id.imageview);
			// The icon is hidden for every holder, so only the label is shown.
			icon.setVisibility(View.GONE);
			label = itemView.findViewById(R.id.textview);
			container = itemView.findViewById(R.id.container);
		}


	}
	@Override
	public void onBindViewHolder(final SuggestionViewHolder holder, int position) {
		if (holder.itemView != null) {
			if (getItemCount() > 0 && getItemCount() <= 4) {
				// Example: a 2000px screen with a 100px navigation bar and 24dp = 72px at density
				// 3 leaves 1828px; with 4 items that is about 457px per card, and about 452px
				// after the 1.5dp margin is taken off and cast to int.
				float cardHeight = (app.device3.ScreenUtils.getScreenHeight() - SoftKeyboardResizer.getNavigationBarSize().y - ChatUtils.dpToPx(24)) / getItemCount();
				float marginHeight = chat.ChatUtils.dpToPxFloat(1.5f);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						(int) (cardHeight - marginHeight));
				holder.itemView.setLayoutParams(layoutParams);
				// Redraws the item so the layout params that were just replaced take effect.
				holder.itemView.invalidate();
				holder.container.setPadding(0, 0, 0, 0);
			} else {
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				holder.itemView.setLayoutParams(layoutParams);
				holder.itemView.invalidate();
				holder.container.setPadding(ChatUtils.dpToPx(14), ChatUtils.dpToPx(14), ChatUtils.dpToPx(14), ChatUtils.dpToPx(14));
			}
		}
		// toStringOrDefault is given an empty string as its default for a missing "text" entry.
		String text = ChatHelper.toStringOrDefault(((Hashtable)suggestions.get(position)).get("text"),"");
		holder.label.setText(text);
		holder.card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onSuggestionClick(text);
			}
		});
	}

	@Override
	public SuggestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Inflated with no parent, so the root layout params are set explicitly in
		// onBindViewHolder.
		@SuppressLint("InflateParams") View itemView = LayoutInflater.from(activity).inflate(R.layout.ai_response_suggestion_layout, null);
		return new SuggestionViewHolder(itemView);
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero items.
		if(suggestions != null) {
			return suggestions.size();
		}
		return 0;
	}

	public static interface SuggestionClickListener
	{
		void onSuggestionClick(String text);
	}

	public void setListener(SuggestionClickListener listener)
	{
		this.listener = listener;
	}

}
