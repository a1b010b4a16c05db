/*
 * Keeps a private SharedPreferences set of permission names under "ZCPerm", with each name stored
 * as both key and value, so presence alone records it. Helpers add, remove and test entries. One
 * shows a dialog that sends the user to the app's system settings screen. Another prunes entries
 * whose permission is now granted or for which Android says a rationale should be shown.
 */
package app.chat.sync;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import java.util.Iterator;
import java.util.Map;

import app.chatsdk.AppLogger;
import app.account.ChatApplication;

import app.account.CliqUser;

import com.zoho.chat.AppResources;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

public class PermissionPrefs {

   
    /**
     * This is read when the class loads, so the chat application context must already be set before first
     * use.
     */
    public static SharedPreferences permissionPrefs = ChatApplication.getAppContext().getSharedPreferences("ZCPerm", Context.MODE_PRIVATE);

    /**
     * Opens this app's details page in system settings, built from a "package:" URI of the app's
     * package name. The request code comes back to the activity's onActivityResult, and the dialog
     * is dismissed.
     */
    public static void openAppSettings(Activity act, int request, DialogInterface dialog, int which)
    {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", act.getPackageName(), null);
        intent.setData(uri);
        act.startActivityForResult(intent, request, null);
        dialog.dismiss();
    }public static boolean isBackKey(DialogInterface dialog,
                          int keyCode, KeyEvent event) {
        // Returning true marks the key event as consumed, so the back key does not close the
        // permission dialog.
        return (keyCode == KeyEvent.KEYCODE_BACK);

    }public static void dismissDialog(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
  
     /**
      * commit() writes synchronously, so the entry is on disk before this returns.
      */
     public static void savePermission(String permission) {
        try {
            SharedPreferences.Editor editor = permissionPrefs.edit();
            editor.putString(permission, permission);
            editor.commit();
        } catch (Exception e) {
            AppLogger.instance.log(e);
        }
    }

    public static void removePermission(String permission){
        try{
            SharedPreferences.Editor editor = permissionPrefs.edit();
            editor.remove(permission);
            editor.commit();
        }catch(Exception e){
            AppLogger.instance.log(e);
        }
    }

    public static boolean hasPermission(String permission){
        try{
            return permissionPrefs.contains(permission);
        }catch(Exception e){
            AppLogger.instance.log(e);
        }
        return false;
    }

    /**
     * Shows the dialog before styling it with ChatUtils.styleDialog, then returns it. The positive
     * button opens settings with the given request code, and the negative button only dismisses.
     */
    public static AlertDialog showPermissionDialog(final CliqUser cliqUser,final Activity act, final int request, String contentMessage) {
        AlertDialog ad = new AlertDialog.Builder(act)
                .setMessage(contentMessage)
                .setPositiveButton(act.getResources().getString(AppResources.string.open_settings), (dialog, which)-> openAppSettings(act, request, dialog, which))
                .setNegativeButton(act.getResources().getString(AppResources.string.cancel), PermissionPrefs::dismissDialog)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setOnKeyListener(PermissionPrefs::isBackKey).create();

        ad.show();

            ChatUtils.styleDialog(cliqUser,ad);
        return ad;
    }

    /**
     * Checks each stored permission name against the system. An entry is dropped when the
     * permission is granted or when a rationale can be shown. Only entries that are denied with no
     * rationale remain recorded.
     */
    public static void clearGrantedPermissions(Activity act){
       try{
           Map<String,?> requestedPermissions = permissionPrefs.getAll();
           Iterator<?> itr = requestedPermissions.entrySet().iterator();
           while (itr.hasNext()){
               Map.Entry pair = (Map.Entry)itr.next();
               String key = (String)pair.getKey();

               int grantResult = PermissionChecker.checkSelfPermission(act, key);
               if (grantResult == PackageManager.PERMISSION_GRANTED) // Permission granted
               {
                   removePermission(key);
               }else{
                   // True means Android would show a rationale for the permission, so the entry is
                   // removed.
                   boolean shouldShowRational = ActivityCompat.shouldShowRequestPermissionRationale(act, key);
                   if (shouldShowRational){
                       removePermission(key);
                   }
               }
           }
       }catch(Exception e){
           Log.getStackTraceString(e);
       }
    }

}
