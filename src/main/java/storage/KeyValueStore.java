/*
 * Holds the application context and the default MMKV instance in static fields set by init, and
 * exposes them through many alias getters. The instance methods read and write that one MMKV, and
 * the toast methods forward to ToastUtil.
 */
package storage;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import toast.ToastUtil;

/**
 * The app's key-value store on MMKV. core.BaseApplication hands it the application context at
 * start; every accessor below returns the same default store.
 */
public class KeyValueStore {

    /**
     * Created when the class loads; every getter returns this object, and its methods all go to
     * the static mmkv.
     */
    private static final KeyValueStore STORE = new KeyValueStore();

    private static Application app;

    /**
     * Public and mutable; it stays null until init, so any read before then fails with a
     * NullPointerException.
     */
    public static MMKV mmkv;

    public static void init(Context context) {
        // Keeps the application context whatever context is passed in, so no activity is held.
        app = (Application) context.getApplicationContext();
        // MMKV must be initialized before defaultMMKV is called.
        MMKV.initialize(app);
        mmkv = MMKV.defaultMMKV();
    }

    public static Context getContext() {
        return app;
    }

    public static Application getApp() {
        return app;
    }

    public static KeyValueStore getInstance() {
        return STORE;
    }

    public static KeyValueStore getDefault() {
        return STORE;
    }

    public static KeyValueStore getDefaultStore() {
        return STORE;
    }

    public static KeyValueStore getStore() {
        return STORE;
    }

    public static KeyValueStore instance() {
        return STORE;
    }

    public static KeyValueStore prefs() {
        return STORE;
    }

    public static KeyValueStore getPrefs() {
        return STORE;
    }

    public static MMKV mmkv() {
        return mmkv;
    }

    public static MMKV getMmkv() {
        return mmkv;
    }

    public String getString(String key, String defValue) {
        // Returns defValue when the key is absent.
        return mmkv.getString(key, defValue);
    }

    public String readString(String key, String defValue) {
        return getString(key, defValue);
    }

    public void putString(String key, String value) {
        mmkv.putString(key, value);
    }

    public int getInt(String key, int defValue) {
        return mmkv.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mmkv.putInt(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mmkv.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mmkv.putBoolean(key, value);
    }

    /**
     * Forwarded to ToastUtil, which also needs init to have run.
     */
    public static void showToast(int resId) {
        ToastUtil.show(resId);
    }

    public static void showToast(String msg) {
        ToastUtil.show(msg);
    }

    public static void showInfoToast(String msg) {
        ToastUtil.show(msg);
    }

    public static void show(String msg) {
        ToastUtil.show(msg);
    }

    public static void toast(String msg) {
        ToastUtil.show(msg);
    }
}
