/*
 * A screen that shows one chat message above the list of people who have read it. onCreate picks
 * the user session and reads the serialized message map from the intent extras. It binds a one-row
 * message list and a receipts adapter, whose rows arrive later through setReceipts, and then calls
 * loadReadReceipts. That method sends a read-status request for the message. On success it parses
 * the body, orders the "read_status" array with buildReceiptList and hands the result to the
 * adapter. Everything depends on messageMap: when it is null the message list is empty and no
 * request is sent.
 */
package com.zoho.chat.chatview.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.CliqUser
import app.chat.adapter.MessageAdapter2
import adapter.ReceiptsAdapter
import app.chat.api.MessageReadStatusRequest
import app.chat.ui.BaseActivity
import com.zoho.chat.AppResources
import com.zoho.chat.networking.NetworkTask
import com.zoho.chat.networking.Response2
import app.route.JsonParser2
import app.chat.ThemeColors
import app.chat.sync.ChatHelper
import util.ChatUtils
import app.chat.sync.UserSessionStore
import java.util.Hashtable

class ReadReceiptsActivity : BaseActivity() {

    var toolbar : Toolbar? = null
    var messageRecyclerView : RecyclerView? = null
    var messageAdapter : MessageAdapter2? = null
    var receiptsRecyclerView : RecyclerView? = null
    var receiptsAdapter : ReceiptsAdapter? = null
    /**
     * Assigned in onCreate before any other use; setSwipeBackEnabled and loadReadReceipts both
     * read it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cliqUser : CliqUser
    /**
     * Stays null when the extras lack MESSAGE_MAP or hold something other than a HashMap under it.
     */
    var messageMap : HashMap<Any,Any>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.AppLayouts.activity_read_receipts)
        // Any failure during setup is caught. The screen is then left partly built, and the stack
        // trace is logged.
        try {
        var currentUser: CliqUser?

        var bundle = intent.extras
        // An explicit "currentuser" extra selects that session by key; without it the current
        // session is used.
        if(bundle != null && bundle.containsKey("currentuser")) {
            currentUser = UserSessionStore.getSession(this, bundle.getString("currentuser"))
        }else{
            currentUser = UserSessionStore.getCurrentSessionFor(this)
        }
        // If no session is found the !! throws, control jumps to the catch, and none of the views
        // below are set up.
        cliqUser = currentUser!!

            if (bundle != null && bundle.containsKey("MESSAGE_MAP")) {
                val messageMapObj = bundle.getSerializable("MESSAGE_MAP")
                // The type check comes before the unchecked cast, so a different serializable
                // leaves messageMap null instead of throwing ClassCastException.
                if (messageMapObj != null && messageMapObj is HashMap<*, *>) {
                    messageMap = bundle.getSerializable("MESSAGE_MAP") as HashMap<Any,Any>
                }
            }

        toolbar = findViewById(AppResources.AppIds.read_receipts_toolbar)
        messageRecyclerView = findViewById<RecyclerView>(AppResources.AppIds.message_list)
        receiptsRecyclerView = findViewById<RecyclerView>(AppResources.AppIds.receipts_list)

            setSupportActionBar(toolbar)
        var actionbar = supportActionBar
        if(actionbar != null){
            actionbar.b0(true)
            actionbar.l0(true)
            actionbar.X(true)
            actionbar.z0("")
        }
        // Color.parseColor throws IllegalArgumentException on a malformed hex string, which would
        // end setup in the catch before the lists are bound.
        window.statusBarColor = Color.parseColor(ThemeColors.getSecondaryColorHex(cliqUser))
        // The message list holds at most one item, the message whose receipts are shown.
        var messages = ArrayList<HashMap<Any,Any>>()
        if(messageMap != null){
            messages.add(messageMap!!)
        }
        messageAdapter = MessageAdapter2(cliqUser,this, messages)
        var layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        messageRecyclerView?.layoutManager = layoutManager
        messageRecyclerView?.adapter = messageAdapter

        receiptsAdapter = ReceiptsAdapter(this,cliqUser)

        // A second LinearLayoutManager is needed because one instance can be attached to only one
        // RecyclerView at a time.
        var layoutManager1 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        receiptsRecyclerView?.layoutManager = layoutManager1
        receiptsRecyclerView?.adapter = receiptsAdapter
        // Called after receiptsAdapter is assigned, because the success callback pushes rows only
        // into a non-null adapter.
        loadReadReceipts()
            // In this class the call applies the user's toolbar theme and style.
            setSwipeBackEnabled(false)
        } catch (ex: Exception) {
            Log.e("ReadReceiptsActivity", Log.getStackTraceString(ex))
        }
    }

    /**
     * Applies the toolbar theme first, then the toolbar style, both chosen for cliqUser.
     */
    override fun setSwipeBackEnabled(canBeSwiped: Boolean) {
        ChatUtils.applyToolbarTheme(cliqUser, toolbar)
        ChatUtils.applyToolbarStyle(cliqUser, toolbar)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves exactly like the back button.
        if(item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Requests read status for the message identified by the map's CHATID and MSGUID entries and
     * fills the receipts list when the response arrives.
     */
    fun loadReadReceipts(){
        if(messageMap != null) {
            val zuid = ChatHelper.toStringOrDefault(messageMap!!["CHATID"], "")
            val messageid = ChatHelper.toStringOrDefault(messageMap!!["MSGUID"], "")

            MessageReadStatusRequest(cliqUser,zuid,messageid).enqueue(object: NetworkTask.Callback2(){
                override fun onSuccess(user: CliqUser?, response: Response2?) {
                    // The response body is treated as a JSON object string and parsed into a
                    // Hashtable.
                    var ms = JsonParser2.parse(response?.data as String) as Hashtable<String, Any>
                    var readstatusobj = ms["read_status"]
                    // Only an ArrayList under "read_status" is used; any other value leaves the
                    // receipts list unchanged.
                    if(readstatusobj is ArrayList<*>) {
                        if (receiptsAdapter != null){
                            receiptsAdapter?.setReceipts(buildReceiptList(readstatusobj))
                        }
                    }

                }

                // A failed request leaves the receipts list as it was.
                override fun onFailure(user: CliqUser?, response: Response2?) {

                }
            })
        }

    }
    /**
     * Builds the receipt list with read entries first, newest time first, followed by unread
     * entries in response order. Entries that are not Hashtables are skipped. isFirstInGroup is
     * true for the first read entry after sorting and the first unread entry in response order.
     * A null response gives an empty list.
     */
    fun buildReceiptList(response: ArrayList<*>?) : ArrayList<ReadReceipt>{
        var receipts = ArrayList<ReadReceipt>()
        if(response != null) {
            try {

                var readreceipts = ArrayList<ReadReceipt>()
                var unreadreceipts = ArrayList<ReadReceipt>()
                // These flags are true once the first entry of each kind has been seen, so only
                // that first entry is built with isFirstInGroup true.
                var isContainRead = false
                var isContainedUnread = false
                for(item in response){
                    if(item is Hashtable<*,*>){
                        val email = ChatHelper.toStringOrDefault((item as Hashtable<*,*>)["email_id"], "")
                        val name = ChatHelper.toStringOrDefault(item["name"], "")
                        val id = ChatHelper.toStringOrDefault(item["id"], "")
                        val isRead = ChatHelper.toBoolean(item["is_read"])
                        val time = ChatHelper.toLong(item["time"])
                        if(isRead) {
                            // For read entries this flag reflects response order and is replaced
                            // after sorting below.
                            readreceipts.add(ReadReceipt(email, name, id!!, isRead, time, !isContainRead))
                            isContainRead = true
                        }else{
                            unreadreceipts.add(ReadReceipt(email, name, id!!, isRead, time, !isContainedUnread))
                            isContainedUnread = true
                        }
                    }
                }
                if(!readreceipts.isEmpty()){
                    // Example: read entries with times 5, 9, 7 become 9, 7, 5, and only the entry
                    // with time 9 is marked first.
                    var sortReadReceipts = readreceipts.sortedByDescending { it.time }
                        .mapIndexed { index, r -> ReadReceipt(r.email, r.name, r.id, r.isRead, r.time, index == 0) }
                    receipts.addAll(sortReadReceipts as MutableList<ReadReceipt>)
                }
                // Unread entries keep their response order and the flag assigned in the loop.
                receipts.addAll(unreadreceipts)

            }catch (e : Exception){
                // An exception stops building. The list returned is empty unless the read entries
                // had already been added.
                Log.getStackTraceString(e)
            }
        }
        return receipts
    }

    /**
     * One row of the receipts list; isFirstInGroup marks where the read and unread groups begin.
     */
    class ReadReceipt(val email : String?, val name : String?, val id : String, val isRead : Boolean, val time : Long, val isFirstInGroup : Boolean)
}
