/*
 * Parses agent-related JSON into app values. It checks agent keys against a fixed pattern, reads
 * the agent list without nulls or repeated ids, converts hex colour strings, and reads string
 * arrays while dropping some entries. All methods are static and keep no state beyond the compiled
 * key pattern.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AgentJson {
    /**
     * A valid key starts with a lowercase letter followed by up to 31 lowercase letters, digits,
     * underscores or hyphens, so its length is 1 to 32. For example, "a1_b" passes, while "Agent"
     * and "1a" fail.
     */
    public static final z5.f_2 keyPattern = new z5.f_2("^[a-z][a-z0-9_-]{0,31}$");

    public static final boolean isValidKey(String str) {
        r5.Intrinsics.f(str, "value");
        return keyPattern.c(str);
    }

    public static final List parseAgents(JSONObject jSONObject) {
        r5.Intrinsics.f(jSONObject, "json");
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        // Entries under "agents" are mapped by JsonMapper(8); null results are dropped in the next
        // loop.
        Iterable parsed = ChatJson.parseList(jSONObject, "agents", new JsonMapper(8));
        ArrayList nonNull = new ArrayList<>();
        for (Object item : parsed) {
            if (item != null) {
                nonNull.add(item);
            }
        }
        ArrayList<AgentInfo> arrayList = new ArrayList<>();
        Iterator it2 = nonNull.iterator();
        while (it2.hasNext()) {
            AgentInfo agentInfo = (AgentInfo) it2.next();
            // The LinkedHashSet records ids already seen, so only the first agent with a given
            // agentId is kept and later duplicates are skipped.
            if (linkedHashSet.add(agentInfo.agentId)) {
                arrayList.add(agentInfo);
            }
        }
        // The deduplicated list is passed to d5.n_2.A0 together with a value built from
        // JsonMapper(9) and JsonMapper(10).
        return d5.n_2.A0(arrayList, x1.c_2.j(new JsonMapper(9), new JsonMapper(10)));
    }

    public static final m1.u_2 parseColor(String str) {
        Long l;
        r5.Intrinsics.f(str, "hex");
        String digits = z5.g_2.H(z5.g_2.U(str).toString(), "#");
        int length = digits.length();
        // Six digits get full alpha ORed into the top byte, so "#336699" becomes 0xFF336699. Eight
        // digits are used as given, alpha first. Any other length, or digits that z5.n_2.o cannot
        // parse as hex, return null.
        if (length == 6) {
            Number parsed = z5.n_2.o(digits, 16);
            l = parsed != null ? Long.valueOf(parsed.longValue() | 0xFF000000L) : null;
        } else if (length != 8) {
            l = null;
        } else {
            l = z5.n_2.o(digits, 16);
        }
        if (l != null) {
            return new m1.u_2(m1.m0_2.d(l.longValue()));
        }
        return null;
    }

    public static final List parseStringList(JSONArray jSONArray) {
        // A null array returns the shared d5.w_2.d value rather than a new list.
        if (jSONArray == null) {
            return d5.w_2.d;
        }
        Iterable indices = a.a_2.W(0, jSONArray.length());
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            // A missing or non-string slot reads as the default "", and entries for which z5.g_2.A
            // returns true are left out of the result.
            String value = jSONArray.optString(((w5.c_2) it).nextInt(), "");
            if (z5.g_2.A(value)) {
                value = null;
            }
            if (value != null) {
                arrayList.add(value);
            }
        }
        return arrayList;
    }
}
