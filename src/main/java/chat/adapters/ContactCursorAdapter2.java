/*
 * Shows contacts from a cursor in a list, one row per contact. newView inflates the row and keeps
 * its views in a ContactViewHolder stored as the view's tag. bindView reuses those views to fill
 * the row from the DNAME, EMAIL, ZUID and ZOID columns: it sets the name, a subtitle or the email,
 * loads an avatar and tints the action background. The action view carries the email and a
 * name_zoid key as tags, and a click passes both to the ActionCallback. newView and bindView both
 * write currentHolder.
 */
package chat.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.CliqUser;
import callbacks.ActionCallback;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import com.zoho.chat.AppResources;

public class ContactCursorAdapter2 extends CursorAdapter {
	public LayoutInflater inflater;
	public ActionCallback callback;
	/**
	 * Holds only the holder most recently created or bound, because every newView and bindView
	 * call overwrites it.
	 */
	public ContactViewHolder currentHolder;
	public CliqUser cliqUser;
    public ContactCursorAdapter2(CliqUser cliqUser, Context context, Cursor c, ActionCallback callback) {
        // Passing true asks CursorAdapter to requery on its own when the cursor's content changes.
        super(context, c, true);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.cliqUser  = cliqUser;
        this.callback = callback;

    }

    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View newView = inflater.inflate(AppResources.AppLayouts.contactItem, parent, false);
        // Looks up the row's views once and stores them as the tag, so later bindView calls on a
        // recycled row skip findViewById.
        currentHolder = new ContactViewHolder();
        currentHolder.avatarView = (ImageView)newView.findViewById(AppResources.AppIds.contactAvatar);
        currentHolder.nameView = (TextView)newView.findViewById(AppResources.AppIds.contactName);
        currentHolder.emailView = (TextView)newView.findViewById(AppResources.AppIds.contactEmail);
        currentHolder.actionView = (RelativeLayout) newView.findViewById(AppResources.AppIds.contactAction);
        currentHolder.backgroundView = (ImageView) newView.findViewById(AppResources.AppIds.contactActionBackground);
        newView.setTag(currentHolder);
        return newView;
    }

    // The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
         // The tag is always the holder set in newView, because CursorAdapter only binds views
         // that newView created.
         currentHolder = (ContactViewHolder) view.getTag();

        String name = cursor.getString(cursor.getColumnIndex("DNAME"));
        String email = cursor.getString(cursor.getColumnIndex("EMAIL"));
        String zuid = cursor.getString(cursor.getColumnIndex("ZUID"));
        String zoid = cursor.getString(cursor.getColumnIndex("ZOID"));

        // A non-null subtitle from ChatUtils is shown. Only null falls back to the raw email.
        String subtitle = ChatUtils.getContactSubtitle(cliqUser,zuid);
        if(subtitle == null){
            currentHolder.emailView.setText(email);

        }
        else{
            currentHolder.emailView.setText(subtitle);

        }
        currentHolder.nameView.setText(name);
        // The email is stored under a keyed tag, and the default tag holds name and zoid joined by
        // an underscore. For example, name Team and zoid 7 give Team_7.
        currentHolder.actionView.setTag(AppResources.AppIds.contactEmailTag,email);
        currentHolder.actionView.setTag(name+"_"+zoid);
        String remoteImage = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1,zuid);
        // A generated avatar built from the name, at size 40, in the theme's primary color, is the
        // placeholder while the remote image for this zuid loads.
        ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                context,
                cliqUser,
                currentHolder.avatarView,
                remoteImage,
                AvatarDrawableFactory.INSTANCE.createAvatarWithColor(name, 40, ThemeColors.getPrimaryColorHex(cliqUser)),
                zuid,
                true
        );

        currentHolder.actionView.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View view){
                // The tags are read from the clicked view when the click happens, so a recycled
                // row reports its current contact, not the one it showed when the listener was
                // made.
                callback.onAction("onContactAddAction",view.getTag(AppResources.AppIds.contactEmailTag),view.getTag());

            }
        });
        // mutate() gives this row its own drawable state, so the color filter does not spread to
        // other drawables loaded from the same resource.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, AppResources.DrawableIds.actionBackground).mutate();
        // SRC_IN keeps the drawable's shape and fills it with the theme's primary color.
        drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN));
        currentHolder.backgroundView.setBackground(drawable);

    }
	public static class ContactViewHolder {
        public ImageView avatarView;
	    public TextView nameView;
	    public TextView emailView;
	    public RelativeLayout actionView;
	    public ImageView backgroundView;

	}
	  /**
	   * Uses the system display density and truncates. At density 2.0, 14 dp gives 28 px. At
	   * density 1.5, 7 dp gives 10.5, which truncates to 10.
	   */
	  public static int dpToPx(int dp){
	        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
	        int px = (int)(dp * displayMetrics.density);
	        return px;
	    }



}
