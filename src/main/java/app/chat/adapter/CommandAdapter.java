/*
 * Shows a list of slash commands from a database cursor in a RecyclerView. Each row reads the
 * cursor's NAME column, shows it with a "/" in front, and reports the bare name to the listener on
 * tap. swapCursor can replace the cursor at any time and redraws the whole list.
 */
package app.chat.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.R;

import app.account.CliqUser;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;

public class CommandAdapter extends RecyclerView.Adapter<CommandAdapter.CommandViewHolder> {

    public Context context;
    public Cursor cursor;
    public CliqUser cliqUser;
    public OnCommandClickListener commandClickListener;

    public interface OnCommandClickListener {
        void onCommandClick(String commandName);
    }

    public CommandAdapter(CliqUser cliqUser, Context context, Cursor cursor, OnCommandClickListener listener) {
        this.cliqUser = cliqUser;
        this.context = context;
        this.cursor = cursor;
        this.commandClickListener = listener;
    }

    /**
     * Replaces the cursor without closing the previous one and redraws every row. Passing null
     * empties the list, because getItemCount then returns 0.
     */
    public void swapCursor(Cursor newCursor) {
        this.cursor = newCursor;
        notifyDataSetChanged();
    }

    @Override
    public CommandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_command_holder, parent, false);
        return new CommandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommandViewHolder holder, int position) {
        // All rows share one cursor, so each bind first moves it to its own position. A command
        // "help" shows as "/help", but the listener receives "help".
        cursor.moveToPosition(position);
        final String name = cursor.getString(cursor.getColumnIndex("NAME"));

        holder.titleView.setText("/" + name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens and may be null; while it is null,
                // taps do nothing.
                if (commandClickListener != null) {
                    commandClickListener.onCommandClick(name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Non-static so its constructor can use the adapter's cliqUser to set the font. This happens
     * once per created holder rather than on every bind.
     */
    public class CommandViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public CommandViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.command_name);
            ChatUtils.applyFont(cliqUser, titleView, FontProvider.getFont("Roboto-Regular"));
        }
    }
}
