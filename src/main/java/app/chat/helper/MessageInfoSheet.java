/*
 * A bottom sheet fragment that inflates the message info layout. Once its activity exists, it
 * resolves the user session from the currentuser argument and looks up the info items for the
 * given message. setup must be called before the sheet is shown, because the activity, message map
 * and menu callbacks are not taken from the arguments.
 */
package app.chat.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.zoho.chat.AppResources;

import app.chat.callback.ChatMenuCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.annotation.Nullable;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

import app.account.CliqUser;

import app.chat.AppInfo;

import app.chat.gallery.MemberMaps;

public class MessageInfoSheet extends BottomSheetDialogFragment {
    public ChatMenuCallbacks itemClickListener;
    public HashMap messageMap;
    public Activity activity;
    public CliqUser cliqUser;

    public void setup(Activity activity , HashMap map , ChatMenuCallbacks itemClickListener){
        this.activity = activity;
        this.messageMap = map;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Resolved before the message map is read, because getInfoItems below takes this user.
            this.cliqUser = UserSessionStore.getSession(getActivity(), args.getString("currentuser"));
        }

        // Skipped when setup was not called, for example when the system recreates the fragment
        // without a map.
        if (messageMap != null) {
            // The message's TYPE and META, together with the user, are what getInfoItems receives
            // to choose the info items.
            int msgType = MemberMaps.readIntField(messageMap, "TYPE");
            String meta = ChatHelper.toStringOrDefault(this.messageMap.get("META"), "");
            ArrayList<AppInfo> moreInfos = ChatUtils.getInfoItems(this.cliqUser,msgType,meta);
            for(AppInfo info:moreInfos){
                // entries are not used
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(AppResources.AppLayouts.message_info_sheet, container, false);
    }
}
