/*
 * Supplies two-argument composable lambdas that render parts of a dialog from one JSON object
 * fixed at construction. Kinds 0 and 4 show a confirmation sentence wrapped around the object's
 * name value, and kinds 1 and default show its description value. Kinds 2 and 3 hand the whole
 * object to AppUtils.JsonObjectView.
 */
package app.chat;

import app.util.CommonUtils;
import c5.Unit;
import org.json.JSONObject;
import q0.TextKt;
import q5.Function2;
import r5.Intrinsics;
import t0.ComposerImpl;

/** Compose dialog lambdas built from a JSON object, selected by {@code kind}. */
public final class DialogActionSwitch implements Function2 {

	public final JSONObject json;

	/**
	 * Any value outside 0 to 4 falls to the default branch, which renders the description text.
	 */
	public final int kind;

	public DialogActionSwitch(JSONObject json, int kind) {
		this.kind = kind;
		this.json = json;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		switch(kind) {
			case 0:
				ComposerImpl composer = (ComposerImpl) p0;
				int flags = (Integer) p1;
				// (flags & 3) != 2 is false only when bit 2 is set and bit 1 is clear. So flags 2
				// leads to U, while 0 or 3 lead to emission.
				if (composer.R(flags & 1, (flags & 3) != 2)) {
					TextKt.b(CommonUtils.concat3("确认改成「", ChatJson.string("name", json), "」？"), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262142);
				} else {
					composer.U();
				}
				return Unit.INSTANCE;
			case 1:
				ComposerImpl composer2 = (ComposerImpl) p0;
				int flags2 = (Integer) p1;
				if (composer2.R(flags2 & 1, (flags2 & 3) != 2)) {
					String description = ChatJson.string("description", json);
					Intrinsics.e(description, "string(...)");
					TextKt.b(description, null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 262142);
				} else {
					composer2.U();
				}
				return Unit.INSTANCE;
			case 2:
				ComposerImpl composer3 = (ComposerImpl) p0;
				((Integer) p1).getClass();
				// The flags in p1 are not consulted here, so JsonObjectView runs on every call
				// with t0.b_2.E(1); a null p1 still throws at getClass first.
				AppUtils.JsonObjectView(json, composer3, t0.b_2.E(1));
				return Unit.INSTANCE;
			case 3:
				ComposerImpl composer4 = (ComposerImpl) p0;
				((Integer) p1).getClass();
				AppUtils.JsonObjectView(json, composer4, t0.b_2.E(1));
				return Unit.INSTANCE;
			case 4:
				ComposerImpl composer5 = (ComposerImpl) p0;
				int flags5 = (Integer) p1;
				if (composer5.R(flags5 & 1, (flags5 & 3) != 2)) {
					TextKt.b(CommonUtils.concat3("确认改成「", ChatJson.string("name", json), "」？"), null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer5, 0, 0, 262142);
				} else {
					composer5.U();
				}
				return Unit.INSTANCE;
			default:
				ComposerImpl composer6 = (ComposerImpl) p0;
				int flags6 = (Integer) p1;
				if (composer6.R(flags6 & 1, (flags6 & 3) != 2)) {
					String description6 = ChatJson.string("description", json);
					Intrinsics.e(description6, "string(...)");
					TextKt.b(description6, null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer6, 0, 0, 262142);
				} else {
					composer6.U();
				}
				return Unit.INSTANCE;
		}
	}

	/**
	 * The middle int is discarded; otherwise this matches the two-argument constructor.
	 */
	public DialogActionSwitch(JSONObject json, int ignored, int kind) {
		this.kind = kind;
		this.json = json;
	}
}
