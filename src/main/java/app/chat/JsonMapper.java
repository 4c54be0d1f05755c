package app.chat;

import app.util.CommonUtils;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;

/**
 * Instances hold no state beyond kind, so one instance per kind can be shared and reused freely.
 */
public final class JsonMapper implements q5.c_2 {
    /**
     * Selects the branch in j; any value not listed, including values above 28 or negative ones,
     * falls to the default branch, which reads an id and status pair.
     */
    public final int kind;

    public JsonMapper(int i) {
        this.kind = i;
    }

    /**
     * obj is cast to the type its kind expects, so a wrong input type raises ClassCastException,
     * which the catch block rethrows unchanged.
     */
    @Override
    public final Object j(Object obj) {
        try {
            switch (this.kind) {
                // Cases 0 to 4, 14 to 16, 22 and 24 to 26 differ only in whether n2.w_2.b or
                // n2.w_2.d is applied to the scope, and all return the shared c5.o_2.a.
                case 0:
                    n2.l_2 semanticsScope = (n2.l_2) obj;
                    // The value and its parameter name go to r5.k_2.f before any use; the same
                    // pairing comes first in almost every branch.
                    r5.k_2.f(semanticsScope, "$this$semantics");
                    n2.w_2.b(semanticsScope);
                    return c5.o_2.a;
                case 1:
                    n2.l_2 semanticsScope2 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope2, "$this$semantics");
                    n2.w_2.d(semanticsScope2);
                    return c5.o_2.a;
                case 2:
                    n2.l_2 semanticsScope3 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope3, "$this$semantics");
                    n2.w_2.d(semanticsScope3);
                    return c5.o_2.a;
                case 3:
                    n2.l_2 semanticsScope4 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope4, "$this$semantics");
                    n2.w_2.b(semanticsScope4);
                    return c5.o_2.a;
                case 4:
                    n2.l_2 semanticsScope5 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope5, "$this$semantics");
                    n2.w_2.b(semanticsScope5);
                    return c5.o_2.a;
                // Identity branch: the JSONObject comes back as the same reference, as it also
                // does in cases 12, 19 and 21.
                case 5:
                    JSONObject it = (JSONObject) obj;
                    r5.k_2.f(it, "it");
                    return it;
                case 6:
                    // Cases 6 and 9 return the order field and cases 7 and 10 the id, the kind of
                    // key a selector passed to ChainComparator kind 0 would compare.
                    AgentInfo it2 = (AgentInfo) obj;
                    r5.k_2.f(it2, "it");
                    return it2.order;
                case 7:
                    AgentInfo it3 = (AgentInfo) obj;
                    r5.k_2.f(it3, "it");
                    return it3.agentId;
                case 8:
                    JSONObject it4 = (JSONObject) obj;
                    r5.k_2.f(it4, "it");
                    // Case 8 builds an AgentInfo from one agent JSON object, or returns null when
                    // the id is rejected; every other field falls back to a default, so partial
                    // objects still parse.
                    String rawId = ChatJson.optTrimmedString("id", it4);
                    r5.k_2.e(rawId, "string(...)");
                    // The id passes through z5.g_2.U before validation, and that processed form is
                    // what AgentInfo stores.
                    String id = z5.g_2.U(rawId).toString();
                    // Callers must handle null, since an id that fails AgentJson.isValidKey skips
                    // all remaining parsing.
                    if (!AgentJson.isValidKey(id)) {
                        return null;
                    }
                    // "name" may be an object holding "zh" and "en" entries; when it is not an
                    // object, optJSONObject returns null and both localized lookups are skipped.
                    JSONObject optJSONObject = it4.optJSONObject("name");
                    String optTrimmedString = optJSONObject != null ? ChatJson.optTrimmedString("zh", optJSONObject) : null;
                    // A "zh" value for which z5.g_2.A reports true counts as absent, so the chain
                    // falls through to the next source.
                    if (optTrimmedString != null && z5.g_2.A(optTrimmedString)) {
                        optTrimmedString = null;
                    }
                    // Primary name chain: the "zh" entry, then the top-level "name" string, then
                    // the id itself, so when every source fails the primary name equals the id.
                    if (optTrimmedString == null) {
                        optTrimmedString = ChatJson.optTrimmedString("name", it4);
                        if (z5.g_2.A(optTrimmedString)) {
                            optTrimmedString = id;
                        }
                    }
                    // The secondary name comes from "en" under the same rule and otherwise copies
                    // the primary name chosen above, so it depends on that chain having run first.
                    String optTrimmedString2 = optJSONObject != null ? ChatJson.optTrimmedString("en", optJSONObject) : null;
                    if (optTrimmedString2 != null && z5.g_2.A(optTrimmedString2)) {
                        optTrimmedString2 = null;
                    }
                    if (optTrimmedString2 == null) {
                        optTrimmedString2 = optTrimmedString;
                    }
                    // color falls back to the fixed hex code "#6B7280", and color_dark then falls
                    // back to whatever color ended up as, so this order of steps matters.
                    String optTrimmedString3 = ChatJson.optTrimmedString("color", it4);
                    if (z5.g_2.A(optTrimmedString3)) {
                        optTrimmedString3 = "#6B7280";
                    }
                    String optTrimmedString4 = ChatJson.optTrimmedString("color_dark", it4);
                    if (z5.g_2.A(optTrimmedString4)) {
                        optTrimmedString4 = optTrimmedString3;
                    }
                    // Without an "icon" object the one-argument AgentIcon("generic") is used; with
                    // one, kind defaults to "builtin", key to "generic", and path and etag are
                    // passed through.
                    JSONObject optJSONObject2 = it4.optJSONObject("icon");
                    AgentIcon agentIcon;
                    if (optJSONObject2 != null) {
                        String iconKind = ChatJson.optTrimmedString("kind", optJSONObject2);
                        if (z5.g_2.A(iconKind)) {
                            iconKind = "builtin";
                        }
                        String iconKey = ChatJson.optTrimmedString("key", optJSONObject2);
                        if (z5.g_2.A(iconKey)) {
                            iconKey = "generic";
                        }
                        String iconPath = ChatJson.optTrimmedString("path", optJSONObject2);
                        // CommonUtils.checkThenGetString receives the path already read together
                        // with the icon object and the "etag" key, and its result becomes the etag
                        // given to AgentIcon.
                        String iconEtag = CommonUtils.checkThenGetString(iconPath, "string(...)", optJSONObject2, "etag", "string(...)");
                        agentIcon = new AgentIcon(iconKind, iconKey, iconPath, iconEtag);
                    } else {
                        agentIcon = new AgentIcon("generic");
                    }
                    // A missing "capabilities" object is replaced by an empty one, so every flag
                    // below takes its default without a null check.
                    JSONObject optJSONObject3 = it4.optJSONObject("capabilities");
                    if (optJSONObject3 == null) {
                        optJSONObject3 = new JSONObject();
                    }
                    // Only "list" and "read" default to true; every other flag is false unless the
                    // JSON sets it. fork is read first but passed last to AgentCapabilities.
                    boolean optBoolean = optJSONObject3.optBoolean("fork");
                    boolean optBoolean2 = optJSONObject3.optBoolean("list", true);
                    boolean optBoolean3 = optJSONObject3.optBoolean("read", true);
                    boolean optBoolean4 = optJSONObject3.optBoolean("search");
                    boolean optBoolean5 = optJSONObject3.optBoolean("open");
                    boolean optBoolean6 = optJSONObject3.optBoolean("stop");
                    boolean optBoolean7 = optJSONObject3.optBoolean("queue");
                    boolean optBoolean8 = optJSONObject3.optBoolean("steer");
                    boolean optBoolean9 = optJSONObject3.optBoolean("approve");
                    boolean optBoolean10 = optJSONObject3.optBoolean("answer");
                    boolean optBoolean11 = optJSONObject3.optBoolean("new");
                    boolean optBoolean12 = optJSONObject3.optBoolean("new_projectless");
                    boolean optBoolean13 = optJSONObject3.optBoolean("new_permission");
                    boolean optBoolean14 = optJSONObject3.optBoolean("new_permission_options");
                    boolean optBoolean15 = optJSONObject3.optBoolean("new_attachments");
                    boolean optBoolean16 = optJSONObject3.optBoolean("archive");
                    boolean optBoolean17 = optJSONObject3.optBoolean("restore");
                    boolean optBoolean18 = optJSONObject3.optBoolean("delete");
                    boolean optBoolean19 = optJSONObject3.optBoolean("usage");
                    boolean optBoolean20 = optJSONObject3.optBoolean("waiting");
                    boolean optBoolean21 = optJSONObject3.optBoolean("attachments");
                    boolean optBoolean22 = optJSONObject3.optBoolean("slash_commands");
                    // skills has three states: null when the key is absent, otherwise the boolean
                    // read, so a consumer can tell an undeclared value from an explicit false.
                    Boolean valueOf = optJSONObject3.has("skills") ? Boolean.valueOf(optJSONObject3.optBoolean("skills")) : null;
                    // settings and send_modes are passed on exactly as parsed, even when empty;
                    // only statuses gets a default list when parsing yields nothing.
                    List<String> parseStringList = AgentJson.parseStringList(optJSONObject3.optJSONArray("settings"));
                    List sendModes = AgentJson.parseStringList(optJSONObject3.optJSONArray("send_modes"));
                    List parsedStatuses = AgentJson.parseStringList(optJSONObject3.optJSONArray("statuses"));
                    // Without declared statuses, fall back to the standard set.
                    List statuses = parsedStatuses.isEmpty()
                            ? t6.l_2.G(new String[]{"running", "waiting", "idle", "unknown"}) : parsedStatuses;
                    // Argument order is fixed: list through slash_commands in read order, then
                    // skills, settings, send_modes, statuses, and fork last.
                    AgentCapabilities agentCapabilities = new AgentCapabilities(optBoolean2, optBoolean3, optBoolean4, optBoolean5, optBoolean6, optBoolean7, optBoolean8, optBoolean9, optBoolean10, optBoolean11, optBoolean12, optBoolean13, optBoolean14, optBoolean15, optBoolean16, optBoolean17, optBoolean18, optBoolean19, optBoolean20, optBoolean21, optBoolean22, valueOf, parseStringList, sendModes, statuses, optBoolean);
                    // A missing "params" object becomes an empty one, so each limit below takes
                    // its default.
                    JSONObject optJSONObject4 = it4.optJSONObject("params");
                    if (optJSONObject4 == null) {
                        optJSONObject4 = new JSONObject();
                    }
                    // Each timeout in seconds is read with its default (40, 60, 45 and 60) and
                    // raised to at least 1; for example a state_timeout_s of 0 or -5 becomes 1, so
                    // no timeout ever reaches zero.
                    long optLong = optJSONObject4.optLong("state_timeout_s", 40L);
                    if (optLong < 1) {
                        optLong = 1;
                    }
                    long optLong2 = optJSONObject4.optLong("send_timeout_s", 60L);
                    if (optLong2 < 1) {
                        optLong2 = 1;
                    }
                    long optLong3 = optJSONObject4.optLong("open_timeout_s", 45L);
                    if (optLong3 < 1) {
                        optLong3 = 1;
                    }
                    long optLong4 = optJSONObject4.optLong("new_timeout_s", 60L);
                    if (optLong4 < 1) {
                        optLong4 = 1;
                    }
                    // The refresh interval defaults to 2500 ms and is floored at 250 ms, so
                    // "refresh_ms": 100 yields 250.
                    long optLong5 = optJSONObject4.optLong("refresh_ms", 2500L);
                    if (optLong5 < 250) {
                        optLong5 = 250;
                    }
                    // The image count defaults to 5, may be 0, and any negative value is raised to
                    // 0.
                    int optInt = optJSONObject4.optInt("max_images", 5);
                    if (optInt < 0) {
                        optInt = 0;
                    }
                    // The default is 50 * 1048576 = 52,428,800 bytes; that int product fits
                    // without overflow before widening to long. Negative values become 0.
                    long optLong6 = optJSONObject4.optLong("max_image_bytes", 50 * 1048576);
                    if (optLong6 < 0) {
                        optLong6 = 0;
                    }
                    // The text limit defaults to 20000 and is raised to 1 if lower; that clamp is
                    // done inline in the AgentParams call.
                    int optInt2 = optJSONObject4.optInt("max_text", 20000);
                    AgentParams agentParams = new AgentParams(optLong, optLong2, optLong3, optLong4, optLong5, optInt, optLong6, optInt2 < 1 ? 1 : optInt2);
                    // A missing "ui" object becomes an empty one; card_layout then defaults to
                    // "generic.v1" and waiting_text to a fixed Chinese prompt.
                    JSONObject optJSONObject5 = it4.optJSONObject("ui");
                    if (optJSONObject5 == null) {
                        optJSONObject5 = new JSONObject();
                    }
                    String optTrimmedString5 = ChatJson.optTrimmedString("card_layout", optJSONObject5);
                    if (z5.g_2.A(optTrimmedString5)) {
                        optTrimmedString5 = "generic.v1";
                    }
                    String optTrimmedString6 = ChatJson.optTrimmedString("waiting_text", optJSONObject5);
                    if (z5.g_2.A(optTrimmedString6)) {
                        optTrimmedString6 = "等待你处理";
                    }
                    // order is 1000 when the key is missing or JSON null, otherwise optInt with
                    // 1000 as fallback; legacy defaults to false and min_protocol to 2. The color
                    // string fills two argument positions, with color_dark between them.
                    return new AgentInfo(id, new AgentName(optTrimmedString, optTrimmedString2), (!it4.has("order") || it4.isNull("order")) ? 1000 : it4.optInt("order", 1000), optTrimmedString3, optTrimmedString4, optTrimmedString3, agentIcon, it4.optBoolean("legacy"), it4.optInt("min_protocol", 2), agentCapabilities, agentParams, new AgentUi(optTrimmedString5, optTrimmedString6));
                case 9:
                    AgentInfo it5 = (AgentInfo) obj;
                    r5.k_2.f(it5, "it");
                    return it5.order;
                case 10:
                    AgentInfo it6 = (AgentInfo) obj;
                    r5.k_2.f(it6, "it");
                    return it6.agentId;
                case 11:
                    // Formats a byte as two lowercase hex digits: masking with 255 turns a signed
                    // byte such as -1 into 255, giving "ff", while 10 gives "0a". Locale.ROOT
                    // keeps the output independent of the device locale.
                    Object[] objArr = new Object[1];
                    byte byteValue = (Byte) obj;
                    Locale locale = Locale.ROOT;
                    objArr[0] = Integer.valueOf(byteValue & 255);
                    return String.format(locale, "%02x", Arrays.copyOf(objArr, 1));
                case 12:
                    JSONObject it7 = (JSONObject) obj;
                    r5.k_2.f(it7, "it");
                    return it7;
                case 13:
                    JSONObject it8 = (JSONObject) obj;
                    r5.k_2.f(it8, "it");
                    // The "app" and "id" strings go to CommonUtils.concat3Plain with ":" as the
                    // middle part, giving a combined key string.
                    return CommonUtils.concat3Plain(ChatJson.optTrimmedString("app", it8), ":", ChatJson.optTrimmedString("id", it8));
                case 14:
                    n2.l_2 semanticsScope6 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope6, "$this$semantics");
                    n2.w_2.d(semanticsScope6);
                    return c5.o_2.a;
                case 15:
                    n2.l_2 semanticsScope7 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope7, "$this$semantics");
                    n2.w_2.d(semanticsScope7);
                    return c5.o_2.a;
                case 16:
                    n2.l_2 semanticsScope8 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope8, "$this$semantics");
                    n2.w_2.d(semanticsScope8);
                    return c5.o_2.a;
                case 17:
                    ((Number) obj).intValue();
                    return (Integer) obj;
                case 18:
                    // Case 18 casts without the r5.k_2.f call that the neighbouring JSON cases
                    // make.
                    return (JSONObject) obj;
                case 19:
                    JSONObject it9 = (JSONObject) obj;
                    r5.k_2.f(it9, "it");
                    return it9;
                case 20:
                    // Case 20 only passes the scope to r5.k_2.f and applies neither n2.w_2.b nor
                    // n2.w_2.d.
                    r5.k_2.f((n2.l_2) obj, "$this$semantics");
                    return c5.o_2.a;
                case 21:
                    JSONObject it10 = (JSONObject) obj;
                    r5.k_2.f(it10, "it");
                    return it10;
                case 22:
                    n2.l_2 semanticsScope9 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope9, "$this$semantics");
                    n2.w_2.b(semanticsScope9);
                    return c5.o_2.a;
                case 23:
                    JSONObject it11 = (JSONObject) obj;
                    r5.k_2.f(it11, "it");
                    String optString3 = ChatJson.optTrimmedString("text", it11);
                    String optString4 = ChatJson.optTrimmedString("status", it11);
                    r5.k_2.e(optString4, "string(...)");
                    // The status maps to one of three fixed Chinese labels: "completed" and
                    // "in_progress" each get their own, and any other status, including an empty
                    // or unknown one, gets the third. The label is then joined after the text with
                    // a full-width comma.
                    String str = r5.k_2.b(optString4, "completed") ? "已完成" : r5.k_2.b(optString4, "in_progress") ? "进行中" : "待做";
                    return CommonUtils.concat3Plain(optString3, "，", str);
                case 24:
                    n2.l_2 semanticsScope10 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope10, "$this$semantics");
                    n2.w_2.b(semanticsScope10);
                    return c5.o_2.a;
                case 25:
                    n2.l_2 semanticsScope11 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope11, "$this$semantics");
                    n2.w_2.b(semanticsScope11);
                    return c5.o_2.a;
                case 26:
                    n2.l_2 semanticsScope12 = (n2.l_2) obj;
                    r5.k_2.f(semanticsScope12, "$this$semantics");
                    n2.w_2.d(semanticsScope12);
                    return c5.o_2.a;
                case 27:
                    // Case 27 accepts a ChatKey and, after the check, returns c5.o_2.a without
                    // doing anything else.
                    r5.k_2.f((ChatKey) obj, "it");
                    return c5.o_2.a;
                case 28:
                    JSONObject it12 = (JSONObject) obj;
                    r5.k_2.f(it12, "it");
                    String optString5 = ChatJson.optTrimmedString("id", it12);
                    // The text is read through CommonUtils.checkThenGetString, which also receives
                    // the id already read; id, text and status then form the QueuedItem.
                    String optString6 = CommonUtils.checkThenGetString(optString5, "string(...)", it12, "text", "string(...)");
                    String optTrimmedString7 = ChatJson.optTrimmedString("status", it12);
                    r5.k_2.e(optTrimmedString7, "string(...)");
                    return new QueuedItem(optString5, optString6, optTrimmedString7);
                default:
                    JSONObject it13 = (JSONObject) obj;
                    r5.k_2.f(it13, "it");
                    // getString throws JSONException when "id" is missing or null, unlike the opt
                    // reads used elsewhere; the catch below rethrows it through sneakyThrow.
                    String itemId = it13.getString("id");
                    String itemStatus = ChatJson.optTrimmedString("status", it13);
                    return new c5.g_2(itemId, itemStatus);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; writing throw here lets j compile without a
            // return statement after the catch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
        // unchanged, keeping its type and stack trace.
        throw (T) thrown;
    }
}
