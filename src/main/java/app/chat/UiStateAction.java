/*
 * Packs many small one-argument lambdas into one class: kind picks the body, and enabled is the
 * single captured value each body reads. Kinds 0, 1, 2, 5 and 6 pass a number to the
 * graphics-layer receiver's a. Kinds 3, 4 and 7 to 10 pass text to n2.w_2 on a semantics receiver.
 * Kind 11 turns a regex match into a markdown link, and any other kind rebuilds a ReaderState.
 */
package app.chat;

public final class UiStateAction implements q5.Function1 {
    public final boolean enabled;
    public final int kind;

    public UiStateAction(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                m1.GraphicsLayerScope graphicsLayer = (m1.GraphicsLayerScope) p0;
                r5.Intrinsics.f(graphicsLayer, "$this$graphicsLayer");
                // Passes 1 when enabled and 0 otherwise, whereas kinds 1, 2 and 5 drop only to
                // 0.35 (35.0f * 0.01f) when disabled.
                graphicsLayer.a(enabled ? 1f : 0f);
                return c5.Unit.a;
            }
            case 1: {
                m1.GraphicsLayerScope graphicsLayer = (m1.GraphicsLayerScope) p0;
                r5.Intrinsics.f(graphicsLayer, "$this$graphicsLayer");
                graphicsLayer.a(enabled ? 1f : 35.0f * 0.01f);
                return c5.Unit.a;
            }
            case 2: {
                m1.GraphicsLayerScope graphicsLayer = (m1.GraphicsLayerScope) p0;
                r5.Intrinsics.f(graphicsLayer, "$this$graphicsLayer");
                graphicsLayer.a(enabled ? 1f : 35.0f * 0.01f);
                return c5.Unit.a;
            }
            case 3: {
                n2.l_2 semantics = (n2.l_2) p0;
                r5.Intrinsics.f(semantics, "$this$semantics");
                // enabled chooses between the expanded (已展开) and collapsed (已收起) text; kinds 7, 9
                // and 10 do the same.
                n2.w_2.g(semantics, enabled ? "已展开" : "已收起");
                return c5.Unit.a;
            }
            case 4: {
                n2.l_2 semantics = (n2.l_2) p0;
                r5.Intrinsics.f(semantics, "$this$semantics");
                // Text is set only when disabled; when enabled the receiver is left untouched.
                if (!enabled) {
                    n2.w_2.g(semantics, "暂时不能控制这个来源");
                }
                return c5.Unit.a;
            }
            case 5: {
                m1.GraphicsLayerScope graphicsLayer = (m1.GraphicsLayerScope) p0;
                r5.Intrinsics.f(graphicsLayer, "$this$graphicsLayer");
                graphicsLayer.a(enabled ? 1f : 35.0f * 0.01f);
                return c5.Unit.a;
            }
            case 6: {
                m1.GraphicsLayerScope graphicsLayer = (m1.GraphicsLayerScope) p0;
                r5.Intrinsics.f(graphicsLayer, "$this$graphicsLayer");
                // Inverted compared with the other graphics-layer kinds: enabled gives 0.5 and
                // disabled gives 1.
                graphicsLayer.a(enabled ? 50.0f * 0.01f : 1f);
                return c5.Unit.a;
            }
            case 7: {
                n2.l_2 semantics = (n2.l_2) p0;
                r5.Intrinsics.f(semantics, "$this$semantics");
                n2.w_2.g(semantics, enabled ? "已展开" : "已收起");
                return c5.Unit.a;
            }
            case 8: {
                n2.l_2 semantics = (n2.l_2) p0;
                r5.Intrinsics.f(semantics, "$this$semantics");
                // Calls n2.w_2.c rather than g, with running (运行中) when enabled and waiting for
                // you (等待你处理) otherwise.
                n2.w_2.c(semantics, enabled ? "运行中" : "等待你处理");
                return c5.Unit.a;
            }
            case 9: {
                n2.l_2 semantics = (n2.l_2) p0;
                r5.Intrinsics.f(semantics, "$this$semantics");
                n2.w_2.g(semantics, enabled ? "已展开" : "已收起");
                return c5.Unit.a;
            }
            case 10: {
                n2.l_2 semantics = (n2.l_2) p0;
                r5.Intrinsics.f(semantics, "$this$semantics");
                n2.w_2.g(semantics, enabled ? "已展开" : "已收起");
                return c5.Unit.a;
            }
            case 11: {
                // Turns a matched path into a markdown link labelled with its last path segment.
                r5.Intrinsics.f((z5.MatchResult) p0, "m");
                String path = (String) ((d5.d0_2) ((z5.MatchResult) p0).a()).get(1);
                String afterSlash = z5.g_2.P(path, '/', path);
                String unixPath = z5.g_2.P(afterSlash, '\\', afterSlash);
                // If z5.g_2.A returns true for the stripped value, the full path becomes the label
                // instead.
                String winPath = z5.g_2.A(unixPath) ? path : unixPath;
                // The target sits in angle brackets, which markdown accepts for destinations
                // containing spaces. The path goes through z5.n_2.k with the backslash arguments
                // only when enabled is true.
                return "[" + winPath + "](<" + (enabled ? z5.n_2.k(path, "\\", "\\\\") : path) + ">)";
            }
            default: {
                ReaderState state = (ReaderState) p0;
                // Any kind above 11 lands here and returns ReaderState.copy of the given state.
                // enabled fills one argument slot, d5.EmptyList.d and d5.x_2.d fill two others,
                // and -53249 and 32374783 are passed as they stand. Any change to ReaderState.copy's
                // parameter list must be mirrored here.
                return ReaderState.copy$default(state, null, null, null, null, null, null, false, null, null, null, null, d5.EmptyList.d, null, null, false, null, null, null, false, false, null, null, null, false, false, false, null, null, false, null, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, enabled, null, false, d5.x_2.d, null, null, null, null, -53249, 32374783);
            }
        }
    }
}
