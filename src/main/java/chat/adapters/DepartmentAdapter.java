/*
 * A RecyclerView adapter lists a department's members from a cursor. onCreateViewHolder looks up
 * each row's views once and attaches the click and long-click listeners the caller supplied.
 * bindViewHolder fills the row: the name, a member subtitle or the email, a round status badge,
 * the avatar, and a section label. The label depends on the row's position and on whether the
 * member at row 0 is the department head. Tapping the avatar opens a profile screen for that
 * member.
 */
package chat.adapters;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ActivityViewFinder;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.device3.ScreenUtils;
import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.ProfileActivity;
import com.zoho.chat.ui.SubTitleTextView;
import com.zoho.chat.ui.TitleTextView;

public class DepartmentAdapter extends CursorRecyclerAdapter<DepartmentAdapter.DepartmentViewHolder> {

    public CliqUser cliqUser;
    public Activity activity;
    public ActivityViewFinder helper;
    public View.OnLongClickListener longClickListener;
    public View.OnClickListener clickListener;

    public String deptId;

    public DepartmentAdapter(CliqUser cliqUser, Activity activity, String deptId, Cursor c, View.OnLongClickListener longListener, View.OnClickListener clickListener) {
        // Flags 0 leave out FLAG_REGISTER_CONTENT_OBSERVER, so no observers are registered and the
        // list updates only when its cursor is swapped or replaced.
        super(activity, c, 0);
        this.cliqUser = cliqUser;
        this.activity = activity;
        this.deptId = deptId;
        this.helper = new ActivityViewFinder(activity);
        this.longClickListener = longListener;
        this.clickListener = clickListener;
    }

    @Override
    public void onDataReset() {

    }

    @Override
    public void bindViewHolder(DepartmentViewHolder hold, Cursor cursor) {
        if (hold != null && hold.itemView != null) {
            // Stores the row position on the clickable layout so that the shared clickListener can
            // tell which row was tapped.
            hold.clickableLayout.setTag(cursor.getPosition());

        }


        String dname = cursor.getString(cursor.getColumnIndex("DNAME"));
        String email = cursor.getString(cursor.getColumnIndex("EMAIL"));
        hold.badgeContainer.setVisibility(View.GONE);

        hold.titleView.setText(cursor.getString(cursor.getColumnIndex("DNAME")));
        String zuid = cursor.getString(cursor.getColumnIndex("ZUID"));
        // Row 0 always shows a label: the head header if that member heads deptId, otherwise the
        // members header. The head, when present, is therefore expected to come first.
        if (cursor.getPosition() == 0) {
            hold.labelView.setVisibility(View.VISIBLE);
            if (ChatUtils.isDepartmentHead(cliqUser,zuid, deptId)) {
                hold.labelView.setText(activity.getResources().getString(AppResources.StringIds.departmentHeadHeader));
            } else {
                hold.labelView.setText(activity.getResources().getString(AppResources.StringIds.departmentMembersHeader));
            }

        } else if (cursor.getPosition() == 1) {
            // Steps back to read row 0's ZUID, then moves forward again so the cursor is on the
            // row being bound before any more columns are read.
            cursor.moveToPrevious();
            String previousZuid = cursor.getString(cursor.getColumnIndex("ZUID"));
            cursor.moveToNext();
            // If row 0 was the head, row 1 starts the member section and needs its own header.
            // Otherwise row 0's members header already covers it.
            if (ChatUtils.isDepartmentHead(cliqUser,previousZuid, deptId)) {
                hold.labelView.setVisibility(View.VISIBLE);
                hold.labelView.setText(activity.getResources().getString(AppResources.StringIds.departmentMembersHeader));
            } else {
                hold.labelView.setVisibility(View.GONE);
            }
        } else {
            hold.labelView.setVisibility(View.GONE);
        }
        ChatUtils.getPhotoPath(zuid);
        hold.actionLayout.setVisibility(View.GONE);

         // Applies the screen-based maximum title width. invalidate and requestLayout make a
         // recycled row measure itself again with that width.
         hold.titleView.setMaxWidth(ScreenUtils.getMaxTitleWidth());
        hold.contentLayout.invalidate();
        hold.contentLayout.requestLayout();

        String subtitle = ChatUtils.getMemberSubtitle(cliqUser,zuid);
        // A subtitle that is null, empty or only whitespace falls back to the email. A real
        // subtitle may wrap to two lines.
        if (subtitle != null && subtitle.trim().length() > 0) {
            hold.subtitleView.setMaxLines(2);
            hold.subtitleView.setText(subtitle);
        } else {
            hold.subtitleView.setText(email);
        }



        int badgeType = ChatUtils.getUserStatusType(cliqUser,zuid);
        int status = ChatUtils.getUserStatusCode(cliqUser,zuid);

        // A negative badge type means no status badge.
        if (badgeType >= 0) {
            hold.badgeContainer.setVisibility(View.VISIBLE);
        } else {
            hold.badgeContainer.setVisibility(View.GONE);
        }


        hold.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a profile only for a non-null zuid that does not start with b-. The bundle
                // carries the signed-in user's zuid as currentuser and the member's zuid as
                // userid.
                if (zuid != null && !zuid.startsWith("b-")) {
                    Intent i = new Intent(activity, ProfileActivity.class);
                    Bundle b = new Bundle();
                    b.putString("currentuser", cliqUser.getZuid());
                    b.putString("userid", zuid);
                    i.putExtras(b);
                    activity.startActivity(i);
                }
            }
        });

        Drawable badgeDrawable = ChatUtils.getStatusDrawable(activity, status, badgeType, 1);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(chat.ChatUtils.getAttributeColor(activity, AppResources.ColorResources.badgeBackground));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hold.badgeContainer.getLayoutParams();
        // A 14 dp square with a 7 dp corner radius makes the badge background a circle. At density
        // 2 that is 28 px with a 14 px radius.
        params.width = ChatUtils.dpToPx(14);
        params.height = ChatUtils.dpToPx(14);
        shape.setCornerRadius(ChatUtils.dpToPx(7));
        hold.badgeContainer.setBackground(shape);
        hold.iconView.setImageDrawable(badgeDrawable);

        String remoteImage = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1,zuid);
        // The placeholder avatar is generated from the name at size 46 in the theme's primary
        // color, and shows while the remote image loads.
        ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(
                activity,
                cliqUser,
                hold.avatarView,
                remoteImage,
                AvatarDrawableFactory.INSTANCE.createAvatarWithColor(dname, 46, ThemeColors.getPrimaryColorHex(cliqUser)),
                zuid,
                true
        );

    }

    @Override
    public DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up and listeners attached once per holder. Binding later only changes
        // content and tags.
        View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.departmentMemberItem, parent, false);
        DepartmentViewHolder myholder = new DepartmentViewHolder(v);
        myholder.titleView = (TitleTextView) v.findViewById(AppResources.AppIds.memberTitle);
        myholder.subtitleView = (SubTitleTextView) v.findViewById(AppResources.AppIds.memberSubtitle);
        myholder.avatarView = (ImageView) v.findViewById(AppResources.AppIds.memberAvatar);
        myholder.statusView = (FontTextView) v.findViewById(AppResources.AppIds.memberStatus);
        ChatUtils.applyFont(cliqUser,myholder.statusView, FontProvider.getFont("Roboto-Medium"));
        myholder.badgeContainer = (RelativeLayout) v.findViewById(AppResources.AppIds.memberBadgeContainer);
        myholder.actionLayout = (LinearLayout) v.findViewById(AppResources.AppIds.memberActions);
        myholder.clickableLayout = (RelativeLayout) v.findViewById(AppResources.AppIds.memberClickable);
        myholder.contentLayout = (RelativeLayout) v.findViewById(AppResources.AppIds.memberContent);
        myholder.labelView = (FontTextView) v.findViewById(AppResources.AppIds.memberSectionLabel);
        myholder.iconView = (ImageView) v.findViewById(AppResources.AppIds.memberBadgeIcon);
        // One clickListener serves all rows. It depends on the position tag that bindViewHolder
        // sets.
        myholder.clickableLayout.setOnClickListener(clickListener);
        v.setOnLongClickListener(longClickListener);
        return myholder;
    }

    /**
     * Holds the row's views, which onCreateViewHolder assigns after construction.
     */
    public static class DepartmentViewHolder extends RecyclerView.ViewHolder {
        public TitleTextView titleView;
        public SubTitleTextView subtitleView;
        public ImageView avatarView, iconView;
        public FontTextView statusView;
        public RelativeLayout badgeContainer;
        public RelativeLayout contentLayout;
        public RelativeLayout clickableLayout;
        public LinearLayout actionLayout;
        public FontTextView labelView;


        public DepartmentViewHolder(View itemView) {
            super(itemView);
        }

    }

}
