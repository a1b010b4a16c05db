/*
 * A RecyclerView adapter shows calendar events from a list, one row per event. Each row shows the
 * event title, colored with the theme's primary color, and a fixed subtitle string. A click hands
 * the row's event to the EventClickListener set through setOnItemClickListener. The item count and
 * bound rows come straight from the events list.
 */
package chat.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.account.CliqUser;
import app.chat.CalendarEvent;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import com.zoho.chat.AppResources;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventViewHolder>{

    public ArrayList<CalendarEvent> events;
    public EventClickListener itemListener;
    public Activity activity;
    public CliqUser cliqUser;
    public EventsAdapter(CliqUser cliqUser, Activity activity, ArrayList<CalendarEvent> events){
        this.cliqUser =cliqUser;

        this.activity = activity;
        this.events = events;
    }


    /**
     * Only swaps the list reference. The adapter raises no change notification on its own here.
     */
    public void setEvents(ArrayList<CalendarEvent> info) {
        this.events = info;
    }




    @Override
    public void onBindViewHolder(EventViewHolder holder, final int position) {
        // The event is captured for the click handler, so a click reports the event bound to that
        // row.
        final CalendarEvent event = events.get(position);
        holder.titleView.setText(event.getTitle());
        // The subtitle is set from a string resource id, so every row shows the same text.
        holder.subtitleView.setText(AppResources.StringIds.eventSubtitleText);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a listener is set, clicks are ignored.
                if(itemListener!=null) {
                    itemListener.onEventClick(event);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The events list must not be null, because the count is read from it directly.
        return events.size();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(AppResources.AppLayouts.eventItem,parent,false);
        EventViewHolder holder = new EventViewHolder(v);
        return holder;
    }

    public void setOnItemClickListener(EventClickListener listener){
        this.itemListener=listener;
    }

    /**
     * Declared as an inner class so it can read cliqUser. The title color and font are applied
     * once, when the holder is created.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView,subtitleView;
        public EventViewHolder(View v) {
            super(v);
            titleView = ((TextView)v.findViewById(AppResources.AppIds.eventTitle));
            titleView.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
            ChatUtils.applyFont(cliqUser, titleView, FontProvider.getFont("Roboto-Medium"));
            subtitleView = ((TextView)v.findViewById(AppResources.AppIds.eventSubtitle));
        }

    }

    public interface EventClickListener{
        void onEventClick(CalendarEvent event);
    }


}
