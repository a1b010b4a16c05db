/*
 * Carries one selection event. The raw parameter table, title, module name and index range are
 * fixed at construction, while the shape list and tag are set afterwards. Shape ids, slide id and
 * sub-module are read from the table on each call, not stored.
 */
package app.collab2;

import com.zoho.shapes.ShapeObjectProtos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import timber.log.Timber;

// selections event

public class SelectionPayload implements Payload {

    public Hashtable params;
    public List<ShapeObjectProtos.ShapeObject> shapes;
    public String title;
    public String moduleName;
    public int endIndex;
    public int startIndex;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public Object tag;

    /**
     * The end index comes before the start index, so callers must pass them in that order.
     */
    public SelectionPayload(Hashtable hashtable, String title, String moduleName, int endIdx, int startIdx){
        this.params = hashtable;
        this.title = title;
        this.moduleName = moduleName;
        this.endIndex = endIdx;
        this.startIndex = startIdx;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Object getTag() {
        return tag;
    }

    public Hashtable getParams() {
        return params;
    }

    /**
     * Takes the shape_id value's string form, drops brackets and double quotes, and splits on
     * commas, so ["s1","s2"] becomes [s1, s2]; a missing key yields a new empty list.
     */
    public List<String> getSelectedShapeIds() {
        if(params.containsKey("shape_id")) {
            Timber.d("selected by collabs shapeIds %s ",params.get("shape_id").toString());
            String shapeIds = params.get("shape_id").toString().replace("[", "")
                .replace("]", "").replace("\"", "");
            Timber.d("formated string %s ",shapeIds.split(","));
            // Arrays.asList gives a fixed-size list, so adding or removing ids on the result
            // throws.
            return Arrays.asList(shapeIds.split(","));
        } else {
            return new ArrayList<>();
        }
    }

    public List<ShapeObjectProtos.ShapeObject> getShapes() {
        return shapes;
    }

    /**
     * Throws NullPointerException when slide_id is absent; getSubModule does the same for
     * sub_module.
     */
    public String getSlideId() {
        return params.get("slide_id").toString();
    }

    public String getSubModule() {
        return params.get("sub_module").toString();
    }

    public String getTitle() {
        return title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setShapes(List<ShapeObjectProtos.ShapeObject> shapeList) {
        this.shapes = shapeList;
    }
}
