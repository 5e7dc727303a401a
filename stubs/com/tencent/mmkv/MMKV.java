// Stand-in for Tencent MMKV (com.tencent:mmkv), whose artifact ships only Android native libraries
// that the JVM cannot load. It stores on the app's SharedPreferences, with the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultInstance = new MMKV(app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        // The returned directory is never created, since values go to the mmkv.default preferences
        // file, while MMKV keeps its memory-mapped files there.
        return app.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        // Gives null until initialize has run, where MMKV throws an IllegalStateException.
        return defaultInstance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public MMKV putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public MMKV putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    /** Reads a boolean (decodeBool). */
    public boolean l(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    /** Writes a boolean (encode). */
    public boolean Y(String key, boolean value) {
        putBoolean(key, value);
        return true;
    }

    /** Writes a string (encode). */
    public boolean U(String key, String value) {
        putString(key, value);
        return true;
    }
}
