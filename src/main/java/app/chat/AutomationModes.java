/*
 * Static options for automation push settings: delay steps, three mode key–label pairs, and a
 * parser that reads "automations" either as a plain string or as an object with a "mode" field.
 */
package app.chat;

import java.util.List;

import org.json.JSONObject;

public abstract class AutomationModes {

	public static final long[] DELAY_STEPS = {5, 10, 20, 40, 60, 120, 300};

	public static final List MODE_OPTIONS = t6.l_2.G(new c5.g_2[]{new c5.g_2("codex", "跟 Codex 一样"), new c5.g_2("failed", "只推失败的"), new c5.g_2("off", "不推")});

	/**
	 * Blank or missing values give null, as does any other type; e.g. "  failed " and {"mode":
	 * "off "} yield "failed" and "off".
	 */
	public static final String parseAutomationMode(JSONObject json) {
		if (json != null) {
			Object opt = json.opt("automations");
			if (opt != null) {
				if (opt instanceof String) {
					String trimmed = z5.g_2.U((String) opt).toString();
					if (trimmed.length() > 0) {
						return trimmed;
					}
					return null;
				}
				if (opt instanceof JSONObject) {
					String mode = ((JSONObject) opt).optString("mode");
					String trimmed2 = z5.g_2.U(mode).toString();
					if (trimmed2.length() > 0) {
						return trimmed2;
					}
				}
			}
		}
		return null;
	}

}
