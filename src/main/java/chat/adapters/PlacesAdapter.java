package chat.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.SubTitleTextView;
import com.zoho.chat.ui.TitleTextView;

import java.util.ArrayList;

import app.account.CliqUser;
import app.chat.ui.PlaceInfo;
import app.chat.ThemeColors;
import app.chat.sync.ActivityViewFinder;

/**
 * Lists places in a RecyclerView; click and long-click listeners are shared by all rows and set
 * once per created holder.
 */
public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.PlaceHolder> {

    public CliqUser cliqUser;
    public ArrayList<PlaceInfo> places =new ArrayList<>();
    public View.OnLongClickListener longClickListener;
    public View.OnClickListener clickListener;
    public ActivityViewFinder viewFinder;

    /**
     * The list passed in is kept by reference, not copied, so later edits by the caller change
     * what is shown.
     */
    public PlacesAdapter(CliqUser cliqUser, Activity activity, ArrayList<PlaceInfo> placeslist, View.OnLongClickListener list, View.OnClickListener clicklist) {
        this.cliqUser = cliqUser;
        viewFinder = new ActivityViewFinder(activity);
        places = placeslist;
        longClickListener = list;
        clickListener = clicklist;
    }

    /**
     * Called when RecyclerView needs a new {link ViewHolder} of the given type to represent an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items of the given
     * type.You can either create a new View manually or inflate it from an XML layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * #onBindViewHolder(ViewHolder, int, List). Since it will be re-used to display different
     * items in the data set, it is a good idea to cache references to sub views of the View to
     * avoid unnecessary {link View#findViewById(int)} calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     *
     * @returnA new ViewHolder that holds a View of the given view type.
     * @seegetItemViewType(int)
     * @seeonBindViewHolder(ViewHolder, int)
     */
    @Override
    public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.item_place, parent, false);
        PlaceHolder contactHolder = new PlaceHolder(view, 0);
        contactHolder.title = (TitleTextView) viewFinder.findView(view, AppResources.AppIds.place_title);
        // The title color is parsed from the user's theme hex at creation time, so a theme change
        // needs new holders to take effect.
        contactHolder.title.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
        contactHolder.subtitle = (SubTitleTextView) viewFinder.findView(view, AppResources.AppIds.place_subtitle);
        // Listeners are set per view when it is created, not on bind, so each recycled view keeps
        // the same listeners.
        view.setOnClickListener(this.clickListener);
        view.setOnLongClickListener(this.longClickListener);
        return contactHolder;
    }

    /**
     * Replaces the whole list and redraws every row; the raw type is accepted as is, so elements
     * are cast to PlaceInfo only when read.
     */
    public void setPlaces(ArrayList placeslist){
        this.places = placeslist;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public PlaceInfo getPlace(int pos){
        return places.get(pos);
    }

    @Override
    public int getItemCount() {
        return places.size();
    }


    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {link ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {link ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {link ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {link #onBindViewHolder(ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(PlaceHolder holder, int position) {
        int pos = position ;
        // The adapter position is stored as the tag so the shared click listeners can tell which
        // row was tapped.
        if(holder != null && holder.itemView != null) {
            holder.itemView.setTag(position);
        }
        // The holder is dereferenced here without a null check, unlike the tag step above.
        PlaceInfo info = places.get(pos);
        holder.title.setText(info.getName());
        holder.subtitle.setText(info.getVicinity());

    }

    /**
     * Holds the title and subtitle views, filled in by onCreateViewHolder; the int argument of the
     * second constructor has no effect.
     */
    public static class PlaceHolder extends RecyclerView.ViewHolder {

        public TitleTextView title;
        public SubTitleTextView subtitle;

        public PlaceHolder(View itemView) {
            super(itemView);

        }

        public PlaceHolder(View itemView, int ignored) {
            super(itemView);
        }
    }
}
