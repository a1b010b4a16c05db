/*
 * Holds shared string constants for text styling, layout tags and bullet numbering.
 * IndexPathBuilder turns a shape's id, type and nested group positions into a comma-separated
 * index path. Every builder starts from buildBasePath and appends fixed steps. The child and leaf
 * paths add one step to the base, segment and tail add ",1" to those, and left, right, parent and
 * sibling stack further steps on top. A change to one builder therefore changes every path built
 * from it.
 */
package v80

import com.zoho.shapes.ShapeNodeTypeProtos

object TextStyleConstants {
    /**
     * This is mutable and sits in a singleton, so a value assigned here is seen by every reader in
     * the process until it is reassigned.
     */
    var textStyleName: String = "Normal"

    val  FIRST_LINE_INDENT:String = "FIRST LINE"
    val  HANGING_INDENT = "HANGING"

    //Text Style Convert Constants
    val  ITALIC_STYLE = "{\"italic\":\"italic\"}"
    /**
     * Like ITALIC_STYLE, each of these is JSON text for an object whose single key maps to a value
     * spelled the same way.
     */
    val  UNDERLINE_STYLE = "{\"underline\":\"underline\"}"
    val  STRIKE_STYLE = "{\"strike\":\"strike\"}"
    val  BASELINE_STYLE = "{\"baseline\":\"baseline\"}"
    val  SIZE_STYLE = "{\"size\":\"size\"}"
    val  FILL_STYLE = "{\"fill\":\"fill\"}"
    val  FONT_WEIGHT_STYLE = "{\"fontweight\":\"fontweight\"}"
    val FONT_STYLE = "{\"font\":\"font\"}"

    //Layout Constants
    val ADD_LIBRARY_TAG = "ADD_LIBRARY"
    val ADD_TO_LIBRARY_TAG = "ADD_TO_LIBRARY"
    val ETCHED_LAYOUT_TAG = "ETCHED_LAYOUT_TAG"
    val EDITABLE_LAYOUT_TAG = "EDITABLE_LAYOUT_TAG"
    //Bullet Type constants
    val NONE_BULLET_TYPE = "NONE"
    val BULLETS_TYPE="BULLETS"
    val NUMBERS_TYPE="NUMBERS"
    val BULLET_CHAR_CODE = "8226"
    val LEVEL_SEPARATOR = "."
    val NUMBER_SUFFIX = ")"
    val NONE_NUMBERING_TYPE = "NONE"
    /**
     * Every non-empty base path starts with this prefix followed by the shape id; for example, id
     * 7 gives "2,3,arr:7".
     */
    val INDEX_PATH_PREFIX = "2,3,arr:"


    object IndexPathBuilder {
        /**
         * SEPARATOR joins every step, and ARRAY_PREFIX marks each nested group index in
         * buildBasePath.
         */
        val SEPARATOR = ","
        val ARRAY_PREFIX = "arr:"

        /**
         Build full index path for ShapeNode using id and type
         @param id The index of the shape
         @param shapeNodeType The shape node type
         @param leafShapeNode The type of the innermost node
         @param innerIndexes The inner indexes for nested structures
         @return The constructed index path
         */
        fun buildLeafPath(id: Int, shapeNodeType: ShapeNodeTypeProtos.ShapeNodeType, leafShapeNode: ShapeNodeTypeProtos.ShapeNodeType, innerIndexes: List<Int>): String {
            var path = buildBasePath(id, shapeNodeType, leafShapeNode, innerIndexes)
            // The suffix depends only on leafShapeNode, not shapeNodeType. For example, base
            // "2,3,arr:7,3,2" with a SHAPE leaf becomes "2,3,arr:7,3,2,2". A leaf type with no
            // branch leaves the base unchanged.
            when (leafShapeNode) {
                ShapeNodeTypeProtos.ShapeNodeType.SHAPE -> path = path + SEPARATOR + "2"
                ShapeNodeTypeProtos.ShapeNodeType.PICTURE -> path = path + SEPARATOR + "5"
                ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR -> path =
                    path + SEPARATOR + "2"
                ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE -> path =
                    path + SEPARATOR + "3"
                ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME -> path = path + SEPARATOR + "2"
                else -> {}
            }
            return path
        }

        /**
         Segment path followed by ",4"
         */
        fun buildLeftPath(id: Int, shapeNodeType: ShapeNodeTypeProtos.ShapeNodeType, leafShapeNode: ShapeNodeTypeProtos.ShapeNodeType, innerIndexes: List<Int>): String {
            val basePath = buildSegmentPath(id, shapeNodeType, leafShapeNode, innerIndexes)
            // This expands to base + ",4,1,4"; for a SHAPE at id 7 that is "2,3,arr:7,3,2,4,1,4".
            return basePath + SEPARATOR + "4"
        }

        /**
         Tail path followed by ",4"
         */
        fun buildRightPath(id: Int, shapeNodeType: ShapeNodeTypeProtos.ShapeNodeType, leafShapeNode: ShapeNodeTypeProtos.ShapeNodeType, innerIndexes: List<Int>): String {
            val tailPath = buildTailPath(id, shapeNodeType, leafShapeNode, innerIndexes)
            // This expands to leaf + ",1,4".
            return tailPath + SEPARATOR + "4"
        }

        /**
         Left path followed by ",2"
         */
        fun buildParentPath(id: Int, shapeNodeType: ShapeNodeTypeProtos.ShapeNodeType, leafShapeNode: ShapeNodeTypeProtos.ShapeNodeType, innerIndexes: List<Int>): String {
            val leftPath = buildLeftPath(id, shapeNodeType, leafShapeNode, innerIndexes)
            // This expands to base + ",4,1,4,2". It rests on the base path rather than the leaf
            // path, so for non-group types leafShapeNode has no effect.
            return leftPath + SEPARATOR + "2"
        }

        /**
         Tail path followed by ",5"
         */
        fun buildSiblingPath(id: Int, shapeNodeType: ShapeNodeTypeProtos.ShapeNodeType, leafShapeNode: ShapeNodeTypeProtos.ShapeNodeType, innerIndexes: List<Int>): String {
            val tailPath = buildTailPath(id, shapeNodeType, leafShapeNode, innerIndexes)
            // This expands to leaf + ",1,5", so it shares the tail prefix with buildRightPath and
            // differs only in the last step.
            return tailPath + SEPARATOR + "5"
        }

        /**
         Child path followed by ",1"
         */
        fun buildSegmentPath(id: Int, shapeNodeType: ShapeNodeTypeProtos.ShapeNodeType, leafShapeNode: ShapeNodeTypeProtos.ShapeNodeType, innerIndexes: List<Int>): String {
            val childPath = buildChildPath(id, shapeNodeType, leafShapeNode, innerIndexes)
            // This expands to base + ",4,1".
            return childPath + SEPARATOR + "1"
        }

        /**
         Leaf path followed by ",1"
         */
        fun buildTailPath(id: Int, shapeNodeType: ShapeNodeTypeProtos.ShapeNodeType, leafShapeNode: ShapeNodeTypeProtos.ShapeNodeType, innerIndexes: List<Int>): String {
            val leafPath = buildLeafPath(id, shapeNodeType, leafShapeNode, innerIndexes)
            // This expands to leaf + ",1"; for a SHAPE at id 7 with a SHAPE leaf that is
            // "2,3,arr:7,3,2,2,1".
            return leafPath + SEPARATOR + "1"
        }

        /**
         Base path followed by ",4"
         */
        fun buildChildPath(id: Int, shapeNodeType: ShapeNodeTypeProtos.ShapeNodeType, leafShapeNode: ShapeNodeTypeProtos.ShapeNodeType, innerIndexes: List<Int>): String {
            val basePath = buildBasePath(id, shapeNodeType, leafShapeNode, innerIndexes)
            // For non-group types the result does not depend on leafShapeNode or innerIndexes,
            // because buildBasePath reads them only for GROUPSHAPE.
            return basePath + SEPARATOR + "4"
        }

        /**
         Build base path for ShapeNode using id and type
         */
        fun buildBasePath(id: Int, shapeNodeType: ShapeNodeTypeProtos.ShapeNodeType, leafShapeNode: ShapeNodeTypeProtos.ShapeNodeType?, innerIndexes: List<Int>?): String {
            val sb = StringBuilder()
            // Non-group types get the prefix, the id, ",3" and a per-type code. The id is appended
            // as given, with no range check.
            when (shapeNodeType) {
                ShapeNodeTypeProtos.ShapeNodeType.SHAPE -> sb.append(INDEX_PATH_PREFIX)
                    .append(id).append(SEPARATOR)
                    .append("3").append(SEPARATOR)
                    .append("2")

                ShapeNodeTypeProtos.ShapeNodeType.PICTURE -> sb.append(INDEX_PATH_PREFIX)
                    .append(id).append(SEPARATOR)
                    .append("3").append(SEPARATOR)
                    .append("3")

                ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR -> sb.append(INDEX_PATH_PREFIX)
                    .append(id).append(SEPARATOR)
                    .append("3").append(SEPARATOR)
                    .append("4")

                ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE -> {
                    sb.append(INDEX_PATH_PREFIX)
                        .append(id).append(SEPARATOR)
                        .append("5")
                    // Null or empty innerIndexes leave a group path at "2,3,arr:<id>,5", with no
                    // nested steps and no leaf code.
                    if (innerIndexes != null && innerIndexes.size > 0) {
                        for (i in innerIndexes.indices) {
                            // Each nesting level adds ",1,arr:<index>". Levels before the last end
                            // in ",5", as groups do, and only the last takes its code from
                            // leafShapeNode. For example, id 2 with a PICTURE leaf and indexes
                            // [0,3] gives "2,3,arr:2,5,1,arr:0,5,1,arr:3,3".
                            sb.append(SEPARATOR).append(1).append(SEPARATOR)
                                .append(ARRAY_PREFIX).append(innerIndexes[i])
                            if (i == innerIndexes.size - 1) {
                                // A null leafShapeNode, or one without a branch here such as
                                // GRAPHICFRAME, adds no code after the last index.
                                when (leafShapeNode) {
                                    ShapeNodeTypeProtos.ShapeNodeType.SHAPE -> sb.append(SEPARATOR).append(2)
                                    ShapeNodeTypeProtos.ShapeNodeType.PICTURE -> sb.append(SEPARATOR).append(3)
                                    ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR -> sb.append(SEPARATOR).append(4)
                                    ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE -> sb.append(SEPARATOR).append(5)
                                    else -> {}
                                }
                            } else {
                                sb.append(SEPARATOR).append(5)
                            }
                        }
                    }
                }

                ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME -> sb.append(INDEX_PATH_PREFIX)
                    .append(id).append(SEPARATOR)
                    .append("3").append(SEPARATOR)
                    .append("6")

                else -> {}
            }
            // An unlisted shapeNodeType returns an empty string, so every derived path then begins
            // with a separator; for example, buildChildPath gives ",4".
            return sb.toString()
        }
    }
}
