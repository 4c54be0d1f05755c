/*
 * An immutable holder pairing a model JSON object with a title and a path; the model is passed to
 * r5.k_2.f before assignment.
 */
package app.chat;

import org.json.JSONObject;

public final class ScopedModel {
    public final String title;
    public final String path;
    public final JSONObject model;

    public ScopedModel(String title, JSONObject model, String path) {
        r5.k_2.f(model, "model");
        this.title = title;
        this.path = path;
        this.model = model;
    }
}
