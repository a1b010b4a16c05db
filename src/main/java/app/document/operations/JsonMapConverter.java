/*
 * Converts an org.json object into nested HashMaps. Nested objects become maps, arrays become
 * lists whose object elements are converted to maps, and every other value is stored exactly as
 * JSONObject.get returned it.
 */
package app.document.operations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonMapConverter {
	/**
	 * Fills the given map, or a new HashMap when it is null, and returns it; the getClass checks
	 * match only the exact JSONObject and JSONArray classes.
	 */
	public static Map convertToMap(JSONObject jsonObj, Map<String, Object> map) throws Exception {
		if(map == null) map = new HashMap<String,Object>();
		Iterator<?> keys = jsonObj.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			Object keyObj = jsonObj.get(key);
			if(keyObj.getClass() == JSONObject.class) 	{
				HashMap<String,Object> pp = new HashMap<String,Object>();	
				convertToMap((JSONObject) keyObj, pp);
				map.put(key, pp);
			} else if(keyObj.getClass() == JSONArray.class) {
				List<Object> array = new ArrayList<Object>();
				JSONArray jsonArray =  (JSONArray) keyObj;
				// An array nested directly inside an array is kept as a JSONArray, not converted.
				for (int i = 0; i < jsonArray.length(); i++) {
					Map<String,Object> subMap =  new HashMap<String,Object>();	
					Object element = jsonArray.get(i);
					if(element instanceof JSONObject) {
						convertToMap((JSONObject) element, subMap);
						array.add(subMap);							
					}else {
						array.add(element);
					}
				}
				map.put(key, array);	
			}else {
				map.put(key, keyObj);	
			}
		}
		return map;
	}
	
	public static Map parseToMap(String object) throws Exception {
		JSONObject jsonObj = new JSONObject(object);
		Map map = convertToMap(jsonObj,null);
		return map;
	}
}
