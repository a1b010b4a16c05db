/*
 * Lists the options of a command, each shown as its id with a leading dash and its unescaped
 * value, and hands the tapped option back together with the query the adapter was built with. The
 * caller swaps data with setOptions, which redraws the whole list, and attaches a listener with
 * setClickListener. Taps made while no listener is set are ignored.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.account.CliqUser;
import app.attachments.CommandOption;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;

import com.zoho.chat.R;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    public CliqUser cliqUser;
    public ArrayList<CommandOption> options;
    public Context context;
    public OptionClickListener clickListener;
    /**
     * Set only in the constructor; setOptions leaves it as is, so every selection returns this
     * same value.
     */
    public String query;

    public interface OptionClickListener {
        void onOptionSelected(CommandOption option,String query);
    }

    /**
     * Non-static so it can use the adapter's cliqUser when applying fonts.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public TextView title, subtitle;
        public OptionViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.item_title);
            ChatUtils.applyFont(cliqUser,title, FontProvider.getFont("Roboto-Regular"));
            subtitle = v.findViewById(R.id.item_subtitle);
            ChatUtils.applyFont(cliqUser,subtitle,FontProvider.defaultFont);
        }
    }

    public OptionAdapter(CliqUser cliqUser1,Context context, ArrayList<CommandOption> options,String query) {
        this.cliqUser = cliqUser1;
        this.options = options;
        this.context = context;
        this.query = query;
    }

    /**
     * Keeps the caller's list by reference and redraws every row; a null list shows as empty
     * through getItemCount.
     */
    public void setOptions(ArrayList<CommandOption> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionViewHolder holder, int position) {
        final CommandOption option = options.get(position);
        // An option whose id is "all" shows as "-all".
        holder.title.setText("-" + option.getId());
        holder.subtitle.setText(ChatHelper.unescapeHtml(option.getValue()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onOptionSelected(option,query);
                }
            }
        });
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.command_option_item, parent, false);
        return new OptionViewHolder(view);
    }

    public void setClickListener(OptionClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
