/*
 * Drives the message composer's inline helpers. As the text changes, it detects '@' and '#'
 * mention triggers, ':' shortcode triggers and a leading '/', and fills the shared
 * binding.messageList with the matching adapter. It also schedules a debounced link-preview
 * (unfurl) fetch, whose result is drawn into binding.contentFrame. Both kinds of panel live in
 * binding.overlayContainer, which showPanel and expandPanel grow and hidePanel shrinks with a
 * ResizeAnimation. Inserted mentions, options and suggestions are marked with spans in the
 * EditText, and the get*Ids helpers read those spans back into quoted SQL lists that
 * buildMentionCursor and buildChannelCursor use as exclusions. Mention lookups run in
 * MentionQueryTask off the main thread, and each new lookup cancels the older ones.
 */
package app.chat.attach;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.ui.FontTextView;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.adapter.MentionAdapter;
import app.chat.adapter.OptionAdapter;
import app.chat.adapter.ShortcodeAdapter;
import app.chat.adapter.SlashCommandAdapter;
import app.chat.adapter.SuggestionAdapter;
import app.analytics.Analytics;
import anim.ResizeAnimation;
import app.brisalix.BrisalixManager;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.chatapi.ChatRequests;
import app.chatapi.ChatSessionManager;
import app.chat.model.BaseChat;
import app.chat.model.BotChatInfo;
import app.chat.model.BotCommand;
import app.chat.model.ChannelChat;
import app.chat.model.MessageState;
import app.chat.model.ShareCard;
import app.chat.ui.ChatFragment;
import chatui.CommandSpan;
import chatui.FileAttachmentSpan;
import app.attachments.AttachmentDownloader;
import app.attachments.ColoredNameSpan;
import app.attachments.CommandOption;
import app.attachments.CommandRepository;
import app.attachments.CommandSuggestionTask;
import commands.MessageUiUtils;
import app.attachments.EllipsisSpan;
import app.attachments.TextColorSpan;
import app.chat.ConnectionManager;
import app.chat.ServerUrls;
import app.chat.ThemeColors;
import cursors.SearchMatrixCursor;
import chat.adapters.ColorBinder;
import chat.adapters.MetaReader;
import poll.ui2.LetterTileDrawable;
import app.support.EmojiProcessor;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import chat.animation.ChatAnimations;
import app.avatar.PlaceholderImageHelper;
import androidx.loader.content.CursorLoader;
import mention.ChatMentionParser;
import chat.channel.ChannelRoles;
import app.pex.PexException;
import app.pex.PexGetRequest;
import app.error.ApiFlowException;
import app.route.JsonParser2;
import app.route.ShortCode;
import app.device3.ScreenUtils;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import o00.AttachmentStorage;
import app.chat.sync.UserListLoader;
import app.chat.sync.UserSessionStore;
import app.chat.databinding.ChatViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Holds the view binding, the host activity or fragment, and the chat id given at construction.
 * Methods that touch binding views run on the main thread. buildMentionCursor and
 * buildChannelCursor are also invoked from background threads: NetworkTask in the constructor and
 * MentionQueryTask.doInBackground.
 */
public class ChatComposer {
    /**
     * Type codes shared by ColoredNameSpan types, MentionAdapter click types and panel ids. As
     * panel ids, MENTION_TYPE_CHANNEL also stands for the slash command, option and suggestion
     * lists, and MENTION_TYPE_BOT for the fixed 50dp list-container panel.
     */
    public static final int MENTION_TYPE_USER = 1;
    public static final int MENTION_TYPE_GROUP = 2;
    public static final int MENTION_TYPE_CHANNEL = 3;
    public static final int MENTION_TYPE_BOT = 4;
    /**
     * Panel id of the emoji shortcode grid; hidePanelIfShowing closes it only while a
     * ShortcodeAdapter is attached to the list.
     */
    public static final int PANEL_SUGGESTIONS = 5;

    /**
     * Special mention types. buildMentionCursor emits literal rows with TYPE 6 and 7 and
     * PARTICIPANT -1. showPanel treats 6 as the content panel that sizes itself to contentFrame,
     * which onUnfurlLoaded uses for previews.
     */
    public static final int MENTION_TYPE_PARTICIPANTS = 6;
    public static final int MENTION_TYPE_AVAILABLE = 7;

    /**
     * Host references set once in the constructor. Wherever host data is needed, chatFragment is
     * tried first and activity only when it is a ChatViewActivity. With neither, the dependent
     * features fall back to no access, no reply id and no background change.
     */
    public ChatViewHolder binding;
    public AppCompatActivity activity;
    public CliqUser currentUser;
    public String chatId;
    public AttachmentPanel bottomViewHandler;
    public ChatFragment chatFragment;
    public ArrayList<ShareCard> suggestionItems = new ArrayList<>();
    public SlashCommandAdapter commandAdapter;
    public ShortcodeAdapter emojiAdapter;
    /**
     * Set through setChatType. When it equals ChatRequests.ChatType.CUSTOMCHAT, slash commands are
     * off and every '@' word ends the mention search instead of querying.
     */
    public int chatType;
    /**
     * Height recorded by showPanel when it pins a near-empty overlay. hidePanel, and the bot and
     * participants panels, reset it to 0.
     */
    public int previousPanelHeight = 0;
    /**
     * Start offset and text of the shortcode being typed, leading ':' included, stored by
     * showEmojiSuggestions. The shortcode click listener deletes exactly this range before handing
     * the choice on.
     */
    public int mentionStart = 0;
    public String mentionQuery = "";
    /**
     * Offset of the '@' or '#' trigger and the query typed after it (trigger excluded), stored by
     * startMentionQuery. onMentionClick replaces mentionPosition to mentionPosition + query length
     * + 1 so the trigger character is covered too.
     */
    public int mentionPosition = 0;
    public String mentionQueryText = "";
    /**
     * Replaced by applyAdapter on every adapter change, so it always matches the adapter currently
     * attached.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Set by hidePanel and cleared by showPanel. expandPanel does nothing while it is true, so a
     * late expansion cannot reopen a panel that was just hidden.
     */
    public boolean panelHidden = false;
    /**
     * One adapter reused for both '@' and '#' results; each lookup swaps its cursor instead of
     * creating a new adapter.
     */
    public MentionAdapter mentionAdapter;
    /**
     * Unfurl check posted through handler 500 ms after the last qualifying keystroke; built in the
     * constructor.
     */
    public Runnable unfurlRunnable;
    /**
     * True only while onMentionClick rewrites the editor text, so the text change it causes does
     * not start a new mention search.
     */
    public boolean suppressMentionTrigger = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * this composer; unfurlRunnable runs there.
     */
    public Handler handler = new Handler();
    /**
     * MentionQueryTask instances still running. Each new query cancels and removes all of them,
     * and a finished task removes itself at the end of onPostExecute.
     */
    public ArrayList runningTasks = new ArrayList<>();
    /**
     * -2 is the cleared value also set by clearUnfurlState. It is none of the UnfurlState
     * constants, so isUnfurlPending reports true until a consent value is stored from an unfurl
     * response.
     */
    public int unfurlState = -2;
    /**
     * Cache id from the last unfurl response that carried authentication_consent; null when there
     * was none or after clearUnfurlState.
     */
    public String unfurlCacheId = null;

    /**
     * Wires the shortcode, slash command and mention adapters to the editor, and starts an initial
     * mention lookup for an empty query on a background thread. Also builds the unfurl runnable.
     * No panel is shown until the text changes.
     */
    public ChatComposer(CliqUser currentUser, final AppCompatActivity activity, AttachmentPanel bhandler, final ChatViewHolder cbinding, final String chatid, final ChatFragment cfrag) {
        this.activity = activity;
        this.binding = cbinding;
        this.chatId = chatid;
        this.currentUser = currentUser;
        this.bottomViewHandler = bhandler;
        this.chatFragment = cfrag;

        commandAdapter = new SlashCommandAdapter(currentUser, activity, null);

        // Choosing a command replaces the whole editor text with '/name' carrying a CommandSpan
        // that holds the command id, then appends a space and moves the cursor to the end.
        commandAdapter.clickListener = new SlashCommandAdapter.SlashCommandClickListener() {
            @Override
            public void onCommandClick(long commandId) {

                String commandName = new BotCommand(currentUser, commandId).name;
                SpannableStringBuilder builder = new SpannableStringBuilder("/" + commandName);
                // SPAN_INCLUSIVE_INCLUSIVE lets text inserted at either edge extend the span,
                // including the space appended right after.
                builder.setSpan(new CommandSpan("" + commandId), 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                binding.messageEditText.setText(builder);
                binding.messageEditText.append(" ");
                binding.messageEditText.setSelection(binding.messageEditText.length());
            }
        };

        // Shortcode choices are not inserted here; they are routed to the fragment's chat model or
        // the activity's data adapter through getActiveSuggestionHost.
        emojiAdapter = new ShortcodeAdapter(currentUser, activity, null);
        emojiAdapter.clickListener = new ShortcodeAdapter.ShortcodeClickListener() {
            @Override
            public void onItemSelected(String category) {
                try {
                    binding.messageEditText.clearFocus();
                    // Example: for 'ok :smi', mentionStart is 3 and mentionQuery is ':smi', so
                    // characters 3 to 7 are deleted and 'ok ' remains.
                    binding.messageEditText.getText().replace(mentionStart, mentionStart + mentionQuery.length(), "");
                    // Selections containing '!' go to onBrisalixSelected, all others to
                    // onEmojiSelected. getActiveSuggestionHost is resolved again for each call and
                    // may return null, in which case nothing is handed on.
                    if (category.contains("!")) {
                        Analytics.trackEvent(currentUser,"Suggestions","");
                        if(getActiveSuggestionHost() != null){
                            getActiveSuggestionHost().onBrisalixSelected(category);
                        }
                    } else {
                        Analytics.trackEvent(currentUser,"Suggestions","Zomojis");
                        if(getActiveSuggestionHost() != null) {
                            getActiveSuggestionHost().onEmojiSelected(category);
                        }
                    }
                    // Focus was cleared before the edit and is restored afterwards through
                    // ChatUtils.focusEditor, before the panel closes.
                    ChatUtils.focusEditor(binding.messageEditText);
                    hidePanel();
                } catch (Exception e) {
                    // ignored
                }
            }
        };

        binding.messageList.p(new SuggestionScrollListener(this,binding,activity,currentUser));

        mentionAdapter = new MentionAdapter(currentUser, activity, null);

        // The initial cursor is built off the main thread because buildMentionCursor runs raw
        // database queries; only the swap is posted to the UI thread. Failures are swallowed and
        // leave the adapter without a cursor until the first typed mention.
        NetworkTask.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final Cursor cursor = buildMentionCursor(currentUser, "", chatid);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mentionAdapter.swapCursor(cursor);
                        }
                    });
                } catch (Exception e) {
                    // ignored
                }
            }
        });


        // Replaces the typed trigger and query with the chosen name and marks it with a
        // ColoredNameSpan carrying the id and type. getUserIds, getBotIds, getGroupIds,
        // getChannelIds and the special-span checks read these spans back later.
        mentionAdapter.setOnMentionClickListener(new MentionAdapter.OnMentionClickListener() {
            @Override
            public void onMentionClick(String dname, String userid, int type) {
                binding.messageEditText.clearFocus();

                // Any ColoredNameSpan in the query range, including one at the trigger position,
                // is removed first, so the new span is the only one over the rewritten text.
                Spanned text = (Spanned) binding.messageEditText.getText();
                int start = mentionPosition;
                int end = mentionPosition + mentionQueryText.length() + 1;
                ColoredNameSpan[] spans = text.getSpans(start, end, ColoredNameSpan.class);

                for (ColoredNameSpan span : spans) {
                    binding.messageEditText.getText().removeSpan(span);
                }

                // Only the analytics event differs by type; the text edit below only distinguishes
                // channels from everything else. Unknown types log nothing.
                switch (type) {
                    case MENTION_TYPE_USER:
                        Analytics.trackEvent(currentUser, "Chat window", "User mentioned");
                        break;
                    case MENTION_TYPE_GROUP:
                        Analytics.trackEvent(currentUser, "Chat window", "Group mentioned");
                        break;
                    case MENTION_TYPE_CHANNEL:
                        Analytics.trackEvent(currentUser, "Chat window", "Channel mentioned");
                        break;
                    case MENTION_TYPE_BOT:
                        Analytics.trackEvent(currentUser, "Chat window", "Bot mentioned");
                        break;
                    case MENTION_TYPE_PARTICIPANTS:
                        Analytics.trackEvent(currentUser, "Chat window", "@Participants mentioned");
                        break;
                    case MENTION_TYPE_AVAILABLE:
                        Analytics.trackEvent(currentUser, "Chat window", "@Available mentioned");
                        break;
                }

                // Set before the replace so the resulting onTextChanged skips mention detection,
                // and cleared only after the span, focus and panel steps below.
                suppressMentionTrigger = true;
                if (type != MENTION_TYPE_CHANNEL) {
                    // Example: 'hi @jo' with mentionPosition 3 and query 'jo' replaces characters
                    // 3 to 6 with '@John ' and spans 3 to 8. The span covers '@John' but not the
                    // trailing space, so typing after it does not extend the mention.
                    binding.messageEditText.getText().replace(mentionPosition, mentionPosition + mentionQueryText.length() + 1, "@" + dname + " ");

                    binding.messageEditText.getText().setSpan(new ColoredNameSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), userid, dname, type), mentionPosition, mentionPosition + dname.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Channel names are inserted without an added '@', and the span covers dname
                    // alone, again leaving the trailing space outside.
                    binding.messageEditText.getText().replace(mentionPosition, mentionPosition + mentionQueryText.length() + 1, dname + " ");

                    binding.messageEditText.getText().setSpan(new ColoredNameSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), userid, dname, type), mentionPosition, mentionPosition + dname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ChatUtils.focusEditor(binding.messageEditText);
                hidePanel();
                suppressMentionTrigger = false;
            }
        });

        // fetchUnfurl returns true only when it started an asynchronous request. In that case
        // showPanel(MENTION_TYPE_BOT) opens the 50dp list-container panel; a synchronous or
        // skipped result opens nothing here.
        unfurlRunnable = new Runnable() {
            @Override
            public void run() {
                if (fetchUnfurl(currentUser, activity, binding.messageEditText.getText().toString())) {
                    showPanel(MENTION_TYPE_BOT);
                }
            }
        };
    }

    /**
     * Collects the getId value of every FileAttachmentSpan in the editor, in the order getSpans
     * returns them; with no such spans the list is empty.
     */
    public ArrayList getMentionIds() {
        ArrayList alist = new ArrayList<>();
        Spanned text = (Spanned) binding.messageEditText.getText();

        FileAttachmentSpan[] spans = text.getSpans(0, text.length(), FileAttachmentSpan.class);
        for (FileAttachmentSpan span : spans) {
            alist.add(span.getId());
        }
        return alist;
    }

    /**
     * Builds a parenthesised, single-quoted SQL list of the ids of bot mention spans, doubling
     * quotes inside ids with escapeSqlLiteral. Returns null rather than '()' when there are none.
     * Example: ids b1 and o'k give ('b1','o''k').
     */
    public final String getBotIds() {
        String strbuff = null;
        Spanned text = (Spanned) binding.messageEditText.getText();
        ColoredNameSpan[] spans = text.getSpans(0, text.length(), ColoredNameSpan.class);
        for (ColoredNameSpan span : spans) {
            if (span != null && span.getType() == MENTION_TYPE_BOT) {
                if (strbuff == null) {
                    strbuff = "'" + escapeSqlLiteral(span.getId()) + "'";
                } else {
                    strbuff = strbuff + ",'" + escapeSqlLiteral(span.getId()) + "'";
                }
            }
        }
        // Wrapping happens only once at least one id was found, so callers must treat null as no
        // mentions of this type.
        if (strbuff != null) {
            strbuff = "(" + strbuff + ")";
        }
        return strbuff;
    }

    /**
     * Same list format as getBotIds, for channel mention spans; buildChannelCursor appends it to
     * an 'OCID not in' condition when non-empty.
     */
    public final String getChannelIds() {
        String strbuff = null;
        Spanned text = (Spanned) binding.messageEditText.getText();
        ColoredNameSpan[] spans = text.getSpans(0, text.length(), ColoredNameSpan.class);
        for (ColoredNameSpan span : spans) {
            if (span.getType() == MENTION_TYPE_CHANNEL) {
                if (strbuff == null) {
                    strbuff = "'" + escapeSqlLiteral(span.getId()) + "'";
                } else {
                    strbuff = strbuff + ",'" + escapeSqlLiteral(span.getId()) + "'";
                }
            }
        }
        if (strbuff != null) {
            strbuff = "(" + strbuff + ")";
        }
        return strbuff;
    }

    /**
     * Same list format as getBotIds, for group mention spans; buildMentionCursor passes it to
     * ChatUtils.buildGroupSearchQuery.
     */
    public final String getGroupIds() {
        String strbuff = null;
        Spanned text = (Spanned) binding.messageEditText.getText();

        ColoredNameSpan[] spans = text.getSpans(0, text.length(), ColoredNameSpan.class);
        for (ColoredNameSpan span : spans) {
            if (span.getType() == MENTION_TYPE_GROUP) {
                if (strbuff == null) {
                    strbuff = "'" + escapeSqlLiteral(span.getId()) + "'";
                } else {
                    strbuff = strbuff + ",'" + escapeSqlLiteral(span.getId()) + "'";
                }
            }
        }
        if (strbuff != null) {
            strbuff = "(" + strbuff + ")";
        }
        return strbuff;
    }

    /**
     * Same list format as getBotIds, for user mention spans. buildMentionCursor passes it to the
     * user searches, merged with active participant ids through mergeUserIds where both apply.
     */
    public final String getUserIds() {
        String strbuff = null;
        Spanned text = (Spanned) binding.messageEditText.getText();

        ColoredNameSpan[] spans = text.getSpans(0, text.length(), ColoredNameSpan.class);
        for (ColoredNameSpan span : spans) {
            if (span != null && span.getType() == MENTION_TYPE_USER) {
                if (strbuff == null) {
                    strbuff = "'" + escapeSqlLiteral(span.getId()) + "'";
                } else {
                    strbuff = strbuff + ",'" + escapeSqlLiteral(span.getId()) + "'";
                }

            }
        }
        if (strbuff != null) {
            strbuff = "(" + strbuff + ")";
        }
        return strbuff;
    }

    /**
     * Splits the trimmed message on single spaces. The first token minus its first character is
     * the command name query. With command id 0 the result carries only the message and query;
     * otherwise it also holds the BotCommand and each '-name' token that matches one of the
     * command's options.
     */
    public ParsedCommand parseCommand(final String currentMessage) {
        ParsedCommand parsed = new ParsedCommand();
        parsed.setMessage(currentMessage);
        String[] msg = currentMessage.trim().split(" ");
        String msgarg = msg[0];


        String cmdquery = "";
        // A lone '/' leaves the query empty, and the name lookup below then runs with an empty
        // string.
        if (msgarg.length() > 1) {
            cmdquery = msgarg.substring(1, msgarg.length());
            parsed.setQuery(cmdquery);
        }

        long commandId = CommandRepository.getCommandIdByName(currentUser, cmdquery);
        // When ChatUtils.getCommandIdFromInput returns an id for the editor, it overrides the
        // lookup by name.
        if (ChatUtils.getCommandIdFromInput(binding.messageEditText) != null) {
            commandId = Long.valueOf(ChatUtils.getCommandIdFromInput(binding.messageEditText));
        }
        if (commandId == 0L) {
            return parsed;
        }

        BotCommand command = new BotCommand(currentUser, commandId);
        parsed.setCommand(command);

        ArrayList<CommandOption> rs_options = new ArrayList<>();

        // Options are collected only when the command defines any; the token loop starts at index
        // 0, but the command token itself never starts with '-'.
        ArrayList<CommandOption> all_options = command.options;
        if (all_options != null) {
            for (int i = 0; i < msg.length; i++) {
                String option = msg[i];
                // Only tokens longer than a bare '-' count, and each is matched by name against
                // the command's options through CommandRepository.findOption.
                if (option.startsWith("-") && option.length() > 1) {
                    String optionname = option.substring(1, option.length());
                    CommandOption commandOption = CommandRepository.findOption(all_options, optionname);

                    boolean check = true;
                    // An option that is the last token counts only once something follows its name
                    // in the untrimmed message. Example: in '/remind -at' the text 'at' is 2
                    // characters, not longer than the name, so it is skipped as still being typed.
                    // In '/remind -at ' the text 'at ' is 3 characters, so it is counted.
                    if (i == msg.length - 1) {  //last index
                        String lastoptiontext = currentMessage.substring(currentMessage.lastIndexOf(optionname), currentMessage.length());
                        if (lastoptiontext.length() <= optionname.length()) {
                            check = false;
                        }
                    }

                    if (commandOption != null && check) {
                        rs_options.add(commandOption);
                    }
                }
            }
        }
        // Options keep typed order, and an option typed twice is added twice.
        parsed.setOptions(rs_options);
        return parsed;
    }

    /**
     * Checks if the current typed message matches any known bot command.
     * Returns the matching BotCommand object if found, otherwise null.
     */
    public BotCommand getCommandFor(final String msg) {
        // We only process slash commands
        if (msg == null || !msg.startsWith("/"))
            return null;

        // Reuse the existing parser to extract the command and options
        ParsedCommand parsed = parseCommand(msg);
        return parsed.getCommand();
    }

    /**
     * Returns the live list rather than a copy, so callers see later clears in onTextChanged and
     * additions from span rebuilds and clicks.
     */
    public ArrayList<ShareCard> getSuggestions() {
        return suggestionItems;
    }

    /**
     * Starts a CommandSuggestionTask for the typed command and calls startIfNotDuplicate on it.
     * The task receives the shared suggestionItems list itself.
     */
    public final void sendCommand(final String chid, final String msg, final long commandId) {

        new CommandSuggestionTask(this.currentUser, chid, msg, commandId, suggestionItems).startIfNotDuplicate();
    }

    /**
     * Non-null only after an unfurl response that carried authentication_consent, until
     * clearUnfurlState or hidePanel resets it.
     */
    public String getUnfurlCacheId() {
        return unfurlCacheId;
    }

    /**
     * Loads slash commands (ChatContract.Command rows under the current user's zuid) whose NAME
     * starts with q. Ids from ChatUtils.getHiddenCommandIds for this chat's channel type are left
     * out. CursorLoader.loadInBackground runs synchronously on the calling thread here.
     */
    public final Cursor queryUsers(final CliqUser currentUser, final String q) {
        int channelType = ChatUtils.getChannelType(currentUser, chatId);
        final String[] userids = ChatUtils.getHiddenCommandIds(currentUser, chatId, channelType);

        CursorLoader loader = null;
        if (userids.length == 0) {

            loader = new CursorLoader(ChatApplication.getAppContext(),
                    ChatContract.Command.CONTENT_URI.buildUpon().
                            appendPath(currentUser.getZuid()).
                            build(), null, "NAME like ?", new String[]{q + "%"}, "");
        } else {
            // Builds one 'ID !=? AND ' clause per hidden id, followed by the name filter. Example:
            // two hidden ids give 'ID !=? AND ID !=? AND NAME like ?' with arguments [id1, id2, q
            // + '%']. Binding through '?' keeps the ids and query out of the SQL text.
            String where = "";
            String[] wargs = new String[userids.length + 1];
            for (int i = 0; i < userids.length; i++) {
                wargs[i] = userids[i];
                where = where + "ID !=? AND ";
            }
            wargs[userids.length] = q + "%";

            loader = new CursorLoader(ChatApplication.getAppContext(),
                    ChatContract.Command.CONTENT_URI.buildUpon().
                            appendPath(currentUser.getZuid()).
                            build(), null, where + "NAME like ?", wargs, "");
        }

        return loader.loadInBackground();
    }

    /**
     * Handles each editor change in a fixed order. First mention detection on the text before the
     * cursor, then shortcode detection, which returns early when it shows the emoji grid. Then,
     * unless a mention query started, either slash command handling or the debounced unfurl. Any
     * exception is swallowed and leaves the panels as they were.
     */
    public void onTextChanged(final CliqUser cliqUser, EditText edittext, final CharSequence text, int st, int c, final String chatId) {
        try {
            // st + c is the end of the inserted text, so only what precedes the edit point is
            // inspected for triggers.
            final String msg = text.subSequence(0, st + c).toString();
            boolean ismentiontriggered = false;


            // Mention detection runs only when the host grants access through canEditMessages or
            // hasAccessFlag; with neither host it stays off.
            boolean accessFlag = false;
            // Try ChatFragment first, then ChatViewActivity
            if (chatFragment != null) {
                accessFlag = chatFragment.canEditMessages();
            } else if (activity != null && activity instanceof ChatViewActivity) {
                accessFlag = ((ChatViewActivity) activity).hasAccessFlag();
            }
            if ((accessFlag) && !suppressMentionTrigger) {
                // Picks whichever of ' @' and ' #' occurs later. If neither appears after a space,
                // it retries after a newline. A trigger found this way is advanced by one so start
                // points at the '@' or '#' itself.
                int start = msg.lastIndexOf(" @");
                char triggerchar = '@';
                int c_start = msg.lastIndexOf(" #");
                if (c_start > start) {
                    start = c_start;
                    triggerchar = '#';
                }

                if (start == -1) {
                    start = msg.lastIndexOf("\n@");
                    int c_start1 = msg.lastIndexOf("\n#");
                    if (c_start1 > start) {
                        start = c_start1;
                        triggerchar = '#';
                    }
                }

                // Example: '@jo' has no space or newline form, and lastIndexOf('@') is 0, so start
                // becomes 0. 'a@b' keeps -1 and no mention query runs.
                if (start == -1) {        // mention character at position 0
                    if (msg.lastIndexOf("@") == 0) {
                        start = 0;
                    } else if (msg.lastIndexOf("#") == 0) {
                        start = 0;
                        triggerchar = '#';
                    }
                } else {
                    start += 1;
                }

                // The candidate word runs from the trigger to the cursor and is dropped when
                // splitting on spaces yields more than two pieces. Example: 'hi @jo' gives '@jo',
                // a query of 'jo'. '@john d' is two pieces and still searches. '@john de x' is
                // three and ends the mention.
                String word = null;
                if (start >= 0) {
                    word = msg.substring(start, msg.length());
                    if (word.split(" ").length > 2) {
                        word = null;
                    }
                }
                if (word != null) {

                    // For '@' words, a word that ChatMentionParser.isOnlyMentions accepts, or any
                    // word in a custom chat, ends the search: running lookups are cancelled and
                    // the mention panel closed. '#' words skip this check and always query.
                    if (triggerchar != '#' && (ChatMentionParser.isOnlyMentions(edittext, word.trim()) || this.chatType == ChatRequests.ChatType.CUSTOMCHAT.getNumericType()))

                    {
                        Iterator iterator = runningTasks.iterator();
                        while (iterator.hasNext()) {
                            MentionQueryTask task = (MentionQueryTask) iterator.next();
                            task.cancel(true);
                            iterator.remove();
                        }
                        hidePanelIfShowing(MENTION_TYPE_USER);
                    } else if (word.length() >= 1) {
                        startMentionQuery(cliqUser, word.substring(1, word.length()), start, chatId, triggerchar, text, st, c);
                        ismentiontriggered = true;
                    }
                } else {
                    // No candidate word: pending lookups are cancelled, and AsyncTask then skips
                    // their onPostExecute, so a stale result cannot reopen the panel. The mention
                    // panel is then closed if it is showing.
                    Iterator iterator = runningTasks.iterator();
                    while (iterator.hasNext()) {
                        MentionQueryTask asyncTask = (MentionQueryTask) iterator.next();
                        asyncTask.cancel(true);
                        iterator.remove();
                    }
                    hidePanelIfShowing(MENTION_TYPE_USER);
                }
            }

            // Check for emoji/shortcode triggers (:)
            {
                // Shortcode detection mirrors the mention rules with ':' only, without a second
                // trigger character, and runs whether or not mentions are allowed.
                int emojiStart = msg.lastIndexOf(" :");
                if (emojiStart == -1) {
                    emojiStart = msg.lastIndexOf("\n:");
                }
                if (emojiStart == -1) {
                    if (msg.lastIndexOf(":") == 0) {
                        emojiStart = 0;
                    }
                } else {
                    emojiStart += 1;
                }
                String emojiQuery = null;
                if (emojiStart >= 0) {
                    emojiQuery = msg.substring(emojiStart, msg.length());
                    if (emojiQuery.split(" ").length > 2) {
                        emojiQuery = null;
                    }
                }
                if (emojiQuery != null) {
                    // Returning here skips slash command and unfurl handling, so the emoji grid
                    // stays while a shortcode is typed. When nothing matches, showEmojiSuggestions
                    // has already closed the grid and processing continues.
                    if (emojiQuery.length() >= 1 && showEmojiSuggestions(emojiQuery, emojiStart)) {
                        return; // emoji panel shown
                    }
                } else {
                    hidePanelIfShowing(PANEL_SUGGESTIONS);
                }
            }

            // Chosen suggestions are reset on every change; handleSlashCommand rebuilds them from
            // the EllipsisSpans still in the text.
            if (suggestionItems != null)
                suggestionItems.clear();
            else
                suggestionItems = new ArrayList<>();

            // When a mention query started, slash and unfurl handling are deferred to
            // MentionQueryTask.onPostExecute, which repeats the same decision after the lookup.
            if (!ismentiontriggered) {
                // Slash handling needs text starting with '/', slash commands enabled for the user
                // and a non-custom chat. Command mode on the bottom panel follows whether
                // ChatUtils.findCommandBot finds a bot for the text.
                if (text.toString().startsWith("/") && ChatUtils.isSlashCommandEnabled(currentUser) && this.chatType != ChatRequests.ChatType.CUSTOMCHAT.getNumericType()) {
                    String botId = ChatUtils.findCommandBot(currentUser, text.toString());
                    if (botId != null) {
                        bottomViewHandler.setCommandMode(true);
                    } else {
                        bottomViewHandler.setCommandMode(false);
                    }
                    handleSlashCommand(currentUser, text.toString(), st, c, ismentiontriggered);
                    return;
                }
                // Plain text turns command mode off and closes any command, option or suggestion
                // list before the unfurl step.
                bottomViewHandler.setCommandMode(false);
                hidePanelIfShowing(MENTION_TYPE_CHANNEL);

                // No unfurl is scheduled while a reply target is set, or when binding is null.
                String replyMsgId = null;
                if (chatFragment != null) {
                    replyMsgId = chatFragment.getChatProvider().getReplyMsgId();
                } else if (activity != null && activity instanceof ChatViewActivity) {
                    replyMsgId = ((ChatViewActivity) activity).getChatAdapter().getReplyMsgId();
                }
                if (replyMsgId != null || binding == null) {
                    return;
                }

                // Removing a pending run before posting makes the check fire once, 500 ms after
                // the last keystroke, instead of once per keystroke.
                handler.removeCallbacks(unfurlRunnable);

                handler.postDelayed(unfurlRunnable, 500);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Returns the fragment's chat model or, without a fragment, the ChatViewActivity data adapter;
     * null when neither host exists.
     */
    public final EmojiBentoPopup getActiveSuggestionHost() {
        // Try ChatFragment first, then ChatViewActivity
        if (chatFragment != null) {
            return chatFragment.getChatModel();
        } else if (activity != null && activity instanceof ChatViewActivity) {
            return ((ChatViewActivity) activity).getDataAdapter();
        }
        return null;
    }

    /**
     * Decides which command panel to show for text starting with '/'. Options are the command list
     * while only the name is typed, suggestions when the command supports them, an option list
     * when it has options, or nothing. msg is the full text, and st + c marks the cursor used to
     * find a partly typed option.
     */
    public void handleSlashCommand(CliqUser cliqUser, String msg, int st, int c, boolean ismentiontriggered) {

        // Refills suggestionItems from the EllipsisSpans still present, so earlier choices survive
        // edits elsewhere and vanish with their spans.
        Spannable span = (Spannable) binding.messageEditText.getEditableText();
        EllipsisSpan[] spans = span.getSpans(0, span.length(), EllipsisSpan.class);
        for (EllipsisSpan spn : spans) {
            suggestionItems.add(spn.getSuggestions());
        }

        ParsedCommand pcommand = parseCommand(msg);
        BotCommand command = pcommand.getCommand();
        String query = pcommand.getQuery();

        int textsize = msg.length();
        String[] textsplit = msg.split(" ");
        // Example: '/rem' splits to one token with length 4 = 'rem'.length() + 1, so commands
        // starting with 'rem' are listed. '/' alone gives an empty query and lists every command.
        // '/rem ' has length 5 and falls through to the command branch.
        if (textsplit.length == 1 && textsize == query.length() + 1) {          // only "/" and the command name typed so far
            Cursor commandCursor = queryUsers(cliqUser, query);
            if (commandCursor.getCount() > 0) {
                commandAdapter.setCursor(commandCursor);
                applyAdapter(commandAdapter, false);
                showPanel(MENTION_TYPE_CHANNEL);
            } else {
                hidePanelIfShowing(MENTION_TYPE_CHANNEL);
            }

        } else if (command != null) {    //Requesting Command Suggestion
            // Commands with suggestions open the 50dp list-container panel and request suggestions
            // through sendCommand. This is skipped when the mention list was just shown, and the
            // option list is then not offered either.
            if (command.hasSuggest() && !ismentiontriggered) {
                showPanel(MENTION_TYPE_BOT);
                sendCommand(chatId, msg, command.getId());
            } else if (command.hasOptions()) {
                ArrayList<CommandOption> configured_options = pcommand.getOptions();    //fetching previously formed options

                ArrayList<CommandOption> all_options = command.getOptions();    //fetching all possible choices

                // Only text before the cursor is searched, and a '-' after the last space starts
                // an option name. Example: '/remind -a' with the cursor at the end has '-' at 8
                // and the space at 7, so the option query is 'a'; a bare '-' leaves it empty.
                String optionquery = "";
                String typed = msg.substring(0, st + c);
                int hypen = typed.lastIndexOf("-");
                int spce = typed.lastIndexOf(" ");
                if ((hypen != -1 && spce < hypen)) {      // an option name is being typed after '-'
                    String string = typed.substring(hypen, typed.length());

                    if (string.length() > 1) {
                        optionquery = string.substring(1, string.length());
                    }
                }

                // CommandRepository.filterOptions applies both the configured options and the
                // query. An empty result neither shows nor hides anything, so a previous panel
                // stays.
                all_options = CommandRepository.filterOptions(all_options, configured_options, optionquery);
                if (all_options.size() > 0) {
                    OptionAdapter optionAdapter = new OptionAdapter(cliqUser, activity, all_options, optionquery);
                    optionAdapter.clickListener = new OptionAdapter.OptionClickListener() {
                        @Override
                        public void onOptionSelected(CommandOption data, String query) {
                            hidePanel();

                            int curPos = binding.messageEditText.getSelectionStart();
                            String text = binding.messageEditText.getText().subSequence(0, curPos).toString();
                            int hypen = text.lastIndexOf("-");
                            int spac = text.lastIndexOf(" ");
                            String selText = "-" + data.getId() + " ";

                            // Example for an option with id 'at': in '/remind -' with the cursor
                            // at 9, the hyphen is at 8 and the space at 7, so characters 8 to 9
                            // become '-at '. In '/remind' with the cursor at 7, the previous
                            // character is not a space, so ' -at ' is inserted at 7.
                            if (query.trim().isEmpty()) {
                                // reuse a lone "-" right before the cursor, otherwise insert at the cursor
                                if (hypen + 1 != curPos || spac + 1 != hypen) {
                                    if (spac + 1 != curPos) {  //if previous character is not a blank space
                                        selText = " " + selText;
                                    }
                                    hypen = curPos;
                                }
                            } else if (spac >= hypen) {
                                hypen = curPos;
                            }

                            binding.messageEditText.getText().
                                    replace(hypen, curPos, selText);

                            // The span starts at the chosen index and covers the whole inserted
                            // string.
                            binding.messageEditText.getText().
                                    setSpan(new TextColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),
                                            0), hypen, hypen + selText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    };
                    applyAdapter(optionAdapter, false);
                    showPanel(MENTION_TYPE_CHANNEL);
                }
            } else {
                hidePanelIfShowing(MENTION_TYPE_CHANNEL);
            }
        } else {
            hidePanelIfShowing(MENTION_TYPE_CHANNEL);
        }
    }

    /**
     * Records the trigger position and query for onMentionClick and cancels every running lookup,
     * then starts a new MentionQueryTask. s, start and count are kept for the slash or unfurl
     * decision made after the lookup.
     */
    public void startMentionQuery(final CliqUser cliqUser, final String query, int mentionposition, final String chatId, final char mentionchar, CharSequence s, int start, int count) {
        mentionPosition = mentionposition;
        mentionQueryText = query;

        Iterator iterator = runningTasks.iterator();
        while (iterator.hasNext()) {
            MentionQueryTask asyncTask = (MentionQueryTask) iterator.next();
            asyncTask.cancel(true);
            iterator.remove();
        }

        MentionQueryTask task = new MentionQueryTask(cliqUser, query, mentionchar, chatId, s, start, count);
        runningTasks.add(task);
        task.execute();

    }

    /**
     * Runs one mention or channel lookup off the main thread. Then, on the main thread, it updates
     * the mention panel and performs the slash command or unfurl step that onTextChanged skipped.
     */
    public class MentionQueryTask extends AsyncTask<String, String, Cursor> {
        public String query;
        public CliqUser cliqUser;
        public char mentionChar;
        public String chatId;
        public CharSequence text;
        public int start;
        public int count;

        public MentionQueryTask(CliqUser cliqUser, String query, char mentionchar, String chatId, CharSequence s, int start, int count) {
            this.query = query;
            this.cliqUser = cliqUser;
            this.mentionChar = mentionchar;
            this.chatId = chatId;
            this.text = s;
            this.start = start;
            this.count = count;
        }

        /**
         * '@' searches special mentions, users, bots and groups through buildMentionCursor; any
         * other trigger searches channels through buildChannelCursor. Both use the composer's
         * currentUser and the task's chatId.
         */
        @Override
        public Cursor doInBackground(String... params) {

            if (mentionChar == '@') {
                return buildMentionCursor(currentUser, query, chatId);
            } else {
                return buildChannelCursor(currentUser, query, chatId);
            }
        }

        @Override
        public void onPostExecute(Cursor cursor) {
            try {
                boolean ismentiontriggered = false;
                if (mentionChar == '@') {

                    // With fewer than three local matches, a remote search is also started through
                    // UserListLoader.searchUsers. The local rows are shown without waiting for it.
                    if (cursor.getCount() < 3) {

                        UserListLoader userListLoader = new UserListLoader();
                        userListLoader.searchUsers(cliqUser, null, query, null);
                    }

                    mentionAdapter.swapCursor(cursor);
                } else {

                    if (cursor.getCount() < 3) {


                        // With channel type 2 the remote search goes through fetchTeamChannels
                        // with the chat's team id, otherwise through fetchChannels.
                        if (ChatUtils.getChannelType(currentUser, ChatComposer.this.chatId) == 2) {
                            ChatUtils.fetchTeamChannels(currentUser, query, ChatUtils.getChannelTeamId(currentUser, ChatComposer.this.chatId));
                        } else {
                            ChatUtils.fetchChannels(currentUser, query);
                        }
                    }

                    mentionAdapter.swapCursor(cursor);

                }

                // The panel follows the adapter's item count after the swap. A shown mention list
                // also disables the MENTION_ANIMATION entry through ChatAnimations.
                if (mentionAdapter.getItemCount() > 0) {
                    ismentiontriggered = true;
                    applyAdapter(mentionAdapter, false);
                    showPanel(MENTION_TYPE_USER);
                } else {
                    hidePanelIfShowing(MENTION_TYPE_USER);
                }

                if (ismentiontriggered) {
                    ChatAnimations.disableAnimation("MENTION_ANIMATION");
                }

                String msg = text.toString();

                // Repeats onTextChanged's slash or unfurl step. Here ismentiontriggered is true
                // only when the mention list is actually showing, and it then blocks command
                // suggestions and unfurl scheduling.
                if (msg.toString().startsWith("/") && ChatUtils.isSlashCommandEnabled(currentUser) && chatType != ChatRequests.ChatType.CUSTOMCHAT.getNumericType()) {
                    String botId = ChatUtils.findCommandBot(currentUser, msg);
                    if (botId != null) {
                        bottomViewHandler.setCommandMode(true);
                    } else {
                        bottomViewHandler.setCommandMode(false);
                    }
                    handleSlashCommand(currentUser, msg, start, count, ismentiontriggered);
                } else {
                    bottomViewHandler.setCommandMode(false);
                    hidePanelIfShowing(MENTION_TYPE_CHANNEL);

                    String replyMsgId = null;
                    if (chatFragment != null) {
                        replyMsgId = chatFragment.getChatProvider().getReplyMsgId();
                    } else if (activity != null && activity instanceof ChatViewActivity) {
                        replyMsgId = ((ChatViewActivity) activity).getChatAdapter().getReplyMsgId();
                    }
                    if (!ismentiontriggered && (replyMsgId == null) && binding != null) {
                        handler.removeCallbacks(unfurlRunnable);

                        handler.postDelayed(unfurlRunnable, 500);
                    }
                }
            } catch (Exception e) {
                // ignored
            }
            // Runs after the try block, so the task leaves runningTasks even when the update above
            // throws.
            runningTasks.remove(this);
        }
    }

    /**
     * Removes the text of each FileAttachmentSpan from the editor string and trims the result.
     * String.replace removes every occurrence of that text, wherever it appears.
     */
    public String getPlainText() {
        String plaintext = binding.messageEditText.getText().toString();

        Spanned s = binding.messageEditText.getText();
        FileAttachmentSpan[] spans = s.getSpans(0, s.length(), FileAttachmentSpan.class);
        for (FileAttachmentSpan span : spans) {
            plaintext = plaintext.replace(span.getText(), "");
        }

        return plaintext.trim();
    }

    /**
     * Clears the unfurl background and consent state, marks the panel hidden, and animates the
     * overlay to height 0 over 200 ms. The adapter stays attached, so hidePanelIfShowing still
     * sees it afterwards.
     */
    public void hidePanel() {
        if (chatFragment != null) {
            chatFragment.applyUnfurlBackground(null);
        } else if (activity != null && activity instanceof ChatViewActivity) {
            ((ChatViewActivity) activity).setUnfurlBackground(null);
        }
        clearUnfurlState();
        panelHidden = true;
        // listEmptyView is hidden at once, while the overlay shrinks through the animation.
        Animation animation = new ResizeAnimation(binding.overlayContainer, 0);
        animation.setDuration(200);

        binding.overlayContainer.startAnimation(animation);
        binding.listEmptyView.setVisibility(View.GONE);
        previousPanelHeight = 0;
    }

    /**
     * Closes the overlay only when the list holds an adapter owned by the given panel, so ending a
     * mention lookup does not close a command or emoji panel. Panel ids other than the three
     * listed do nothing.
     */
    public void hidePanelIfShowing(int panel) {
        RecyclerView.Adapter matchingAdapter = binding.messageList.getAdapter();
        switch (panel) {
            case MENTION_TYPE_USER:
                if (matchingAdapter instanceof MentionAdapter) {
                    hidePanel();
                }
                break;
            case MENTION_TYPE_CHANNEL:
                if ((matchingAdapter instanceof SlashCommandAdapter) || (matchingAdapter instanceof OptionAdapter) || (matchingAdapter instanceof SuggestionAdapter)) {
                    hidePanel();
                }
                break;
            case PANEL_SUGGESTIONS:
                if (matchingAdapter instanceof ShortcodeAdapter) {
                    hidePanel();
                }
                break;
        }
    }

    /**
     * buildMentionCursor uses this so the available special mention is not offered again once it
     * is in the text.
     */
    public final boolean hasAvailableSpan() {
        Spanned spanned = (Spanned) binding.messageEditText.getText();
        ColoredNameSpan[] spans = spanned.getSpans(0, spanned.length(), ColoredNameSpan.class);
        for (ColoredNameSpan span : spans) {
            if (span.getType() == MENTION_TYPE_AVAILABLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * buildMentionCursor uses this so the participants special mention is not offered again once
     * it is in the text.
     */
    public final boolean hasParticipantsSpan() {
        Spanned spanned = (Spanned) binding.messageEditText.getText();
        ColoredNameSpan[] spans = spanned.getSpans(0, spanned.length(), ColoredNameSpan.class);
        for (ColoredNameSpan span : spans) {
            if (span != null && span.getType() == MENTION_TYPE_PARTICIPANTS) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts each response element into a ShareCard from its title, imageurl and description
     * entries, keeping order. Each element must be a Hashtable, or a ClassCastException is thrown.
     * ChatHelper.toStringOrDefault supplies an empty default.
     */
    public final ArrayList<ShareCard> parseSuggestions(ArrayList response) {
        ArrayList<ShareCard> cardlist = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {

            Hashtable card = (Hashtable) response.get(i);
            String id = ChatHelper.toStringOrDefault(card.get(""), "");
            String title = ChatHelper.toStringOrDefault(card.get("title"), "");
            String imageurl = ChatHelper.toStringOrDefault(card.get("imageurl"), "");
            String description = ChatHelper.toStringOrDefault(card.get("description"), "");

            ShareCard sharecard = new ShareCard(id, title, imageurl, description);
            cardlist.add(sharecard);
        }
        return cardlist;
    }

    /**
     * Shows command suggestions returned for loadedqueryText. Results are dropped while the
     * mention list is visible, or when the editor text no longer equals the text they were
     * requested for, so a slow response cannot replace a newer state.
     */
    public void onSuggestionsLoaded(boolean result, ArrayList resp, String loadedqueryText) {
        if (binding.messageList.getVisibility() == View.VISIBLE && binding.messageList.getAdapter() instanceof MentionAdapter) {
            return;
        }
        String currentText = binding.messageEditText.getText().toString();
        if (!loadedqueryText.equals(currentText)) {
            return;
        }

        if (result && resp != null && resp.size() > 0) {


            SuggestionAdapter suggestionAdapter = new SuggestionAdapter(currentUser, activity, parseSuggestions(resp));

            suggestionAdapter.clickListener = new SuggestionAdapter.SuggestionClickListener() {

                @Override
                public void onSuggestionClick(ShareCard suggObj) {
                    // The command is parsed again from the text captured when the results loaded,
                    // not from the editor at click time.
                    ParsedCommand command = parseCommand(currentText);
                    BotCommand cmd = command.getCommand();
                    int clickToSend = cmd.getClickToSend();

                    // When clickToSend is set and this pick completes the required number of
                    // selections, the command is sent at once. Example: clickToSend 2 with one
                    // earlier selection sends on this click. With no earlier selection, the pick
                    // is only inserted into the text.
                    if (clickToSend > 0 && suggestionItems.size() == clickToSend - 1) {
                        suggestionItems.add(suggObj);

                        // Request fields for ChatUtils.sendCommandMessage: the chat id, the loaded
                        // text, the command id, the JSON list of selections (omitted when empty)
                        // and makeread.
                        Hashtable meta = new Hashtable();

                        meta.put("chid", chatId);
                        meta.put("msg", currentText);
                        long commandId = cmd.getId();
                        String commandName = cmd.getName();
                        meta.put("commandid", "" + commandId);

                        // Selections are converted with CommandRepository.toSuggestionMaps and
                        // serialized with JsonParser2.toJsonString.
                        ArrayList<HashMap> suggestionMaps = CommandRepository.toSuggestionMaps(getSuggestions());
                        if (!suggestionMaps.isEmpty()) {
                            meta.put("selections", JsonParser2.toJsonString(suggestionMaps));
                        }

                        meta.put("makeread", "true");
                        meta.put("", ChatHelper.getSid(currentUser));

                        ChatUtils.sendCommandMessage(currentUser, ChatContract.MessageKind.MESSAGE.ordinal(), chatId, null, meta, commandId, commandName);


                        // After sending, the editor is emptied and the keyboard hidden.
                        binding.messageEditText.setText(null);
                        ChatHelper.hideKeyboard(binding.messageEditText);
                    } else {
                        String text;
                        // The title is inserted, or the image URL when the card has no title.
                        if (suggObj.getTitle() != null) {
                            text = suggObj.getTitle();
                        } else {
                            text = suggObj.getImageUrl();
                        }

                        int position = 0;

                        // A single token means only the command is typed, so the text is appended.
                        // Otherwise the last token is replaced, unless a span from an earlier
                        // choice, option, image or mention ends after that token's start; then the
                        // text is appended so the span is not overwritten. Example: '/gif ca' with
                        // no spans replaces 'ca' from index 5.
                        String[] temp = currentText.split(" ");
                        if (temp.length == 1) {
                            position = currentText.length();
                            binding.messageEditText.append(text);
                        } else {
                            Object[] allSpans = binding.messageEditText.getText().getSpans(0, binding.messageEditText.length(), Object.class);

                            int maxSpanEnd = 0;
                            for (Object span : allSpans) {
                                if (span instanceof EllipsisSpan ||
                                        span instanceof TextColorSpan ||
                                        span instanceof ImageSpan ||
                                        span instanceof ColoredNameSpan) {
                                    int spanEnd = binding.messageEditText.getText().getSpanEnd(span);
                                    if (spanEnd > maxSpanEnd) {
                                        maxSpanEnd = spanEnd;
                                    }
                                }
                            }

                            String query = temp[temp.length - 1];
                            int start = currentText.lastIndexOf(query);

                            if (maxSpanEnd > start) {
                                position = currentText.length();
                                binding.messageEditText.append(text);
                            } else {
                                position = start;
                                binding.messageEditText.getText().replace(position, currentText.length(), text);
                            }
                        }

                        // The new EllipsisSpan runs from the insertion point to the end of the
                        // text and is exclusive at both ends, so the space appended next is not
                        // part of it. handleSlashCommand reads the ShareCard back from these
                        // spans.
                        binding.messageEditText.getText().setSpan(new EllipsisSpan(suggObj),
                                position, binding.messageEditText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        binding.messageEditText.append(" ");

                    }
                }
            };

            // The list uses a three-column grid when the first item's view type is 1, and a
            // vertical list otherwise.
            applyAdapter(suggestionAdapter, suggestionAdapter.getItemViewType(0) == 1);
            showPanel(MENTION_TYPE_CHANNEL);
        } else {
            // With no results, the panel closes only if the list container is visible or
            // suggestions are attached.
            if (binding.listContainer.getVisibility() == View.VISIBLE || binding.messageList.getAdapter() instanceof SuggestionAdapter) {
                hidePanel();
            }
        }
    }

    /**
     * Renders the link preview for msg into contentFrame and opens it with showPanel(6), or hides
     * the panel. Results for text that no longer matches the editor clear the consent state and
     * are dropped. A URL the chat state does not report as new is ignored. Only text/html results
     * are shown; any other or empty result hides the panel.
     */
    public void onUnfurlLoaded(final CliqUser cliqUser, boolean success, Hashtable result, String msg) {

        if (!msg.equals(binding.messageEditText.getText().toString())) {
            clearUnfurlState();
            return;
        }

        if (success && result != null && !result.isEmpty()) {


            Hashtable linkdetails = (Hashtable) result.get("linkdetails");
            String mimetype = ChatHelper.toStringOrDefault(linkdetails.get("mimetype"), "");


            final String url;
            // The redirected URL, when present, replaces the original for the new-link check, the
            // chat lookups and the addLink actions below.
            if (linkdetails.containsKey("redirected_url")) {
                url = ChatHelper.toStringOrDefault(linkdetails.get("redirected_url"), "");
            } else {
                url = ChatHelper.toStringOrDefault(linkdetails.get("url"), "");
            }


            MessageState chatProvider = null;
            if (chatFragment != null) {
                chatProvider = chatFragment.getChatProvider();
            } else if (activity != null && activity instanceof ChatViewActivity) {
                chatProvider = ((ChatViewActivity) activity).getChatAdapter();
            }
            // Without a host there is no check, and the preview is rendered.
            if (chatProvider != null && !chatProvider.isNewLink(url)) {
                return;
            }


            if (mimetype.equals("text/html")) {
                final String link_icon = ChatHelper.toStringOrDefault(linkdetails.get("faviconlink"), "");
                String link_title = ChatHelper.toStringOrDefault(linkdetails.get("title"), "");


                String link_thumbnail;
                if (linkdetails.containsKey("redirected_thumbnail_url")) {
                    link_thumbnail = ChatHelper.toStringOrDefault(linkdetails.get("redirected_thumbnail_url"), "");
                } else {
                    link_thumbnail = ChatHelper.toStringOrDefault(linkdetails.get("thumbnailurl"), "");
                }


                final String link_description = ChatHelper.toStringOrDefault(linkdetails.get("description"), "");
                String link_provider = ChatHelper.toStringOrDefault(linkdetails.get("providername"), "");
                // The provider name is shown as the domain label; when it is blank, the domain is
                // derived from the URL with MessageUiUtils.getDomain.
                final String link_domainurl = link_provider == null || link_provider.trim().isEmpty() ? MessageUiUtils.getDomain(url) : link_provider;
                String cliq_unfurl_type = ChatHelper.toStringOrDefault(linkdetails.get("cliq_unfurl_type"), "");

                // A response with authentication_consent stores the user's current unfurl consent
                // and the response's cache id; any other response resets both.
                if (linkdetails.containsKey("authentication_consent")) {
                    unfurlState = ChatUtils.getUnfurlConsent(currentUser);
                    unfurlCacheId = ChatHelper.toStringOrDefault(linkdetails.get("unfurldata_cache_id"), "");
                } else {
                    clearUnfurlState();
                }

                final String unfurlType = cliq_unfurl_type;

                if (cliq_unfurl_type.equalsIgnoreCase("")) {

                    // Inflated preview with title, description, an optional member count and an
                    // avatar; only the link info part of the layout is shown.
                    LinearLayout llayout = (LinearLayout) activity.getLayoutInflater().inflate(AppResources.AppLayouts.unfurl_preview, null);
                    LinearLayout bot_layout = (LinearLayout) llayout.findViewById(AppResources.AppIds.link_info_layout);
                    LinearLayout custom_layout = (LinearLayout) llayout.findViewById(AppResources.AppIds.message_info_layout);

                    bot_layout.setVisibility(View.VISIBLE);
                    custom_layout.setVisibility(View.GONE);
                    final FontTextView titleTv = (FontTextView) llayout.findViewById(AppResources.AppIds.unfurl_title);
                    final FontTextView descriptionTv = (FontTextView) llayout.findViewById(AppResources.AppIds.unfurl_description);
                    final ImageView dpview = (ImageView) llayout.findViewById(AppResources.AppIds.unfurl_photo);
                    final LinearLayout membersLayout = (LinearLayout) llayout.findViewById(AppResources.AppIds.unfurl_members_layout);
                    final FontTextView membersTv = (FontTextView) llayout.findViewById(AppResources.AppIds.unfurl_members_text);
                    LinearLayout verified_rl = (LinearLayout) llayout.findViewById(AppResources.AppIds.message_action_layout);
                    verified_rl.setVisibility(View.GONE);

                    LinearLayout bottomButtonLayout = (LinearLayout) llayout.findViewById(AppResources.AppIds.link_action_layout);
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    ImageView bottomButtonIcon = (ImageView) llayout.findViewById(AppResources.AppIds.link_action_icon);
                    final String userChatId = url;
                    // Each preview's action records the URL with addLink on the chat state and
                    // then hides the panel.
                    bottomButtonLayout.setOnClickListener(v1 -> {
                        if (chatFragment != null) {
                            chatFragment.getChatProvider().addLink(userChatId);
                        } else if (activity != null && activity instanceof ChatViewActivity) {
                            ((ChatViewActivity) activity).getChatAdapter().addLink(userChatId);
                        }
                        hidePanel();
                    });
                    bottomButtonIcon.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_unfurl_action, ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_action_tint)));

                    if ((link_title != null) && (!link_title.isEmpty())) {
                        ChatUtils.applyFont(currentUser, titleTv, FontProvider.getFont("Roboto-Medium"));
                        titleTv.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_title_color));
                        titleTv.setVisibility(View.VISIBLE);
                        titleTv.setText(link_title);
                    } else {
                        titleTv.setVisibility(View.GONE);
                    }

                    if ((link_description != null) && (!link_description.isEmpty())) {
                        descriptionTv.setVisibility(View.VISIBLE);
                        descriptionTv.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_description_color));
                        descriptionTv.setText(link_description);
                    } else {
                        descriptionTv.setVisibility(View.GONE);
                    }

                    // The URL's last path segment is used as a chat id. When
                    // ChatUtils.getBotChatInfo returns an entry with an id, its user count fills
                    // the plural member label.
                    Uri uri = Uri.parse(url);
                    String chatid = uri.getLastPathSegment();

                    BotChatInfo bci = ChatUtils.getBotChatInfo(currentUser, chatid);
                    if (bci != null && bci.getId() != null) {
                        membersLayout.setVisibility(View.VISIBLE);
                        int userCount = bci.getUserCount();
                        membersTv.setText(activity.getResources().getQuantityString(AppResources.IntegerResources.bot_member_count,
                                userCount, userCount));
                        membersTv.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_members_color));
                    } else {
                        membersLayout.setVisibility(View.GONE);
                    }

                    String zuid = bci != null ? bci.getZuid() : null;
                    if (zuid != null && zuid.trim().length() == 0)
                        zuid = null;
                    String orgId = currentUser.getOrgId();
                    boolean isresource;
                    // The thumbnail source depends on the second '-'-separated piece of this
                    // composer's chatId. When chatId is null or has no '-', the org id is used
                    // with isresource false.
                    if (chatId != null) {
                        String[] chatarray = chatId.split("-");
                        if (chatarray.length > 1) {
                            String chatKind = chatarray[1];
                            if ("".equalsIgnoreCase(chatKind) && zuid != null) {
                                link_thumbnail = AvatarUrlFactory.INSTANCE.buildDefaultUrl(4, zuid);
                                isresource = true;
                            } else if ("".equalsIgnoreCase(chatKind)) {
                                link_thumbnail = ChatUtils.getSelfPhotoId(currentUser);
                                isresource = false;
                            } else if (link_thumbnail == null || link_thumbnail.length() <= 0) {
                                link_thumbnail = orgId;
                                isresource = false;
                            } else {
                                isresource = true;
                            }
                        } else {
                            link_thumbnail = orgId;
                            isresource = false;
                        }
                    } else {
                        link_thumbnail = orgId;
                        isresource = false;
                    }

                    // The bot's zuid, when known, otherwise the chosen thumbnail value, is passed
                    // to the loader. A letter tile built from the title at size 44 in the primary
                    // colour is the placeholder.
                    zuid = (zuid != null) ? zuid : link_thumbnail;
                    LetterTileDrawable placeholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(link_title, 44, ThemeColors.getPrimaryColorHex(currentUser));
                    ProfileImageLoader.INSTANCE.loadImageWithPlaceholderAndThumbnail(activity, cliqUser, dpview, link_thumbnail, placeholder,
                            zuid, isresource, false);

                    // The preview replaces whatever contentFrame held before.
                    this.binding.contentFrame.removeAllViews();
                    this.binding.contentFrame.addView(llayout);

                } else if (cliq_unfurl_type.equalsIgnoreCase("channel")) {
                    // Channel preview built from the channel stored locally under the URL's last
                    // path segment.
                    LinearLayout llayout = (LinearLayout) activity.getLayoutInflater().inflate(AppResources.AppLayouts.unfurl_preview, null);
                    LinearLayout bot_layout = (LinearLayout) llayout.findViewById(AppResources.AppIds.link_info_layout);
                    LinearLayout custom_layout = (LinearLayout) llayout.findViewById(AppResources.AppIds.message_info_layout);

                    bot_layout.setVisibility(View.VISIBLE);
                    custom_layout.setVisibility(View.GONE);
                    final FontTextView titleTv = (FontTextView) llayout.findViewById(AppResources.AppIds.unfurl_title);
                    final FontTextView descriptionTv = (FontTextView) llayout.findViewById(AppResources.AppIds.unfurl_description);
                    final ImageView dpview = (ImageView) llayout.findViewById(AppResources.AppIds.unfurl_photo);

                    final LinearLayout membersLayout = (LinearLayout) llayout.findViewById(AppResources.AppIds.unfurl_members_layout);
                    final FontTextView membersTv = (FontTextView) llayout.findViewById(AppResources.AppIds.unfurl_members_text);

                    LinearLayout verified_rl = (LinearLayout) llayout.findViewById(AppResources.AppIds.message_action_layout);
                    verified_rl.setVisibility(View.GONE);
                    LinearLayout bottomButtonLayout = (LinearLayout) llayout.findViewById(AppResources.AppIds.link_action_layout);
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    ImageView bottomButtonIcon = (ImageView) llayout.findViewById(AppResources.AppIds.link_action_icon);

                    final String newurl = url;
                    bottomButtonLayout.setOnClickListener(v1 -> {
                        if (chatFragment != null) {
                            chatFragment.getChatProvider().addLink(newurl);
                        } else if (activity != null && activity instanceof ChatViewActivity) {
                            ((ChatViewActivity) activity).getChatAdapter().addLink(newurl);
                        }
                        hidePanel();
                    });

                    bottomButtonIcon.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_unfurl_action, ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_action_tint)));

                    Uri uri = Uri.parse(url);
                    String chatid = uri.getLastPathSegment();
                    ChannelChat cat = ChatUtils.getChannelChat(currentUser, chatid);

                    // A leading '#' is dropped from the title, so both the letter tile and the
                    // title start with the name.
                    if (link_title != null && link_title.startsWith("#")) {
                        link_title = link_title.substring(1);
                    }
                    // A channel photo id takes priority and is turned into an avatar URL. The
                    // image loader runs only when both a thumbnail and a non-null photo id exist;
                    // otherwise the letter tile is set directly.
                    String cUid = cat.photoId;
                    if (cUid != null && cUid.trim().length() > 0) {
                        link_thumbnail = AvatarUrlFactory.INSTANCE.buildDefaultUrl(5, cUid);
                    } else if (link_thumbnail == null || link_thumbnail.trim().length() <= 0) {
                        link_thumbnail = null;
                    }

                    LetterTileDrawable placeholderDrawable = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(link_title, 44, ThemeColors.getPrimaryColorHex(currentUser));
                    if (link_thumbnail != null && cUid != null) {
                        ProfileImageLoader.INSTANCE.loadImageWithPlaceholderAndThumbnail(activity, cliqUser, dpview, link_thumbnail, placeholderDrawable,
                                cUid, true, false);
                    } else {
                        dpview.setImageDrawable(placeholderDrawable);
                    }

                    if ((link_title != null) && (!link_title.isEmpty())) {
                        ChatUtils.applyFont(currentUser, titleTv, FontProvider.getFont("Roboto-Medium"));
                        titleTv.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_title_color));
                        titleTv.setVisibility(View.VISIBLE);
                        titleTv.setText(link_title);
                    } else {
                        titleTv.setVisibility(View.GONE);
                    }


                    if ((link_description != null) && (!link_description.isEmpty())) {
                        descriptionTv.setVisibility(View.VISIBLE);
                        descriptionTv.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_description_color));
                        descriptionTv.setText(link_description);
                    } else {
                        descriptionTv.setVisibility(View.GONE);
                    }

                    // The member count is shown only when the channel has a participants value,
                    // using participantCount for the plural label.
                    if (cat.participants != null) {
                        membersLayout.setVisibility(View.VISIBLE);
                        membersTv.setText(activity.getResources().getQuantityString(AppResources.IntegerResources.channel_member_count,
                                cat.participantCount, cat.participantCount));
                        membersTv.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_members_color));

                    } else {
                        membersLayout.setVisibility(View.GONE);
                    }

                    this.binding.contentFrame.removeAllViews();
                    this.binding.contentFrame.addView(llayout);

                } else if (cliq_unfurl_type.equalsIgnoreCase("message")) {
                    int orientation = activity.getResources().getConfiguration().orientation;
                    // Message preview showing the quoted message's sender, its text or attachment
                    // summary and an optional caption, all taken from the cliq_message entry.
                    LinearLayout llayout = (LinearLayout) activity.getLayoutInflater().inflate(AppResources.AppLayouts.unfurl_preview, null);

                    LinearLayout bot_layout = (LinearLayout) llayout.findViewById(AppResources.AppIds.link_info_layout);
                    LinearLayout custom_layout = (LinearLayout) llayout.findViewById(AppResources.AppIds.message_info_layout);

                    custom_layout.setVisibility(View.VISIBLE);
                    bot_layout.setVisibility(View.GONE);

                    FontTextView senderNameTV = (FontTextView) llayout.findViewById(AppResources.AppIds.sender_name);
                    View senderBG = (View) llayout.findViewById(AppResources.AppIds.sender_background);

                    CardView imgLayout = (CardView) llayout.findViewById(AppResources.AppIds.image_card);
                    CardView fileImgLayout = (CardView) llayout.findViewById(AppResources.AppIds.file_card);

                    ImageView imageV = (ImageView) llayout.findViewById(AppResources.AppIds.message_image);
                    ImageView fileImageSymbol = (ImageView) llayout.findViewById(AppResources.AppIds.file_icon);
                    FontTextView fileExt = (FontTextView) llayout.findViewById(AppResources.AppIds.file_extension);

                    FontTextView messageTV = (FontTextView) llayout.findViewById(AppResources.AppIds.message_text);
                    FontTextView captionTV = (FontTextView) llayout.findViewById(AppResources.AppIds.caption_text);
                    LinearLayout bottomButtonLayout = (LinearLayout) llayout.findViewById(AppResources.AppIds.message_action_layout);
                    bottomButtonLayout.setVisibility(View.VISIBLE);

                    LinearLayout bottomButtonLayout2 = (LinearLayout) llayout.findViewById(AppResources.AppIds.link_action_layout);
                    bottomButtonLayout2.setVisibility(View.GONE);

                    final String newurl = url;
                    ImageView bottomButtonIcon = (ImageView) llayout.findViewById(AppResources.AppIds.message_action_icon);
                    bottomButtonLayout.setOnClickListener(v1 -> {
                        if (chatFragment != null) {
                            chatFragment.getChatProvider().addLink(newurl);
                        } else if (activity != null && activity instanceof ChatViewActivity) {
                            ((ChatViewActivity) activity).getChatAdapter().addLink(newurl);
                        }
                        hidePanel();
                    });
                    bottomButtonIcon.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_unfurl_action, ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_action_tint)));


                    Hashtable messageHashtable = (Hashtable) linkdetails.get("cliq_message");

                    String sender = ChatHelper.toStringOrEmpty(messageHashtable.get("sender"));
                    String senderName = ChatHelper.toStringOrDefault(messageHashtable.get("dname"), "");
                    String metaString = JsonParser2.toJsonString(messageHashtable.get("meta"));
                    String chatidm = ChatHelper.toStringOrDefault(messageHashtable.get("chat_id"), "");

                    // msg is either plain text or a Hashtable describing an attachment, location,
                    // contact or event; other values leave message null.
                    Object msg_frm_cloud = messageHashtable.get("msg");

                    int messageType = MetaReader.getIntMeta(messageHashtable, "mtype");


                    // meta is parsed from a JSON round trip of the message's meta entry. Its
                    // revision count, 0 when absent, makes parseMentions receive true when the
                    // count is 0 or less.
                    Hashtable meta = null;
                    Object metaObj = JsonParser2.parseJsonValue(metaString);
                    int revisioncount = 0;
                    if (metaObj != null && metaObj instanceof Hashtable) {
                        meta = (Hashtable) metaObj;
                        revisioncount = MetaReader.getIntMeta(meta, "revision");
                    }

                    senderBG.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
                    int messagecolor = ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_title_color);

                    // Mention colour is the theme's title colour in dark theme and the primary
                    // colour otherwise.
                    if (!ThemeColors.isDarkThemeActive(currentUser)) {
                        messagecolor = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));
                        Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));
                    }

                    ColorBinder.applyTextColor(currentUser,senderNameTV);
                    ColorBinder.applyTextColor(currentUser,senderNameTV);

                    // A sender name equal to the current user's name is shown as the localized
                    // 'you' string.
                    if (senderName.equalsIgnoreCase(ChatHelper.getCurrentUserName(currentUser))) {
                        senderName = activity.getString(AppResources.StringIds.you);
                    }
                    ChatUtils.applyFont(currentUser, senderNameTV, FontProvider.getFont("Roboto-Medium"));
                    senderNameTV.setText(ChatHelper.unescapeHtml(senderName));

                    TextView tv = new FontTextView(activity);
                    Rect bounds = new Rect();
                    tv.getPaint().getTextBounds(senderName, 0, senderName.length(), bounds);

                    String message = null;
                    String fileName = null;
                    String caption = null;
                    if (msg_frm_cloud instanceof String) {
                        message = ChatHelper.toStringOrDefault(msg_frm_cloud, "");
                        imgLayout.setVisibility(View.GONE);
                        fileImgLayout.setVisibility(View.GONE);
                    } else if (msg_frm_cloud instanceof Hashtable) {
                        Hashtable fileHashtable = (Hashtable) msg_frm_cloud;

                        String imageModule = ChatHelper.toStringOrDefault(fileHashtable.get("__module"), "");
                        if (imageModule.equalsIgnoreCase("")) {
                            String atch_type = ChatHelper.toStringOrDefault(fileHashtable.get("content"), "");
                            // Image and video attachments both show the thumbnail card. The
                            // message is the comment when present, else the file name, and
                            // MessageUiUtils.loadThumbnail loads the preview with the message's
                            // cluster id.
                            if (atch_type.toLowerCase().contains("image")) {
                                imgLayout.setVisibility(View.VISIBLE);
                                fileImgLayout.setVisibility(View.GONE);


                                fileName = ChatHelper.toStringOrDefault(fileHashtable.get("fName"), "");

                                if (fileHashtable.containsKey("comment")) {
                                    message = ChatHelper.toStringOrDefault(fileHashtable.get("comment"), "");
                                } else if (fileHashtable.containsKey("fName")) {
                                    message = fileName;
                                }

                                final String fileUrl = ChatHelper.toStringOrDefault(fileHashtable.get("url"), "");

                                final String messageUid = ChatHelper.toStringOrDefault(messageHashtable.get("msguid"), "");
                                final String modifiedClusterId = ChatUtils.getMessageClusterId(currentUser, chatidm, messageUid);

                                final String imgdata = ChatHelper.toStringOrDefault(fileHashtable.get("img-data"), "");

                                final String finalfileName = fileName;
                                MessageUiUtils.loadThumbnail(cliqUser, activity, fileUrl, imgdata, finalfileName, chatidm, imageV, modifiedClusterId);
                            } else if (atch_type.toLowerCase().contains("video")) {
                                imgLayout.setVisibility(View.VISIBLE);
                                fileImgLayout.setVisibility(View.GONE);


                                fileName = ChatHelper.toStringOrDefault(fileHashtable.get("fName"), "");

                                if (fileHashtable.containsKey("comment")) {
                                    message = ChatHelper.toStringOrDefault(fileHashtable.get("comment"), "");
                                } else if (fileHashtable.containsKey("fName")) {
                                    message = fileName;
                                }

                                final String fileUrl = ChatHelper.toStringOrDefault(fileHashtable.get("url"), "");

                                final String messageUid = ChatHelper.toStringOrDefault(messageHashtable.get("msguid"), "");
                                final String modifiedClusterId = ChatUtils.getMessageClusterId(currentUser, chatidm, messageUid);

                                final String imgdata = ChatHelper.toStringOrDefault(fileHashtable.get("img-data"), "");

                                final String finalfileName = fileName;
                                MessageUiUtils.loadThumbnail(cliqUser, activity, fileUrl, imgdata, finalfileName, chatidm, imageV, modifiedClusterId);
                            } else {
                                // Other attachments show the file card with a primary-coloured
                                // icon and a bordered, white-text extension badge. The file name
                                // becomes the message and any comment the caption.
                                imgLayout.setVisibility(View.GONE);
                                fileImgLayout.setVisibility(View.VISIBLE);

                                int primaryTextColor = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));
                                fileImageSymbol.setColorFilter(primaryTextColor);

                                GradientDrawable border = new GradientDrawable();
                                border.setCornerRadius(ChatUtils.dpToPx(2));


                                ChatUtils.applyFont(currentUser, fileExt, FontProvider.REGULAR);
                                fileImageSymbol.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                                int bgcolor = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));
                                border.setColor(bgcolor);
                                border.setStroke(ChatUtils.dpToPx(1), ChatUtils.getThemeColor(activity, AppResources.ColorResources.file_extension_stroke));
                                fileExt.setTextColor(Color.WHITE);
                                fileExt.setBackground(border);

                                fileName = ChatHelper.toStringOrDefault(fileHashtable.get("fName"), "");

                                if (fileHashtable.containsKey("fName")) {
                                    message = fileName;
                                }
                                if (fileHashtable.containsKey("comment")) {
                                    caption = ChatHelper.toStringOrDefault(fileHashtable.get("comment"), "");
                                }

                                // The extension label is set only for 1 to 4 characters after
                                // trimming, so 'pdf' is shown and a five-character extension is
                                // not.
                                String extension = AttachmentStorage.INSTANCE.getFileExtension(fileName);
                                if (extension != null && extension.trim().length() > 0 && extension.trim().length() <= 4) {
                                    fileExt.setText(extension);
                                }
                            }
                        } else if (imageModule.equalsIgnoreCase("location")) {
                            message = null;
                        } else if (imageModule.equalsIgnoreCase("contact")) {
                            // Contacts show a tinted contact icon, the contact name as text, and
                            // the value of the first extra whose type is 'Phone' as caption.
                            imgLayout.setVisibility(View.VISIBLE);
                            fileImgLayout.setVisibility(View.GONE);

                            imageV.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_contact, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
                            message = ChatHelper.toStringOrDefault(fileHashtable.get("name"), "");

                            ArrayList extras = (ArrayList) fileHashtable.get("extras");
                            for (int i = 0; i < extras.size(); i++) {
                                Hashtable extra = (Hashtable) extras.get(i);
                                String type = ChatHelper.toStringOrDefault(extra.get("type"), "");
                                if (type.equals("Phone")) {
                                    caption = ChatHelper.toStringOrDefault(extra.get("value"), "");
                                    break;
                                }
                            }
                        } else if (imageModule.equalsIgnoreCase("event")) {
                            // Events show a tinted event icon, the event name as text, and the
                            // description as caption when present.
                            imgLayout.setVisibility(View.VISIBLE);
                            fileImgLayout.setVisibility(View.GONE);

                            imageV.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_event, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
                            message = ChatHelper.toStringOrDefault(fileHashtable.get("name"), "");

                            if (fileHashtable.containsKey("description")) {
                                caption = ChatHelper.toStringOrDefault(fileHashtable.get("description"), "");
                            }
                        }
                    }


                    // Non-empty text goes through mention parsing, span preparation, mention
                    // colouring and emoji rendering. With no text, an mtype of 63 shows a
                    // placeholder through AttachmentViews.showMessagePlaceholder instead.
                    if ((message != null) && (!message.isEmpty())) {

                        messageTV.setVisibility(View.VISIBLE);
                        int fontSize = ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_message_color);
                        messageTV.setTextColor(fontSize);

                        Spannable spbltext = ChatMentionParser.parseMentions(currentUser, activity, message, messageTV, meta, chatidm, revisioncount <= 0);


                        Spannable sp = spbltext;

                        Spannable spn = MessageUiUtils.prepareSpannable(sp);


                        MessageUiUtils.applyMentionColor(currentUser, activity, spn, messagecolor);

                        messageTV.setText(EmojiProcessor.getInstance().renderEmojis(messageTV, spn.toString(), true, 0x0));
                    } else if (messageType == 63) {
                        messageTV.setVisibility(View.VISIBLE);
                        AttachmentViews.showMessagePlaceholder(activity, messageTV, 1, ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_message_color));
                    }

                    // A caption limits the message to one line; without one, the message may use
                    // two lines.
                    if (caption != null && !caption.isEmpty()) {
                        if (ThemeColors.isDarkThemeActive(currentUser)) {
                            captionTV.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.unfurl_caption_color));
                        } else {
                            captionTV.setTextColor(activity.getResources().getColor(AppResources.ColorIds.caption_light));
                        }

                        Spannable spbl = ChatMentionParser.parseMentions(currentUser, activity, caption, captionTV, meta, chatidm, revisioncount <= 0);
                        Spannable spn = MessageUiUtils.prepareSpannable(EmojiProcessor.getInstance().convertShortcodes(spbl));
                        MessageUiUtils.applyMentionColor(currentUser, activity, spn, messagecolor);

                        messageTV.setMaxLines(1);
                        captionTV.setVisibility(View.VISIBLE);
                        captionTV.setText(spn);
                    } else {
                        messageTV.setMaxLines(2);
                        captionTV.setVisibility(View.GONE);
                    }

                    this.binding.contentFrame.removeAllViews();
                    this.binding.contentFrame.addView(llayout);

                } else {

                    // Any other unfurl type is built in code. It holds an optional 80dp thumbnail
                    // card, then a column with favicon and domain, a one-line title and a two-line
                    // description, plus a 25dp close button at the top right.
                    final LinearLayout mainLayout = new LinearLayout(activity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(ChatUtils.dpToPx(10), ChatUtils.dpToPx(10), ChatUtils.dpToPx(10), ChatUtils.dpToPx(10));
                    mainLayout.setLayoutParams(layoutParams);
                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);


                    // The thumbnail card is added only when a thumbnail URL exists; the text
                    // column is added either way.
                    if (link_thumbnail != null && !link_thumbnail.isEmpty()) {

                        final CardView cardView = new CardView(activity, null);
                        LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        cardLayoutParams.setMargins(0, 0, ChatUtils.dpToPx(8), 0);
                        cardView.setLayoutParams(cardLayoutParams);
                        cardView.setCardElevation(0);
                        cardView.setRadius(ChatUtils.dpToPx(3));
                        cardView.setContentPadding(0, 0, 0, 0);
                        mainLayout.addView(cardView);

                        final ImageView thumbnail = new ImageView(activity);
                        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(ChatUtils.dpToPx(80), ChatUtils.dpToPx(80));
                        imageLayoutParams.gravity = Gravity.CENTER;
                        thumbnail.setLayoutParams(imageLayoutParams);
                        cardView.addView(thumbnail);

                        final Uri image_directory_url = Uri.parse(link_thumbnail);
                        final Uri master_url = Uri.parse(ServerUrls.MASTER_URL);
                        boolean directory;
                        // The thumbnail is fetched in directory mode for 'contact' previews, or
                        // when its host equals the host of ServerUrls.MASTER_URL.
                        if (cliq_unfurl_type.equalsIgnoreCase("contact")
                                || image_directory_url != null && master_url != null && master_url.getHost().equalsIgnoreCase(image_directory_url.getHost())) {
                            directory = true;
                        } else {
                            directory = false;
                        }

                        String urlStr = link_thumbnail;

                        if (directory && urlStr.endsWith("")) {
                            int tokenKeyIndex = urlStr.lastIndexOf("");
                            urlStr = urlStr.substring(0, tokenKeyIndex) + ".api";
                        }

                        final boolean finalDirectory = directory;
                        AttachmentDownloader.getInstance().downloadAttachment(currentUser, urlStr, false, finalDirectory, new AttachmentDownloader.DownloadCallback() {
                            @Override
                            public void onDownloadStart() {

                            }

                            @Override
                            public void onDownloaded(File file) {
                                // Download callbacks can arrive after the screen is gone, so the
                                // image is bound only while ChatUtils.isActivityAlive holds.
                                if (!ChatUtils.isActivityAlive(activity)) {
                                    return;
                                }

                                RequestOptions options = new RequestOptions()
                                        .prepare()
                                        .diskCacheStrategy(DiskCacheStrategy.CACHED)
                                        .skipMemoryCache(false);
                                // Glide loads the downloaded file with a 0.1 size multiplier
                                // thumbnail request first.
                                Glide.with(activity).load(file).apply(options).thumbnail(0.1f).into(thumbnail);
                            }


                        });
                    }


                    LinearLayout textLayout = new LinearLayout(activity);
                    LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                    textLayout.setLayoutParams(textLayoutParams);
                    textLayout.setOrientation(LinearLayout.VERTICAL);
                    mainLayout.addView(textLayout);


                    // The domain row appears only when a domain label exists; its 15dp favicon
                    // also needs faviconlink.
                    if ((link_domainurl != null) && (!link_domainurl.isEmpty())) {

                        LinearLayout titleLayout = new LinearLayout(activity);

                        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        titleLayoutParams.setMargins(0, 0, ChatUtils.dpToPx(20), ChatUtils.dpToPx(3));
                        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
                        titleLayout.setLayoutParams(titleLayoutParams);
                        textLayout.addView(titleLayout);

                        if ((link_icon != null) && (!link_icon.isEmpty())) {
                            final ImageView logoImage = new ImageView(activity);
                            LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(ChatUtils.dpToPx(15), ChatUtils.dpToPx(15));
                            tvLayoutParams.setMargins(0, 0, ChatUtils.dpToPx(8), 0);
                            logoImage.setLayoutParams(tvLayoutParams);
                            tvLayoutParams.gravity = Gravity.CENTER;
                            titleLayout.addView(logoImage);

                            AttachmentDownloader.getInstance().downloadAttachment(currentUser, link_icon, false, false, new AttachmentDownloader.DownloadCallback() {
                                @Override
                                public void onDownloadStart() {

                                }

                                @Override
                                public void onDownloaded(File file) {


                                    // The same liveness check guards the favicon before Glide
                                    // binds it.
                                    if (!ChatUtils.isActivityAlive(activity)) {
                                        return;
                                    }

                                    RequestOptions options = new RequestOptions()
                                            .prepare()
                                            .diskCacheStrategy(DiskCacheStrategy.CACHED)
                                            .skipMemoryCache(false);
                                    Glide.with(activity).load(file).apply(options).thumbnail(0.1f).into(logoImage);
                                }


                            });
                        }


                        TextView domainName = new TextView(activity);
                        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        domainName.setLayoutParams(tvLayoutParams);


                        domainName.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.link_domain_color));
                        domainName.setText(link_domainurl);
                        titleLayout.addView(domainName);


                    }

                    // The title is limited to one line with an end ellipsis at 14dp, and the
                    // description below to two lines at 13dp.
                    if ((link_title != null) && (!link_title.isEmpty())) {

                        TextView title = new TextView(activity);
                        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        tvLayoutParams.setMargins(0, 0, 0, ChatUtils.dpToPx(3));
                        title.setLayoutParams(tvLayoutParams);
                        title.setMaxLines(1);
                        title.setEllipsize(TextUtils.TruncateAt.END);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        title.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.link_title_color));
                        title.setText(link_title);
                        textLayout.addView(title);
                    }


                    if ((link_description != null) && (!link_description.isEmpty())) {

                        TextView description = new TextView(activity);
                        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        description.setLayoutParams(tvLayoutParams);
                        description.setMaxLines(2);
                        description.setEllipsize(TextUtils.TruncateAt.END);
                        description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                        description.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.link_description_color));
                        description.setText(link_description);
                        textLayout.addView(description);
                    }

                    // contentFrame is cleared and gets mainLayout first, then the close button as
                    // a second child aligned to its top right.
                    this.binding.contentFrame.removeAllViews();
                    this.binding.contentFrame.addView(mainLayout);

                    final String newurl = url;
                    ImageView openView = new ImageView(activity);
                    FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(ChatUtils.dpToPx(25), ChatUtils.dpToPx(25));
                    imageLayoutParams.setMargins(0, ChatUtils.dpToPx(8), ChatUtils.dpToPx(8), 0);
                    imageLayoutParams.gravity = Gravity.RIGHT;
                    openView.setLayoutParams(imageLayoutParams);
                    openView.setPadding(ChatUtils.dpToPx(3), ChatUtils.dpToPx(3), ChatUtils.dpToPx(3), ChatUtils.dpToPx(3));
                    PlaceholderImageHelper.setPlaceholderImage(currentUser, AppResources.DrawableIds.ic_close, openView);


                    // selectableItemBackground is read from the activity theme to give the close
                    // button touch feedback, and the TypedArray is recycled right after use.
                    int[] attrs = new int[]{android.R.attr.selectableItemBackground};
                    TypedArray ta = activity.obtainStyledAttributes(attrs);
                    int background = ta.getResourceId(0, 0);
                    openView.setBackgroundResource(background);
                    ta.recycle();

                    // Closing records the URL with addLink and hides the panel, as the action
                    // buttons of the inflated layouts do.
                    openView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatFragment != null) {
                                chatFragment.getChatProvider().addLink(newurl);
                            } else if (activity != null && activity instanceof ChatViewActivity) {
                                ((ChatViewActivity) activity).getChatAdapter().addLink(newurl);
                            }
                            hidePanel();
                        }
                    });

                    this.binding.contentFrame.addView(openView);


                }


                // Apply unfurl type-specific background
                if (chatFragment != null) {
                    // The background follows the unfurl type string; hidePanel resets it with
                    // null.
                    chatFragment.applyUnfurlBackground(unfurlType);
                } else if (activity != null && activity instanceof ChatViewActivity) {
                    ((ChatViewActivity) activity).setUnfurlBackground(unfurlType);
                }

                // 6 is MENTION_TYPE_PARTICIPANTS, which showPanel handles by showing contentFrame
                // and sizing the overlay to its measured height.
                showPanel(6);
            } else {
                hidePanel();
            }
        } else {
            hidePanel();
        }
    }

    /**
     * Always uses a vertical list layout.
     */
    public final void setAdapter(RecyclerView.Adapter adapter) {
        applyAdapter(adapter, false);
    }

    /**
     * A new layout manager, either a three-column grid or a vertical list, is created on every
     * call and set before the adapter.
     */
    public final void applyAdapter(RecyclerView.Adapter adapter, boolean isgriddisplay) {
        if (isgriddisplay) {
            layoutManager = new GridLayoutManager(activity, 3);
            binding.messageList.setLayoutManager(layoutManager);

        } else {

            layoutManager = new LinearLayoutManager(activity);
            binding.messageList.setLayoutManager(layoutManager);
        }
        binding.messageList.setAdapter(adapter);
    }

    public void setChatType(int chat_type) {
        this.chatType = chat_type;
    }

    public void setPreviousPanelHeight(int height) {
        this.previousPanelHeight = height;
    }

    /**
     * Opens a panel. An overlay of 50px or less is first made invisible and pinned to its current
     * height, at least 10px, which is stored in previousPanelHeight; for example, a 0px overlay is
     * pinned to 10px. List panels then only switch visibilities. The bot and participants panels
     * also animate to 50dp or to contentFrame's measured height.
     */
    public void showPanel(int panelId) {
        panelHidden = false;

        int dh = binding.overlayContainer.getHeight();
        if (dh <= 50) {
            binding.overlayContainer.setVisibility(View.INVISIBLE);
            if (dh < 10) {
                dh = 10;
            }
            previousPanelHeight = dh;
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dh);
            binding.overlayContainer.setLayoutParams(p);
        }

        switch (panelId) {
            case MENTION_TYPE_CHANNEL:
            case MENTION_TYPE_GROUP:
            case MENTION_TYPE_USER:
            case PANEL_SUGGESTIONS:
                binding.messageList.setVisibility(View.VISIBLE);
                binding.listEmptyView.setVisibility(View.VISIBLE);
                binding.listContainer.setVisibility(View.GONE);
                binding.contentFrame.setVisibility(View.GONE);
                break;
            // Hides the list and shows listContainer at a fixed 50dp; opened for pending command
            // suggestions and unfurl fetches.
            case MENTION_TYPE_BOT:
                binding.messageList.setVisibility(View.GONE);
                binding.listEmptyView.setVisibility(View.VISIBLE);
                binding.contentFrame.setVisibility(View.GONE);
                binding.listContainer.setVisibility(View.VISIBLE);
                previousPanelHeight = 0;

                int NewPanelHeight = ChatUtils.dpToPx(50);
                expandPanel(NewPanelHeight);
                break;
            case MENTION_TYPE_PARTICIPANTS: {
                binding.messageList.setVisibility(View.GONE);
                binding.listEmptyView.setVisibility(View.VISIBLE);
                binding.listContainer.setVisibility(View.GONE);
                binding.contentFrame.setVisibility(View.VISIBLE);
                previousPanelHeight = 0;

                // contentFrame is measured at the screen width minus 10dp before expanding to its
                // height.
                int availableWidth = ScreenUtils.getScreenWidth() - ChatUtils.dpToPx(10);
                int NewPanelHeight2 = ChatUtils.measureHeight(this.binding.contentFrame, availableWidth);
                expandPanel(NewPanelHeight2);
                break;
            }
        }
    }

    /**
     * Animates overlayContainer to the target height over 200 ms, cancelling any running resize
     * first and making it visible when the animation starts. It is ignored while panelHidden is
     * set.
     */
    public final void expandPanel(final int expandtoheight) {

        if (!panelHidden) {
            binding.overlayContainer.clearAnimation();
            final Animation animation = new ResizeAnimation(binding.overlayContainer, expandtoheight);
            animation.setDuration(200);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation anim) {
                    binding.overlayContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation anim) {
                }

                @Override
                public void onAnimationEnd(Animation anim) {
                }
            });
            binding.overlayContainer.startAnimation(animation);

        }
    }

    /**
     * Wraps newquery as 'select columns, FSCODE from (newquery)' and appends it to currentquery
     * with UNION. FSCODE turns SCODE 1 into 10 and keeps other values, so with the later 'FSCODE
     * DESC' ordering, SCODE 1 ranks above SCODE values up to 9. An empty or null currentquery
     * yields the wrapped query alone, and on an exception currentquery is returned unchanged.
     */
    public String unionQueries(String columns, String currentquery, String newquery) {
        try {
            String payload = "";

            payload = payload + "select " + columns
                    + ",CASE WHEN SCODE=1 THEN 10 ELSE SCODE END as FSCODE";

            payload = payload + " from " + "(";
            payload = payload + newquery;
            payload = payload + ")";

            if (currentquery != null && !currentquery.isEmpty()) {
                payload = currentquery + " union " + payload;
            }

            return payload;
        } catch (Exception e) {
            return currentquery;
        }
    }

    /**
     * Doubles single quotes for use inside a quoted SQL literal; String.valueOf turns null into
     * the text 'null'.
     */
    private static String escapeSqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Joins two '(...)' SQL lists into one by stripping their outer characters. Example: ('a','b')
     * and ('c') give ('a','b','c'). An empty first list returns the second as given, possibly
     * null, and an empty second list returns the first unchanged.
     */
    public String mergeUserIds(String mentionedusers, String omitusers) {

        try {
            if (mentionedusers == null || mentionedusers.isEmpty()) {
                return omitusers;
            }
            if (omitusers != null && !omitusers.isEmpty()) {

                mentionedusers = mentionedusers.substring(1, mentionedusers.length() - 1);
                mentionedusers = mentionedusers + "," + omitusers.substring(1, omitusers.length() - 1);

                mentionedusers = "(" + mentionedusers + ")";
            }
            return mentionedusers;
        } catch (Exception e) {
            return mentionedusers;
        }
    }

    /** Returns true when the stored unfurl state is anything other than {@link UnfurlState#GRANTED}. */
    public boolean isUnfurlPending() {
        // REJECTED (-1), ASK (1) and the cleared value -2 all count as pending.
        return unfurlState != 0;
    }

    /** Resets the unfurl state and the cached unfurl id. */
    public void clearUnfurlState() {
        unfurlState = -2;
        unfurlCacheId = null;
    }

    /** Checks for URL in text and fetches unfurl data. Returns true if async fetch started. */
    public final boolean fetchUnfurl(final CliqUser cliqUser, final Activity activity, final String msg) {


        // Text without a URL goes through onUnfurlLoaded as a failure, which hides the panel while
        // the text is still current.
        if (!ChatUtils.containsUrl(msg)) {
            onUnfurlLoaded(cliqUser, false, null, msg);
            return false;
        }

        // Only the last URL in the text is unfurled.
        final String latestUrl = ChatUtils.extractLastUrl(msg);
        if (latestUrl == null) {
            onUnfurlLoaded(cliqUser, false, null, msg);
            return false;
        }

        // A stored consent of -1, UnfurlState.REJECTED, stops here without showing or hiding
        // anything.
        if (ChatUtils.getUnfurlConsent(currentUser) == -1) {
            return false;
        }

        // A cached result from MessageState.getUrlData is rendered synchronously. false is
        // returned so unfurlRunnable does not also open the 50dp panel over the preview.
        final Hashtable urlData = MessageState.getUrlData(latestUrl);
        if (urlData != null) {
            onUnfurlLoaded(cliqUser, true, urlData, msg);
            return false;
        }

        // When not connected, the work is handed to UnfurlRunnable on NetworkTask and true is
        // returned.
        boolean connected = ConnectionManager.getConnectionState(currentUser) == ConnectionManager.ConnectionState.CONNECTED;
        if (!connected) {
            NetworkTask.submit(new UnfurlRunnable(this, latestUrl, activity, cliqUser, msg));
            return true;
        }

        // When connected, a POST getunfurleddata.api request carrying the trimmed link is handed
        // to ChatSessionManager, with UnfurlResultBroadcaster as listener. Either request
        // exception turns into false.
        Hashtable params = new Hashtable();
        params.put("link", latestUrl.trim());
        PexGetRequest request = new PexGetRequest(ShortCode.CODE_CT, "getunfurleddata.api", params);
        request.method = "POST";
        request.listener = new UnfurlResultBroadcaster(cliqUser, chatId, msg, latestUrl);
        try {
            ChatSessionManager.setChatHandler(currentUser.getZuid(), request);
            return true;
        } catch (ApiFlowException e) {
            return false;
        } catch (PexException e) {
            return false;
        }
    }

    /**
     * Builds one SQL UNION of special mentions, users, bots and groups matching query and runs it
     * as a raw query. All parts share one ten-column layout by position, the last column being
     * FSCODE. The final ordering is by PARTICIPANT, then TYPE, then UC and FSCODE descending.
     */
    public final Cursor buildMentionCursor(CliqUser currentUser, String query, String chatId) {

        // Quotes are doubled because the query is pasted into SQL text by the ChatUtils builders
        // it is passed to.
        final String u = query.replace("'", "''");


        // Current chat; for a channel its role decides whether special mentions are offered
        BaseChat chatItem = null;
        if (chatFragment != null) {
            chatItem = chatFragment.getChatItem();
        } else if (activity != null && activity instanceof ChatViewActivity) {
            chatItem = ((ChatViewActivity) activity).getChat();
        }

        // Outside a ChannelChat, including when no chat item is found, permission defaults to
        // true; inside one, ChannelRoles.hasPermission decides with code 10.
        boolean hasPermission;
        if (chatItem != null && chatItem instanceof ChannelChat) {
            hasPermission = ChannelRoles.hasPermission(((ChannelChat) chatItem).getChannel(), 10);
        } else {
            hasPermission = true;
        }


        // Special mention display is reset here and switched back on only when a special row may
        // be added below.
        if (mentionAdapter != null) {
            mentionAdapter.setSpecialMentionEnabled(false);
        }

        boolean isInputEnabled = false;
        if (chatFragment != null) {
            isInputEnabled = chatFragment.isInputEnabled();
        } else if (activity != null && activity instanceof ChatViewActivity) {
            isInputEnabled = ((ChatViewActivity) activity).isChatAccessible();
        }

        String payLoad = "";

        // Special mentions need the feature enabled, input allowed, permission and a non-empty
        // query.
        if (ChatUtils.isSpecialMentionEnabled(currentUser) && isInputEnabled && hasPermission && u != null && u.length() > 0) {


            if (!hasParticipantsSpan()) {
                String keyword = ChatUtils.getSpecialMentionLabel(currentUser, "participants");
                // The participants row is offered when the query is a substring of its label; for
                // a label 'participants', the query 'art' matches. It is skipped once a
                // participants mention exists.
                if (keyword.contains(u)) {
                    payLoad = "select " + "'" + keyword + "'" + " as DNAME, 0 as EMAIL, 'participants' as ZUID, 0 as SCODE, 0 as PROTOCOL,-1 as PARTICIPANT,6 as TYPE  , 0  as UC,0 as TEMP,0 as FSCODE ";
                }
                if (mentionAdapter != null) {
                    mentionAdapter.setSpecialMentionEnabled(true);
                }
            }


            String availablekeyword = "available";
            // The available row matches the query against the fixed word 'available' rather than
            // its label, and is joined to any participants row with UNION.
            if (!hasAvailableSpan() && availablekeyword.contains(u)) {
                String keyword = ChatUtils.getSpecialMentionLabel(currentUser, availablekeyword);

                if (payLoad.length() > 0) {
                    payLoad += "UNION ";
                }
                payLoad = payLoad + "select " + "'" + keyword + "'" + " as DNAME, 0 as EMAIL, 'available' as ZUID, 0 as SCODE, 0 as PROTOCOL,-1 as PARTICIPANT,7 as TYPE  , 0  as UC,0 as TEMP,0 as FSCODE ";
                if (mentionAdapter != null) {
                    mentionAdapter.setSpecialMentionEnabled(true);
                }
            }


        }

        // Users, bots and groups already mentioned are passed on as exclusion lists built from the
        // editor spans.
        String mentionids = getUserIds();
        String botids = getBotIds();
        String grpids = getGroupIds();


        // pids is non-null only for a non-channel chat with active participants other than the
        // current user.
        String pids = getActiveParticipantIds(currentUser, chatId);


        String cols = "DNAME,EMAIL,ZUID,SCODE,PROTOCOL,0 as PARTICIPANT,1 as TYPE  ,UC as UC, 0 as TEMP";
        // With active participants, users are searched using pids; otherwise channel chats search
        // with the chat id. These rows have PARTICIPANT 0 and TYPE 1, so they sort right after the
        // special mentions.
        if (pids != null) {
            String newquery = ChatUtils.buildUserSearchQuery(currentUser, cols, u, u, mentionids, pids, 20, null, null, false, false);

            payLoad = unionQueries(cols, payLoad, newquery);
        } else if (ChatUtils.isChannel(currentUser, chatId)) {
            String newquery = ChatUtils.buildUserSearchQuery(currentUser, cols, u, u, mentionids, pids, 20, chatId, null, false, false);

            payLoad = unionQueries(cols, payLoad, newquery);
        }

        // Channel type 2 adds a search with TYPE 0 that excludes both mentioned users and active
        // participants through mergeUserIds.
        if (ChatUtils.isChannel(currentUser, chatId) && ChatUtils.getChannelType(currentUser, chatId) == 2) {
            String columns = "DNAME,EMAIL,ZUID,SCODE,PROTOCOL,1 as PARTICIPANT,0 as TYPE  ,UC as UC , 0 as TEMP";

            String newquery = ChatUtils.buildUserSearchQuery(currentUser, columns, u, u, mergeUserIds(mentionids, pids), null, 20, null, chatId, false, false);

            payLoad = unionQueries(columns, payLoad, newquery);
        }


        {
            // This user search always runs, with PARTICIPANT 1 and TYPE 1, excluding mentioned
            // users and active participants.
            String columns = "DNAME,EMAIL,ZUID,SCODE,PROTOCOL,1 as PARTICIPANT,1 as TYPE  ,UC as UC , 0 as TEMP";

            String newquery = ChatUtils.buildUserSearchQuery(currentUser, columns, u, u, mergeUserIds(mentionids, pids), null, 20, null, chatId, false, false);

            payLoad = unionQueries(columns, payLoad, newquery);
        }

        // Bots (TYPE 4) and, in channels of type 1 or 2, groups (TYPE 2) are searched only for a
        // non-empty query. Type 2 also passes the chat's team ids to the group search.
        if (u != null && u.length() > 0) {
            //for bots
            payLoad = unionQueries("NAME,DESC,ID,PHOTOID,CHID,1 as PARTICIPANT,4 as TYPE , 0 as UC,0 as SCODE", payLoad, ChatUtils.buildBotSearchQuery(currentUser, "NAME,DESC,ID,PHOTOID,CHID,1 as PARTICIPANT,4 as TYPE , 0 as UC,0 as SCODE", u, botids, 20));

            //for groups
            String columns = "NAME,DESC,ORGID,ISCREATOR,ISADMIN,1 as PARTICIPANT,2 as TYPE , 0 as UC , 0 as SCODE";
            if (ChatUtils.isChannel(currentUser, chatId) && ChatUtils.getChannelType(currentUser, chatId) == 1) {
                String newquery = ChatUtils.buildGroupSearchQuery(columns, u, grpids, null, 20);
                payLoad = unionQueries(columns, payLoad, newquery);
            } else if (ChatUtils.isChannel(currentUser, chatId) && ChatUtils.getChannelType(currentUser, chatId) == 2) {
                String newquery = ChatUtils.buildGroupSearchQuery(columns, u, grpids, ChatUtils.getChannelTeamIds(currentUser, chatId), 20);
                payLoad = unionQueries(columns, payLoad, newquery);
            }
        }

        // Example: special rows (PARTICIPANT -1) come first, then the participant user rows (0),
        // then the rest ordered by TYPE, so TYPE 0 precedes users (1), groups (2) and bots (4).
        payLoad = payLoad + " order by PARTICIPANT, TYPE ASC,UC DESC,FSCODE DESC";

        Cursor cursor = ChatDbWriter.INSTANCE.executeRawQuery(currentUser, payLoad);
        return cursor;
    }

    /**
     * Returns the keys of the ACTIVEPARTICIPANTS JSON object stored for a non-channel chat,
     * without the current user, as a quoted '(...)' SQL list. Null is returned for a null, blank
     * or channel chat id, and when no key remains. The cursor is closed in every case.
     */
    public final String getActiveParticipantIds(CliqUser currentUser, String chatId) {
        String pids = null;
        Cursor cursor = null;
        try {

            if (chatId != null) {

                if (chatId.trim().length() == 0) {
                    return pids;
                }

                if (!ChatUtils.isChannel(currentUser, chatId)) {
                    String query = "select ACTIVEPARTICIPANTS from zohochathistory where CHATID like '" + escapeSqlLiteral(chatId) + "'";

                    cursor = ChatDbWriter.INSTANCE.executeRawQuery(currentUser, query);
                    // Every matching row is read, and keys are added in the Hashtable's
                    // enumeration order.
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(0);
                        if (string != null && string.trim().length() > 0) {
                            Hashtable json = (Hashtable) JsonParser2.parseJsonValue(string);
                            if (json != null && json.size() > 0) {
                                Enumeration keys = json.keys();
                                while (keys.hasMoreElements()) {
                                    String key = (String) keys.nextElement();
                                    if (key != null) {

                                        // UserSessionStore.matchesUser filters out the current
                                        // user's own key.
                                        if (UserSessionStore.matchesUser(currentUser, key)) {
                                            continue;
                                        }

                                        if (pids == null) {
                                            pids = "'" + escapeSqlLiteral(key) + "'";
                                        } else {
                                            pids = pids + "," + "'" + escapeSqlLiteral(key) + "'";
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (pids != null) {
                        pids = "(" + pids + ")";
                    }

                }


            }

        } catch (Exception e) {
            // ignored
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    // ignored
                }
            }

        }
        return pids;

    }

    /**
     * Returns channel rows for '#' mentions in a MatrixCursor with a fixed column set. Non-channel
     * chats, and chats whose ChatUtils.getChannelMentionSetting is 0, get an empty cursor. Every
     * row is tagged PARTICIPANT 1 and TYPE 3, so a click is handled as a channel mention.
     */
    public final Cursor buildChannelCursor(CliqUser currentUser, String query, String chatId) {
        Cursor channel_cursor = null;
        String u = query.replace("'", "''");
        String cid = escapeSqlLiteral(chatId);
        final String cids = getChannelIds();

        String[] columns = {"NAME", "DESC", "OCID", "PHOTOID", "CHATID", "PARTICIPANT", "TYPE", "PHOTOURL", "SCIDLIST", "SCNAME"};
        MatrixCursor cursor = new SearchMatrixCursor(columns, 0, 0);

        if (ChatUtils.isChannel(currentUser, chatId) && ChatUtils.getChannelMentionSetting(currentUser, chatId) != 0) {

            if (ChatUtils.getChannelType(currentUser, chatId) == 1) {

                // Results exclude the current chat, channels with OPEN 0 and, when cids is
                // non-empty, channels already mentioned. Prefix matches form the first part and
                // substring-only matches the second, joined with UNION ALL. Example: the query
                // 'dev' matches 'devops' in the first part and 'webdev' in the second.
                String payload = "select * from zohochannel where CHATID!='" + cid + "' and TYPE=1 and OPEN!=0  and NAME like '" + u + "%' COLLATE NOCASE";

                if (cids != null && !cids.isEmpty()) {
                    payload = payload + " AND (OCID not in " + cids + ")";
                }

                String payload2 = "select * from zohochannel where CHATID!='" + cid + "' and TYPE=1 and OPEN!=0  and NAME like '%" + u + "%' COLLATE NOCASE and NAME not like '" + u + "%' COLLATE NOCASE";

                if (cids != null && !cids.isEmpty()) {
                    payload2 = payload2 + " AND (OCID not in " + cids + ")";
                }

                payload = payload + " UNION ALL " + payload2;

                channel_cursor = ChatDbWriter.INSTANCE.executeRawQuery(currentUser, payload);

            } else if (ChatUtils.getChannelType(currentUser, chatId) == 2) {

                // Type 2 also requires SCNAME to be in ChatUtils.getChannelTeamNames for this
                // chat.
                String payload = "select * from zohochannel where CHATID!='" + cid + "' and TYPE=2 and OPEN!=0  and NAME like '" + u + "%' COLLATE NOCASE and SCNAME in "
                        + ChatUtils.getChannelTeamNames(currentUser, chatId);

                if (cids != null && !cids.isEmpty()) {
                    payload = payload + " AND (OCID not in " + cids + ")";
                }

                String payload2 = "select * from zohochannel where CHATID!='" + cid + "' and TYPE=2 and OPEN!=0  and NAME like '%" + u + "%' COLLATE NOCASE and NAME not like '"
                        + u
                        + "%' COLLATE NOCASE and SCNAME in "
                        + ChatUtils.getChannelTeamNames(currentUser, chatId);

                if (cids != null && !cids.isEmpty()) {
                    payload2 = payload2 + " AND (OCID not in " + cids + ")";
                }

                payload = payload + " UNION ALL " + payload2;

                channel_cursor = ChatDbWriter.INSTANCE.executeRawQuery(currentUser, payload);

            }


            // Rows are copied by column name, so the table's column order does not matter; a
            // channel type other than 1 or 2 leaves channel_cursor null and the result empty.
            while (channel_cursor != null && channel_cursor.moveToNext()) {
                String cName = channel_cursor.getString(channel_cursor.getColumnIndex("NAME"));
                String dName = channel_cursor.getString(channel_cursor.getColumnIndex("DESC"));
                String photoId = channel_cursor.getString(channel_cursor.getColumnIndex("OCID"));
                String cChatId = channel_cursor.getString(channel_cursor.getColumnIndex("CHATID"));
                String ch_photoid = channel_cursor.getString(channel_cursor.getColumnIndex("PHOTOID"));
                String photoUrl = channel_cursor.getString(channel_cursor.getColumnIndex("PHOTOURL"));
                String scids = channel_cursor.getString(channel_cursor.getColumnIndex("SCIDLIST"));
                String scname = channel_cursor.getString(channel_cursor.getColumnIndex("SCNAME"));
                cursor.addRow(new Object[]{cName, dName, photoId, ch_photoid, cChatId, 1, 3, photoUrl, scids, scname});
            }

        }

        return cursor;
    }

    /**
     * Result of parseCommand. command stays null when nothing matched, query defaults to empty and
     * options to an empty list.
     */
    public class ParsedCommand {
        public String message;
        public BotCommand command;
        public String query = "";
        public ArrayList<CommandOption> options = new ArrayList<>();

        public BotCommand getCommand() {
            return command;
        }

        public String getQuery() {
            return query;
        }

        public ArrayList<CommandOption> getOptions() {
            return options;
        }

        public void setCommand(BotCommand command) {
            this.command = command;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOptions(ArrayList<CommandOption> options) {
            this.options = options;
        }
    }

    // ── Emoji shortcode suggestions ──────────────────────────────────────────

    /**
     * Searches the emoji shortcode tables for entries starting with the query and shows them in the suggestion panel.
     */
    public final boolean showEmojiSuggestions(String query, int startIndex) {
        this.mentionStart = startIndex;
        this.mentionQuery = query;

        ArrayList<String> suggestions = new ArrayList<>();
        // The query is lowercased and compared by prefix with each stored shortcode, and exact
        // matches are left out. Example: a query 'ab' keeps an entry 'abc' but not 'ab' itself.
        for (String fl[] : EmojiProcessor.SHORTCODES) {

            for (String st : fl) {
                if (st.startsWith(query.toLowerCase()) && !st.equals(query.toLowerCase())) {
                    suggestions.add(st);
                }
            }
        }
        try {
            // BRISALIX_SHORTCODES are added only once BrisalixManager reports progress of 100 or
            // more. Null rows are skipped, and any exception leaves just the regular matches.
            int anj = BrisalixManager.getInstance().getProgress();
            if (anj >= 100) {
                for (String[] animmoji : EmojiProcessor.BRISALIX_SHORTCODES) {
                    if (animmoji == null) {
                        continue;
                    }
                    for (String st : animmoji) {
                        if (st.startsWith(query.toLowerCase()) && !st.equals(query.toLowerCase())) {
                            suggestions.add(st);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignored
        }


        // The adapter is refilled even when empty. With items it is shown as a three-column grid;
        // otherwise the emoji panel is closed and false lets onTextChanged continue.
        emojiAdapter.replaceItems(suggestions);

        if (emojiAdapter.getItemCount() > 0) {

            applyAdapter(emojiAdapter, true);
            showPanel(PANEL_SUGGESTIONS);
            return true;
        } else {
            hidePanelIfShowing(PANEL_SUGGESTIONS);
            return false;
        }
    }

    /**
     * Consent values compared with unfurlState and ChatUtils.getUnfurlConsent. fetchUnfurl stops
     * on REJECTED, and the cleared value -2 lies outside this set.
     */
    public static class UnfurlState {
        public static final int REJECTED = -1;
        public static final int GRANTED = 0;
        public static final int ASK = 1;
    }
}
