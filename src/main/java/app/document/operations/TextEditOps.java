/*
 * Turns edits on a TextBody into lists of Component operations addressed by comma-separated field
 * paths, then applies each list to a builder of the body through
 * DocumentOperationApplier.applyComponents. The edits are inserts of text, paragraphs or portions,
 * deletions of a character range, and property, style or animation updates. applyOperations runs a
 * component's Text entries in order, each on the previous result. Every edit resolves its range
 * through TextRangeUtil into start and end Positions; -1 in all three indexes marks an unset
 * position, filled in from the end of the body. Multi-entry deletions run from the highest index
 * down, so no removal renumbers an entry still pending.
 */
package app.document.operations;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component;
import com.zoho.shapes.AnimationDataProtos.AnimationData;
import com.zoho.shapes.ParagraphProtos.Paragraph;
import com.zoho.shapes.PortionPropsProtos.PortionProps;
import com.zoho.shapes.PortionProtos.Portion;
import com.zoho.shapes.TextBodyProtos.TextBody;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.document.operations.TextRange.Position;
import builders.UrlBuilder;
import com.googlecode.protobuf.format.JsonFormat;
import collections.ListUtil;
import app.util2.StringConcatKt;
import strings.StringUtils;

/**
 * Stateless: all members are static, and the one shared field is a compiled pattern that this
 * class only reads.
 */
public class TextEditOps {

    /**
     * matches() must consume the whole input, so only a value that is exactly one newline matches;
     * applyInsert uses this to tell a paragraph break from ordinary text.
     */
    public static Pattern emptyPattern = Pattern.compile("\n");

    /**
     * Deletes the inclusive character range from start to end: the end charIndex names the last
     * removed character, so a kept tail is taken from end.charIndex + 1. Three shapes are handled:
     * both positions unset, start and end inside one paragraph, and a range that spans paragraphs
     * or starts at a paragraph boundary (start portionIndex -1). Operations are collected against
     * the unchanged input body, and later indexes are chosen as if earlier operations in the list
     * had already run, for example the tail written at deleteFrom + 1 after the middle portions
     * are gone.
     */
    public static TextBody applyDelete(TextBody shapes, Component.Text text,
                                       DocumentFetcher documentFetcher) throws Exception {
        TextRange range = TextRangeUtil.getRangeFromText(text, shapes);
        Position currPosition = range.start;
        Position endPosition = range.end;
        List<Component> opList = new ArrayList<Component>();
        // With no range at all, only a trailing empty paragraph is removed, and only when it is
        // not paragraph 0, so the body keeps at least one paragraph.
        if (isUnset(currPosition) && isUnset(endPosition)) {
            int quertIndex = shapes.getParasList().size() - 1;
            if (quertIndex > 0 && isEmptyParagraph(shapes.getParas(quertIndex))) {
                opList.add(deleteParagraph(quertIndex));
            }
        } else {
            // Same-paragraph branch; it needs a real start portion, so a start at portionIndex -1
            // goes to the multi-paragraph branch below even when both positions share a paragraph.
            if (currPosition.paragraphIndex == endPosition.paragraphIndex && currPosition.portionIndex != -1) {
                Paragraph paragraph = shapes.getParas(currPosition.paragraphIndex);
                List<Portion> portions = paragraph.getPortionsList();
                Portion portion = paragraph.getPortions(currPosition.portionIndex);
                String currentPortion = portion.getT();
                int start = currPosition.portionIndex;
                if (start == endPosition.portionIndex) {
                    if (portion.getType() != Portion.PortionType.LINEBREAK && !portion.hasField()) {
                        // Whole portion selected while other portions remain: delete it
                        if (currPosition.charIndex == 0 && endPosition.charIndex == currentPortion.length() - 1 && portions.size() > 1) {
                            opList.add(deletePortion(currPosition.paragraphIndex, currPosition.portionIndex));
                        } else {
                            // Partial removal rewrites the portion text, keeping what lies outside
                            // the inclusive range. For "hello" with charIndex 1 to 3, the slices
                            // "h" and "o" are kept; from 0 to 2 leaves "lo"; from 2 to 4 leaves
                            // "he". A whole-portion selection in a single-portion paragraph also
                            // lands here and leaves an empty string, so the paragraph keeps its
                            // portion.
                            String updatedText;
                            if (currPosition.charIndex == 0) {
                                updatedText = currentPortion.substring(endPosition.charIndex + 1, currentPortion.length());
                            } else if (endPosition.charIndex == currentPortion.length() - 1) {
                                updatedText = currentPortion.substring(0, currPosition.charIndex);
                            } else {
                                updatedText = StringUtils.concat(currentPortion.substring(0, currPosition.charIndex),
                                        currentPortion.substring(endPosition.charIndex + 1, currentPortion.length()));
                            }
                            opList.add(portionUpdate(currPosition.paragraphIndex, currPosition.portionIndex, updatedText));
                        }
                    } else {
                        // if the selected text is linebreak or field,  delete it
                        opList.add(deletePortion(currPosition.paragraphIndex, currPosition.portionIndex));
                        //if only a linebreak or field element is present , inserting an empty portion.
                        if (portions.size() <= 1) {
                            // Portion 0 of the input paragraph is the line break or field being
                            // deleted, so the placeholder portion keeps its formatting.
                            PortionProps props = paragraph.getPortions(0).getProps();
                            Portion.Builder emptyPortion = Portion.newBuilder();
                            emptyPortion.setProps(props);
                            opList.add(insertPortion(currPosition.paragraphIndex, 0, emptyPortion.build(), null, null));
                        }
                    }
                } else {
                    // Retain the text before the selection
                    if (currPosition.charIndex > 0) {
                        // The start portion is cut to the text before the selection and survives;
                        // the deletion range then begins after it.
                        currentPortion = currentPortion.substring(0, currPosition.charIndex);
                        opList.add(portionUpdate(currPosition.paragraphIndex, currPosition.portionIndex, currentPortion));
                    } else {
                        // Starting at character 0 means the start portion goes too, so start steps
                        // back by one, since deletePortions removes the entries after its
                        // fromIndex. A start at portion 0 gives -1 here, which marks a selection
                        // that begins at the very start of the paragraph.
                        start--;
                    }
                    // Re-reads the portion list from the same unchanged input, so it holds the
                    // same entries as before.
                    portions = shapes.getParas(currPosition.paragraphIndex).getPortionsList();
                    Portion lastPortion = portions.get(endPosition.portionIndex);
                    int end = endPosition.portionIndex;
                    String endPortion = "";
                    int endLength = -1;
                    // deleteFrom is the index after which portions are removed; endLength stays -1
                    // for a line break or field end, which keeps the tail step below from running
                    // because no charIndex is below -2.
                    int deleteFrom = 0;
                    // set when every portion is selected and the first one is kept as an empty portion
                    boolean clearedFirst;
                    // The end portion's type decides how much of it goes: a text end may keep a
                    // tail, while a line break or field end is removed whole.
                    if (lastPortion.getType() != Portion.PortionType.LINEBREAK && !lastPortion.hasField()) {
                        endPortion = lastPortion.getT();
                        endLength = endPortion.length();
                        if (endPosition.charIndex == endLength - 1) {
                            // start < 0 with the last portion as end means every portion is
                            // selected: portion 0 is blanked instead of removed and deleteFrom
                            // stays 0, so portions 1 to end are deleted and the paragraph keeps
                            // one empty portion.
                            if (start < 0 && end == portions.size() - 1) {
                                opList.add(portionUpdate(currPosition.paragraphIndex, 0, ""));
                                clearedFirst = true;
                            } else {
                                clearedFirst = false;
                                deleteFrom = start;
                            }
                        } else {
                            //If the end character is not the last character of the portion, retain not-selected characters
                            end = endPosition.portionIndex - 1;
                            // end moves back one so the end portion survives the deletion; its
                            // text is trimmed to the tail afterwards.
                            clearedFirst = false;
                            deleteFrom = start;
                        }
                    } else if (start < 0 && end == portions.size() - 1) {
                        opList.add(portionUpdate(currPosition.paragraphIndex, 0, ""));
                        clearedFirst = true;
                    } else {
                        clearedFirst = false;
                        deleteFrom = start;
                    }
                    // delete selected portions
                    opList.addAll(deletePortions(currPosition.paragraphIndex, deleteFrom, end));

                    //insert the remaining part of the end portion after the retained portion
                    if (!clearedFirst && endPosition.charIndex < endLength - 1) {
                        // After deletion the surviving end portion sits right after the retained
                        // start, at deleteFrom + 1. Example: portions "ab", "cd", "ef" with start
                        // at portion 0 char 1 and end at portion 2 char 0: portion 0 becomes "a",
                        // portion 1 is deleted, and the old "ef", now at index 1, becomes "f".
                        currentPortion = endPortion.substring(endPosition.charIndex + 1, endLength);
                        opList.add(portionUpdate(currPosition.paragraphIndex, deleteFrom + 1, currentPortion));
                    }
                }
            } else {
                // Multi-paragraph branch: paraIndex is the paragraph that receives what remains of
                // the end paragraph, and diffIndex tracks the index of the last portion kept in
                // it, so that moved portions are inserted right after it.
                int paraIndex = currPosition.paragraphIndex;
                int diffIndex;
                //Handling start paragraph selection
                if (currPosition.portionIndex == -1) {
                    // A start at a paragraph boundary means the break before this paragraph is
                    // deleted, so the previous paragraph becomes the receiver. When the range
                    // starts at paragraph 0 there is none, and paraIndex and diffIndex both become
                    // -1.
                    if (--paraIndex != -1) {
                        Paragraph paragraph = shapes.getParas(paraIndex);
                        diffIndex = paragraph != null && paragraph.getPortionsList() != null &&
                                paragraph.getPortionsList().size() != 0 ?
                                paragraph.getPortionsList().size() - 1 : 0;
                        // An end paragraph of -1 stands for the last paragraph.
                        int toPara = endPosition.paragraphIndex == -1 ? shapes.getParasList().size() - 1 :
                                endPosition.paragraphIndex;
                        Paragraph toParag = shapes.getParas(toPara);
                        // An empty receiver loses its only portion when the end paragraph has
                        // content, and diffIndex -1 makes the moved portions start at index 0.
                        if (isEmptyParagraph(paragraph) && !isEmptyParagraph(toParag)) {
                            opList.add(deletePortion(paraIndex, 0));
                            diffIndex = -1;
                        }
                    } else {
                        diffIndex = -1;
                    }
                } else {
                    // Retain text before selection
                    String pStartS = shapes.getParas(paraIndex).getPortions(currPosition.portionIndex).getT();
                    // nPortions is read from the input, so deleting up to nPortions - 1 reaches
                    // the last portion of the start paragraph; with text kept before the start
                    // character, diffIndex points at that kept portion.
                    int nPortions = shapes.getParas(currPosition.paragraphIndex).getPortionsList().size();
                    if (currPosition.charIndex > 0) {
                        pStartS = pStartS.substring(0, currPosition.charIndex);
                        opList.add(portionUpdate(currPosition.paragraphIndex,
                                currPosition.portionIndex, pStartS));
                        diffIndex = currPosition.portionIndex;
                        opList.addAll(deletePortions(currPosition.paragraphIndex, diffIndex, nPortions - 1));
                    } else {
                        // With the start at character 0 the start portion goes as well, so
                        // diffIndex is the portion before it; at portion 0 that is -1 and the
                        // whole start paragraph is emptied. Both paths below remove the start
                        // portion and everything after it.
                        diffIndex = currPosition.portionIndex - 1;
                        if (currPosition.portionIndex == nPortions - 1) {
                            opList.add(deletePortion(currPosition.paragraphIndex, currPosition.portionIndex));
                        } else {
                            opList.addAll(deletePortions(currPosition.paragraphIndex,
                                    currPosition.portionIndex - 1, nPortions - 1));
                        }
                    }
                }

                //Handle end paragraph selection
                if (endPosition.paragraphIndex == -1) {
                    // endPosition is changed in place, and the checks further down compare against
                    // this resolved index.
                    endPosition.paragraphIndex = shapes.getParasList().size() - 1;
                }
                // Removes paragraphs paraIndex + 1 through the end paragraph, highest first. The
                // end paragraph is removed too; the part of it after the selection is copied back
                // from the input body into paraIndex below.
                opList.addAll(deleteParagraphs(paraIndex, endPosition.paragraphIndex));

                //Insert portions except last one
                List<Portion> parag = shapes.getParas(endPosition.paragraphIndex).getPortionsList();
                // parag is the end paragraph's portion list from the input, still readable after
                // its deletion was queued because shapes is an immutable message.
                int lastPortionIndex = parag.size();
                Portion lastPortion;
                boolean insertedFirst;
                int firstToInsert;
                // An end portion of -1 means the range stops at the start of the end paragraph, so
                // all of its portions move, starting just after diffIndex.
                if (endPosition.portionIndex == -1) {
                    diffIndex++;
                    lastPortion = null;
                    insertedFirst = false;
                    firstToInsert = 0;
                } else {
                    lastPortion = parag.get(endPosition.portionIndex);
                    // A text end portion cut before its last character contributes its tail as the
                    // first moved portion, placed at diffIndex + 1, and diffIndex then jumps by
                    // two so the rest follow it. Example: the receiver kept "a" at index 0 and end
                    // portion "ef" is cut at char 0: "f" goes to index 1 and the next moved
                    // portion to index 2.
                    if ((lastPortion.getType() != Portion.PortionType.LINEBREAK) &&
                            !(lastPortion.hasField())
                            && endPosition.charIndex < lastPortion.getT().length() - 1) {
                        // If last seletection is a text then retain unaffected text in the end portion
                        String pEndS = lastPortion.getT().substring(endPosition.charIndex + 1, lastPortion.getT().length());
                        opList.add(insertPortion(paraIndex, diffIndex + 1, lastPortion, pEndS, null));
                        diffIndex += 2;
                        insertedFirst = true;
                    } else {
                        diffIndex++;
                        insertedFirst = false;
                    }
                    // Portions after the end portion move in order; a fully selected end portion
                    // is dropped.
                    firstToInsert = endPosition.portionIndex + 1;
                }
                // Insert the portions after the selection
                List<Component> newPortionOp = insertPortions(paraIndex, firstToInsert,
                        lastPortionIndex, diffIndex, parag);
                opList.addAll(newPortionOp);

                // When nothing was moved back and the range runs from the first character of the
                // body to the end of its last paragraph, paragraph 0 would be left with no
                // portions, so a fresh portion with the props of its first input portion is
                // inserted at 0, 0 and the list is applied at once, skipping the checks below.
                if (newPortionOp.size() == 0 && currPosition.paragraphIndex == 0 && currPosition.portionIndex == 0
                        && currPosition.charIndex == 0 && endPosition.paragraphIndex == shapes.getParasList().size() - 1) {
                    if (endPosition.portionIndex == -1 && endPosition.charIndex == -1
                            || endPosition.portionIndex == parag.size() - 1 &&
                            lastPortion != null && endPosition.charIndex == lastPortion.getT().length() - 1) {
                        Paragraph paragraph = shapes.getParas(currPosition.paragraphIndex);
                        List<Portion> portions = paragraph.getPortionsList();
                        Portion.Builder portion = Portion.newBuilder();
                        if (portions != null && portions.size() > 0) {
                            portion.setProps(paragraph.getPortions(0).getProps());
                        }
                        opList.add(insertPortion(0, 0, portion.build(), null, null));
                        return (TextBody) DocumentOperationApplier.applyComponents(opList, shapes.toBuilder(), documentFetcher);
                    }
                }
                // Otherwise, if nothing was moved back and the receiver lost everything from its
                // first portion, a portion parsed from the JSON "{}", which sets no fields, is
                // inserted at 0 so the paragraph keeps a portion.
                if (newPortionOp.size() == 0 && !insertedFirst && currPosition.portionIndex == 0
                        && currPosition.charIndex <= 0) {
                    opList.add(insertText(paraIndex, 0, "{}"));
                } else if (newPortionOp.size() == 0 && !insertedFirst) {
                    // When the selection started later in the paragraph, a placeholder is added
                    // only if the receiver is empty in the input and the end paragraph is not.
                    Paragraph cParag = shapes.getParas(paraIndex);
                    int grepIndex = endPosition.paragraphIndex == -1 ? shapes.getParasList().size() - 1 :
                            endPosition.paragraphIndex;
                    Paragraph toParag = shapes.getParas(grepIndex);
                    if (isEmptyParagraph(cParag) && !isEmptyParagraph(toParag)) {
                        opList.add(insertText(paraIndex, 0, "{}"));
                    }
                }
            }
        }
        return (TextBody) DocumentOperationApplier.applyComponents(opList, shapes.toBuilder(), documentFetcher);
    }

    /**
     * Applies a component's Text entries one after another, each to the body returned by the
     * previous one, so later ranges are resolved against the already edited text. Types other than
     * INSERT, DELETE and UPDATE are skipped. The document builder is only read, through
     * buildPartial, which skips required-field checks; the edited body is returned as a new
     * message.
     */
    public static Message applyOperations(Message.Builder document, Component component, DocumentFetcher documentFetcher)
            throws Exception {

        List<Component.Text> texts = component.getTextList();
        TextBody shapes = (TextBody) document.buildPartial();
        for (Component.Text text : texts) {
            switch (text.getAt()) {
                case INSERT:
                    shapes = applyInsert(shapes, text, documentFetcher);
                    break;
                case DELETE:
                    shapes = applyDelete(shapes, text, documentFetcher);
                    break;
                case UPDATE:
                    shapes = applyUpdate(shapes, text, documentFetcher);
                    break;
                default:
                    break;
            }
        }
        return shapes;
    }

    /**
     * Updates properties over a range. A PARA update targets a whole paragraph and either replaces
     * its animation list or merges a style value; any other update type splits text portions at
     * the range edges so that only the selected characters receive the new props taken from the
     * Text value. Positions left at -1 are resolved in place first.
     */
    public static TextBody applyUpdate(TextBody shapes, Component.Text text,
                                       DocumentFetcher documentFetcher) throws
            Exception
    {
        TextRange range = TextRangeUtil.getRangeFromText(text, shapes);
        Position currPosition = range.start;
        Position endPosition = range.end;
        List<Component> opList = new ArrayList<Component>();
        //For Paragraph properties update
        if (text.getUt() == Component.Text.UpdateType.PARA) {
            List<Component> ops;
            // Paragraph updates need a paragraph-level position, with portion and character both
            // -1; any other position queues no operations.
            if (currPosition.portionIndex == -1 && currPosition.charIndex == -1) {
                // A fully unset position means the last paragraph.
                if (isUnset(currPosition)) {
                    currPosition.paragraphIndex = shapes.getParasList().size() - 1;
                }
                ops = null;
                // Binary input is parsed as a Paragraph and its animation list replaces the
                // current one. animationOpsFromList returns a list even when both lists are empty,
                // so this path never falls back to the style update.
                ByteString inBytes = extractBytes(text);
                if (inBytes != null && !inBytes.isEmpty()) {
                    Paragraph.Builder pBuilder = Paragraph.newBuilder();
                    pBuilder.mergeFrom(inBytes);
                    List<AnimationData> pAnimationList = pBuilder.getAnimationDatasList();
                    ops = animationOpsFromList(currPosition.paragraphIndex, pAnimationList, shapes);
                } else {
                    // Without bytes the value string is read as JSON; only an "animationDatas"
                    // array triggers the animation replacement, otherwise ops stays null.
                    String paragText = text.getValue().getValue();
                    JSONObject paragParsed = new JSONObject(paragText);
                    JSONArray props = paragParsed.optJSONArray("animationDatas");
                    if (props != null) {
                        ops = animationOpsFromJson(currPosition.paragraphIndex, props, shapes);
                    }
                }
                if (ops != null) {
                    opList.addAll(ops);
                } else {
                    // The whole Value goes into the paragraph's style field through styleUpdate.
                    opList.add(styleUpdate(currPosition.paragraphIndex, text.getValue()));
                }
            }
        } else {
            //Set default start and end character ,portion ,paragraph index if -1
            if (isUnset(endPosition)) {
                // An unset end becomes one past the last character of the last portion of the last
                // paragraph, or 0 for a line break or field. Using the length rather than length -
                // 1 still passes the later >= length - 1 checks as a full selection.
                endPosition.paragraphIndex = shapes.getParasList().size() - 1;
                endPosition.portionIndex = shapes.getParas(endPosition.paragraphIndex).getPortionsList().size() - 1;
                Portion portion = shapes.getParas(endPosition.paragraphIndex).getPortions(endPosition.portionIndex);
                endPosition.charIndex = portion.getType() != Portion.PortionType.LINEBREAK && !portion.hasField() ?
                        portion.getT().length() : 0;
            }
            //Start position not set: use the end of the last paragraph
            if (isUnset(currPosition)) {
                // An unset start resolves to the same spot, so the range starts at the end of the
                // body.
                currPosition.paragraphIndex = shapes.getParasList().size() - 1;
                currPosition.portionIndex = shapes.getParas(currPosition.paragraphIndex).getPortionsList().size() - 1;
                Portion portion = shapes.getParas(currPosition.paragraphIndex).getPortions(currPosition.portionIndex);
                currPosition.charIndex = portion.getType() != Portion.PortionType.LINEBREAK && !portion.hasField() ?
                        portion.getT().length() : 0;
            }
            //Set current portion and character to 0 if start position portion is -1
            if (currPosition.portionIndex == -1) {
                // A paragraph-level start begins at the first character of that paragraph.
                currPosition.portionIndex = 0;
                currPosition.charIndex = 0;
            }
            //For End Portion: use the end of the previous paragraph
            if (endPosition.portionIndex == -1) {
                // A paragraph-level end means the range stops before this paragraph, so the end
                // moves to the last portion of the previous paragraph, with charIndex set as for
                // an unset end.
                endPosition.portionIndex = shapes.getParas(--endPosition.paragraphIndex).getPortionsList().size() - 1;
                Portion portion = shapes.getParas(endPosition.paragraphIndex).getPortions(endPosition.portionIndex);
                endPosition.charIndex = portion.getType() != Portion.PortionType.LINEBREAK && !portion.hasField() ?
                        portion.getT().length() : 0;
            }
            //Apply portion update when start and end charectes are selected on same portion.
            if (currPosition.paragraphIndex == endPosition.paragraphIndex &&
                    currPosition.portionIndex == endPosition.portionIndex) {
                Portion portion = shapes.getParas(currPosition.paragraphIndex).getPortions(currPosition.portionIndex);
                // Line breaks and fields count as empty text, so any range on them is a full
                // selection: charIndex <= 0 and end >= -1.
                String portionS = portion.getType() != Portion.PortionType.LINEBREAK && !portion.hasField() ?
                        portion.getT() : "";
                //if complete portion is selected apply update operation
                if ((currPosition.charIndex <= 0 && endPosition.charIndex >= portionS.length() - 1)) {
                    // A non-String value makes portionUpdate write the props field, merging in the
                    // whole Value.
                    opList.add(portionUpdate(currPosition.paragraphIndex,
                            currPosition.portionIndex, text.getValue()));
                } else {
                    if (currPosition.charIndex == 0) {
                        // At charIndex 0 the selected head is inserted in front as a restyled
                        // copy, and the original, now at portionIndex + 1, keeps only the tail.
                        // For "hello" with end 1: "he" restyled, then "llo".
                        String selectedPortionS = portionS.substring(currPosition.charIndex, endPosition.charIndex + 1);
                        String endPortionS = portionS.substring(endPosition.charIndex + 1);
                        opList.add(insertPortion(currPosition.paragraphIndex, currPosition.portionIndex, portion, selectedPortionS, text));
                        opList.add(portionUpdate(currPosition.paragraphIndex,
                                currPosition.portionIndex + 1, endPortionS));
                    } else if (endPosition.charIndex >= portionS.length() - 1) {
                        //Update selected text and insert non-selected part of the portion
                        String pZeroS = portionS.substring(0, currPosition.charIndex);
                        // The selection reaches the last character: the original keeps the head,
                        // and a restyled copy with the rest follows at portionIndex + 1.
                        opList.add(portionUpdate(currPosition.paragraphIndex, currPosition.portionIndex, pZeroS));
                        String oneS = portionS.substring(currPosition.charIndex, portionS.length());
                        opList.add(insertPortion(currPosition.paragraphIndex, currPosition.portionIndex + 1,
                                portion, oneS, text));
                    } else {
                        //Update selected part of the portion and insert rest of the parts
                        String pZeroS = portionS.substring(0, currPosition.charIndex);
                        String pTwoS = portionS.substring(endPosition.charIndex + 1, portionS.length());
                        // An interior selection splits into three: head kept in place, restyled
                        // middle at +1, and an unchanged copy of the portion carrying the tail at
                        // +2. For "hello" from 1 to 3: "h", "ell", "o".
                        opList.add(portionUpdate(currPosition.paragraphIndex, currPosition.portionIndex, pZeroS));
                        String pOneS = portionS.substring(currPosition.charIndex, endPosition.charIndex + 1);
                        opList.add(insertPortion(currPosition.paragraphIndex, currPosition.portionIndex + 1,
                                portion, pOneS, text));
                        opList.add(insertPortion(currPosition.paragraphIndex, currPosition.portionIndex + 2,
                                portion, pTwoS, null));
                    }
                }
            } else {
                //Iterate throught all the portions apply them for updation
                for (int i = currPosition.paragraphIndex; i <= endPosition.paragraphIndex; i++) {
                    // Each paragraph in the range is walked from its first affected portion to its
                    // last; startIdx is where the portion being processed now sits after the
                    // splits already queued in this paragraph, starting one before start.
                    List<Portion> portions = shapes.getParas(i).getPortionsList();
                    int start = i == currPosition.paragraphIndex ? currPosition.portionIndex : 0;
                    int end = i == endPosition.paragraphIndex ? endPosition.portionIndex : portions.size() - 1;
                    int startIdx = start - 1;
                    for (int j = start; j <= end; j++) {
                        Portion portion = portions.get(j);

                        // Line breaks and fields have no characters to split, so they are restyled
                        // whole.
                        if((portion.getType() == Portion.PortionType.LINEBREAK) || (portion.hasField())) {
                            startIdx++;
                            opList.add(portionUpdate(i, startIdx, text.getValue()));
                        } else {
                            // In cases where first portion and last portions are not the same , apply update for
                            // first portion separately
                            String portionS = portion.getT();
                            if (i == currPosition.paragraphIndex && j == currPosition.portionIndex) {
                                // A start mid-portion keeps the head at j and inserts the restyled
                                // tail at j + 1, after which startIdx points at that tail.
                                if (currPosition.charIndex > 0) {
                                    String loc0S = portionS.substring(0, currPosition.charIndex);
                                    opList.add(portionUpdate(i, j, loc0S));
                                    startIdx = j + 1;
                                    opList.add(insertPortion(i, startIdx, portion,
                                            portionS.substring(currPosition.charIndex, portionS.length()), text));
                                    continue;
                                }
                            }
                            // in cases where first portion and last portions are not the same , apply update for
                            // last portion sepearately.
                            if (i == endPosition.paragraphIndex &&
                                    j == endPosition.portionIndex && endPosition.charIndex < portionS.length() - 1) {
                                // An end before the portion's last character inserts the restyled
                                // head at startIdx + 1, which pushes the original to startIdx + 2,
                                // where it is cut to the tail. Example: portions "abc" and "def",
                                // start at char 1 of portion 0, end at char 0 of portion 1: "a",
                                // "bc" restyled, "d" restyled, "ef".
                                String lt0S = portionS.substring(0, endPosition.charIndex + 1);
                                opList.add(insertPortion(i, startIdx + 1, portion, lt0S, text));
                                String lt1S = portionS.substring(endPosition.charIndex + 1, portionS.length());
                                opList.add(portionUpdate(i, startIdx + 2, lt1S));
                                startIdx = startIdx + 1;
                                continue;
                            }
                            // A fully covered text portion is restyled in place at the next index.
                            startIdx++;
                            opList.add(portionUpdate(i, startIdx, text.getValue()));
                        }   // end if
                    } // end for
                }// end outer for
            } // end if-else
        }
        return (TextBody) DocumentOperationApplier.applyComponents(opList, shapes.toBuilder(), documentFetcher);
    }

    /**
     * Callers treat this string as plain text or as JSON depending on the operation.
     */
    public static String textValue(Component.Text text) throws Exception {
        return text.getValue().getValue();
    }

    /**
     * Returns null when the value carries no binary form; a present but empty ByteString is
     * returned as it is, which applyUpdate checks separately and insertPortion does not.
     */
    public static ByteString extractBytes(Component.Text text) throws Exception {
        Component.Value value = text.getValue();
        if (!value.hasInBytes()) {
            return null;
        }

        return value.getInBytes().getValue();
    }

    /**
     * A position counts as unset only when all three indexes are -1; a paragraph-level position
     * with a real paragraph index is not unset.
     */
    public static boolean isUnset(Position position) {

        return position.paragraphIndex == -1 && position.portionIndex == -1 && position.charIndex == -1;
    }


    /**
     * True for a missing paragraph, one with no portions, or one whose single portion is plain
     * text with no characters; any paragraph with two or more portions counts as non-empty, even
     * if all are empty.
     */
    public static boolean isEmptyParagraph(Paragraph paragraph) throws Exception {

        if (paragraph == null || paragraph.getPortionsList() == null || paragraph.getPortionsList().size() == 0) {
            return true;
        }
        if (paragraph.getPortionsList().size() > 1) {
            return false;
        }
        return (paragraph.getPortions(0).getT() == null || paragraph.getPortions(0).getT().length() == 0)
                && !paragraph.getPortions(0).hasField() && paragraph.getPortions(0).getType() != Portion.PortionType.LINEBREAK;
    }

    /**
     * Writes the ids from the Text value onto the paragraph's animation entries in order, then
     * clears the animData field; applyInsert calls it on a new paragraph right before queuing its
     * insertion.
     */
    public static void applyIds(Paragraph.Builder parasBuilder, Component.Text text) {
        Iterator<String> mIterator = text.getValue().getIdsList().iterator();
        List<AnimationData> animationList = parasBuilder.getAnimationDatasList();
        if (animationList.size() > 0) {
            int size = animationList.size();
            for (int intValue = 0; intValue < size; intValue++) {
                if (!mIterator.hasNext()) {
                    parasBuilder.removeAnimationDatas(intValue);
                } else {
                    AnimationData.Builder animationBuilder = animationList.get(intValue).toBuilder();
                    animationBuilder.setId(mIterator.next());
                    parasBuilder.setAnimationDatas(intValue, animationBuilder);
                }
            }
        }
        parasBuilder.clearAnimData();
    }

    /**
     * Replaces a paragraph's animation list: deletes every existing entry, last index first so
     * earlier indexes stay valid, then inserts each JSON element at indexes 0, 1, 2 and so on,
     * with the element's JSON text as the value. With two existing entries and three new ones this
     * yields deletes at 1 and 0, then inserts at 0, 1 and 2.
     */
    public static List<Component> animationOpsFromJson(int currentParaIndex, JSONArray animations, TextBody shapes)
            throws Exception {
        List<AnimationData> aCurrentData = shapes.getParas(currentParaIndex).getAnimationDatasList();
        int length = aCurrentData.size() - 1;
        List<Component> opList = new ArrayList<Component>();
        while (length > -1) {
            Component.Builder bl = Component.newBuilder();
            bl.setOpType(Component.OperationType.DELETE);
            bl.setFields(new StringBuffer("textBody,paras,arr:").append(currentParaIndex
            ).append(",animationDatas,arr:").append(length).toString());
            opList.add(bl.build());
            length--;
        }
        int current = 0;
        while (current < animations.length()) {
            String animationData = animations.get(current).toString();
            Component.Builder bl = Component.newBuilder();
            bl.setOpType(Component.OperationType.INSERT);
            bl.setFields(new StringBuffer("textBody,paras,arr:").append(currentParaIndex
            ).append(",animationDatas,arr:").append(current).toString());
            Component.Value.Builder vl = Component.Value.newBuilder();
            vl.setValue(animationData);
            bl.setValue(vl.build());
            opList.add(bl.build());
            current++;
        }
        return opList;
    }

    /**
     * Builds one update on a portion. A String value updates the text field t; any other value
     * must be a Component.Value, whose contents are merged into a props update, so passing another
     * type fails with a ClassCastException.
     */
    public static Component portionUpdate(int paragraphIndex, int portionIndex, Object componentValue) throws Exception {
        Component.Builder builder = Component.newBuilder();
        builder.setOpType(Component.OperationType.UPDATE);
        Component.Value.Builder value = Component.Value.newBuilder();
        if (componentValue instanceof String) {
            builder.setFields(StringConcatKt.concat("textBody,paras,arr:", paragraphIndex, ",portions,arr:", portionIndex, ",t"));
            value.setValue((String) componentValue);
        } else {
            builder.setFields(StringConcatKt.concat("textBody,paras,arr:", paragraphIndex, ",portions,arr:", portionIndex, ",props"));
            value.mergeFrom((Component.Value) componentValue);
        }
        builder.setValue(value.build());
        return builder.build();
    }

    /**
     * Same replacement as animationOpsFromJson, but from parsed messages: each insert carries both
     * the JsonFormat text and the serialized bytes of its entry.
     */
    public static List<Component> animationOpsFromList(int currentParaIndex, List<AnimationData> animationsList,
                                                       TextBody shapes) throws Exception {
        List<AnimationData> aCurrentData = shapes.getParas(currentParaIndex).getAnimationDatasList();
        int length = aCurrentData.size() - 1;
        List<Component> opList = new ArrayList<Component>();
        while (length > -1) {
            Component.Builder bl = Component.newBuilder();
            bl.setOpType(Component.OperationType.DELETE);
            bl.setFields(new StringBuffer("textBody,paras,arr:").append(currentParaIndex
            ).append(",animationDatas,arr:").append(length).toString());
            opList.add(bl.build());
            length--;
        }
        int current = 0;
        while (current < animationsList.size()) {
            Component.Builder bl = Component.newBuilder();
            bl.setOpType(Component.OperationType.INSERT);
            bl.setFields(new StringBuffer("textBody,paras,arr:").append(currentParaIndex
            ).append(",animationDatas,arr:").append(current).toString());
            Component.Value.Builder vl = Component.Value.newBuilder();
            vl.setValue(JsonFormat.printToString(animationsList.get(current)));
            vl.getInBytesBuilder().setValue(animationsList.get(current).toByteString());
            bl.setValue(vl.build());
            opList.add(bl.build());
            current++;
        }
        return opList;
    }

    /**
     * Builds an update of a paragraph's style field; the value must be a Component.Value and is
     * copied in by merge. For paragraph 3 the path is textBody,paras,arr:3,style.
     */
    public static Component styleUpdate(int paragraphIndex, Object objectValue) throws Exception {
        Component.Builder builder = Component.newBuilder();
        builder.setOpType(Component.OperationType.UPDATE);
        Component.Value.Builder value = Component.Value.newBuilder();
        builder.setFields(new StringBuffer("textBody,paras,arr:").append(paragraphIndex).append(",style").toString());
        value.mergeFrom((Component.Value) objectValue);
        builder.setValue(value.build());
        return builder.build();
    }

    /**
     * Returns a copy of the portion's props without click and hover, and without baseline when
     * isBaseLine is set, so new text and break portions do not take these over from a neighbour.
     * Returns null when the portion has no props, and every caller in this class then leaves props
     * unset.
     */
    public static PortionProps cleanProps(Portion portion, boolean to, boolean isBaseLine) {
        if (!portion.hasProps()) {
            return null;
        }
        PortionProps.Builder propsBuilder = PortionProps.newBuilder(portion.getProps());
        if (propsBuilder.hasClick()) {
            propsBuilder.clearClick();
        }
        if (propsBuilder.hasHover()) {
            propsBuilder.clearHover();
        }
        if (isBaseLine && propsBuilder.hasBaseline()) {
            propsBuilder.clearBaseline();
        }
        return propsBuilder.build();
    }

    /**
     * For paragraph 2 the path is textBody,paras,arr:2.
     */
    public static Component deleteParagraph(int paragraphIndex) throws Exception {
        Component.Builder builder = Component.newBuilder();
        builder.setOpType(Component.OperationType.DELETE);
        builder.setFields(new StringBuffer("textBody,paras,arr:").append(paragraphIndex).toString());
        return builder.build();
    }

    // Deletes the paragraphs after fromIndex up to toIndex, last one first
    public static List<Component> deleteParagraphs(int fromIndex, int toIndex) throws Exception {
        List<Component> opList = new ArrayList<Component>();
        // Example: fromIndex 0 and toIndex 3 yields deletes of 3, 2 and 1; toIndex <= fromIndex
        // yields an empty list.
        for (; toIndex > fromIndex; toIndex--) {
            opList.add(deleteParagraph(toIndex));
        }
        return opList;
    }

    /**
     * For paragraph 1, portion 4 the path is textBody,paras,arr:1,portions,arr:4.
     */
    public static Component deletePortion(int paragraphIndex, int portionIndex) throws Exception {
        Component.Builder builder = Component.newBuilder();
        builder.setOpType(Component.OperationType.DELETE);
        builder.setFields(new StringBuffer("textBody,paras,arr:"
        ).append(paragraphIndex).append(",portions,arr:").append(portionIndex).toString());
        return builder.build();
    }

    // Deletes the portions after fromIndex up to toIndex, last one first
    public static List<Component> deletePortions(int paragraphIndex, int fromIndex, int toIndex) throws Exception {
        List<Component> opList = new ArrayList<Component>();
        // Example: fromIndex -1 and toIndex 2 deletes 2, 1 and 0, emptying the paragraph; callers
        // pass start - 1 to include the start portion.
        for (; toIndex > fromIndex; toIndex--) {
            opList.add(deletePortion(paragraphIndex, toIndex));
        }
        return opList;
    }

    /**
     * The paragraph travels as its JsonFormat text, not as bytes.
     */
    public static Component insertParagraph(int paragraphIndex, Paragraph paragraph) throws Exception {

        Component.Builder builder = Component.newBuilder();
        builder.setOpType(Component.OperationType.INSERT);
        builder.setFields(new StringBuffer("textBody,paras,arr:").append(paragraphIndex).toString());
        Component.Value.Builder value = Component.Value.newBuilder();
        value.setValue(JsonFormat.printToString(paragraph));
        builder.setValue(value.build());
        return builder.build();
    }

    /**
     * Inserts a copy of portion at the given index. A non-null text replaces its t. A non-null
     * textMessage restyles the copy: its props start from the portion's own props unless the
     * value's replace flag is set, and the incoming props are then merged from bytes when present,
     * otherwise from JSON.
     */
    public static Component insertPortion(int paragraphIndex, int portionIndex, Portion portion, String text, Component.Text textMessage) throws Exception {
        PortionProps.Builder portionPropsBuilder;
        Portion.Builder portionBuilder = Portion.newBuilder();
        portionBuilder.mergeFrom(portion);
        if (text != null) {
            portionBuilder.setT(text);
        }
        if (textMessage != null) {
            portionPropsBuilder = PortionProps.newBuilder();
            if (!textMessage.getValue().getReplace()) {
                portionPropsBuilder.mergeFrom(portion.getProps());
            }
            String value = textMessage.getValue().getValue();
            ByteString inBytes = extractBytes(textMessage);

            if (inBytes != null) {
                portionPropsBuilder.mergeFrom(inBytes);
            } else {
                JsonFormat.merge(value, portionPropsBuilder);
            }
            PortionProps.Builder innerPortionPropsBuilder = PortionProps.newBuilder();
            if (inBytes != null) {
                innerPortionPropsBuilder.mergeFrom(inBytes);
            } else {
                JsonFormat.merge(value, innerPortionPropsBuilder);
            }
            // Protobuf merging combines nested message fields, so an incoming fill would be
            // blended with the old one; the incoming props are parsed a second time on their own
            // and their fill is set whole, replacing the old fill.
            if (innerPortionPropsBuilder.hasFill()) {
                portionPropsBuilder.setFill(innerPortionPropsBuilder.getFill());
            }
            portionBuilder.setProps(portionPropsBuilder.build());
        }
        Portion portionObj = portionBuilder.build();
        Component.Builder builder = Component.newBuilder();
        builder.setOpType(Component.OperationType.INSERT);
        builder.setFields(new StringBuffer("textBody,paras,arr:"
        ).append(paragraphIndex).append(",portions,arr:").append(portionIndex).toString());
        Component.Value.Builder value = Component.Value.newBuilder();
        // The value holds only the JSON text of the finished portion.
        value.setValue(JsonFormat.printToString(portionObj));
        builder.setValue(value.build());
        return builder.build();
    }

    /**
     * Inserts portions from startIndex up to but not including endIndex into paragraph currIndex,
     * at consecutive positions from insertAt. Null entries and plain text portions with no
     * characters are skipped without using up a position, so the returned list can be empty, which
     * applyDelete checks.
     */
    public static List<Component> insertPortions(int currIndex, int startIndex, int endIndex, int insertAt, List<Portion> portions) throws Exception {

        List<Component> opList = new ArrayList<Component>();
        for (Portion p : portions.subList(startIndex, endIndex)) {
            if (p != null && (p.getType() == Portion.PortionType.LINEBREAK ||
                    p.hasField() || (p.getT() != null && p.getT().length() > 0))) {
                opList.add(insertPortion(currIndex, insertAt, p, null, null));
                insertAt++;
            }
        }
        return opList;
    }

    /**
     * Parses text as JSON into a fresh Portion and inserts it unchanged; applyDelete passes "{}",
     * which yields a portion with no fields set.
     */
    public static Component insertText(int paragraphIndex, int portionIndex, String text) throws Exception {
        Portion.Builder portion = Portion.newBuilder();
        JsonFormat.merge(text, portion);
        return insertPortion(paragraphIndex, portionIndex, portion.build(), null, null);
    }

    /**
     * Inserts the Text value at the start position. Ordinary text is spliced into or beside a
     * portion; a value of exactly one newline, or a PARA JSON paragraph, splits or adds a
     * paragraph; other values with doNotExtendProps set become one portion parsed from JSON, made
     * a line break when its t is a newline. A charIndex of -1 marks a position between portions or
     * paragraphs and is first resolved to a concrete spot.
     */
    public static TextBody applyInsert(TextBody shapes, Component.Text text,
                                       DocumentFetcher documentFetcher) throws
            Exception {
        Position currPosition = TextRangeUtil.getRangeFromText(text, shapes).start;
        List<Component> opList = new ArrayList<Component>();
        String textStr = textValue(text);
        String key = null;
        boolean isParaUpdate = false;
        //Apply operation is applied to property key
        if (text.getDoNotExtendProps()) {
            // key keeps the map's t entry, which the line-break path compares with a newline.
            Map value = JsonMapConverter.parseToMap(textStr);
            if (text.hasUt() && text.getUt() == Component.Text.UpdateType.PARA) {
                key = null;
                isParaUpdate = true;
            } else {
                key = (String) value.get("t");
                isParaUpdate = false;
            }
        }
        // Ordinary text: anything except a lone newline, and only when props may be extended from
        // the neighbouring portion.
        if (!emptyPattern.matcher(textStr).matches() && !text.getDoNotExtendProps()) {
            // Plain text insertion
            boolean insertAsNewPortion;
            if (currPosition.charIndex == -1) {
                // A fully unset position appends to the end of the last paragraph: after the last
                // character of a text portion, as a new portion after a trailing line break or
                // field, or at 0, 0 in a paragraph with no portions. An empty body leaves
                // paragraphIndex -1, which creates a new paragraph below.
                if (isUnset(currPosition)) {
                    // Append at the end of the last paragraph
                    int lastPara;
                    if (shapes.getParasList() == null) {
                        lastPara = -1;
                    } else {
                        lastPara = shapes.getParasList().size() - 1;
                    }
                    currPosition.paragraphIndex = lastPara;
                    if (lastPara == -1) {
                        insertAsNewPortion = false;
                    } else {
                        List<Portion> portions = shapes.getParas(lastPara).getPortionsList();
                        int lastPortionIndex;
                        if (portions == null) {
                            lastPortionIndex = -1;
                        } else {
                            lastPortionIndex = portions.size() - 1;
                        }
                        currPosition.portionIndex = lastPortionIndex;
                        if (lastPortionIndex == -1) {
                            currPosition.portionIndex = 0;
                            currPosition.charIndex = 0;
                            insertAsNewPortion = false;
                        } else {
                            Portion portion = portions.get(lastPortionIndex);
                            if (portion == null || portion.getType() != Portion.PortionType.LINEBREAK
                                    && !portion.hasField()) {
                                if (portion != null) {
                                    String t = portion.getT();
                                    currPosition.charIndex = (t == null ? "" : t).length();
                                }
                                insertAsNewPortion = false;
                            } else {
                                // A trailing line break or field holds no characters, so the text
                                // becomes a new portion just past it.
                                currPosition.portionIndex++;
                                insertAsNewPortion = true;
                            }
                        }
                    }
                } else {
                    List<Portion> portions = shapes.getParas(currPosition.paragraphIndex).getPortionsList();
                    int portionIndex = currPosition.portionIndex;
                    // Paragraph-level position: the position moves to the previous paragraph, and
                    // the portion ListUtil.elementAt returns decides between extending that
                    // paragraph's last portion and adding a new portion at its end.
                    if (portionIndex == -1) {
                        // Append at the end of the previous paragraph
                        List<Portion> prevPortions = shapes.getParas(--currPosition.paragraphIndex).getPortionsList();
                        Portion portion;
                        if (prevPortions != null && prevPortions.size() > 0) {
                            portion = (Portion) ListUtil.elementAt(prevPortions, 1);
                        } else {
                            portion = null;
                        }
                        if (portion == null || portion.getType() != Portion.PortionType.LINEBREAK
                                && !portion.hasField()) {
                            currPosition.portionIndex = prevPortions.size() - 1;
                            if (portion != null && portion.getT() != null) {
                                currPosition.charIndex = portion.getT().length();
                            } else {
                                currPosition.charIndex = 0;
                            }
                            insertAsNewPortion = false;
                        } else {
                            currPosition.portionIndex = prevPortions.size();
                            insertAsNewPortion = true;
                        }
                    } else if (portionIndex != 0) {
                        // Between portions, text joins the end of the preceding text portion so it
                        // takes that portion's formatting; after a line break or field it becomes
                        // a new portion at this index.
                        Portion portion = portions.get(portionIndex - 1);
                        if (portion != null && portion.getType() != Portion.PortionType.LINEBREAK
                                && !portion.hasField()) {
                            currPosition.charIndex = portion.getT().length();
                            currPosition.portionIndex--;
                            insertAsNewPortion = false;
                        } else {
                            insertAsNewPortion = true;
                        }
                    } else {
                        // At portion 0 with no character there is nothing before it to extend.
                        insertAsNewPortion = true;
                    }
                }
            } else {
                // A concrete charIndex splices into or beside an existing portion.
                insertAsNewPortion = false;
            }
            // No paragraph exists yet: the body gets one paragraph holding the text as its only
            // portion.
            if (currPosition.paragraphIndex == -1) {
                Paragraph.Builder newPara = Paragraph.newBuilder();
                newPara.addPortions(Portion.newBuilder().setT(textStr).build());
                opList.add(insertParagraph(0, newPara.build()));
                currPosition.paragraphIndex = 0;
            } else {
                Paragraph currPara = shapes.getParas(currPosition.paragraphIndex);
                List<Portion> portions;
                if (currPara != null) {
                    portions = currPara.getPortionsList();
                } else {
                    portions = null;
                }
                if (portions != null && portions.size() != 0) {
                    if (insertAsNewPortion) {
                        Portion.Builder newPortion = Portion.newBuilder();
                        int portionIndex = currPosition.portionIndex;
                        // New portions borrow the props of the portion before the insertion point,
                        // minus click and hover; at index 0 portion 0 is used instead. Example:
                        // inserting at 3 copies props from portion 2.
                        PortionProps props = cleanProps(currPara.getPortions((portionIndex <= 0 ? 1 : portionIndex) - 1), false, false);
                        newPortion.setT(textStr);
                        if (props != null) {
                            newPortion.setProps(props);
                        }
                        opList.add(insertPortion(currPosition.paragraphIndex, currPosition.portionIndex, newPortion.build(), null, null));
                    } else {
                        int portionIndex = currPosition.portionIndex;
                        // At character 0 of a later portion the text goes onto the end of the
                        // previous portion when that one is text, keeping formatting continuous
                        // with what precedes it.
                        if (portionIndex > 0 && currPosition.charIndex == 0) {
                            Portion prevPortion = portions.get(portionIndex - 1);
                            if (prevPortion.getType() != Portion.PortionType.LINEBREAK && !prevPortion.hasField()) {
                                String updatedText = prevPortion.getT() + textStr;
                                opList.add(portionUpdate(currPosition.paragraphIndex, currPosition.portionIndex - 1, updatedText));
                            } else {
                                // After a line break or field, the text is prepended to the
                                // current portion when it has no type set; otherwise a copy of the
                                // current portion carrying only the new text is inserted in front
                                // of it.
                                boolean atEnd = true;
                                boolean nextHasType = false;
                                if (currPosition.portionIndex < portions.size()) {
                                    atEnd = false;
                                }
                                Portion nextPortion;
                                if (!atEnd) {
                                    nextPortion = portions.get(currPosition.portionIndex);
                                    nextHasType = nextPortion.hasType();
                                } else {
                                    nextPortion = null;
                                }
                                if (!atEnd && !nextHasType) {
                                    String updatedText = new StringBuilder().append(textStr).append(nextPortion.getT()).toString();
                                    opList.add(portionUpdate(currPosition.paragraphIndex, currPosition.portionIndex, updatedText));
                                } else {
                                    Portion portion = portions.get(currPosition.portionIndex);
                                    opList.add(insertPortion(currPosition.paragraphIndex, currPosition.portionIndex, portion, textStr, null));
                                }
                            }
                        } else {
                            // Otherwise the portion's text before charIndex, the new text and the
                            // rest of the portion are passed to UrlBuilder.concat, and the result
                            // replaces the portion's t; a charIndex at or past the end contributes
                            // an empty rest.
                            String t = portions.get(portionIndex).getT();
                            String updatedText = t != null
                                    ? UrlBuilder.concat(t.substring(0, currPosition.charIndex), textStr,
                                    currPosition.charIndex < t.length() ? t.substring(currPosition.charIndex, t.length()) : "")
                                    : textStr;
                            opList.add(portionUpdate(currPosition.paragraphIndex, currPosition.portionIndex, updatedText));
                        }
                    }
                } else {
                    // A paragraph with no portions gets the text as a new portion without props.
                    opList.add(insertPortion(currPosition.paragraphIndex, 0, Portion.newBuilder().setT(textStr).build(), null, null));
                }
            }
        } else if (!textStr.equals("") && (!text.getDoNotExtendProps() || isParaUpdate)) {
            // A new paragraph is added
            if (currPosition.portionIndex == -1 && currPosition.charIndex == -1) {
                //If current position contains no portions and characters
                List<Paragraph> pList = shapes.getParasList();
                // Paragraph-level position: a new paragraph is inserted at paragraphIndex + 1,
                // with the paragraph at paragraphIndex as template. Unset means after the last
                // paragraph; for position 2 the template is paragraph 1 and the new one lands at
                // 2, in front of the old paragraph 2; position 0 keeps paragraph 0 as template and
                // inserts at 1.
                int paragraphIndex = currPosition.paragraphIndex;
                if (paragraphIndex == -1) {
                    paragraphIndex = pList == null || pList.size() == 0 ? 0 : pList.size() - 1;
                } else if (paragraphIndex != 0) {
                    paragraphIndex--;
                }
                Paragraph currentPara = shapes.getParas(paragraphIndex);
                Paragraph.Builder cPara = Paragraph.newBuilder();
                // A PARA value supplies the new paragraph from JSON; otherwise it copies the
                // template's paragraph fields without its portions.
                if (text.getDoNotExtendProps()) {
                    JsonFormat.merge(textStr, cPara);
                } else {
                    cPara.mergeFrom(currentPara);
                    cPara.clearPortions();
                }
                List<Portion> cPortions = currentPara.getPortionsList();
                if (cPortions != null && cPortions.size() > 0) {
                    // The new paragraph starts with an empty portion carrying the props of the last portion
                    Portion.Builder currPortion = Portion.newBuilder();
                    // The portion is the one ListUtil.elementAt returns, and its props are taken
                    // without click, hover and baseline.
                    Portion next = (Portion) ListUtil.elementAt(cPortions, 1);
                    PortionProps nextProps = cleanProps(next, true, true);
                    if (nextProps != null) {
                        currPortion.setProps(nextProps);
                    }
                    cPara.addPortions(currPortion.build());
                }
                // Ids are set on the finished builder just before its insertion is queued.
                applyIds(cPara, text);
                opList.add(insertParagraph(paragraphIndex + 1, cPara.build()));
            } else {
                // Split at a concrete position: the current paragraph keeps what lies before it,
                // and a new paragraph at paragraphIndex + 1 receives the rest. Example: portions
                // "abc" and "de" split at portion 0, char 1: "abc" becomes "a", "de" is deleted,
                // and the new paragraph holds "bc" then "de".
                Paragraph currPara = shapes.getParas(currPosition.paragraphIndex);
                Portion currPortion = currPara.getPortions(currPosition.portionIndex);
                Paragraph.Builder newPara = Paragraph.newBuilder();
                if (text.getDoNotExtendProps())
                    JsonFormat.merge(textStr, newPara);
                else {
                    newPara.mergeFrom(currPara);
                    newPara.clearPortions();
                }
                String pZeroS;
                String pOneS;
                int start;
                boolean shouldEnterLastBlock;
                if ((currPortion.getType() != Portion.PortionType.LINEBREAK) && !(currPortion.hasField())) {
                    pZeroS = currPortion.getT();

                    // pOneS is the head that stays; when it is empty the whole current portion
                    // moves, so start drops one to let the deletion include it.
                    pOneS = pZeroS.substring(0, currPosition.charIndex);
                    start = currPosition.portionIndex;
                    if (pOneS == null || pOneS.length() == 0) {
                        shouldEnterLastBlock = true;
                        start = currPosition.portionIndex - 1;
                    } else {
                        opList.add(portionUpdate(currPosition.paragraphIndex, currPosition.portionIndex, pOneS));
                        pZeroS = pZeroS.substring(currPosition.charIndex, pZeroS.length());
                        shouldEnterLastBlock = false;
                        // A non-empty tail opens the new paragraph as a copy of the current
                        // portion with cleaned props; a split at the very end of the text adds
                        // nothing here.
                        if (!pZeroS.equals("")) {
                            Portion.Builder newPortion = Portion.newBuilder();
                            newPortion.mergeFrom(currPortion);
                            newPortion.setT(pZeroS);
                            PortionProps props = cleanProps(currPortion, true, true);
                            if (props != null) {
                                newPortion.setProps(props);
                            }
                            newPara.addPortions(newPortion.build());
                        }
                    }
                } else {
                    //If current portion is LineBreak or field, the split starts before it.
                    start = currPosition.portionIndex - 1;
                    // start is the last index that stays in the current paragraph, and
                    // shouldEnterLastBlock says the portion at start + 1 opens the new paragraph.
                    shouldEnterLastBlock = true;
                }
                //Get last portion
                int size = currPara.getPortionsList().size();
                int lastIndex = size - 1;
                // Portions are moved only when something follows start; otherwise the new
                // paragraph holds at most the split tail.
                if (lastIndex > start) {
                    // Delete all portions after Current portion
                    opList.addAll(deletePortions(currPosition.paragraphIndex, start, lastIndex));
                    // start -1 means every portion left, so the current paragraph gets an empty
                    // portion with portion 0's cleaned props so that it keeps a portion.
                    if (start == -1) {
                        //Add props to new portion , since a new element is added
                        Portion.Builder pZero = Portion.newBuilder();
                        PortionProps props = cleanProps(currPara.getPortions(0), true, true);
                        if (props != null) {
                            pZero.setProps(props);
                        }
                        opList.add(insertPortion(currPosition.paragraphIndex, 0, pZero.build(), null, null));
                    }
                    // Add new portion to splited
                    if (shouldEnterLastBlock) {
                        // The first moved portion gets cleaned props; the rest, from start + 1,
                        // are copied as they are.
                        Portion.Builder pOne = Portion.newBuilder();
                        start++;
                        Portion pTwo = currPara.getPortions(start);
                        pOne.mergeFrom(pTwo);
                        PortionProps props = cleanProps(pTwo, true, true);
                        if (props != null) {
                            pOne.setProps(props);
                        }
                        newPara.addPortions(pOne.build());
                    }
                    newPara.addAllPortions(currPara.getPortionsList().subList(start + 1, size));
                }
                applyIds(newPara, text);
                // The split paragraph goes right after the current one; the operations queued
                // above address portions inside the current paragraph, so this insert does not
                // move them.
                opList.add(insertParagraph(currPosition.paragraphIndex + 1, newPara.build()));
            }
        } else {
            // A line break is inserted
            Portion.Builder lineBreak = Portion.newBuilder();
            // With doNotExtendProps the portion comes from the JSON value and keeps its own props;
            // a t of a newline turns it into a line-break portion without text.
            if (text.getDoNotExtendProps()) {
                JsonFormat.merge(textStr, lineBreak);
                if (key.equals("\n")) {
                    lineBreak.clearT();
                    lineBreak.setType(Portion.PortionType.LINEBREAK);
                }
            } else {
                lineBreak.setType(Portion.PortionType.LINEBREAK);
            }
            // Captured before paragraphIndex is filled in, since afterwards the position would no
            // longer count as unset.
            boolean wasUnset = isUnset(currPosition);
            if (currPosition.paragraphIndex == -1) {
                currPosition.paragraphIndex = shapes.getParasList().size() - 1;
            }
            List<Portion> portions = shapes.getParas(currPosition.paragraphIndex).getPortionsList();
            // Setting default paragraph portion index
            if (currPosition.portionIndex == -1) {
                // A paragraph-level position moves to the previous paragraph; a fully unset one
                // stays on the last paragraph. In both cases portionIndex becomes that paragraph's
                // last portion.
                if (!wasUnset) {
                    portions = shapes.getParas(--currPosition.paragraphIndex).getPortionsList();
                }
                currPosition.portionIndex = portions.size() - 1;
            }
            if (currPosition.charIndex == -1) {
                if (portions != null && portions.size() == 1 && portions.get(0).getT() != null &&
                        portions.get(0).getT().length() == 0 &&
                        portions.get(0).getType() != Portion.PortionType.LINEBREAK &&
                        !portions.get(0).hasField()) {
                    // Replace the only, empty portion with the line break
                    opList.add(deletePortion(currPosition.paragraphIndex, 0));
                    opList.add(insertPortion(currPosition.paragraphIndex, 0, lineBreak.build(), null, null));
                } else {
                    int insertAt = currPosition.portionIndex;
                    // After the last portion the line break is appended
                    if (insertAt == portions.size() - 1) {
                        insertAt++;
                    }
                    // Props come from the portion before insertAt, without click, hover and
                    // baseline; with 3 portions and portionIndex 2, insertAt is 3 and props come
                    // from portion 2.
                    int lookup = insertAt - 1;
                    if (insertAt > 0 && !text.getDoNotExtendProps()) {
                        PortionProps props = cleanProps(shapes.getParas(currPosition.paragraphIndex).getPortions(lookup), false, true);
                        if (props != null) {
                            lineBreak.setProps(props);
                        }
                    }
                    opList.add(insertPortion(currPosition.paragraphIndex, insertAt, lineBreak.build(), null, null));
                }
            } else {
                Portion currPortion = shapes.getParas(currPosition.paragraphIndex).getPortions(currPosition.portionIndex);
                String copy = currPortion.getT();
                // Mid-portion: split into head, break and tail. For "abcd" at char 2, "ab" stays,
                // the break goes to portionIndex + 1 with the portion's cleaned props, and a copy
                // holding "cd" to portionIndex + 2.
                if (currPosition.charIndex > 0 && currPosition.charIndex < copy.length()) {
                    String before = copy.substring(0, currPosition.charIndex);
                    opList.add(portionUpdate(currPosition.paragraphIndex, currPosition.portionIndex, before));
                    if (!text.getDoNotExtendProps()) {
                        PortionProps props = cleanProps(currPortion, false, true);
                        if (props != null) {
                            lineBreak.setProps(props);
                        }
                    }
                    opList.add(insertPortion(currPosition.paragraphIndex, currPosition.portionIndex + 1, lineBreak.build(), null, null));

                    String after = copy.substring(currPosition.charIndex, copy.length());
                    opList.add(insertPortion(currPosition.paragraphIndex, currPosition.portionIndex + 2, currPortion, after, null));
                } else if (currPosition.charIndex == 0) {
                    Portion portion = shapes.getParas(currPosition.paragraphIndex).getPortions(currPosition.portionIndex);
                    String content = portion.getT();
                    // An empty plain-text portion at the position is replaced by the break rather
                    // than kept beside it.
                    if ((content == null || content.length() == 0) &&
                            !(portion.getType() == Portion.PortionType.LINEBREAK) &&
                            !portion.hasField()) {
                        opList.add(deletePortion(currPosition.paragraphIndex, currPosition.portionIndex));
                    }
                    if (!text.getDoNotExtendProps()) {
                        // Props come from the previous portion, or from portion 0 itself when the
                        // position is at portion 0.
                        int lookup = currPosition.portionIndex - 1;
                        if (lookup <= 0) {
                            lookup = 0;
                        }
                        PortionProps props = cleanProps(shapes.getParas(currPosition.paragraphIndex).getPortions(lookup), false, true);
                        if (props != null) {
                            lineBreak.setProps(props);
                        }
                    }
                    // The break takes portionIndex, in front of the current portion or in the slot
                    // of the one just deleted.
                    opList.add(insertPortion(currPosition.paragraphIndex, currPosition.portionIndex, lineBreak.build(), null, null));
                } else {
                    // charIndex at or past the end of the text: the break goes after the portion,
                    // with its cleaned props.
                    if (!text.getDoNotExtendProps()) {
                        PortionProps props = cleanProps(currPortion, false, true);
                        if (props != null) {
                            lineBreak.setProps(props);
                        }
                    }
                    opList.add(insertPortion(currPosition.paragraphIndex, currPosition.portionIndex + 1, lineBreak.build(), null, null));
                }
            }
        }
        // All queued operations are applied together to a builder of the input body.
        return (TextBody) DocumentOperationApplier.applyComponents(opList, shapes.toBuilder(), documentFetcher);
    }
}
