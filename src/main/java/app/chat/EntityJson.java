/*
 * Holds a fixed list of six entity category labels and two JSON helpers. optObjectList keeps only
 * the object entries of an array, giving d5.w_2.d when the key is missing, and codePointLength
 * counts Unicode code points.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class EntityJson {
    public static final List categories = t6.l_2.G(new String[]{"人名", "公司名", "产品名", "专业术语", "地名", "其他"});

    public static final List optObjectList(String key, JSONObject object) {
        JSONArray array = object.optJSONArray(key);
        ArrayList list = null;
        if (array != null) {
            w5.b_2 range = a.a_2.W(0, array.length());
            list = new ArrayList();
            w5.c_2 indices = (w5.c_2) range.iterator();
            while (indices.f) {
                JSONObject item = array.optJSONObject(indices.nextInt());
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list == null ? d5.w_2.d : list;
    }

    public static final int codePointLength(String s) {
        // A character outside the Basic Multilingual Plane counts once here but twice in length().
        // For example, a letter plus an emoji gives 2, not 3.
        return s.codePointCount(0, s.length());
    }
}
