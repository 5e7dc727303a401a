/*
 * Wraps one shared Gson instance for turning objects into JSON and back. The two read methods
 * differ only in taking a Class or a full Type, and parseJson forwards to the Type one.
 */
package common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson conversions; text that is not valid JSON for the type gives null.
 */
public class JsonUtils {

    /**
     * Gson instances are thread safe, so every caller shares this one.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Takes a Type, so that generic targets such as a list built with TypeToken keep their element
     * type.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T parseJson(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }
}
