/*
 * Supplies composable content lambdas for three-argument call sites. The kind chosen at
 * construction picks one branch of invoke. That branch casts the scope, composer and flag
 * arguments, then either emits content or calls U on the composer. Most kinds put one fixed text
 * label into a TextButton row. Kind 0 builds a padded column inside a BoxWithConstraints and
 * places a SectionCard in it, kind 20 emits a styled attribution paragraph, kind 21 emits two info
 * rows around a divider, and kinds 18, 19 and 28 emit nothing. Every branch returns Unit.INSTANCE.
 */
package app.chat;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import app.util.CommonUtils;
import c5.Unit;
import f1.Modifier;
import f2.i_2;
import f2.j_2;
import f2.k_2;
import f2.l_2;
import java.util.WeakHashMap;
import q0.TextKt;
import q0.Typography;
import q2.TextStyle;
import q5.Function3;
import r5.Intrinsics;
import t0.ComposerImpl;
import t0.CompositionLocalMap;
import v.ColumnScope;
import v.RowScope;

/** Compose content lambdas, selected by {@code kind}. */
public final class ComposeLambdaSwitch implements Function3 {

	/**
	 * Branch selector for invoke; any value outside 0 through 28, negatives included, runs the
	 * default TextButton branch.
	 */
	public final int kind;

	/**
	 * Stores the selector unchecked; since kind is final, one instance always renders the same
	 * branch.
	 */
	public ComposeLambdaSwitch(int i) {
		kind = i;
	}

	/**
	 * p0 must be the scope type of the branch's kind and p2 a non-null Integer. A wrong scope type
	 * raises ClassCastException at the cast, and a null p2 raises NullPointerException on
	 * unboxing, both before any composer call.
	 */
	@Override
	public final Object invoke(Object p0, Object p1, Object p2) {
		switch (kind) {
			case 0:
				BoxWithConstraintsScope scope = (BoxWithConstraintsScope) p0;
				ComposerImpl composer = (ComposerImpl) p1;
				int flags = (Integer) p2;
				Intrinsics.f(scope, "$this$BoxWithConstraints");
				// The composer is asked about the scope only when bits 2 and 4 of flags (mask 6)
				// are both clear. Its f result sets bit 4 when true and bit 2 otherwise, so flags
				// 0 becomes 4 or 2 before the next test.
				if ((flags & 6) == 0) {
					flags |= composer.f(scope) ? 4 : 2;
				}
				// The second argument is false only when flags & 19 is exactly 18, meaning bits 2
				// and 16 are set and bit 1 is clear. For example, flags 18 gives false, while 4 or
				// 19 give true. The column is built only when R returns true.
				if (composer.R(flags & 1, (flags & 19) != 18)) {
					// Inlined column: fills the box, top padding of at least 48 or 11% of the box constraint.
					Modifier fillModifier = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1f);
					WeakHashMap insetsViewMap = v.k1_2.v_3;
					// With scope.b() returning 600, 600 * 0.11 = 66 beats 48; at 300 it yields 33,
					// so 48 is used instead.
					Modifier headerMod = androidx.compose.foundation.layout.a_2.p(v.b_2.p(fillModifier, v.h0_2.e(composer).k), 0f, Math.max(48, scope.b() * 0.11f), 0f, 0f, 13);
					v.s_2 measurePolicy = v.r_2.a(v.h_2.c, f1.c_2.q, composer, 48);
					// Long.hashCode folds the 64-bit T into an int as (int)(T ^ (T >>> 32)). The
					// same value is compared with O() and passed to writeIntAndPayload below.
					int compositeKeyHash = Long.hashCode(composer.T);
					CompositionLocalMap localMap = composer.l();
					Modifier materialized = f1.a_2.c(headerMod, composer);
					// The getClass call throws if l_2.b is null, before any node work starts.
					l_2.b.getClass();
					j_2 nodeFactory = k_2.b;
					composer.d0();
					// S chooses between creating a node through k with nodeFactory and calling n0.
					// Either way, the B calls below then apply the measure policy, the local map,
					// the key hash and the materialized modifier, in that order.
					if (composer.S) {
						composer.k(nodeFactory);
					} else {
						composer.n0();
					}
					t0.b_2.B(measurePolicy, k_2.f, composer);
					t0.b_2.B(localMap, k_2.e, composer);
					i_2 keyHashSetter = k_2.g;
					// The key hash is written when S is true or when O() does not equal the boxed
					// hash. areEqual compares by value, so an equal Integer stored earlier skips
					// the write.
					if (composer.S || !Intrinsics.areEqual(composer.O(), Integer.valueOf(compositeKeyHash))) {
						CommonUtils.recordAndBind(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
					}
					t0.b_2.B(materialized, k_2.d, composer);
					// The section body comes from ControlParser.sectionContent; the card is the
					// only child placed in the column.
					// ControlParser.sectionContent (the card's body; this kind has no caller in the app) cannot be written from its callers yet.
					// AppComposables.SectionCard(0, null, null, ControlParser.sectionContent, composer, 3078, 6);
					// Reached only on the branch that called d0 above, so the two calls always
					// pair up within the same if.
					composer.p(true);
				} else {
					// Taken when R returns false; no node, padding or card is produced, and the
					// method still returns Unit.
					composer.U();
				}
				return Unit.INSTANCE;
			case 1:
				RowScope scope2 = (RowScope) p0;
				ComposerImpl composer2 = (ComposerImpl) p1;
				int flags2 = (Integer) p2;
				Intrinsics.f(scope2, "$this$TextButton");
				// Same gate as every TextButton label here. (flags & 17) != 16 is false only for
				// bit 16 set with bit 1 clear, so flags 16 yields false, while 17 or 0 yield true.
				if (composer2.R(flags2 & 1, (flags2 & 17) != 16)) {
					TextKt.b("退出登录", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
				} else {
					composer2.U();
				}
				return Unit.INSTANCE;
			case 2:
				RowScope scope3 = (RowScope) p0;
				ComposerImpl composer3 = (ComposerImpl) p1;
				int flags3 = (Integer) p2;
				Intrinsics.f(scope3, "$this$TextButton");
				if (composer3.R(flags3 & 1, (flags3 & 17) != 16)) {
					// Kinds 2, 3, 4, 6, 7, 8, 10 and 27 all emit this same label text.
					TextKt.b("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
				} else {
					composer3.U();
				}
				return Unit.INSTANCE;
			case 3:
				RowScope scope4 = (RowScope) p0;
				ComposerImpl composer4 = (ComposerImpl) p1;
				int flags4 = (Integer) p2;
				Intrinsics.f(scope4, "$this$TextButton");
				if (composer4.R(flags4 & 1, (flags4 & 17) != 16)) {
					TextKt.b("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
				} else {
					composer4.U();
				}
				return Unit.INSTANCE;
			case 4:
				RowScope scope5 = (RowScope) p0;
				ComposerImpl composer5 = (ComposerImpl) p1;
				int flags5 = (Integer) p2;
				Intrinsics.f(scope5, "$this$TextButton");
				if (composer5.R(flags5 & 1, (flags5 & 17) != 16)) {
					TextKt.b("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
				} else {
					composer5.U();
				}
				return Unit.INSTANCE;
			case 5:
				RowScope scope6 = (RowScope) p0;
				ComposerImpl composer6 = (ComposerImpl) p1;
				int flags6 = (Integer) p2;
				Intrinsics.f(scope6, "$this$TextButton");
				// Each label call passes 6 and 262142 as its trailing ints; only kind 20 passes a
				// different final value.
				if (composer6.R(flags6 & 1, (flags6 & 17) != 16)) {
					TextKt.b("留着", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
				} else {
					composer6.U();
				}
				return Unit.INSTANCE;
			case 6:
				RowScope scope7 = (RowScope) p0;
				ComposerImpl composer7 = (ComposerImpl) p1;
				int flags7 = (Integer) p2;
				Intrinsics.f(scope7, "$this$TextButton");
				if (composer7.R(flags7 & 1, (flags7 & 17) != 16)) {
					TextKt.b("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
				} else {
					composer7.U();
				}
				return Unit.INSTANCE;
			case 7:
				RowScope scope8 = (RowScope) p0;
				ComposerImpl composer8 = (ComposerImpl) p1;
				int flags8 = (Integer) p2;
				Intrinsics.f(scope8, "$this$TextButton");
				if (composer8.R(flags8 & 1, (flags8 & 17) != 16)) {
					TextKt.b("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
				} else {
					composer8.U();
				}
				return Unit.INSTANCE;
			case 8:
				RowScope scope9 = (RowScope) p0;
				ComposerImpl composer9 = (ComposerImpl) p1;
				int flags9 = (Integer) p2;
				Intrinsics.f(scope9, "$this$TextButton");
				if (composer9.R(flags9 & 1, (flags9 & 17) != 16)) {
					TextKt.b("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
				} else {
					composer9.U();
				}
				return Unit.INSTANCE;
			case 9:
				RowScope scope10 = (RowScope) p0;
				ComposerImpl composer10 = (ComposerImpl) p1;
				int flags10 = (Integer) p2;
				Intrinsics.f(scope10, "$this$TextButton");
				if (composer10.R(flags10 & 1, (flags10 & 17) != 16)) {
					TextKt.b("确认选择此权限", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
				} else {
					composer10.U();
				}
				return Unit.INSTANCE;
			case 10:
				RowScope scope11 = (RowScope) p0;
				ComposerImpl composer11 = (ComposerImpl) p1;
				int flags11 = (Integer) p2;
				Intrinsics.f(scope11, "$this$TextButton");
				if (composer11.R(flags11 & 1, (flags11 & 17) != 16)) {
					TextKt.b("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
				} else {
					composer11.U();
				}
				return Unit.INSTANCE;
			case 11:
				RowScope scope12 = (RowScope) p0;
				ComposerImpl composer12 = (ComposerImpl) p1;
				int flags12 = (Integer) p2;
				Intrinsics.f(scope12, "$this$TextButton");
				if (composer12.R(flags12 & 1, (flags12 & 17) != 16)) {
					TextKt.b("跳过", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
				} else {
					composer12.U();
				}
				return Unit.INSTANCE;
			case 12:
				RowScope scope13 = (RowScope) p0;
				ComposerImpl composer13 = (ComposerImpl) p1;
				int flags13 = (Integer) p2;
				Intrinsics.f(scope13, "$this$TextButton");
				if (composer13.R(flags13 & 1, (flags13 & 17) != 16)) {
					TextKt.b("我有账号，登录", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
				} else {
					composer13.U();
				}
				return Unit.INSTANCE;
			case 13:
				RowScope scope14 = (RowScope) p0;
				ComposerImpl composer14 = (ComposerImpl) p1;
				int flags14 = (Integer) p2;
				Intrinsics.f(scope14, "$this$TextButton");
				if (composer14.R(flags14 & 1, (flags14 & 17) != 16)) {
					TextKt.b("先看看示例", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
				} else {
					composer14.U();
				}
				return Unit.INSTANCE;
			case 14:
				RowScope scope15 = (RowScope) p0;
				ComposerImpl composer15 = (ComposerImpl) p1;
				int flags15 = (Integer) p2;
				Intrinsics.f(scope15, "$this$TextButton");
				if (composer15.R(flags15 & 1, (flags15 & 17) != 16)) {
					TextKt.b("复制", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
				} else {
					composer15.U();
				}
				return Unit.INSTANCE;
			case 15:
				RowScope scope16 = (RowScope) p0;
				ComposerImpl composer16 = (ComposerImpl) p1;
				int flags16 = (Integer) p2;
				Intrinsics.f(scope16, "$this$TextButton");
				if (composer16.R(flags16 & 1, (flags16 & 17) != 16)) {
					TextKt.b("分享", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
				} else {
					composer16.U();
				}
				return Unit.INSTANCE;
			case 16:
				RowScope scope17 = (RowScope) p0;
				ComposerImpl composer17 = (ComposerImpl) p1;
				int flags17 = (Integer) p2;
				Intrinsics.f(scope17, "$this$TextButton");
				if (composer17.R(flags17 & 1, (flags17 & 17) != 16)) {
					// Kinds 16 and 22 emit identical label text.
					TextKt.b("复制记录", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
				} else {
					composer17.U();
				}
				return Unit.INSTANCE;
			case 17:
				RowScope scope18 = (RowScope) p0;
				ComposerImpl composer18 = (ComposerImpl) p1;
				int flags18 = (Integer) p2;
				Intrinsics.f(scope18, "$this$TextButton");
				if (composer18.R(flags18 & 1, (flags18 & 17) != 16)) {
					TextKt.b("去登录", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
				} else {
					composer18.U();
				}
				return Unit.INSTANCE;
			case 18:
				RowScope scope19 = (RowScope) p0;
				ComposerImpl composer19 = (ComposerImpl) p1;
				int flags19 = (Integer) p2;
				Intrinsics.f(scope19, "<this>");
				// When R returns true, this branch emits nothing; only the false branch acts, by
				// calling U. Kinds 19 and 28 follow the same pattern.
				if (!composer19.R(flags19 & 1, (flags19 & 17) != 16)) {
					composer19.U();
				}
				return Unit.INSTANCE;
			case 19:
				// Kind 19 expects a ColumnScope rather than a RowScope, so passing a row scope
				// fails at this cast.
				ColumnScope scope20 = (ColumnScope) p0;
				ComposerImpl composer20 = (ComposerImpl) p1;
				int flags20 = (Integer) p2;
				Intrinsics.f(scope20, "<this>");
				if (!composer20.R(flags20 & 1, (flags20 & 17) != 16)) {
					composer20.U();
				}
				return Unit.INSTANCE;
			case 20:
				ColumnScope scope21 = (ColumnScope) p0;
				ComposerImpl composer21 = (ComposerImpl) p1;
				int flags21 = (Integer) p2;
				Intrinsics.f(scope21, "$this$TeleplySheet");
				if (composer21.R(flags21 & 1, (flags21 & 17) != 16)) {
					// The paragraph takes its style from the k field of the Typography read
					// through j. Its third text argument is the h field of the PairingNavigator
					// read from AppThemeKt.localSpacing.
					TextStyle style = ((Typography) composer21.j(q0.p3_2.a)).k;
					TextKt.b("液态玻璃移植自 Kyant0/AndroidLiquidGlass（Backdrop，Apache-2.0）；CommonMark Java 0.24.0（BSD-2-Clause）；AndroidX、Kotlin、OkHttp（Apache-2.0）；Word 和 Excel 文件用 docx-preview 0.4.1（Apache-2.0）、JSZip 3.10.2（MIT）、SheetJS 社区版 0.20.3（Apache-2.0）在手机上显示；Claude、DeepSeek 图形来自 Simple Icons（CC0），Codex 图形来自 SVG Logos（CC0）；这些标志归各自公司所有。", null, ((PairingNavigator) composer21.j(AppThemeKt.localSpacing)).h, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer21, 6, 0, 131066);
				} else {
					composer21.U();
				}
				return Unit.INSTANCE;
			case 21:
				ColumnScope scope22 = (ColumnScope) p0;
				ComposerImpl composer22 = (ComposerImpl) p1;
				int flags22 = (Integer) p2;
				Intrinsics.f(scope22, "$this$CardSection");
				if (composer22.R(flags22 & 1, (flags22 & 17) != 16)) {
					// Emits two InfoRow entries with fixed label and value strings, separated by a
					// single RowDivider, in this order.
					UiComponentsKt.InfoRow("版本", null, null, "1.0.27", false, null, false, false, composer22, 3126, 244);
					UiComponentsKt.RowDivider(0, composer22);
					UiComponentsKt.InfoRow("包名", null, null, "com.example.app", false, null, false, false, composer22, 3126, 244);
				} else {
					composer22.U();
				}
				return Unit.INSTANCE;
			case 22:
				RowScope scope23 = (RowScope) p0;
				ComposerImpl composer23 = (ComposerImpl) p1;
				int flags23 = (Integer) p2;
				Intrinsics.f(scope23, "$this$TextButton");
				if (composer23.R(flags23 & 1, (flags23 & 17) != 16)) {
					TextKt.b("复制记录", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
				} else {
					composer23.U();
				}
				return Unit.INSTANCE;
			case 23:
				RowScope scope24 = (RowScope) p0;
				ComposerImpl composer24 = (ComposerImpl) p1;
				int flags24 = (Integer) p2;
				Intrinsics.f(scope24, "$this$TextButton");
				if (composer24.R(flags24 & 1, (flags24 & 17) != 16)) {
					TextKt.b("关闭", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
				} else {
					composer24.U();
				}
				return Unit.INSTANCE;
			case 24:
				RowScope scope25 = (RowScope) p0;
				ComposerImpl composer25 = (ComposerImpl) p1;
				int flags25 = (Integer) p2;
				Intrinsics.f(scope25, "$this$TextButton");
				if (composer25.R(flags25 & 1, (flags25 & 17) != 16)) {
					TextKt.b("不用了", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
				} else {
					composer25.U();
				}
				return Unit.INSTANCE;
			case 25:
				RowScope scope26 = (RowScope) p0;
				ComposerImpl composer26 = (ComposerImpl) p1;
				int flags26 = (Integer) p2;
				Intrinsics.f(scope26, "$this$TextButton");
				if (composer26.R(flags26 & 1, (flags26 & 17) != 16)) {
					TextKt.b("知道了", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
				} else {
					composer26.U();
				}
				return Unit.INSTANCE;
			case 26:
				RowScope scope27 = (RowScope) p0;
				ComposerImpl composer27 = (ComposerImpl) p1;
				int flags27 = (Integer) p2;
				Intrinsics.f(scope27, "$this$TextButton");
				if (composer27.R(flags27 & 1, (flags27 & 17) != 16)) {
					TextKt.b("移除", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
				} else {
					composer27.U();
				}
				return Unit.INSTANCE;
			case 27:
				RowScope scope28 = (RowScope) p0;
				ComposerImpl composer28 = (ComposerImpl) p1;
				int flags28 = (Integer) p2;
				Intrinsics.f(scope28, "$this$TextButton");
				if (composer28.R(flags28 & 1, (flags28 & 17) != 16)) {
					TextKt.b("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
				} else {
					composer28.U();
				}
				return Unit.INSTANCE;
			case 28:
				ColumnScope scope29 = (ColumnScope) p0;
				ComposerImpl composer29 = (ComposerImpl) p1;
				int flags29 = (Integer) p2;
				Intrinsics.f(scope29, "$this$mutableStateOf");
				// Checks the scope under a different name string from kinds 18 and 19, but
				// otherwise behaves the same, emitting nothing when R returns true.
				if (!composer29.R(flags29 & 1, (flags29 & 17) != 16)) {
					composer29.U();
				}
				return Unit.INSTANCE;
			// Catches kind 29 and every other unlisted value, so an unexpected kind renders this
			// label rather than throwing.
			default:
				RowScope scope30 = (RowScope) p0;
				ComposerImpl composer30 = (ComposerImpl) p1;
				int flags30 = (Integer) p2;
				Intrinsics.f(scope30, "$this$TextButton");
				if (composer30.R(flags30 & 1, (flags30 & 17) != 16)) {
					TextKt.b("开始识别", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
				} else {
					composer30.U();
				}
				return Unit.INSTANCE;
		}
	}
}
