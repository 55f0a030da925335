/*
 * Loads a province, city and district tree from an asset once into a static JSONArray. It then
 * walks the user through three chained list dialogs. Picking a province opens its cities, picking
 * a city opens its districts, and picking a district sends all three names as a ResultBean to the
 * callback. Leaving any dialog early ends the chain with no callback.
 */
package com.prirara.zhibo01.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 省市区选择：数据来自assets/province.json，依次弹出省、市、区列表
 */
public class RegionalChooseUtil {
    private static final String FILE_NAME = "province.json";
    /**
     * [{"name":省,"city":[{"name":市,"area":[区,...]},...]},...]
     */
    private static JSONArray provinces;

    /**
     * 读取assets里的省市区数据
     */
    public static void initJsonData(Context context) {
        // try-with-resources closes the asset stream even when reading or parsing throws.
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1, then decodes the whole buffer as
            // UTF-8 at once, so no multibyte character is split across chunks.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            provinces = JSONArray.parseArray(out.toString("UTF-8"));
        } catch (Exception e) {
            // On failure provinces keeps its earlier value, which is null on a first load, so
            // showPickerView then returns without showing anything.
            Log.e("RegionalChooseUtil", "读取" + FILE_NAME + "失败", e);
        }
    }

    /**
     * 选完省、市、区后回调一个ResultBean
     */
    public static void showPickerView(final Activity activity, final MyCallBack callBack) {
        // Lazy load: the first call reads the asset, and later calls reuse the parsed tree.
        if (provinces == null) {
            initJsonData(activity);
        }
        // A missing, unreadable or empty file gives no dialog and no callback.
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择省份")
                .setItems(names(provinces), (dialog, i) -> {
                    // Each nested lambda captures the chosen province, city and area array for the
                    // final callback. For example, picking rows 2, 0 and 5 yields the name of
                    // province 2, the name of its city 0 and the string at index 5 of that city's
                    // areas.
                    final JSONObject province = provinces.getJSONObject(i);
                    final JSONArray cities = province.getJSONArray("city");
                    new AlertDialog.Builder(activity)
                            .setTitle("选择城市")
                            .setItems(names(cities), (dialog2, j) -> {
                                final JSONObject city = cities.getJSONObject(j);
                                final JSONArray areas = city.getJSONArray("area");
                                new AlertDialog.Builder(activity)
                                        .setTitle("选择区县")
                                        .setItems(areas.toArray(new String[0]), (dialog3, k) ->
                                                callBack.callback(new ResultBean(province.getString("name"), city.getString("name"), areas.getString(k))))
                                        .show();
                            })
                            .show();
                })
                .show();
    }

    private static String[] names(JSONArray array) {
        // Takes each element's "name" in order, so row i of a dialog maps back to index i of the
        // array.
        String[] names = new String[array.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = array.getJSONObject(i).getString("name");
        }
        return names;
    }

    /**
     * 选择结果
     */
    public static class ResultBean {
        private String province;
        private String city;
        private String area;

        /**
         * All three fields are set only here and exposed through getters alone, so a result never
         * changes after it is built.
         */
        public ResultBean(String province, String city, String area) {
            this.province = province;
            this.city = city;
            this.area = area;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }
    }
}
