// Stand-in for the Unity Ads SDK's metadata: values of one category, kept by commit in the app's preferences.
package com.unity3d.ads.metadata;

import android.content.Context;

import org.json.JSONObject;

public class MetaData {
    private final Context context;
    private final String category;
    private final JSONObject values = new JSONObject();

    public MetaData(Context context, String category) {
        this.context = context;
        this.category = category;
    }

    public void set(String key, Object value) {
        try {
            values.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void commit() {
        context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit()
                .putString(category, values.toString()).apply();
    }
}
