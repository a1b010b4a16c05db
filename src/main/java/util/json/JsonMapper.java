/*
 * Turns JSON object text into nested Java collections: parseToMap parses the text and fillMap
 * walks it recursively, turning nested objects into HashMaps and arrays into ArrayLists, while
 * other values stay as the parser returned them. Key order from the text is not kept.
 */
package util.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonMapper {

    /**
     * Throws if jsonText is not a JSON object; the JSONObject constructor rejects a top-level array.
     */
    public static Map parseToMap(String jsonText) throws Exception {
        JSONObject json = new JSONObject(jsonText);
        return fillMap(json, null);
    }

    public static Map fillMap(JSONObject json, Map<String,Object> map) throws Exception{
        // A null map gets a new HashMap; otherwise entries go into the caller's map, overwriting
        // keys the JSON also has, and that map is returned.
        if(map == null) map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while(keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            // The exact-class test skips JSONObject subclasses, which fall through to the last
            // branch unconverted.
            if(value.getClass() == JSONObject.class) {
                HashMap<String, Object> tmp = new HashMap<>();
                fillMap((JSONObject) value, tmp);
                map.put(key, tmp);
            } else if(value.getClass() == JSONArray.class) {
                ArrayList<Object> valueList = new ArrayList<>();
                JSONArray array = (JSONArray) value;
                for(int i=0; i<array.length(); i++) {
                    HashMap<String, Object> valueMap = new HashMap<>();
                    Object object = array.get(i);
                    // Object elements become maps, but an array nested directly in an array is
                    // added as a JSONArray without conversion.
                    if(object instanceof JSONObject) {
                        fillMap((JSONObject)object, valueMap);
                        valueList.add(valueMap);
                    } else {
                        valueList.add(object);
                    }
                }
                map.put(key, valueList);
            } else {
                // A JSON null arrives here as JSONObject.NULL and is stored as that, not as Java
                // null.
                map.put(key, value);
            }
        }
        return map;
    }
}
