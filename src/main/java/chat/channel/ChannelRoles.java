/*
 * Reads a member's role from the local database and checks one bit of a permission mask to decide
 * whether a role may act.
 */
package chat.channel;

import android.database.Cursor;

import app.account.CliqUser;
import app.roles.RoleCounts;

import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

public class ChannelRoles {

    /**
     * Returns CURROLE from the first zohochannel row whose OCID equals orgUID, or -1 when no row
     * matches or the query throws; the cursor is always closed.
     */
    public static int getCurrentRole(CliqUser currentuser, String orgUID){

        int currolecopy=-1;
        Cursor c=null;
        try{
            String columns[]={"CURROLE"};
            String condition="OCID=?";
            String conditionval[]={orgUID};
            c= ChatDbWriter.INSTANCE.executeQuery(currentuser,"zohochannel",columns,condition,conditionval,null,null,null,null);

            if(c.moveToNext()){
                currolecopy=c.getInt(c.getColumnIndex("CURROLE"));
            }

        }catch (Exception e){
           // lookup failed, the role stays -1
        }finally {
            if(c!=null){
                c.close();
            }
        }

        return currolecopy;

    }

    public static boolean hasPermission(ChannelMember channel, int action){

        if (channel!=null){
            int currentRole = channel.getCurrentRole();
            RoleCounts peperm = channel.getPermission();
            boolean isMember = channel.getJoined();

            // Superadmins always pass; an admin needs the bit in getSupAdminCount, a moderator in
            // getAdminCount, a joined member in getModCount. The bit is 1<<action, so action 3
            // tests 8; Java keeps only five shift bits, so action 35 tests 8 too.
            if(currentRole== ChatContract.MemberRole.SUPERADMIN.value() ||
                    (currentRole== ChatContract.MemberRole.ADMIN.value() && (peperm.getSupAdminCount() & (1<<action))!=0) ||
                    (currentRole== ChatContract.MemberRole.MODERATOR.value() && (peperm.getAdminCount() & (1<<action))!=0) ||
                    (isMember && (peperm.getModCount()&(1<<action)) !=0)){
                return true;
            }
        }

        return false;
    }


}
