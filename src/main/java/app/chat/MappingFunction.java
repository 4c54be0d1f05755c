/*
 * Serves as a pool of one-argument lambdas indexed by variant. Most variants are identity mappings
 * on a JSONObject that reject null and report the parameter name the caller expects. A few
 * variants instead take an n2.l_2 semantics scope and apply an n2.w_2 call to it, and three pick a
 * single field out of AgentCapabilities. Because the variant alone selects the behaviour, a caller
 * must pass the index whose input type matches what it hands in.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class MappingFunction implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 have their own cases, and any other value falls to the
     * JSONObject identity default.
     */
    public final int variant;

    public MappingFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p0) {
        // A null input passes every cast and is then rejected by the null check, whereas a
        // non-null input of the wrong type fails first with ClassCastException.
        switch (variant) {
            case 0: {
                JSONObject json = (JSONObject) p0;
                // Throws on null instead of returning it, so a missing object fails here at the
                // mapping rather than further along.
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 1: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 2: {
                // Variants 2 and 25 are identical: both call n2.w_2.d on the scope and return
                // Unit.
                n2.l_2 scope = (n2.l_2) p0;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                n2.w_2.d(scope);
                return Unit.INSTANCE;
            }
            case 3: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 4: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 5: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 6: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 7: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 8: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 9: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 10: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 11: {
                // Variant 11 only null-checks the scope and leaves it unchanged.
                Intrinsics.checkNotNullParameter((n2.l_2) p0, "$this$semantics");
                return Unit.INSTANCE;
            }
            case 12: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 13: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 14: {
                JSONObject json = (JSONObject) p0;
                // The same identity mapping as the neighbouring cases; only the name reported for
                // a null argument differs.
                Intrinsics.checkNotNullParameter(json, "q");
                return json;
            }
            case 15: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 16: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 17: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 18: {
                // Variants 18, 19 and 20 return the open, usage and search fields in that order,
                // so the result is whatever those fields hold, not a JSONObject.
                AgentCapabilities capabilities = (AgentCapabilities) p0;
                Intrinsics.checkNotNullParameter(capabilities, "it");
                return capabilities.open;
            }
            case 19: {
                AgentCapabilities capabilities = (AgentCapabilities) p0;
                Intrinsics.checkNotNullParameter(capabilities, "it");
                return capabilities.usage;
            }
            case 20: {
                AgentCapabilities capabilities = (AgentCapabilities) p0;
                Intrinsics.checkNotNullParameter(capabilities, "it");
                return capabilities.search;
            }
            case 21: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 22: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 23: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 24: {
                n2.l_2 scope = (n2.l_2) p0;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                // Variant 24 calls n2.w_2.b, whereas variants 2 and 25 call n2.w_2.d.
                n2.w_2.b(scope);
                return Unit.INSTANCE;
            }
            case 25: {
                n2.l_2 scope = (n2.l_2) p0;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                n2.w_2.d(scope);
                return Unit.INSTANCE;
            }
            case 26: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 27: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            case 28: {
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
            default: {
                // Catches variant 29 and every out-of-range value, negatives included, and treats
                // them as a JSONObject identity.
                JSONObject json = (JSONObject) p0;
                Intrinsics.checkNotNullParameter(json, "it");
                return json;
            }
        }
    }
}
