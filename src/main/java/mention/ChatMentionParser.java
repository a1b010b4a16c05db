/*
 * Converts chat message text between stored mention tokens and display text. The replace methods
 * and parseMentions turn tokens into readable names carrying ColoredNameSpan, in place in a
 * SpannableStringBuilder, and look names up in the local database or the display-name helper.
 * buildMessageSpannable first formats the raw text, then runs the apply passes in a fixed order,
 * and each pass returns a new SpannableString whose names carry MentionSpan. toMessageMarkup and
 * spansToMarkup go the other way, turning ColoredNameSpan ranges back into tokens. Every loop uses
 * the same cycle of find, replace and matcher.reset, which rescans from the start, so each
 * replacement must leave no text that matches the pattern again.
 */
package mention;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import app.account.CliqUser;
import app.attachments.ColoredNameSpan;
import app.attachments.MentionSpan;
import app.chat.ThemeColors;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.HtmlTagHandler;
import app.chat.sync.MessageFormatter;

import com.zoho.chat.provider.ChatDbWriter;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has only static methods and keeps no fields. The only state that calls share is the text and the
 * optional Hashtable that callers pass in.
 */
public class ChatMentionParser {

	/**
	 * Replaces each match in place with the channel name stored for group 1, with no '@', and
	 * spans it as ColoredNameSpan type 3 in the theme's primary color. It changes and returns the
	 * same builder. Tokens that come before an unresolved id stay replaced.
	 */
	public static SpannableStringBuilder replaceChannelMentions(CliqUser cliqUser, Pattern userPattern,SpannableStringBuilder spannableString)
	{
		SpannableStringBuilder spannable = spannableString;
		Matcher matcher;
		try 
		{
			matcher = userPattern.matcher(spannable);
			while(matcher.find())
			{
				String mentionedid = matcher.group(1);
				Cursor cur = null;
				String mentioned_name = null;
				try {
					// Only the first row is read, so if several rows share the id, the first one
					// the cursor returns wins.
					cur = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"zohochannel", null, "OCID=? AND NAME IS NOT NULL ", new String[]{mentionedid}, null, null, null, null);
					if (cur.moveToNext()) {
						mentioned_name = cur.getString(cur.getColumnIndex("NAME"));
					}
				}catch (Exception e) {
					// a failed lookup leaves the name unresolved
				}
				finally {
					// If the query threw, cur is still null. The NullPointerException from close
					// is swallowed here.
					try {cur.close();} catch (Exception e) {}
				}
				
				// an unresolved channel ends the replacement
				if(mentioned_name == null)
				{
					return spannable;
				}
				// The start is saved before the replace so the span begins where the token was.
				// For example, "{#O12}" at index 5 that becomes "General" gets a span over 5..12.
				int matchpos = matcher.start();
				spannable.replace(matcher.start(), matcher.end(), mentioned_name);
				spannable.setSpan(new ColoredNameSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),mentionedid,mentioned_name,ChatHelper.toInteger(3)), matchpos, matchpos+mentioned_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Rescans from index 0 of the changed text. The inserted name has no braces, so it
				// cannot match again.
				matcher.reset(spannable);
			}

		} catch (Exception e) {
			return spannable;

		}
		return spannable;
	}
	
	/**
	 * Returns the id of the first old-format token whose type is 4. In the new format it returns
	 * group 1 of the first bot token. It returns null when nothing matches or anything throws, for
	 * example a non-numeric type segment.
	 */
	public static String extractMentionIdForType4(CliqUser cliqUser, String message){
		Pattern userPattern;
		try {
			String pattern = "\\{mention:.*?:mention\\}";
			//altering the regex with the new mention format
			if(ChatUtils.isNewMentionFormat(cliqUser)){
				// In this format the pattern matches only bot tokens, and group 1 holds the id.
				pattern = "\\{@(b-[0-9]*)\\}";
			}
			userPattern = Pattern.compile(pattern);
			Matcher matcher = userPattern.matcher(message);
			while (matcher.find()) {
				if(ChatUtils.isNewMentionFormat(cliqUser)){
					return matcher.group(1);
				}
				String mentionstring = matcher.group();
				// For example, "{mention:42:4:Bot:mention}" splits into ["{mention", "42", "4",
				// "Bot", "mention}"], giving id "42" and type "4". A colon inside the name only
				// shifts the parts after index 2.
				String[] idname = mentionstring.split(":");
				String senderId = idname[1];
				String type = idname[2];
				if(type != null && Integer.valueOf(type) == 4){
					return senderId;
				}
			}
		} catch (Exception e) {
		}
		return null;
	}
	
	/**
	 * Replaces the mention markup syntax by mention ex: {mention:<id>:1:<name>:mention} -> @<name>
	 * */
	public static Spannable parseMentions (CliqUser cliqUser,SpannableStringBuilder sb,int ctype)
	{
		// The old-format tokens are rewritten first. The short-token passes follow in a fixed
		// order: users, org groups, bots, channels, and then, if special mentions are enabled,
		// participants and available.
		Pattern userPattern;
		try {
			String pattern = "\\{mention:.*?:mention\\}";
			userPattern = Pattern.compile(pattern);
			Matcher matcher = userPattern.matcher(sb);
			while (matcher.find()) {

				String mentionstring = matcher.group();
				// For example, "{mention:7:1:Ann:mention}" gives id "7", type "1" and name "Ann".
				// A name that contains ':' is cut at its first colon.
				String[] idname = mentionstring.split(":");
				String senderId = idname[1];
				String type = idname[2];
				String name = idname[3];

				int matchpos = matcher.start();
				// A non-numeric type throws here, and the outer catch then skips the remaining
				// old-format tokens but still runs the short-token passes below.
				if(Integer.valueOf(type) != 3)
				{
					// For example, "{mention:7:1:Ann:mention}" at index 0 becomes "@Ann", and the
					// span covers 0..4, which is the name length plus one for '@'.
					sb.replace(matcher.start(), matcher.end(), "@"+name);
					sb.setSpan(new ColoredNameSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),senderId,name,ChatHelper.toInteger(type)), matchpos, matchpos+name.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				else
				{
					// Type 3 is written without '@', so its span is exactly the name length.
					sb.replace(matcher.start(), matcher.end(), name);
					sb.setSpan(new ColoredNameSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),senderId,name,ChatHelper.toInteger(type)), matchpos, matchpos+name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// Restarts the search on the edited builder. The replacement text has no
				// "{mention:" left to match.
				matcher.reset(sb);

			}

		} catch (Exception e) {
		}
		
		// The group takes digits only, so "{@G5}" and "{@b-5}" are left for the passes below.
		// "{@}" also matches, with an empty id.
		Pattern channelPattern = Pattern.compile("\\{@([0-9]*)\\}");
		replaceUserMentions(cliqUser,channelPattern,sb);
		
		Pattern groupPattern = Pattern.compile("\\{@G([0-9]*)\\}");
		replaceOrgGroupMentions(cliqUser,groupPattern,sb);
		
		Pattern botPattern = Pattern.compile("\\{@(b-[0-9]*)\\}");
		replaceBotMentions(cliqUser, botPattern, sb);
		
		//Matching for #channel type:mentions
		Pattern pattern = Pattern.compile("\\{#([OT][0-9]*)\\}");
		replaceChannelMentions(cliqUser,pattern,sb);
		
		// Both special tokens are matched by literal words, so they are rewritten only when this
		// check passes.
		if(ChatUtils.isSpecialMentionEnabled(cliqUser)){
			Pattern participantsPattern = Pattern.compile("\\{@(participants)\\}");
			replaceParticipantsTags(cliqUser, participantsPattern, sb, ctype);
			
			Pattern availablePattern = Pattern.compile("\\{@(available)\\}");
			replaceAvailableTags(cliqUser, availablePattern, sb);
		}
		
		return sb;
	}

	/**
	 * Replaces each match with the label ChatUtils returns for "participants", spanned as type 6
	 * with the matched text as the span id. If the label lookup or the span creation throws, the
	 * remaining matches stay as they are.
	 */
	public static SpannableStringBuilder replaceParticipantsTags( CliqUser cliqUser,Pattern userPattern,SpannableStringBuilder spannableString,
			int ctype) {
		SpannableStringBuilder spannable = spannableString;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(spannable);
		}catch (Exception e) {
			return spannable;

		}

		try {
			while(matcher.find())
			{
				String mentionedid = matcher.group(1);
				String mentioned_name;

				// The label is fetched again for each match rather than cached.
				mentioned_name = ChatUtils.getSpecialMentionLabel(cliqUser, "participants");

				int matchpos = matcher.start();
				spannable.replace(matcher.start(), matcher.end(), mentioned_name);
				spannable.setSpan(new ColoredNameSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),mentionedid,mentioned_name, ChatHelper.toInteger(6)), matchpos, matchpos+mentioned_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				matcher.reset(spannable);
			}
				
		} catch (Exception e) {
		}
	
		
		return spannable;

	}
	
	/**
	 * Same steps as replaceParticipantsTags, but it uses the "available" label and span type 7.
	 * Everything runs inside one try, so a failure while building the matcher also returns the
	 * builder unchanged.
	 */
	public static SpannableStringBuilder replaceAvailableTags( CliqUser cliqUser,Pattern userPattern,SpannableStringBuilder spannableString) {
		SpannableStringBuilder spannable = spannableString;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(spannable);
	
			while(matcher.find())
			{
				String mentionedid = matcher.group(1);
				String mentioned_name = null;
				mentioned_name = ChatUtils.getSpecialMentionLabel(cliqUser, "available");
				int matchpos = matcher.start();
				spannable.replace(matcher.start(), matcher.end(), mentioned_name);
				spannable.setSpan(new ColoredNameSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),mentionedid,mentioned_name, ChatHelper.toInteger(7)), matchpos, matchpos+mentioned_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				matcher.reset(spannable);
			}
		} catch (Exception e) {
		}
			
		
		
		return spannable;

	}
	

	/**
	 * Replaces the [name](zohoid:id) link syntax by the user's name carrying a mention span.
	 * */
	public static Spannable parseZohoIdLinks (CliqUser cliqUser, Activity cxt,SpannableStringBuilder sb)
	{
		Matcher matcher;
		try {
			//"[<mention name goes here>](zohoid:<id goes here>)
			String pattern = "(^|\\s|.)\\[((?:(?!]\\(.+?\\)).)+?)]\\(zohoid:([0-9]+?)\\)(?=$|\\s|.)";
			
			// Group 2 is the bracketed label and group 3 the numeric id. The negative lookahead
			// stops a label from stretching across a later "](...)" pair.
			Pattern userPattern = Pattern.compile(pattern);			
			matcher = userPattern.matcher(sb);
			
			while (matcher.find()) {

				String mentionedzohoid = matcher.group(3);
				String mentionedname = matcher.group(2);

				// A name found by the resolver replaces the label. When the resolver returns null,
				// the label from the text is shown.
				String sendername = ChatHelper.resolveDisplayName(cliqUser, mentionedzohoid, null);
				if (sendername != null)
				{
					mentionedname = sendername;
				}

				MentionSpan mention = new MentionSpan(cliqUser, cxt, 1,mentionedname, mentionedzohoid,Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),false);			

				String searchtext = "";
				searchtext = mentionedname + "";
				// Only the matched link is replaced; the text after it is kept.
				int endIndex = matcher.end();
				
				// The text is rebuilt into a new builder and sb is rebound to it. The builder
				// passed in keeps its text, so callers must use the returned value.
				CharSequence before = sb.subSequence(0, matcher.start());
				CharSequence after = sb.subSequence(endIndex, sb.length());
				 
				SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
				sb1.append(searchtext);
				sb1.append(after);
				SpannableStringBuilder sb2 = new SpannableStringBuilder(sb1);
				sb = sb2;
				String query = sb2.toString();
				// The search starts at the match start, which is where the inserted name now
				// begins, so the span lands on the inserted name and not on an earlier copy.
				int spanstart = query.indexOf(searchtext, matcher.start());
				if(spanstart != -1){
					sb2.setSpan(mention, spanstart, spanstart+searchtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				matcher.reset(sb2);
			
			}

		} catch (Exception e) {
		}
		return sb;
	}
	
	/**
	 * Rewrites tokens whose group 1 is an id and group 2 a name, choosing a branch by the type
	 * segment. Type "1" shows the prefix plus the resolved name, type "3" shows the stored channel
	 * name, and any other type shows the prefix plus the name. Each rewrite builds a new
	 * SpannableString. When fht is not null it records displayed text against the original name. A
	 * MentionSpan is attached only when islink is true, and any exception returns the text
	 * converted so far.
	 */
	public static SpannableString applyPrefixedMentions(CliqUser cliqUser, final Pattern userPattern,SpannableString spannableString,
												    	final char prefix,final Hashtable fht,final Context cxt,final TextView v,
												    	boolean istrim, final boolean islink, final int textcolor, boolean drawline)
	{
		SpannableString sb = spannableString;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(sb);
			
			while (matcher.find()) {

				String mentionstring = matcher.group(0);
				// With a limit of 4, "{mention:42:1:Ann:mention}" gives ["{mention", "42", "1",
				// "Ann:mention}"]. Only indexes 1 and 2 are used, and the name comes from group 2.
				String[] idname = mentionstring.split(":", 4);
				String senderId = idname[1];
				String type = idname[2];
				String mentionedname = matcher.group(2);
				int ctype = ChatHelper.toInteger(type);
				MentionSpan mention = new MentionSpan(cliqUser, cxt,ctype,mentionedname, senderId, textcolor,drawline);
				
				if(type != null && type.trim().length() > 0)
				{
					if(type.equalsIgnoreCase("1"))
					{
						String searchtext = "";
						searchtext = prefix + ChatHelper.resolveDisplayName(cliqUser, senderId, mentionedname);
						if(istrim)
						{
							// After the token, the next copy of the name plus one character is
							// also cut. For example, "{mention:42:1:Ann:mention}@Ann: hi" has its
							// token end at 26. The name is found at 27, so endIndex is 27+3+1 =
							// 31, the text after the cut is " hi", and the result is "@Ann hi".
							int startIndex = sb.toString().indexOf(mentionedname, matcher.end());
							int endIndex;
							if (startIndex == -1)
							{
								endIndex = matcher.end();
							}
							else
							{
								endIndex = startIndex + (mentionedname.length() + 1);
							}
							CharSequence before = sb.subSequence(0, matcher.start());
							CharSequence after = sb.subSequence(endIndex, sb.length());
							 
							SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
							sb1.append(searchtext);
							sb1.append(after);
							sb = new SpannableString(sb1);
						}
						else
						{
							int startIndex = sb.toString().indexOf(mentionedname, matcher.end());
							int endIndex;
							if (startIndex == -1)
							{
								endIndex = matcher.end();
							}
							else
							{
								endIndex = startIndex + (mentionedname.length() + 1);
							}
							
							CharSequence before = sb.subSequence(0, matcher.start());
							CharSequence after = sb.subSequence(endIndex, sb.length());
							 
							SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
							sb1.append(searchtext);
							sb1.append(after);
							sb = new SpannableString(sb1);
						}
						if(fht != null)
						{
							fht.put(searchtext, mentionedname);
						}
						// From here on, the displayed text is what the span search at the end of
						// the loop looks for.
						mentionedname = searchtext;
					}
					else if(type.equalsIgnoreCase("3"))
					{
						// Uses the same OCID lookup as replaceChannelMentions. If a row is found,
						// the stored name replaces the token. If no row is found, the name from
						// the token is kept.
						Cursor cur = null;
						try {
							cur = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"zohochannel", null, "OCID=? AND NAME IS NOT NULL ", new String[]{senderId}, null, null, null, null);
							if (cur.moveToNext()) {
								String channelname = cur.getString(cur.getColumnIndex("NAME"));
								if(channelname != null && channelname.trim().length() > 0)
								{
									int endIndex = 0;
									if(istrim)
									{
										int startIndex = sb.toString().indexOf(mentionedname, matcher.end());
										if (startIndex == -1)
										{
											endIndex = matcher.end();
										}
										else
										{
											// Unlike the type "1" branch, the cut here stops right
											// at the end of the name, so the character after it is
											// kept.
											endIndex = startIndex + mentionedname.length();
										}
										CharSequence before = sb.subSequence(0, matcher.start());
										 
										SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
										sb1.append(channelname);
										
										// Clamps endIndex so the subSequence call cannot run past
										// the end of the text.
										if(endIndex >= sb.length())
										{
											endIndex = sb.length();
										}
										
										sb1.append(sb.subSequence(endIndex, sb.length()));
										sb = new SpannableString(sb1);
									}
									else
									{
										int startIndex = sb.toString().indexOf(mentionedname, matcher.end());
										if (startIndex == -1)
										{
											endIndex = matcher.end();
										}
										else
										{
											endIndex = startIndex + mentionedname.length();
										}
										CharSequence before = sb.subSequence(0, matcher.start());
										 
										SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
										sb1.append(channelname);
										
										if(endIndex >= sb.length())
										{
											endIndex = sb.length();
										}
										
										sb1.append(sb.subSequence(endIndex, sb.length()));
										sb = new SpannableString(sb1);
									}
									if(fht != null)
									{
										fht.put(channelname, mentionedname);
									}
									mentionedname = channelname;
								}
							}
							else
							{
								String searchtext = "";
								searchtext = mentionedname + "";
								if(istrim)
								{
									int startIndex = sb.toString().indexOf(searchtext, matcher.end());
									int endIndex;
									if (startIndex == -1)
									{
										endIndex = matcher.end();
									}
									else
									{
										endIndex = startIndex + searchtext.length();
									}
									CharSequence before = sb.subSequence(0, matcher.start());
									 
									SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
									sb1.append(searchtext);
									
									if(endIndex >= sb.length())
									{
										endIndex = sb.length();
									}
									
									sb1.append(sb.subSequence(endIndex, sb.length()));
									sb = new SpannableString(sb1);
									
								}
								else
								{
									int startIndex = sb.toString().indexOf(searchtext, matcher.end());
									int endIndex;
									if (startIndex == -1)
									{
										endIndex = matcher.end();
									}
									else
									{
										endIndex = startIndex + searchtext.length();
									}
									
									CharSequence before = sb.subSequence(0, matcher.start());
									 
									SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
									sb1.append(searchtext);
									
									if(endIndex >= sb.length())
									{
										endIndex = sb.length();
									}
									
									sb1.append(sb.subSequence(endIndex, sb.length()));
									sb = new SpannableString(sb1);
								}
								if(fht != null)
								{
									fht.put(mentionedname, mentionedname);
								}
							}
						}catch (Exception e) {
							// The rethrow reaches the outer catch after the finally block closes
							// the cursor, and the method then returns the text built so far.
							throw new Exception(e);
						}
						finally {
							try {cur.close();} catch (Exception e) {}
						}
					}
					else
					{
						String ment = prefix + mentionedname;
						String searchtext = "";
						searchtext = ment + "";
						
						int endIndex;
						int startIndex = sb.toString().indexOf(searchtext, matcher.end());
						
						if (startIndex == -1)
						{
							endIndex = matcher.end();
						}
						else
						{
							// searchtext is one character longer than the name, so this cut also
							// takes one character after it. For example, with prefix '@',
							// "{mention:9:2:Team:mention}@Team: hi" finds "@Team" at 26, and
							// endIndex = 26+4+2 = 32 removes "@Team:" and keeps " hi".
							endIndex = startIndex + (mentionedname.length() + 2);
						}
						if (istrim)
						{
							// In trim mode every line break on both sides is stripped by
							// removeLineBreaks before the pieces are joined.
							CharSequence before = removeLineBreaks(sb.subSequence(0, matcher.start()));
							if(endIndex >= sb.length())
							{
								endIndex = sb.length();
							}
							CharSequence after = removeLineBreaks(sb.subSequence(endIndex,sb.length()));
							
							CharSequence combined = TextUtils.concat(before,searchtext,after);
							sb = new SpannableString(combined);
						}
						else
						{
							CharSequence before = sb.subSequence(0, matcher.start());
							CharSequence after = sb.subSequence(endIndex >= sb.length() ? sb.length() : endIndex ,sb.length());
							CharSequence combined = TextUtils.concat(before,searchtext,after);
							sb = new SpannableString(combined);
						}
						if(fht != null)
						{
							fht.put(searchtext, searchtext);
						}
						mentionedname = searchtext;
					}
				}
				
				
				// The search starts at the match start, the point where the inserted text begins,
				// so an earlier copy of the same name is skipped.
				int spanstart = sb.toString().indexOf(mentionedname, matcher.start());
				if(spanstart != -1 && islink)
				{
					sb.setSpan(mention, spanstart, spanstart+mentionedname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				matcher.reset(sb);

			}

		} catch (Exception e) {
			return sb;

		}
		return sb;
	}
	
	
	/**
	 * Replaces exactly the matched link, with no look-ahead cut, by the prefix plus the resolved
	 * name, and falls back to the label. The MentionSpan is type 1.
	 */
	public static SpannableString applyZohoIdLinks (CliqUser cliqUser, final Pattern userPattern,SpannableString spannableString,
												    final char prefix,final Hashtable fht,final Context cxt,final TextView v,
												    boolean istrim, final boolean islink,final int textcolor, boolean drawline)
	{
		SpannableString sb = spannableString;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(sb);
			while (matcher.find()) {
				String mentionedname = matcher.group(1);
				String mentionedzohoid = matcher.group(2);
				
				String sendername = ChatHelper.resolveDisplayName(cliqUser, mentionedzohoid, null);
				if (sendername != null)
				{
					mentionedname = sendername;
				}
				
				MentionSpan mention = new MentionSpan(cliqUser, cxt, 1,mentionedname, mentionedzohoid, textcolor,drawline);
				
				// For example, a link with label "Ann" and an id the resolver does not know
				// becomes "@Ann".
				mentionedname = prefix + mentionedname;
				String searchtext = "";
				searchtext = mentionedname + "";
				if(istrim)
				{
					int endIndex = matcher.end();
					CharSequence before = sb.subSequence(0, matcher.start());
					CharSequence after = sb.subSequence(endIndex, sb.length());
					 
					SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
					sb1.append(searchtext);
					sb1.append(after);
					sb = new SpannableString(sb1);
				}
				else
				{
					int endIndex = matcher.end();
					
					CharSequence before = sb.subSequence(0, matcher.start());
					CharSequence after = sb.subSequence(endIndex, sb.length());
					 
					SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
					sb1.append(searchtext);
					sb1.append(after);
					sb = new SpannableString(sb1);
				}
				if(fht != null)
				{
					fht.put(searchtext, searchtext);
				}
			
				int spanstart = sb.toString().indexOf(searchtext, matcher.start());
				if(spanstart != -1 && islink)
				{
					sb.setSpan(mention, spanstart, spanstart+searchtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				matcher.reset(sb);
			
			}
		} catch (Exception e) {
		}
		return sb;
		
	}
	
	/**
	 * Shows bot-style tokens with the name stored under the token's id in metadata, with the
	 * prefix added, and spans them as MentionSpan type 4. If an id has no metadata entry, the cast
	 * value is null and the call throws, which ends the pass.
	 */
	public static SpannableString applyMentionListMentions(CliqUser cliqUser, final Pattern userPattern,SpannableString spannableString,
            											   final char prefix,final Hashtable fht,final Context cxt,final TextView v,
            											   boolean istrim, final boolean islink,final int textcolor, boolean drawline , 
            											   Hashtable metadata)
	{
		SpannableString sb = spannableString;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(sb);
			while (matcher.find()) {
				String mentionedId = matcher.group(1);
				Hashtable mentionedIdHash = (Hashtable) metadata.get(mentionedId);
				// A missing "name" key gives "", so the token becomes the prefix alone.
				String mentionedname = ChatHelper.toStringOrDefault(mentionedIdHash.get("name"),"");
				
				MentionSpan mention = new MentionSpan(cliqUser, cxt, 4,mentionedname, mentionedId, textcolor,drawline);
				
				mentionedname = prefix + mentionedname;
				String searchtext = "";
				searchtext = mentionedname + "";
				
				int endIndex;
				endIndex =  matcher.end();
				if (istrim)
				{
					CharSequence before = removeLineBreaks(sb.subSequence(0, matcher.start()));
					CharSequence after = removeLineBreaks(sb.subSequence(endIndex,sb.length()));
				
					CharSequence combined = TextUtils.concat(before,searchtext,after);
					sb = new SpannableString(combined);
				}
				else
				{
					CharSequence before = sb.subSequence(0, matcher.start());
					CharSequence after = sb.subSequence(endIndex >= sb.length() ? sb.length() : endIndex ,sb.length());
					CharSequence combined = TextUtils.concat(before,searchtext,after);
					sb = new SpannableString(combined);
				}
				if(fht != null)
				{
					fht.put(searchtext, searchtext);
				}
				
				int spanstart = sb.toString().indexOf(searchtext, matcher.start());
				if(spanstart != -1 && islink)
				{
					sb.setSpan(mention, spanstart, spanstart+searchtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			
				matcher.reset(sb);
			}
		} catch (Exception e) {
		}
		return sb;
		
	}
	
	/**
	 * Looks up the name from metadata first, then checks the local channel table. A stored
	 * non-empty channel name replaces the token, and otherwise the metadata name is shown. The
	 * MentionSpan is type 3.
	 */
	public static SpannableString applyChannelLinks(CliqUser cliqUser, final Pattern userPattern,SpannableString spannableString,
            										final char prefix,final Hashtable fht,final Context cxt,final TextView v,
            										boolean istrim, final boolean islink,final int textcolor, boolean drawline, Hashtable metaData)
	{
		SpannableString sb = spannableString;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(sb);
			while (matcher.find()) {
				String mentionId = matcher.group(1);
				
				Hashtable metaHash = (Hashtable) metaData.get(mentionId);
				String mentionedname = ChatHelper.toStringOrDefault(metaHash.get("name"),"");
				MentionSpan mention = new MentionSpan(cliqUser, cxt, 3,mentionedname, mentionId, textcolor,drawline);
				
				String searchtext = mentionedname;
				String searchtext2 = "";
				int endIndex = 0;
				Cursor cur = null;
				try {
					cur = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"zohochannel", null, "OCID=? AND NAME IS NOT NULL ", new String[]{mentionId}, null, null, null, null);
					if (cur.moveToNext()) {
						String channelname = cur.getString(cur.getColumnIndex("NAME"));
						if(channelname != null && channelname.trim().length() > 0)
						{
							searchtext = mentionedname;
							if(istrim)
							{
								// The cut reaches to the end of the next copy of the metadata name
								// after the token, so any label that follows a token is absorbed
								// into it.
								int startIndex = sb.toString().indexOf(searchtext, matcher.end());
								if (startIndex == -1)
								{
									endIndex = matcher.end();
								}
								else
								{
									endIndex = startIndex + searchtext.length();
								}
								CharSequence before = sb.subSequence(0, matcher.start());
								 
								SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
								sb1.append(channelname);
								
								if(endIndex >= sb.length())
								{
									endIndex = sb.length();
								}
								
								sb1.append(sb.subSequence(endIndex, sb.length()));
								sb = new SpannableString(sb1);
							}
							else
							{
								int startIndex = sb.toString().indexOf(searchtext, matcher.end());
								if (startIndex == -1)
								{
									endIndex = matcher.end();
								}
								else
								{
									endIndex = startIndex + searchtext.length();
								}
								CharSequence before = sb.subSequence(0, matcher.start());
								 
								SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
								sb1.append(channelname);
								
								if(endIndex >= sb.length())
								{
									endIndex = sb.length();
								}
								
								sb1.append(sb.subSequence(endIndex, sb.length()));
								sb = new SpannableString(sb1);
							}
							if(fht != null)
							{
								// Records the stored channel name against the metadata name, so
								// the table maps displayed text back to the name given in
								// metadata.
								fht.put(channelname, searchtext);
							}
							searchtext = channelname;
						}
					}
					else
					{
						searchtext =  mentionedname;
						searchtext2 = ""+searchtext;
						if(istrim)
						{
							int startIndex = sb.toString().indexOf(searchtext, matcher.end());
							if (startIndex == -1)
							{
								endIndex = matcher.end();
							}
							else
							{
								endIndex = startIndex + searchtext.length();
							}
							CharSequence before = sb.subSequence(0, matcher.start());
							 
							SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
							sb1.append(searchtext);
							
							if(endIndex >= sb.length())
							{
								endIndex = sb.length();
							}
							
							sb1.append(sb.subSequence(endIndex, sb.length()));
							sb = new SpannableString(sb1);
							
						}
						else
						{
							int startIndex = sb.toString().indexOf(searchtext, matcher.end());
							if (startIndex == -1)
							{
								endIndex = matcher.end();
							}
							else
							{
								endIndex = startIndex + searchtext.length();
							}
							
							CharSequence before = sb.subSequence(0, matcher.start());
							 
							SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
							sb1.append(searchtext);
							
							if(endIndex >= sb.length())
							{
								endIndex = sb.length();
							}
							
							sb1.append(sb.subSequence(endIndex, sb.length()));
							sb = new SpannableString(sb1);
						}
						if(fht != null)
						{
							fht.put(searchtext2, searchtext2);
						}
						searchtext = searchtext2;
					}
				}catch (Exception e) {
					// The finally block closes the cursor, then the outer catch ends the pass and
					// keeps what was already converted.
					throw new Exception(e);
				}
				finally {
					try {cur.close();} catch (Exception e) {}
				}
				
				int spanstart = sb.toString().indexOf(searchtext, matcher.start());
				if(spanstart != -1 && islink)
				{
					sb.setSpan(mention, spanstart, spanstart+searchtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			
				matcher.reset(sb);
			}
		} 
		catch (Exception e) {
		}
		return sb;
		
	}
	
	public static SpannableString applyGroupMentions(CliqUser cliqUser, final Pattern userPattern,SpannableString spannableString,
			 final char prefix,final Hashtable fht,final Context cxt,final TextView v,boolean istrim,boolean islink,final int textcolor, boolean drawline , Hashtable metadata)
	{
		SpannableString sb = spannableString;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(sb);
			while (matcher.find()) {
				String mentionedId = matcher.group(1);
				Hashtable mentionedIdHash = (Hashtable) metadata.get("G"+mentionedId);
				String mentionedname = ChatHelper.toStringOrDefault(mentionedIdHash.get("name"),"");
				
				MentionSpan mention = new MentionSpan(cliqUser, cxt, 2,mentionedname, mentionedId, textcolor,drawline);
				
				mentionedname = prefix + mentionedname;
				String searchtext = "";
				searchtext = mentionedname + "";
				
				// Only the token itself is cut, so the text after it is kept as is.
				int endIndex = matcher.end(); 
				if(istrim)
				{
					CharSequence before = removeLineBreaks(sb.subSequence(0, matcher.start()));
					CharSequence after = removeLineBreaks(sb.subSequence(endIndex,sb.length()));
					 
					CharSequence combined = TextUtils.concat(before,searchtext,after);
					sb = new SpannableString(combined);
				}
				else
				{
					CharSequence before = sb.subSequence(0, matcher.start());
					CharSequence after = sb.subSequence(endIndex >= sb.length() ? sb.length() : endIndex ,sb.length());
					 
					CharSequence combined = TextUtils.concat(before,searchtext,after);
					sb = new SpannableString(combined);
				}
				if(fht != null)
				{
					fht.put(searchtext, searchtext);
				}
				
				int spanstart = sb.toString().indexOf(searchtext, matcher.start());
				if(spanstart != -1 && islink)
				{
					sb.setSpan(mention, spanstart, spanstart+searchtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			
				matcher.reset(sb);
			}
		} catch (Exception e) {
		}
		return sb;
		
	}
	
	
	public static SpannableString applyUserMentions(CliqUser cliqUser, final Pattern userPattern,SpannableString spannableString,
			 final char prefix,final Hashtable fht,final Context cxt,final TextView v,
			 boolean istrim,final boolean islink,final int textcolor,boolean drawline , Hashtable metadata)
	{
		SpannableString sb = spannableString;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(sb);
			while (matcher.find()) {
				String mentionedId = matcher.group(1);
				String mentionedname = ChatHelper.resolveDisplayName(cliqUser, mentionedId, null);
				if(mentionedname == null)
				{
					// This is reached only when the resolver returns null. A missing metadata
					// entry then throws and ends the pass.
					Hashtable mentionedIdHash = (Hashtable) metadata.get(mentionedId);
					mentionedname = ChatHelper.toStringOrDefault(mentionedIdHash.get("name"),"");
				}
				
				MentionSpan mention = new MentionSpan(cliqUser, cxt, 1,mentionedname, mentionedId, textcolor,drawline);
				
				mentionedname = prefix + mentionedname;
				String searchtext = "";
				searchtext = mentionedname + "";
				
				if(istrim)
				{
					int endIndex = matcher.end();
					CharSequence before = sb.subSequence(0, matcher.start());
					CharSequence after = sb.subSequence(endIndex,sb.length());
					 
					SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
					sb1.append(searchtext);
					sb1.append(after);
					sb = new SpannableString(sb1);
				}
				else
				{
					int endIndex = matcher.end();
					CharSequence before = sb.subSequence(0, matcher.start());
					CharSequence after = sb.subSequence(endIndex,sb.length());
					 
					SpannableStringBuilder sb1 = new SpannableStringBuilder(before);
					sb1.append(searchtext);
					sb1.append(after);
					sb = new SpannableString(sb1);
				}
				if(fht != null)
				{
					fht.put(searchtext, searchtext);
				}
				
				int spanstart = sb.toString().indexOf(searchtext, matcher.start());
				if(spanstart != -1 && islink)
				{
					sb.setSpan(mention, spanstart, spanstart+searchtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			
				matcher.reset(sb);
			}
		} catch (Exception e) {
		}
		return sb;
		
	}
	
	/**
	 * Handles whatever "{@...}" tokens the earlier passes left, reading the type and id from
	 * metadata and the displayed name from ChatUtils.getSpecialMentionName. The span type comes
	 * from metadata, not from a fixed number.
	 */
	public static SpannableString applyTypedMentions(CliqUser cliqUser, Pattern userPattern, final SpannableString sb, final char prefix, final Hashtable fht, final Context cxt, final TextView v, boolean trim, final boolean islink, final int textcolor, boolean isselection, Hashtable metaData) {
		
		SpannableString span = sb;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(span);
			while (matcher.find()) {
				String mentionId = matcher.group(1);
				Hashtable mention = (Hashtable) metaData.get(mentionId);
				int type = ChatHelper.toInteger(mention.get("type"));
				// The name comes from the metadata "id" value and not from the matched key, so two
				// keys that share an id display the same name.
				String name = ChatUtils.getSpecialMentionName(cliqUser,ChatHelper.toStringOrDefault(mention.get("id"),""));
				MentionSpan mentionSpan = new MentionSpan(cliqUser, cxt, type, name, mentionId, textcolor,isselection);
				
				String searchtext = prefix + name + "";
				int endIndex = matcher.end(); 
				if(trim)
				{
					CharSequence before = removeLineBreaks(span.subSequence(0, matcher.start()));
					CharSequence after =  removeLineBreaks(span.subSequence(endIndex,span.length()));
					
					CharSequence combined = TextUtils.concat(before, searchtext, after);
					span = new SpannableString(combined);
				}
				else
				{
					CharSequence before = span.subSequence(0, matcher.start());
					CharSequence after = span.subSequence(endIndex >= span.length() ? span.length() : endIndex, span.length());
					
					CharSequence combined = TextUtils.concat(before, searchtext, after);
					span = new SpannableString(combined);
				}
				if(fht != null)
				{
					fht.put(searchtext, searchtext);
				}
				
				int spanstart = span.toString().indexOf(searchtext, matcher.start());
				if(spanstart != -1 && islink)
				{
					span.setSpan(mentionSpan, spanstart, spanstart+searchtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					
				}
				matcher.reset(span);
			}
		} catch (Exception e) {
		}
		
		return span;
		
	}
	
	/**
	 * Returns true when every '@' left in the message belongs to one of the mention spans of the input.
	 * */
	public static boolean hasOnlyResolvedMentions(EditText editText, String message)
	{
		// Deletes each span's "@name" from the message and returns true if no '@' is left or only
		// whitespace remains. For example, "hi @Ann and @Bob" with a span only for Ann leaves "hi
		// and @Bob", which gives false. Any exception gives false.
		try {
			ColoredNameSpan[] spans = editText.getText().getSpans(0, editText.getText().length(), ColoredNameSpan.class);
			int length = spans.length;
			for(int i = 0; i < length; i++)
			{
				message = message.replace("@" + spans[i].getName(), "");
			}
			return message == null || !message.contains("@") || message.trim().isEmpty();
		} catch (Exception e) {
			return false;
		}
	}
	
	private static SpannableStringBuilder replaceBotMentionsPlaceholder() { return null; }
	
	/**
	 * Looks up each group 1 id by ID in the bot table, writes "@" plus the name, and spans it as
	 * type 4, covering the name length plus one. Like the channel pass, it stops at the first id
	 * with no stored name.
	 */
	public static SpannableStringBuilder replaceBotMentions(CliqUser cliqUser, Pattern userPattern,SpannableStringBuilder spannableString)
	{
		SpannableStringBuilder spannable = spannableString;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(spannable);
			while(matcher.find())
			{
				String mentionedid = matcher.group(1);
				
				Cursor cur = null;
				String mentioned_name = null;
				try {
			
					cur = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"bot", null, "ID=? AND NAME IS NOT NULL ", new String[]{mentionedid}, null, null, null, null);
					if (cur.moveToNext()) {
						mentioned_name = cur.getString(cur.getColumnIndex("NAME"));
					}
				}catch (Exception e) {
					// a failed lookup leaves the name unresolved
				}
				finally {
					try {cur.close();} catch (Exception e) {}
				}
				
				// an unresolved bot ends the replacement
				if(mentioned_name == null)
				{
					return spannable;
				}
				int matchpos = matcher.start();
				spannable.replace(matcher.start(), matcher.end(), "@"+mentioned_name);
				spannable.setSpan(new ColoredNameSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),mentionedid,mentioned_name, ChatHelper.toInteger(4)), matchpos, matchpos+mentioned_name.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				matcher.reset(spannable);

			}

		} catch (Exception e) {
			return spannable;

		}
		return spannable;
	}
	
	/**
	 * Looks up each group 1 id by ORGID in the org-group table, writes "@" plus the name, and
	 * spans it as type 2. It stops at the first id with no stored name.
	 */
	public static SpannableStringBuilder replaceOrgGroupMentions(CliqUser cliqUser, Pattern userPattern,SpannableStringBuilder spannableString)
	{
		SpannableStringBuilder spannable = spannableString;
		Matcher matcher;
		try {
			matcher = userPattern.matcher(spannable);
			while(matcher.find())
			{
				String mentionedid = matcher.group(1);
				Cursor cur = null;
				String mentioned_name = null;
				try{
				cur = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"zohochatorggroup", null, "ORGID=? AND NAME IS NOT NULL ", new String[]{mentionedid}, null, null, null, null);
				if (cur.moveToNext()) {
					mentioned_name = cur.getString(cur.getColumnIndex("NAME"));
				}
				}catch (Exception e) {
					// a failed lookup leaves the name unresolved
				}
				finally {
					try {cur.close();} catch (Exception e) {}
				}
				
				// an unresolved group ends the replacement
				if(mentioned_name == null)
				{
					return spannable;
				}
				int matchpos = matcher.start();
				spannable.replace(matcher.start(), matcher.end(), "@"+mentioned_name);
				spannable.setSpan(new ColoredNameSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),mentionedid,mentioned_name,ChatHelper.toInteger(2)), matchpos, matchpos+mentioned_name.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				matcher.reset(spannable);
			}

		}
		catch (Exception e) {
			return spannable;

		}
		return spannable;
	}
	
	public static SpannableStringBuilder replaceUserMentions(CliqUser cliqUser, Pattern userPattern,SpannableStringBuilder spannableString)
	{
		SpannableStringBuilder spannable = spannableString;
		Matcher matcher;
		try {

			matcher = userPattern.matcher(spannable);
			while(matcher.find())
			{
				String mentionedid = matcher.group(1);
				String mentioned_name = ChatHelper.resolveDisplayName(cliqUser, mentionedid, null);
				if(mentioned_name == null)
				{
					mentioned_name = mentionedid;
				}
				int matchpos = matcher.start();
				spannable.replace(matcher.start(), matcher.end(), "@"+mentioned_name);
				spannable.setSpan(new ColoredNameSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)),mentionedid,mentioned_name,ChatHelper.toInteger(1)), matchpos, matchpos+mentioned_name.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				matcher.reset(spannable);

			}

		} catch (Exception e) {
			return spannable;

		}
		return spannable;
	}
	
	
	
	/**
	 * Shortcut with trim and links on, color 0 and no selection style, in display mode rather than
	 * copy mode.
	 */
	public static Spannable parseMessage(final CliqUser cliqUser,final Context cxt,String str,final TextView v,Hashtable metadata,String chat_id, boolean parsehtml)
	{
		return buildMessageSpannable(cliqUser, false, cxt, str, v, true, true, 0, false, metadata, chat_id, parsehtml);
	}
	
	public static Spannable parseMessageWithLinks(final CliqUser cliqUser,final Context cxt,String str,final TextView v,boolean islink,Hashtable metadata,String chat_id, boolean parsehtml)
	{
		return buildMessageSpannable(cliqUser, false, cxt, str, v, true, islink, 0, false, metadata, chat_id, parsehtml);
	}
	
	public static Spannable parseMessageWithOptions(final CliqUser cliqUser,final Context cxt,String str,final TextView v,boolean trim,boolean islink,int textcolor,boolean isselection,Hashtable metadata,String chat_id, boolean parsehtml)
	{
		return buildMessageSpannable(cliqUser, false, cxt, str, v, trim, islink, textcolor, isselection, metadata, chat_id, parsehtml);
	}
	
	/**
	 * Formats the text, either as HTML or with MessageFormatter, moves mention tokens back onto
	 * their line, then runs the mention passes. The output of each pass feeds the next. isCopy
	 * skips link and format handling, and trim, islink, textcolor and isselection are passed down
	 * to every pass.
	 */
	public static Spannable buildMessageSpannable(final CliqUser cliqUser,boolean isCopy,final Context cxt,String str,final TextView v,boolean trim,boolean islink,int textcolor,boolean isselection,Hashtable metadata,String chat_id, boolean parsehtml)
	{
		Hashtable fht = null;
		// The lookup table is made only when a TextView is given. The passes fill it only when it
		// is not null.
		if(v != null)
		{
			fht = new Hashtable();
		}
		
		// sb always holds the result of the last finished step, so an exception returns that
		// partial result instead of nothing.
		SpannableString sb = new SpannableString(str);
		try
		{
			CharSequence before = TextUtils.concat(str.trim());
			sb = new SpannableString(before);
			Spanned spanned;
			if (parsehtml) {
				// Renaming the strong tags makes Html.fromHtml treat them as unknown tags, which
				// it hands to HtmlTagHandler instead of applying its own bold style.
				spanned = Html.fromHtml(str.replaceAll("<strong>", "<cliq_strong>")
						.replaceAll("</strong>", "</cliq_strong>"),
						2, null, new HtmlTagHandler(v, textcolor));
				if (!isCopy) {
					spanned = MessageFormatter.applyLinks(cliqUser, cxt, textcolor,
							new SpannableStringBuilder(spanned));
				}
			} else {
				if (!isCopy) {
					spanned = MessageFormatter.format(cliqUser, cxt,
							new SpannableStringBuilder(str), textcolor, textcolor, textcolor,
							false);
				} else {
					spanned = new SpannableStringBuilder(str);
				}
			}
			// The line-break fix runs on the formatted text so that mention tokens the formatter
			// split across lines sit inline before the patterns search for them.
			before = TextUtils.concat(fixMentionLineBreaks(spanned));
			sb = new SpannableString(before);
			// Tokens with the long {mention:...} form, including the add and remove member forms,
			// are rewritten only for HTML input.
			if(parsehtml) {
				// The type segment must be one or more digits from 1 to 9, so a type of 0 does not
				// match and its token is left as raw text.
				sb = applyPrefixedMentions(cliqUser, Pattern.compile("\\{mention:(.*?):(?:[1-9]+):(.*?):mention\\}"), sb, '@', fht, cxt, v, trim,
						islink, textcolor, isselection);
				sb = applyPrefixedMentions(cliqUser, Pattern.compile("\\{addchatmember:(.*?):(?:[1-9]+):(.*?):addchatmember\\}"), sb, '+',
						fht, cxt, v, trim, islink, textcolor, isselection);
				
				sb = applyPrefixedMentions(cliqUser, Pattern.compile("\\{deletechatmember:(.*?):(?:[1-9]+):(.*?):deletechatmember\\}"), sb, '-',
						fht, cxt, v, trim, islink, textcolor, isselection);
			}
			sb = applyZohoIdLinks (cliqUser, Pattern.compile("\\[((?:(?!\\]\\(.+?\\)).)+?)]\\(zohoid:([0-9]+?)\\)"),sb,'@', fht, cxt, v, trim,
																				  							  islink, textcolor,isselection);
			// The specific short-token patterns run first, so the catch-all "{@(.+?)}" pass only
			// sees tokens they left. The "{+@" and "{-@" tokens do not start with "{@", so the
			// catch-all does not consume them before their own passes.
			if(metadata != null && metadata.containsKey("mentions"))
			{
				Hashtable metaData = (Hashtable) metadata.get("mentions");
				sb = applyUserMentions (cliqUser, Pattern.compile("\\{@([0-9]*)\\}"), sb,'@', fht, cxt, v, trim, islink, textcolor,isselection, metaData);
				sb = applyGroupMentions(cliqUser, Pattern.compile("\\{@G([0-9]*)\\}"),sb, '@', fht, cxt, v, trim, islink, textcolor,isselection,metaData);
				sb = applyMentionListMentions(cliqUser, Pattern.compile("\\{@(b-[0-9]*)\\}"), sb, '@', fht, cxt, v, trim, islink, textcolor, isselection, metaData);
				sb = applyChannelLinks (cliqUser, Pattern.compile("\\{#([OT][0-9]*)\\}"),sb,'@', fht, cxt, v,trim,
																				  islink, textcolor,isselection,metaData);
				sb = applyTypedMentions (cliqUser, Pattern.compile("\\{@(.+?)\\}"),sb,'@', fht, cxt, v, trim, islink, textcolor,isselection, metaData);					  							  
				sb = applyUserMentions (cliqUser, Pattern.compile("\\{\\+@([0-9]*)\\}"), sb,'+', fht, cxt, v, trim, islink, textcolor,isselection, metaData);
				sb = applyUserMentions (cliqUser, Pattern.compile("\\{\\-@([0-9]*)\\}"), sb,'-', fht, cxt, v, trim, islink, textcolor,isselection, metaData);
			}
		}
		catch(Exception e)
		{
			// The exception is only turned into a string, and sb is returned as it is.
			Log.getStackTraceString(e);
		}
		return sb;
	}
	
	/**
	 * Turns each ColoredNameSpan back into a token. The old format writes a hidden div with the
	 * long token followed by a visible name span. The new format writes a short token and records
	 * {id, type, name} in a metadata table. The table is added to objmetadata under "mentions"
	 * only when it is not empty, and the result is trimmed.
	 */
	public static String toMessageMarkup(CliqUser cliqUser, SpannableStringBuilder sb, Hashtable objmetadata){
		Hashtable metadata = new Hashtable();
		boolean isMentionNew = ChatUtils.isNewMentionFormat(cliqUser);
		ColoredNameSpan[] cs = sb.getSpans(0, sb.length(), ColoredNameSpan.class);
		for(ColoredNameSpan ids : cs){
			// Positions are read inside the loop, so shifts from earlier replacements are already
			// counted.
			int start = sb.getSpanStart(ids);
			int end = sb.getSpanEnd(ids);
			// The span is removed before its text is replaced, so it does not stay attached to the
			// inserted markup.
			sb.removeSpan(ids);
			
			// Type 0 is written as 1, the user form.
			int type = ids.getType() == 0?1:ids.getType();
			
			if(!isMentionNew){
				if(type != 3){
					sb.replace(start,end,"<div prop=\"mention\" style=\"display:none\">{mention:"+ids.getId()+":"+type+":"+ids.getName()+":mention}</div>"+"<span prop=\"dname\">@"+ids.getName()+": </span>");
				}
				else{
					sb.replace(start,end,"<div prop=\"mention\" style=\"display:none\">{mention:"+ids.getId()+":"+type+":"+ids.getName()+":mention}</div>"+"<span prop=\"dname\">"+ids.getName()+": </span>");
				}
			}else{
				
				String id = ids.getId();
				// The "G" prefix makes the metadata key match the key that applyGroupMentions
				// builds from "{@G<id>}".
				if(type == 2)
				{
					id = "G" + id;
				}
				Hashtable obj = new Hashtable();
				obj.put("id", ids.getId());
				obj.put("type",type);
				obj.put("name", ids.getName());
				// Two spans with the same key write the same entry, and the later one overwrites
				// the earlier.
				metadata.put(id,obj);
				
				switch(type){
				case 1:
					sb.replace(start,end,"{@"+ids.getId()+"}");
					break;
				case 2:
					sb.replace(start,end,"{@G"+ids.getId()+"}");
					break;
				case 4:
					sb.replace(start,end,"{@"+ids.getId()+"}");
					break;
				case 3:
					sb.replace(start,end,"{#"+ids.getId()+"}");
					break;
				// Types 6 and 7 write ChatUtils' special-mention id, while the metadata entry is
				// still keyed by the span's own id.
				case 6:
					sb.replace(start, end, "{@" + ChatUtils.getSpecialMentionId(cliqUser, 6) + "}");
					break;
				case 7:
					sb.replace(start, end, "{@" + ChatUtils.getSpecialMentionId(cliqUser, 7) + "}");
					break;
				// For any other type the span is dropped and its visible text is kept as plain
				// text.
				default:
					break;
				}
			}
		}
		// objmetadata is written to only when at least one span was seen in the new format. If
		// that happens and objmetadata is null, this line throws.
		if(!metadata.isEmpty())objmetadata.put("mentions", metadata);
		return sb.toString().trim();
	}
	
	/**
	 * Replaces each hidden-div and visible-name pair with the div's inner text, so only the token
	 * remains. For example, the old-format output for Ann becomes "{mention:42:1:Ann:mention}". If
	 * anything throws, the input is returned unchanged.
	 */
	public static String stripMentionMarkup(String sb){
		try {
			// Group 2 is the div's inner text. Groups 1 and 3 are matched only so that the whole
			// pair is consumed.
			Pattern p = Pattern.compile("<div prop=\"mention\"(.*?)>(.*?)</div><span prop=\"dname\">(.*?)</span>");
			Matcher m = p.matcher(sb);
			StringBuffer result = new StringBuffer();
	        while (m.find()) {
	            // The group text is quoted, so a '$' or '\' in a token is inserted literally.
	            m.appendReplacement(result, Matcher.quoteReplacement(m.group(2)));
	        }
	        m.appendTail(result);
	        sb = result.toString();
		}catch(Exception e){
		}
		return sb;
	}
	
	/**
	 * Same conversion as toMessageMarkup, without metadata. The old format writes the bare long
	 * token with no div wrapper, and the result is not trimmed.
	 */
	public static String spansToMarkup(CliqUser cliqUser, SpannableStringBuilder sb){
		ColoredNameSpan[] cs = sb.getSpans(0, sb.length(), ColoredNameSpan.class);
		for(ColoredNameSpan ids : cs){
			int start = sb.getSpanStart(ids);
			int end = sb.getSpanEnd(ids);
			sb.removeSpan(ids);
			
			int type = ids.getType() == 0?1:ids.getType();
			
			// The format is checked again for each span rather than once before the loop.
			if(!ChatUtils.isNewMentionFormat(cliqUser)){
				sb.replace(start,end,"{mention:"+ids.getId()+":"+type+":"+ids.getName()+":mention}");
			}else{
				switch(type){
				case 1:
					sb.replace(start,end,"{@"+ids.getId()+"}");
					break;
				case 2:
					sb.replace(start,end,"{@G"+ids.getId()+"}");
					break;
				case 4:
					sb.replace(start,end,"{@"+ids.getId()+"}");
					break;
				case 3:
					sb.replace(start,end,"{#"+ids.getId()+"}");
					break;
				case 6:
					sb.replace(start, end, "{@" + ChatUtils.getSpecialMentionId(cliqUser, 6) + "}");
					break;
				case 7:
					sb.replace(start, end, "{@" + ChatUtils.getSpecialMentionId(cliqUser, 7) + "}");
					break;
				default:
					break;
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * Each '\n' is removed, together with a second '\n' that directly follows it. A '\n' in the last
	 * position is kept, because the loop stops one short of the end. If anything throws, the input
	 * is returned unchanged.
	 */
	public static CharSequence removeLineBreaks(CharSequence cs){
		try{
			SpannableStringBuilder sb = new SpannableStringBuilder(cs);
			for(int i=0;i<sb.length()-1;i++){
				if(sb.charAt(i)=='\n'){
					// After a removal, i still advances, so the character that slides into
					// position i is not checked. For example, "a\n\n\nb" first loses the breaks at
					// 1..3, giving "a\nb", and the scan goes on from index 2, which keeps that
					// '\n'.
					sb.replace(i,sb.charAt(i+1)=='\n' ? i+2 : i+1,"");
				}
			}
			return sb.subSequence(0,sb.length());
		}catch(Exception e){
		}
		return cs;
	}
	
	/**
	 * Where a '\n' is followed, after exactly one character, by "{mention", the '\n' and that
	 * character are replaced by one space. For example, "hi\n\n{mention:..." becomes "hi
	 * {mention:...". The check i+12 < length skips positions too near the end, and a '\n' directly
	 * before "{mention" is left as it is.
	 */
	public static Spannable fixMentionLineBreaks(Spanned cs){
		SpannableStringBuilder sb = new SpannableStringBuilder(cs);
		try{
			for(int i=0;i<sb.length()-1;i++){
				if(sb.charAt(i)=='\n' && i+12 < sb.length()){
					if(sb.subSequence(i+2, i+10).toString().equals("{mention")){
						sb.replace(i,i+2," ");
					}
				}
			}
			return sb;
		}catch(Exception e){
		}
		return sb;
	}
	
}
