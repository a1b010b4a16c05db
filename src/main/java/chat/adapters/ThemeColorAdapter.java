/*
 * Supplies six theme colour swatches to an AdapterView. Position p stands for theme number p + 1,
 * and each row is a 36 dp bitmap that marks the user's current theme as selected. Row views are
 * recycled through an IconHolder kept in the view's tag.
 */
package chat.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import o00.AttachmentStorage;

import com.zoho.chat.AppResources;

public class ThemeColorAdapter extends BaseAdapter{

    public Activity activity;
    public CliqUser cliqUser;

    public ThemeColorAdapter(CliqUser cliqUser,Activity activity){
        this.activity = activity;
        this.cliqUser = cliqUser;
    }
    @Override
    public int getCount() {
        // Fixed at six swatches, so positions 0 to 5 stand for themes 1 to 6.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // The item and its id are both the position itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        IconHolder iconHolder;
        // A new row inflates the layout and stores its holder in the tag, and a recycled row reads
        // it back, so findViewById runs once per row view.
        if(view == null){
            view = LayoutInflater.from(activity).inflate(AppResources.AppLayouts.theme_color_item,viewGroup,false);
            iconHolder = new IconHolder();
            iconHolder.imageView = (ImageView) view.findViewById(AppResources.AppIds.theme_color_icon);
            view.setTag(iconHolder);
        }
        else {
            iconHolder = (IconHolder) view.getTag();
        }

        // Theme numbers start at 1; the current theme is drawn as selected
        iconHolder.imageView.setImageBitmap(AttachmentStorage.INSTANCE.getThemeColorBitmap(activity, ChatUtils.dpToPx(36), ChatUtils.dpToPx(36), position + 1, position + 1 == ThemeColors.getThemeNum(cliqUser)));
        return view;
    }

    /**
     * Caches the swatch image view of one row.
     */
    public class IconHolder{
        public ImageView imageView;
    }
}
