/*
 * Static wrapper over one SharedPreferences file. The constructor picks the file, and put and get
 * then read and write it from anywhere. Both static methods use the field the constructor sets, so
 * nothing works before it has run.
 */
package com.prirara.zhibo01.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述:SharedPreferences 存取, 构造一次(MyApplication)后用静态方法读写
 */
public class SharedPreferencesHelper {

    private static SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        // Each construction replaces the file that all later static calls use.
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 存数据, 值为 null 时删除该键
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            // Types other than Boolean and Integer are stored as text: put("k", 3L) stores "3",
            // and get returns a String.
            editor.putString(key, object.toString());
        }
        // apply writes to disk later, but get sees the new value at once.
        editor.apply();
    }

    /**
     * 取数据, 按存入时的类型返回; 没有该键时返回默认值
     */
    public static Object get(String key, Object defaultObject) {
        // getAll returns the value with the type it was stored as, whatever the default's type; an
        // Integer 1 comes back as Integer even when the default is "".
        Object value = sharedPreferences.getAll().get(key);
        return value == null ? defaultObject : value;
    }
}
