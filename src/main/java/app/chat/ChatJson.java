/*
 * Turns server JSON into chat model objects: parseSession builds a Chat, parseMessage a Message
 * with its images, aliases, passthrough extras and files, and parseFile a FileRef2. Optional
 * fields are read through stringOrEmpty, optStringList and parseList, so absent or null fields
 * become empty strings, zeros or d5.w_2.d instead of errors. Only a missing id or a value that
 * cannot be converted makes parseSession or parseMessage throw, and that exception is rethrown as
 * it is by sneakyThrow. mergeMessages folds a newly parsed batch into the list already held, and
 * kindLabel, expandLabel and cacheKey format values from these objects.
 */
package app.chat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ChatJson {
    // Keys copied verbatim into a message's extra JSON payload.
    public static final List passthroughKeys = t6.l_2.G(new String[]{"tool", "title", "changes", "activity_turn",
            "items", "tool_id", "recap", "ask", "actions", "blocked", "open", "brief", "offer", "label", "child",
            "status", "mode", "origin", "thinking", "source_id", "time"});

    /**
     * Matches the three known kinds by hash code first and equals second. Any other kind,
     * including one whose hash matches but which fails equals, yields an empty string. kind must
     * not be null, since hashCode is called on it.
     */
    public static final String kindLabel(String kind) {
        int hashCode = kind.hashCode();
        if (hashCode == -1848955584) {
            if (kind.equals("side_chat")) {
                return "侧边对话";
            }
            return "";
        }
        if (hashCode == 3148994) {
            if (kind.equals("fork")) {
                return "分叉";
            }
            return "";
        }
        if (hashCode == 1965735854 && kind.equals("side_session")) {
            return "子会话";
        }
        return "";
    }

    public static final String expandLabel(Message message) {
        int i = message.length;
        // A length of zero or less gives the bare label. Otherwise the count is appended, so
        // length 120 gives the label followed by （120 字）.
        if (i <= 0) {
            return "展开全文";
        }
        return "展开全文（" + i + " 字）";
    }

    public static final String cacheKey(String version, long sessionSeq, long messageSeq) {
        // A version that z5.g_2.A rejects is returned unchanged, and the sequence numbers are then
        // ignored.
        if (!z5.g_2.A(version)) {
            return version;
        }
        // In every other case the key comes only from positive sequence numbers. A 0 or a negative
        // value in either one gives null, meaning no key.
        if (sessionSeq <= 0 || messageSeq <= 0) {
            return null;
        }
        // For example, sessionSeq 3 and messageSeq 7 give s3-m7.
        return "s" + sessionSeq + "-m" + messageSeq;
    }

    // Replaces known messages by their incoming versions and adds the new ones before or after them.
    public static final ArrayList mergeMessages(List old, List incoming, boolean prepend) {
        int capacity = d5.c0_2.U(d5.o_2.d0(incoming));
        // byId keeps the last incoming copy of each id, because put overwrites. Its capacity has a
        // floor of 16.
        LinkedHashMap byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object item : incoming) {
            byId.put(((Message) item).id, item);
        }
        ArrayList oldIds = new ArrayList<>(d5.o_2.d0(old));
        for (Object item : old) {
            oldIds.add(((Message) item).id);
        }
        // knownIds holds the ids already present in old. Incoming messages outside this set are
        // the additions.
        Set knownIds = d5.n_2.H0(oldIds);
        ArrayList added = new ArrayList<>();
        for (Object item : incoming) {
            if (!knownIds.contains(((Message) item).id)) {
                added.add(item);
            }
        }
        // Duplicate ids among the additions are dropped, keeping the first copy. For an id
        // repeated in incoming, an old message is therefore replaced by the last copy (through
        // byId), while a new message keeps the first copy.
        HashSet seenIds = new HashSet<>();
        ArrayList uniqueAdded = new ArrayList<>();
        for (Object item : added) {
            if (seenIds.add(((Message) item).id)) {
                uniqueAdded.add(item);
            }
        }
        // Old messages keep their positions, and each one whose id appears in incoming is swapped
        // for the incoming copy. For example, old [a, b] and incoming [b2, c] give updated [a, b2]
        // and uniqueAdded [c].
        ArrayList updated = new ArrayList<>(d5.o_2.d0(old));
        for (Message message : (List<Message>) old) {
            Message replacement = (Message) byId.get(message.id);
            if (replacement != null) {
                message = replacement;
            }
            updated.add(message);
        }
        // In that example, prepend gives [c, a, b2] and no prepend gives [a, b2, c].
        if (prepend) {
            return d5.n_2.v0(uniqueAdded, updated);
        }
        return d5.n_2.v0(updated, uniqueAdded);
    }

    public static final Chat parseSession(JSONObject j) {
        try {
            // getString throws when id is missing or null, which aborts the whole parse. Every
            // other field is optional.
            String id = j.getString("id");
            String title = stringOrEmpty("title", j);
            // A title that z5.g_2.A accepts is replaced by a fixed placeholder label, and the Chat
            // stores displayTitle.
            String displayTitle = z5.g_2.A(title) ? "未命名对话" : title;
            String folder = stringOrEmpty("folder", j);
            String preview = stringOrEmpty("preview", j);
            String status = stringOrEmpty("status", j);
            String app = stringOrEmpty("app", j);
            long updated = j.optLong("updated");
            boolean group = j.optBoolean("group");
            String kind = stringOrEmpty("kind", j);
            String parent = stringOrEmpty("parent", j);
            String parentTitle = stringOrEmpty("parent_title", j);
            // children and branches keep only the object entries of their arrays. An absent array
            // gives d5.w_2.d.
            List children = parseList(j, "children", ChatParserFunction.INSTANCE);
            int childCount = j.optInt("child_count");
            int childRunning = j.optInt("child_running");
            long created = j.optLong("created");
            Object readable = j.opt("readable");
            String delegatedTitle = null;
            // readable keeps three states. It is true or false only when the JSON value is a
            // boolean, and null when the key is absent or holds any other type; for example, the
            // string "true" gives null.
            Boolean readableFlag = readable instanceof Boolean ? (Boolean) readable : null;
            String parentApp = stringOrEmpty("parent_app", j);
            JSONObject delegatedFrom = j.optJSONObject("delegated_from");
            if (delegatedFrom != null) {
                delegatedTitle = stringOrEmpty("title", delegatedFrom);
            }
            // A missing delegated_from object leaves delegatedFromTitle as an empty string, not
            // null.
            String delegatedFromTitle = delegatedTitle == null ? "" : delegatedTitle;
            int branchCount = j.optInt("branch_count");
            List branches = parseList(j, "branches", ChatParseFunction.PARSE_CHAT);
            String step = stringOrEmpty("step", j);
            return new Chat(id, displayTitle, folder, preview, status, app, updated, group, kind, parent, parentTitle,
                    children, childCount, childRunning, created, readableFlag, parentApp, delegatedFromTitle,
                    branchCount, branches, step);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged, so callers see the original
            // JSONException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Never throws for a missing field. Absent strings become "", numbers become 0, thumb becomes
     * false and lists become d5.w_2.d, so every FileRef2 has all its fields set.
     */
    public static final FileRef2 parseFile(JSONObject j) {
        String id = stringOrEmpty("id", j);
        String name = stringOrEmpty("name", j);
        String path = stringOrEmpty("path", j);
        String kind = stringOrEmpty("kind", j);
        String view = stringOrEmpty("view", j);
        long size = j.optLong("size");
        long modified = j.optLong("modified");
        String state = stringOrEmpty("state", j);
        String v = stringOrEmpty("v", j);
        int w = j.optInt("w");
        int h = j.optInt("h");
        boolean thumb = j.optBoolean("thumb");
        int line = j.optInt("line");
        String lang = stringOrEmpty("lang", j);
        List texts = optStringList("texts", j);
        List via = optStringList("via", j);
        String preview = stringOrEmpty("preview", j);
        return new FileRef2(id, name, path, kind, view, size, modified, state, v, w, h, thumb, line, lang, texts,
                via, preview);
    }

    public static final Message parseMessage(JSONObject j) {
        try {
            // Only the object entries of images become MessageImage values, in array order. A
            // missing images array leads to d5.w_2.d.
            JSONArray imagesArray = j.optJSONArray("images");
            ArrayList images;
            if (imagesArray != null) {
                w5.b_2 range = a.a_2.W(0, imagesArray.length());
                ArrayList imageObjects = new ArrayList<>();
                w5.c_2 indices = (w5.c_2) range.iterator();
                while (indices.f) {
                    JSONObject imageObject = imagesArray.optJSONObject(indices.nextInt());
                    if (imageObject != null) {
                        imageObjects.add(imageObject);
                    }
                }
                images = new ArrayList<>(d5.o_2.d0(imageObjects));
                for (Object item : imageObjects) {
                    JSONObject imageObject = (JSONObject) item;
                    String imageId = stringOrEmpty("id", imageObject);
                    String imageName = stringOrEmpty("name", imageObject);
                    String imageUrl = stringOrEmpty("url", imageObject);
                    images.add(new MessageImage(imageId, imageName, imageUrl));
                }
            } else {
                images = null;
            }
            List empty = d5.w_2.d;
            List imageList = images == null ? empty : images;
            String id = j.getString("id");
            String role = stringOrEmpty("role", j);
            String text = stringOrEmpty("text", j);
            boolean truncated = j.optBoolean("truncated");
            String kind = stringOrEmpty("kind", j);
            String toolStatus = stringOrEmpty("tool_status", j);
            // order is null when the key is absent, which keeps a server value of 0 distinct from
            // no order. A value that is present but null or non-numeric makes getDouble throw.
            Double order = j.has("order") ? Double.valueOf(j.getDouble("order")) : null;
            // projection_aliases are read by index with getString, so every entry is kept in array
            // order.
            JSONArray aliasesArray = j.optJSONArray("projection_aliases");
            ArrayList aliases;
            if (aliasesArray != null) {
                w5.b_2 range = a.a_2.W(0, aliasesArray.length());
                aliases = new ArrayList<>(d5.o_2.d0(range));
                w5.c_2 indices = (w5.c_2) range.iterator();
                while (indices.f) {
                    aliases.add(aliasesArray.getString(indices.nextInt()));
                }
            } else {
                aliases = null;
            }
            List aliasList = aliases == null ? empty : aliases;
            // Only the keys in passthroughKeys are copied, with their JSON values unchanged, and
            // the result is stored as a JSON string. A message with none of these keys gets "{}".
            JSONObject extras = new JSONObject();
            for (String key : (List<String>) passthroughKeys) {
                if (j.has(key)) {
                    extras.put(key, j.get(key));
                }
            }
            String extrasJson = extras.toString();
            String phase = stringOrEmpty("phase", j);
            String clientRequestId = stringOrEmpty("client_request_id", j);
            int length = j.optInt("length");
            Message message = new Message(id, role, text, truncated, kind, toolStatus, order, aliasList, extrasJson,
                    phase, clientRequestId, length, null, null, imageList, 12288);
            // files is parsed only when it is present and not JSON null. Otherwise the Message
            // keeps whatever files and notes its constructor set.
            if (j.has("files") && !j.isNull("files")) {
                JSONArray filesArray = j.optJSONArray("files");
                ArrayList files;
                // A files value that is not an array gives d5.w_2.d. Entries that are not objects
                // are skipped.
                if (filesArray != null) {
                    w5.b_2 range = a.a_2.W(0, filesArray.length());
                    files = new ArrayList<>();
                    w5.c_2 indices = (w5.c_2) range.iterator();
                    while (indices.f) {
                        JSONObject fileObject = filesArray.optJSONObject(indices.nextInt());
                        FileRef2 file = fileObject != null ? parseFile(fileObject) : null;
                        if (file != null) {
                            files.add(file);
                        }
                    }
                } else {
                    files = null;
                }
                // The message is copied with the parsed files and file_notes. file_notes goes
                // through parseList, so it is d5.w_2.d when absent.
                return Message.copy$default(message, null, files != null ? files : empty,
                        parseList(j, "file_notes", FileNoteParser.PARSER), 20479);
            }
            return message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Applies parse to each object entry of the array under key, in array order. Non-object
     * entries are skipped, so [{...}, 5, {...}] yields two results. A missing or non-array value
     * returns d5.w_2.d.
     */
    public static final <T> List<T> parseList(JSONObject object, String key, q5.c_2<? super JSONObject, ? extends T> parse) {
        JSONArray array = object.optJSONArray(key);
        if (array != null) {
            w5.b_2 range = a.a_2.W(0, array.length());
            ArrayList objects = new ArrayList<>();
            w5.c_2 indices = (w5.c_2) range.iterator();
            while (indices.f) {
                JSONObject item = array.optJSONObject(indices.nextInt());
                if (item != null) {
                    objects.add(item);
                }
            }
            ArrayList parsed = new ArrayList<>(d5.o_2.d0(objects));
            for (Object item : objects) {
                parsed.add(parse.j((JSONObject) item));
            }
            return parsed;
        }
        return d5.w_2.d;
    }

    public static final String stringOrEmpty(String key, JSONObject object) {
        // isNull is true both for a missing key and for JSON null, so either case gives "". Other
        // non-string values come back in string form; for example, 5 gives "5".
        if (object.isNull(key)) {
            return "";
        }
        return object.optString(key, "");
    }

    /**
     * Keeps every entry, converting each one through optString, so the list has the array's
     * length. A missing or non-array key gives d5.w_2.d.
     */
    public static final List optStringList(String key, JSONObject object) {
        JSONArray array = object.optJSONArray(key);
        if (array != null) {
            w5.b_2 range = a.a_2.W(0, array.length());
            ArrayList list = new ArrayList<>(d5.o_2.d0(range));
            w5.c_2 indices = (w5.c_2) range.iterator();
            while (indices.f) {
                list.add(array.optString(indices.nextInt()));
            }
            return list;
        }
        return d5.w_2.d;
    }

    // The order in which chats are sorted: by last update first, then by creation time.
    public static final List sortKeys = t6.l_2.G(new String[]{"updated", "created"});

    // Same as parseSession: the name its callers and the function references use.
    public static final Chat parseChat(JSONObject j) {
        return parseSession(j);
    }

    // kindLabel under the name the chat list uses.
    public static final String formatKind(String kind) {
        return kindLabel(kind);
    }

    /**
     * The string under key, trimmed; a missing key or JSON null gives "". Every reader below
     * (string, getString, stringOf, optString, readString, optTrimCoalesce, i) is this one under
     * the name its callers use.
     */
    public static final String optTrimmedString(String key, JSONObject object) {
        return stringOrEmpty(key, object).trim();
    }

    public static final String string(String key, JSONObject object) {
        return optTrimmedString(key, object);
    }

    public static final String getString(String key, JSONObject object) {
        return optTrimmedString(key, object);
    }

    public static final String stringOf(String key, JSONObject object) {
        return optTrimmedString(key, object);
    }

    public static final String optString(String key, JSONObject object) {
        return optTrimmedString(key, object);
    }

    public static final String readString(String key, JSONObject object) {
        return optTrimmedString(key, object);
    }

    public static final String optTrimCoalesce(String key, JSONObject object) {
        return optTrimmedString(key, object);
    }

    public static final String i(String key, JSONObject object) {
        return optTrimmedString(key, object);
    }

    // A preview or note as one line of text: null gives "", runs of whitespace become one space.
    public static final String asText(String text) {
        if (text == null) {
            return "";
        }
        return text.trim().replaceAll("\\s+", " ");
    }

    // The object entries of the array under key, each mapped; the names below are parseList too.
    public static final <T> List<T> list(JSONObject object, String key, q5.c_2<? super JSONObject, ? extends T> map) {
        return parseList(object, key, map);
    }

    public static final <T> List<T> objects(JSONObject object, String key, q5.c_2<? super JSONObject, ? extends T> map) {
        return parseList(object, key, map);
    }

    public static final <T> List<T> mapArray(JSONObject object, String key, q5.c_2<? super JSONObject, ? extends T> map) {
        return parseList(object, key, map);
    }

    public static final <T> List<T> parseArray(JSONObject object, String key, q5.c_2<? super JSONObject, ? extends T> map) {
        return parseList(object, key, map);
    }

    public static final <T> List<T> getObjectList(JSONObject object, String key, q5.c_2<? super JSONObject, ? extends T> map) {
        return parseList(object, key, map);
    }

    public static final <T> List<T> optObjectList(JSONObject object, String key, q5.c_2<? super JSONObject, ? extends T> map) {
        return parseList(object, key, map);
    }

    // The mapped object entries under key, keeping only the non-null results of map.
    public static final <T> List<T> filterList(JSONObject object, String key, q5.c_2<? super JSONObject, ? extends T> map) {
        ArrayList<T> kept = new ArrayList<>();
        for (T item : parseList(object, key, map)) {
            if (item != null) {
                kept.add(item);
            }
        }
        return kept;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape without being wrapped. The
        // RuntimeException return type only exists so callers can write throw.
        throw (T) thrown;
    }
}
