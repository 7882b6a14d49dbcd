// Stand-in for Unity Ads' MetaData: values are kept until commit, which sends them nowhere.
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {}

    public void set(String key, Object value) { values.put(key, value); }

    public void commit() {}
}
