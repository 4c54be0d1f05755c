/*
 * Reads the records a remote source sends as JSON lines. parseLine turns one such line (the text
 * of a regex match over the received body, see JsonLambdaDispatcher kind 25) into its JSONObject.
 */
package app.chat;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteSource {
    /**
     * Parses one JSON-lines record. Surrounding whitespace (a trailing "\r" of a CRLF body, say)
     * is dropped first; a line that is not a JSON object raises JSONException.
     */
    public static JSONObject parseLine(String line) throws JSONException {
        return new JSONObject(line.trim());
    }
}
