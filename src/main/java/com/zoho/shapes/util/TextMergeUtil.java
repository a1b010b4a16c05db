/*
 * Merges two protobuf messages field by field through descriptor reflection, with dest's values
 * winning and some repeated fields handled specially. customMerge lets mergeBuilders rearrange
 * both builders first, then merges dest on top of src and writes the result back into dest.
 */
package com.zoho.shapes.util;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ParaStyleProtos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextMergeUtil {

    /**
     * Merge the src CharacterStyle/ParaStyle object into dest character style/parastyle Object without affecting the collection repeated fields.
     * In case of collection fields, the values will be overridden for the fields which is presented in the src.
     *
     * Collection fields merging criteria:
     * RGB - Add separately
     * paraStyle - Merge using paraStyle level
     * paths in Geometry - Add separately
     */
    public static void customMerge(Message.Builder dest, Message src) {
        // The copy of src is adjusted by mergeBuilders, then dest is merged on top, since protobuf
        // mergeFrom replaces set singular fields. Dest is then cleared and refilled with that
        // result, so a value set in both keeps dest's and fields set only in src are added.
        Message.Builder srcBuilt = src.toBuilder();
        mergeBuilders(dest, srcBuilt);
        srcBuilt.mergeFrom(dest.buildPartial());
        dest.clear();
        dest.mergeFrom(srcBuilt.buildPartial());
    }


    /**
     * Prepares both builders for the final mergeFrom, which would otherwise merge nested messages
     * and concatenate repeated fields. It walks only the fields set in dest and recurses into
     * singular message fields.
     */
    private static void mergeBuilders(Message.Builder dest, Message.Builder src){
        Map<Descriptors.FieldDescriptor, Object> allDestFields = dest.getAllFields();
        List<String> lists = new ArrayList<>();
        lists.add("rgb");
        lists.add("paras");
        lists.add("pathList");
        for(Descriptors.FieldDescriptor fd : allDestFields.keySet()){
            Descriptors.FieldDescriptor.JavaType type = fd.getJavaType();
            //type : STRING, DOUBLE, FLOAT, LONG, INT, BOOLEAN, ENUM, BYTE_STRING, MESSAGE

            if(fd.toProto().getName().equals("color")){
                // Assumes any field named color holds a ColorProtos.Color. When dest's color has a
                // type, src's color is dropped so dest's is taken whole instead of blended.
                ColorProtos.Color.Builder b = (ColorProtos.Color.Builder) dest.getFieldBuilder(fd);
                if(dest.hasField(fd) && b.hasType()){
                    src.clearField(fd);
                }
            }else if(fd.toProto().getName().equals("listStyles")){

                // List styles are paired by level: each dest entry is merged with the first src
                // entry of the same level, dest winning, and replaces that entry in src or is
                // appended. Clearing dest afterwards keeps mergeFrom from adding them twice.
                int destRepeatedCount = dest.getRepeatedFieldCount(fd);
                int srcRepeatedCount = src.getRepeatedFieldCount(fd);

                for(int i = 0; i < destRepeatedCount; i++){

                    ParaStyleProtos.ParaStyle destRepeatedFieldObj = (ParaStyleProtos.ParaStyle) dest.getRepeatedField(fd, i);
                    int level = destRepeatedFieldObj.getLevel();
                    ParaStyleProtos.ParaStyle srcRepeatedFieldObj = null;
                    int srcIndex = -1;
                    for(int j = 0; j < srcRepeatedCount; j++){
                        ParaStyleProtos.ParaStyle srcListStyleObj = (ParaStyleProtos.ParaStyle) src.getRepeatedField(fd, j);
                        if(srcListStyleObj.getLevel() == level) {
                            srcRepeatedFieldObj = srcListStyleObj;
                            srcIndex = j;
                            break;
                        }
                    }
                    ParaStyleProtos.ParaStyle.Builder builder = destRepeatedFieldObj.toBuilder();
                    if(srcRepeatedFieldObj != null)
                        customMerge(builder, srcRepeatedFieldObj);
                    if(srcIndex >= 0)
                        src.setRepeatedField(fd, srcIndex, builder.build());
                    else
                        src.addRepeatedField(fd, builder.build());
                }
                dest.clearField(fd);
            }else if(fd.isRepeated() && lists.contains(fd.toProto().getName())){
                // For rgb, paras and pathList, src's list ends up equal to dest's and dest's is
                // cleared, so the result holds dest's entries once.
                int count = dest.getRepeatedFieldCount(fd);
                if(count > 0){
                    for(int i = 0; i < count; i++){
                        src.setField(fd, dest.getField(fd));
                        src.setRepeatedField(fd, i, dest.getRepeatedField(fd,i));
                    }
                    dest.clearField(fd);
                }
            }else if(type.equals(Descriptors.FieldDescriptor.JavaType.MESSAGE) && !fd.isRepeated()){
                Message.Builder childDestBuilder = dest.getFieldBuilder(fd);
                Message.Builder childSrcBuilder = src.getFieldBuilder(fd);

                mergeBuilders(childDestBuilder, childSrcBuilder);
            }
        }
    }
}
