/*
 * Converts trees of Hashtable, Map, ArrayList and Message2 values into org.json objects and JSON
 * text, and parses JSON text back into Java collections. On the way out, toJsonObject,
 * mapToJsonObject and toJsonArray recurse, dispatching on each value's type; toJsonString stores
 * scalars as they are, while toJsonValueString routes them through ThreadLoader.concat. On the way
 * in, four entry points each choose a branch by the first char and a pair of recursive converters
 * that decides which container types come back. Every parse entry point and normalizeObject
 * returns null on any exception.
 */
package app.route;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import loader.ThreadLoader;

@SuppressWarnings({"rawtypes","unchecked"})
public class JsonParser2 {
    public static final Logger LOG = Logger.getLogger(JsonParser2.class.getName());

//    Object(Hashtable) -> JSON -> Object(Hashtable)
    public static Object normalizeObject(Object obj) {
        // A Hashtable or ArrayList is written to JSON with raw scalars and read back through
        // parseJsonPlain, giving a fresh Hashtable/ArrayList tree in which nested Map and Message2
        // values have become Hashtables; any other type comes back unchanged.
        try{
            if (obj instanceof Hashtable) return (Hashtable) parseJsonPlain(toJsonString(obj));
            if (obj instanceof ArrayList) return (ArrayList) parseJsonPlain(toJsonString(obj));
            return obj;
        }catch(Exception ex) {
            return null;
        }
    }

//    bypass JsonParsing, directly convert to JSON Objects
    public static JSONObject toJsonObject(final Hashtable tbl, boolean isUseScalarTags) throws Exception {
        // Message2 and Hashtable values become nested objects, ArrayList values become arrays, and
        // any other Map goes through mapToJsonObject; Hashtable is tested before Map because it is
        // also a Map. Keys are formed by ThreadLoader.concat with an empty prefix. When
        // isUseScalarTags is true, scalar values go through the same call; otherwise they are
        // stored as they are.
        JSONObject jsonObj = new JSONObject();

        Enumeration e = tbl.keys();
        while (e.hasMoreElements()) {
            Object act = e.nextElement();
            Object obj = tbl.get(act);
            if (obj instanceof Message2) jsonObj.put(ThreadLoader.concat("", act), toJsonObject(((Message2)obj).toHashtable(), isUseScalarTags));
            else if (obj instanceof Hashtable) jsonObj.put(ThreadLoader.concat("", act), toJsonObject((Hashtable)obj, isUseScalarTags));
            else if (obj instanceof ArrayList) jsonObj.put(ThreadLoader.concat("", act), toJsonArray((ArrayList)obj, isUseScalarTags));
            else if (obj instanceof Map) jsonObj.put(ThreadLoader.concat("", act), mapToJsonObject((Map)obj, isUseScalarTags));
            else jsonObj.put(ThreadLoader.concat("", act), isUseScalarTags ? ThreadLoader.concat("", obj) : obj);
        }
        return jsonObj;
    }

    public static JSONArray toJsonArray(ArrayList col, boolean isUseScalarTags) throws Exception {
        // Applies the same dispatch as toJsonObject to each element, in list order.
        JSONArray jsonArr = new JSONArray();

        Iterator iter = col.iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            if (obj instanceof Message2) jsonArr.put(toJsonObject(((Message2)obj).toHashtable(), isUseScalarTags));
            else if (obj instanceof Hashtable) jsonArr.put(toJsonObject((Hashtable)obj, isUseScalarTags));
            else if (obj instanceof ArrayList) jsonArr.put(toJsonArray((ArrayList)obj, isUseScalarTags));
            else if (obj instanceof Map) jsonArr.put(mapToJsonObject((Map)obj, isUseScalarTags));
            else jsonArr.put(isUseScalarTags ? ThreadLoader.concat("", obj) : obj);
        }
        return jsonArr;
    }

    public static JSONObject mapToJsonObject(final Map tbl, boolean isUseScalarTags) throws Exception {
        // Walks keySet() rather than an Enumeration, so any Map works; the dispatch otherwise
        // matches toJsonObject.
        JSONObject jsonObj = new JSONObject();
        Iterator iter = tbl.keySet().iterator();
        while(iter.hasNext()){
            Object act = iter.next();
            Object obj = tbl.get(act);
            if (obj instanceof Message2) jsonObj.put(ThreadLoader.concat("", act), toJsonObject(((Message2)obj).toHashtable(), isUseScalarTags));
            else if (obj instanceof Hashtable) jsonObj.put(ThreadLoader.concat("", act), toJsonObject((Hashtable)obj, isUseScalarTags));
            else if (obj instanceof Map) jsonObj.put(ThreadLoader.concat("", act), mapToJsonObject((Map) obj, isUseScalarTags));
            else if (obj instanceof ArrayList) jsonObj.put(ThreadLoader.concat("", act), toJsonArray((ArrayList)obj, isUseScalarTags));
            else jsonObj.put(ThreadLoader.concat("", act), isUseScalarTags ? ThreadLoader.concat("", obj) : obj);
        }
        return jsonObj;
    }

    /*
     *** Parse JSON to Table, key objects are Strings
     */
    public static Message2 parseToWrapper(String val) {
        // Only a JSON object fits the Hashtable cast. Text starting with '[', or with neither
        // bracket, yields an ArrayList or a String and the cast throws ClassCastException, while
        // unparseable text passes null to Message2.
        Object obj = parseJsonValue(val);
        return new Message2((Hashtable)obj);
    }

    public static Object parseJsonValue(String val) {
        // The branch is chosen by the first char without trimming, so " {}" comes back as the same
        // string. A null val ends in the catch and returns null.
        try{
            if(val.startsWith("{")) return jsonObjectToTable(new JSONObject(val));
            if(val.startsWith("[")) return jsonArrayToList(new JSONArray(val));
            return val;
        }catch(Exception ex) {
            return null;
        }
    }

    public static ArrayList jsonArrayToList(JSONArray ja) throws Exception{
        // A JSON null becomes a real null element, since ArrayList accepts null; objects and
        // arrays recurse into the Hashtable/ArrayList pair.
        ArrayList col = new ArrayList();
        for(int i=0; i<ja.length();i++) {
            Object obj = ja.get(i);
            if (obj instanceof JSONObject) col.add(jsonObjectToTable((JSONObject)obj));
            else if (obj instanceof JSONArray) col.add(jsonArrayToList((JSONArray)obj));
            else if (obj == JSONObject.NULL) col.add(null);
            else col.add(obj);
        }
        return col;
    }

    public static Hashtable jsonObjectToTable(JSONObject jo) throws Exception{
        // JSON null members are skipped because Hashtable rejects null values, so such a key is
        // absent from the result.
        Hashtable tbl = new Hashtable();
        Iterator<String> iter = jo.keys();
        while(iter.hasNext()){
            String act = iter.next();
            Object obj = jo.get(act);
            if(obj instanceof JSONObject) tbl.put(act, jsonObjectToTable((JSONObject)obj));
            else if(obj instanceof JSONArray) tbl.put(act, jsonArrayToList((JSONArray)obj));
            else if(obj == JSONObject.NULL) {}
            else tbl.put(act, obj);
        }
        return tbl;
    }

    /*
     *** Parse JSON to LinkedMap
     */
    public static Object parseJsonOrdered(String val) {
        // Only the top-level object becomes a LinkedHashMap, filled in the order that
        // JSONObject.keys() returns. Its nested objects become HashMaps, and a top-level array
        // goes through jsonArrayToPlainList, so objects inside it become Hashtables.
        try{
            if(val.startsWith("{")) return jsonObjectToLinkedMap(new JSONObject(val));
            if(val.startsWith("[")) return jsonArrayToPlainList(new JSONArray(val));
            return val;
        }catch(Exception ex) {
            return null;
        }
    }

    public static LinkedHashMap jsonObjectToLinkedMap(JSONObject jo) throws Exception{
        // There is no JSON null check here, so JSONObject.NULL is kept as a value.
        LinkedHashMap orderedMap = new LinkedHashMap();
        Iterator<String> iter = jo.keys();
        while(iter.hasNext()){
            String act = iter.next();
            Object obj = jo.get(act);
            if(obj instanceof JSONObject) orderedMap.put(act, jsonObjectToHashMap((JSONObject)obj));
            else if(obj instanceof JSONArray) orderedMap.put(act, jsonArrayToMapList((JSONArray)obj));
            else orderedMap.put(act, obj);
        }
        return orderedMap;
    }

    /*
     *** Parse JSON to HashMap
     */
    public static Object parseJsonMap(String val) {
        // Uses the same first-char rule as parseJsonValue, but every object at any depth becomes a
        // HashMap and a JSON null stays as JSONObject.NULL.
        try{
            if(val.startsWith("{")) return jsonObjectToHashMap(new JSONObject(val));
            if(val.startsWith("[")) return jsonArrayToMapList(new JSONArray(val));
            return val;
        }catch(Exception ex) {
            return null;
        }
    }

    public static ArrayList jsonArrayToMapList(JSONArray ja) throws Exception{
        ArrayList col = new ArrayList();
        for(int i=0; i<ja.length();i++) {
            Object obj = ja.get(i);
            if (obj instanceof JSONObject) col.add(jsonObjectToHashMap((JSONObject)obj));
            else if (obj instanceof JSONArray) col.add(jsonArrayToMapList((JSONArray)obj));
            else col.add(obj);
        }
        return col;
    }

    public static HashMap jsonObjectToHashMap(JSONObject jo) throws Exception{
        HashMap tbl = new HashMap();
        Iterator<String> iter = jo.keys();
        while(iter.hasNext()){
            String act = iter.next();
            Object obj = jo.get(act);
            if(obj instanceof JSONObject) tbl.put(act, jsonObjectToHashMap((JSONObject)obj));
            else if(obj instanceof JSONArray) tbl.put(act, jsonArrayToMapList((JSONArray)obj));
            else tbl.put(act, obj);
        }
        return tbl;
    }

    /*
     *** Parse JSON to PlainObject
     */
    public static Object parseJsonPlain(String val) {
        // Produces Hashtable and ArrayList like parseJsonValue, but keeps JSONObject.NULL as a
        // value instead of dropping or converting it.
        try{
            if(val.startsWith("{")) return jsonObjectToPlainTable(new JSONObject(val));
            if(val.startsWith("[")) return jsonArrayToPlainList(new JSONArray(val));
            return val;
        }catch(Exception ex) {
            return null;
        }
    }

    public static ArrayList jsonArrayToPlainList(JSONArray ja) throws Exception{
        ArrayList col = new ArrayList();
        for(int i=0; i<ja.length();i++) {
            Object obj = ja.get(i);
            if (obj instanceof JSONObject) col.add(jsonObjectToPlainTable((JSONObject)obj));
            else if (obj instanceof JSONArray) col.add(jsonArrayToPlainList((JSONArray)obj));
            else col.add(obj);
        }
        return col;
    }

    public static Hashtable jsonObjectToPlainTable(JSONObject jo) throws Exception{
        // Hashtable can store JSONObject.NULL because it is a non-null sentinel object.
        Hashtable tbl = new Hashtable();
        Iterator<String> iter = jo.keys();
        while(iter.hasNext()){
            String act = iter.next();
            Object obj = jo.get(act);
            if(obj instanceof JSONObject) tbl.put(act, jsonObjectToPlainTable((JSONObject)obj));
            else if(obj instanceof JSONArray) tbl.put(act, jsonArrayToPlainList((JSONArray)obj));
            else tbl.put(act, obj);
        }
        return tbl;
    }

    public static String toJsonString(Object obj) {
        // Builds JSON with raw scalar values. Any failure, including a null obj whose toString()
        // throws NullPointerException, is logged at FINE and leaves the result null.
        String json = null;
        try {
            if(obj instanceof Message2) json = toJsonObject(((Message2)obj).toHashtable(), false).toString();
            else if(obj instanceof Hashtable) json = toJsonObject((Hashtable)obj, false).toString();
            else if(obj instanceof ArrayList) json = toJsonArray((ArrayList)obj, false).toString();
            else if(obj instanceof Map) json = mapToJsonObject((Map)obj, false).toString();
            else json = obj.toString();
        }catch(Exception ex) {
            LOG.log(Level.FINE, "Error inside getString obj=" + obj, ex);
        }
        return json;
    }

    public static String toJsonValueString(Object obj) {
        // Differs from toJsonString only in passing true, so scalars are routed through
        // ThreadLoader.concat before being stored.
        String json = null;
        try {
            if(obj instanceof Message2) json = toJsonObject(((Message2)obj).toHashtable(), true).toString();
            else if(obj instanceof Hashtable) json = toJsonObject((Hashtable)obj, true).toString();
            else if(obj instanceof ArrayList) json = toJsonArray((ArrayList)obj, true).toString();
            else if(obj instanceof Map) json = mapToJsonObject((Map)obj, true).toString();
            else json = obj.toString();
        }catch(Exception ex) {
            LOG.log(Level.FINE, "Error inside getValuesAsString obj=" + obj, ex);
        }
        return json;
    }
}
