/*
 * Function object that turns a JSONObject into a CitationLink: href and text come from
 * JsonFields.optTrimmedString, and reason comes from CommonUtils.resolveAndCheck, given the href,
 * the object and the "reason" key.
 */
package app.chat;

import app.util.CommonUtils;

import org.json.JSONObject;

public final class FileNoteParser extends r5.h_2 implements q5.c_2 {

	/**
	 * Shared instance; the arity of 1 matches j, which takes exactly one JSON argument.
	 */
	public static final FileNoteParser PARSER = new FileNoteParser(1, JsonFields.class, "parseFileNote", "parseFileNote(Lorg/json/JSONObject;)Lcom/prisalin/teleply/FileNote;", 1);

	public FileNoteParser(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object j(Object p0) {
		JSONObject json = (JSONObject) p0;
		r5.k_2.f(json, "p0");
		String href = JsonFields.optTrimmedString("href", json);
		String reason = CommonUtils.resolveAndCheck(href, "string(...)", json, "reason", "string(...)");
		return new FileNote(href, reason, JsonFields.optTrimmedString("text", json));
	}
}
