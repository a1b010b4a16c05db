/*
 * Binds the member_item layout: a LinearLayout root with an avatar image and two text views, read
 * from the mail_id and member_name ids. bind resolves the children in the order avatar, mail,
 * name; the first one absent stops the rest and becomes a NullPointerException that names its id,
 * while inflate only creates the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.meeting.AppResources;

public final class MemberItemBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView avatarIcon;

    @NonNull
    public final AppCompatTextView mailId;

    @NonNull
    public final AppCompatTextView memberName;

    /**
     * The constructor does no checks; non-null views are assured only when it is reached through
     * bind.
     */
    public MemberItemBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatImageView avatarIcon,
                              @NonNull AppCompatTextView mailId,
                              @NonNull AppCompatTextView memberName) {
        this.rootView = rootView;
        this.avatarIcon = avatarIcon;
        this.mailId = mailId;
        this.memberName = memberName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.member_item, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after a non-attaching inflate, so bind always receives the
            // layout's own root rather than the parent that LayoutInflater returns when it
            // attaches.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberItemBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = AppResources.ViewIds.avatar_icon;
            AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }
            id = AppResources.ViewIds.mail_id;
            AppCompatTextView mailId = ViewBindings.findChildViewById(rootView, id);
            if (mailId == null) {
                break missingId;
            }
            id = AppResources.ViewIds.member_name;
            AppCompatTextView memberName = ViewBindings.findChildViewById(rootView, id);
            if (memberName == null) {
                break missingId;
            }
            return new MemberItemBinding2((LinearLayout) rootView, avatarIcon, mailId, memberName);
        }
        // Example: if avatar_icon and mail_id exist but member_name does not, id holds member_name
        // here and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
