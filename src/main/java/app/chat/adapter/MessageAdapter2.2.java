package app.chat.adapter;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;
import annotations.NonNull;
import app.chat.callback.ChatActionCallbacks;
import chat.channel.ChannelMember;
import chat.channel.ChannelRoles;
import display.ScreenUtils;
import app.support.EmojiProcessor;
import app.route.JsonParser2;
import app.chat.model.BaseChat;
import app.chat.model.BotChatInfo;
import app.chat.model.ChannelChat;
import app.chat.model.ParticipantChat;
import span.MentionClickSpan;
import app.chat.ui.FontStyleSpan;
import app.chat.ThemeColors;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatPermissions;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.databinding.MessageViewHolder;
import app.chat.databinding.UserRowHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MessageAdapter2 extends RecyclerView.Adapter {
    
    public AppCompatActivity activity;
    public CliqUser currentUser;
    public int chatType;
    public boolean expanded = false;
    public boolean canEdit;
    public ChatActionCallbacks actionListener;
    public boolean hasUnread = false;
    public BaseChat chatData;
    public boolean isGroupChat = false;

    public final void bindMessageStatus(HashMap map, UserRowHolder holder, int modified, String text, long timestamp, boolean isnobg, boolean isAdminEdited) {
        try {
            if (isnobg) {
                if (modified == 1) {
                    if (chatType == 4) {
                        long sTime = Long.valueOf(ChatHelper.getStringOrDefault(map.get("STIME"), null));
                        if (timestamp == sTime) {
                            holder.historyView.setState(true, holder.isOwn());
                        } else {
                            holder.historyView.setState(false, holder.isOwn());
                        }
                        return;
                    }

                    String label = holder.itemView.getContext().getString(com.zoho.chat.AppResources.StringIds.EDITED_LABEL);
                    String suffix = " (" + label + ")";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(suffix);

                    if (holder.isOwn()) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                    }
                    holder.labelText.setText(spannableStringBuilder);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.container.setOnClickListener(v -> onEditedClick(map, v));
                } else if (isAdminEdited) {
                    if (chatType == 4) {
                        long sTime = Long.valueOf(ChatHelper.getStringOrDefault(map.get("STIME"), null));
                        if (timestamp == sTime) {
                            holder.historyView.setState(true, holder.isOwn());
                        } else {
                            holder.historyView.setState(false, holder.isOwn());
                        }
                        return;
                    }

                    String label = holder.itemView.getContext().getString(com.zoho.chat.AppResources.StringIds.ADMIN_EDITED_LABEL);
                    String suffix = " (" + label + ")";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(suffix);

                    if (holder.isOwn()) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                    }
                    holder.labelText.setText(spannableStringBuilder);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.container.setOnClickListener(v -> onAdminEditedClick(map, v));
                }
            } else {
                if (modified == 1) {
                    if (chatType == 4) {
                        long sTime = Long.valueOf(ChatHelper.getStringOrDefault(map.get("STIME"), null));
                        if (timestamp == sTime) {
                            holder.historyView.setState(true, holder.isOwn());
                        } else {
                            holder.historyView.setState(false, holder.isOwn());
                        }
                        return;
                    }

                    String label = holder.itemView.getContext().getString(com.zoho.chat.AppResources.StringIds.EDITED_LABEL);
                    String suffix = " (" + label + ")";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(suffix);

                    if (EmojiProcessor.getInstance().containsEmoji(text)) {
                        if (holder.isOwn()) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        } else {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        }
                        holder.labelText.setText(spannableStringBuilder);
                        holder.container.setVisibility(View.VISIBLE);
                        holder.container.setOnClickListener(v -> onEditedMentionClick(map, v));
                    } else {
                        holder.nameText.append(spannableStringBuilder);
                        int endIndex = holder.nameText.getText().length();
                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(holder.nameText.getText());

                        spannableStringBuilder1.setSpan(new MentionClickSpan(false) {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (actionListener != null) {
                                    actionListener.onMentionTapped(map);
                                }
                            }
                        }, endIndex - 7, endIndex - 1, 34);

                        if (holder.isOwn()) {
                            spannableStringBuilder1.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), endIndex - 8, endIndex, 18);
                            spannableStringBuilder1.setSpan(new StyleSpan(2), endIndex - 8, endIndex, 18);
                            spannableStringBuilder1.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), endIndex - 8, endIndex, 18);
                        } else {
                            spannableStringBuilder1.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.MUTED_TEXT_COLOR)), endIndex - 8, endIndex, 18);
                            spannableStringBuilder1.setSpan(new StyleSpan(2), endIndex - 8, endIndex, 18);
                            spannableStringBuilder1.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), endIndex - 8, endIndex, 18);
                        }
                        
                        holder.nameText.setText(spannableStringBuilder1);
                    }
                } else if (isAdminEdited) {
                    if (chatType == 4) {
                        long sTime = Long.valueOf(ChatHelper.getStringOrDefault(map.get("STIME"), null));
                        if (timestamp == sTime) {
                            holder.historyView.setState(true, holder.isOwn());
                        } else {
                            holder.historyView.setState(false, holder.isOwn());
                        }
                        return;
                    }

                    String label = holder.itemView.getContext().getString(com.zoho.chat.AppResources.StringIds.ADMIN_EDITED_LABEL);
                    String suffix = " (" + label + ")";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(suffix);

                    if (EmojiProcessor.getInstance().containsEmoji(text)) {
                        if (holder.isOwn()) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        } else {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        }
                        holder.labelText.setText(spannableStringBuilder);
                        holder.container.setVisibility(View.VISIBLE);
                        holder.container.setOnClickListener(v -> onAdminEditedMentionClick(map, v));
                    } else if (holder.isOwn()) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        holder.nameText.append(spannableStringBuilder);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ChatUtils.getColor(activity, com.zoho.chat.AppResources.ColorResources.MUTED_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        holder.nameText.append(spannableStringBuilder);
                    }
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public final void bindMentionsLine(MessageViewHolder holder, int position, String detail, int status) {
        try {
            boolean isDeliveredOrSent = status == ChatContract.SendStatus.SENT.value() || status == ChatContract.SendStatus.DELIVERED.value();

            hasUnread = false;
            Object mentions = null;

            if (detail != null) {
                mentions = JsonParser2.parseJsonValue(detail);
            }

            if (isGroupChat && position == 0 && isDeliveredOrSent &&
                    chatData != null && !holder.isLeftAligned() &&
                    mentions != null && mentions instanceof Hashtable &&
                    ((Hashtable) mentions).containsKey("mentions")) {

                String chatId = chatData.getChatId();
                String orgId = ChatHelper.getOrgId(currentUser);
                String currentUserZoid = ChatUtils.getZoid(currentUser);
                Map participants = chatData.getParticipants();

                SpannableStringBuilder builder = new SpannableStringBuilder();
                Hashtable mentionMap = (Hashtable) ((Hashtable) mentions).get("mentions");

                FontTextView tempTextView = new FontTextView(activity);
                tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                ChatUtils.applyFont(currentUser, tempTextView, FontProvider.getTypeface("Roboto-Medium"));

                Rect bounds = new Rect();
                Paint paint = tempTextView.getPaint();
                int totalCount = mentionMap.size();

                Set keys = mentionMap.keySet();
                ArrayList removedKeys = new ArrayList<>();

                int canMention;
                boolean isGroup;
                if (chatData instanceof ChannelChat) {
                    ChannelMember channel = ((ChannelChat) chatData).getChannel();
                    int channelType = ((ChannelChat) chatData).getChannelType();

                    canMention = (channel != null &&
                            ChatPermissions.canPerformChannelAction(currentUser, channelType, ChatPermissions.ChatAction.PARTICIPANTS) &&
                            ChannelRoles.hasPermission(channel, 6))
                            ? 1 : 0;
                    isGroup = false;
                } else if (chatData instanceof ParticipantChat) {
                    canMention = (ChatPermissions.canPerformGroupChatAction(currentUser, ChatPermissions.ChatAction.CREATE) &&
                            chatData.getParticipantCount() > 2) ? 1 : 0;
                    isGroup = true;
                } else {
                    canMention = 0;
                    isGroup = false;
                }

                Hashtable mentionNames = new Hashtable<>();
                if (canMention != 0 && participants != null) {
                    // Drop mentioned users who are already members or cannot be reached in this chat
                    for (String zuid : (Set<String>) keys) {
                        if (participants.containsKey(zuid)) {
                            --totalCount;
                        } else if (chatData instanceof BotChatInfo) {
                            removedKeys.add(zuid);
                            --totalCount;
                        } else if (chatData instanceof ChannelChat) {
                            ChannelChat channelChat = (ChannelChat) chatData;
                            int channelType = channelChat.getChannelType();
                            if (channelType == 1 || channelType == 3) {
                                Cursor cursor = ChatDbWriter.INSTANCE.executeRawQuery(
                                        currentUser,
                                        "Select * from zohocontact where ((ZOID like '%" + orgId +
                                                "%' OR ZOID like '%" + currentUserZoid +
                                                "%') AND ZUID like '%" + zuid.replace("'", "''") + "%')"
                                );

                                if (cursor.getCount() <= 0) {
                                    removedKeys.add(zuid);
                                    --totalCount;
                                }
                                cursor.close();
                            } else if (channelType == 2) {
                                String teamIds = channelChat.getOrgTeamIds();
                                if (teamIds != null && !teamIds.isEmpty()) {
                                    teamIds = "(" + teamIds + ")";
                                    Cursor cursor = ChatDbWriter.INSTANCE.executeRawQuery(
                                            currentUser,
                                            "Select * from zohochatgmembers where GID in " + teamIds + " AND ZUID like '%" + zuid.replace("'", "''") + "%'"
                                    );
                                    if (cursor.getCount() <= 0) {
                                        removedKeys.add(zuid);
                                        --totalCount;
                                    }
                                    cursor.close();
                                }
                            }
                        }
                    }

                    String others = activity.getString(com.zoho.chat.AppResources.StringIds.OTHERS_LABEL);
                    Iterator iterator = keys.iterator();
                    String finalNames = "";

                    // Join user names until the line no longer fits the screen, then summarize the rest
                    while (iterator.hasNext()) {
                        String zuid = (String) iterator.next();
                        if (!zuid.isEmpty() && (participants.isEmpty() || !participants.containsKey(zuid)) && !removedKeys.contains(zuid)) {
                            Hashtable mention = (Hashtable) mentionMap.get(zuid);
                            if (ChatHelper.toInteger(mention.get("type")).intValue() == 1) {
                                String display = (String) mention.get("name");
                                String resolvedName = ChatHelper.resolveDisplayName(currentUser, zuid, display);
                                String tempName = finalNames.isEmpty() ? finalNames + resolvedName : finalNames + ", " + resolvedName;
                                mentionNames.put(zuid, resolvedName);
                                String tempWithOthers = totalCount > 0 ? tempName + " & " + (totalCount - 1) + " " + others : tempName;

                                paint.getTextBounds(tempWithOthers, 0, tempWithOthers.length(), bounds);
                                if (bounds.width() + ChatUtils.dpToPx(32) > ScreenUtils.getWidth()) {
                                    finalNames = finalNames + " & " + totalCount + " " + others;
                                    break;
                                }
                                --totalCount;
                                finalNames = tempName;
                            }
                        }
                    }

                    int finalTotal = mentionNames.size();

                    if (!finalNames.isEmpty()) {
                        hasUnread = true;

                        int start = builder.length();
                        builder.append(finalNames);
                        int end = builder.length() + start;

                        builder.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new FontStyleSpan(FontProvider.mentionTypeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(" ");
                        builder.append(activity.getString(com.zoho.chat.AppResources.StringIds.VIEW_ALL_LABEL));
                        holder.countText.setText(builder);
                        holder.fileIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                        ChatUtils.applyFont(currentUser, holder.fileNameText, FontProvider.mentionTypeface);
                        holder.fileNameText.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                        holder.playIcon.setColorFilter(activity.getResources().getColor(com.zoho.chat.AppResources.ColorIds.ICON_COLOR));
                        holder.fileSizeText.setTextColor(activity.getResources().getColor(com.zoho.chat.AppResources.ColorIds.ICON_COLOR));
                        ChatUtils.applyFont(currentUser, holder.fileSizeText, FontProvider.mentionTypeface);
                        holder.linkPreviewLayout.setOnClickListener(v -> onMentionsClick(isGroup, chatId, finalTotal, mentionNames, holder, v));
                        holder.fileInfoLayout.setOnClickListener(v -> onMentionsMoreClick(position, v));
                    }
                }
            } else {
                holder.reactionsBar.setVisibility(View.GONE);
            }

            if (position == 0 && hasUnread) {
                holder.fileIcon.setVisibility(View.VISIBLE);
                holder.fileNameText.setVisibility(View.VISIBLE);
                holder.downloadBar.setVisibility(View.GONE);
                holder.reactionsBar.setVisibility(View.VISIBLE);
                return;
            }
            holder.reactionsBar.setVisibility(View.GONE);

        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

}
