/*
 * Composable helpers for stacked sheets. glassSheetHost remembers one PlaybackState and provides
 * it through glassStateLocal, then decides from the surface style and the holder's entries whether
 * glass is active. showPageSheet reads that holder and creates one ViewState per call
 * site with the holder's next id. It hands the title, subtitle, style, dismiss callback and
 * content to that handler through remembered actions; showPageDialog calls it with
 * PanelStyle.Page. sheetContent renders one handler: it animates progress and scrim from the
 * handler's visibleState and wires the back action, scrim taps and dragging.
 */
package app.chat;

import android.animation.ValueAnimator;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import app.util.CommonUtils;

import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SheetComponents {

	/**
	 * The starting value comes from new Clock(4); glassSheetHost provides the real PlaybackState,
	 * and showPageSheet registers nothing when it reads null here.
	 */
	public static final t0.m2_2 glassStateLocal = new t0.m2_2(new Clock(4));

	public static final c0.d_2 sheetShapeCache = c0.e_2.a(28);

	/**
	 * Bits 4/2 of dirty record whether title changed and 32/16 whether onDismiss did; with i
	 * adding 128, unchanged title and onDismiss give dirty & 147 == 146 (2+16+128), and the else
	 * branch runs composer.U() instead.
	 */
	public static final void showPageDialog(final String title, final q5.a_2 onDismiss, final b1.d_2 handler, t0.r_2 composer, final int i) {
		r5.k_2.f(onDismiss, "onDismiss");
		composer.b0(-2135568852);
		int dirty = ((i & 6) == 0 ? (composer.f(title) ? 4 : 2) | i : i) | (composer.h(onDismiss) ? 32 : 16);
		if (composer.R(dirty & 1, (dirty & 147) != 146)) {
			// Marks subtitle as omitted (i2 bit 4) and style (3072) and handler (24576) as already
			// settled, so showPageSheet uses a null subtitle and PanelStyle.Page without comparing
			// them.
			showPageSheet(title, onDismiss, null, PanelStyle.Page, handler, composer, (dirty & 112) | ((dirty & 14) | 3072) | 24576, 4);
		} else {
			composer.U();
		}
		t0.o1_2 scope = composer.t();
		if (scope == null) {
			return;
		}
		// The scope keeps a ComposeLambda holding the same arguments and i so the call can be
		// replayed; when there is no scope, nothing is stored.
		scope.d = new ComposeLambda(i, 6, title, onDismiss, handler);
	}

	public static final void glassSheetHost(final b1.d_2 handler, t0.r_2 composer, final int i) {
		composer.b0(419187953);
		if (composer.R(i & 1, (i & 3) != 2)) {
			Object remembered = composer.O();
			// One PlaybackState lives for this call site; it is created only while the slot still
			// holds the t0.n_2.a marker.
			if (remembered == t0.n_2.a) {
				remembered = new PlaybackState();
				composer.k0(remembered);
			}
			PlaybackState cardContent = (PlaybackState) remembered;
			GlassStyle surfaceStyle = (GlassStyle) composer.j(GlassKt.LocalGlassStyle);
			boolean glassAllowed;
			// Glass is allowed only when the surface style is not Solid and the activeCount read
			// through g() is zero.
			if (surfaceStyle != GlassStyle.Solid && ((t0.b1_2) WebViewUtils.overlays.openCount).g() == 0) {
				glassAllowed = true;
			} else {
				glassAllowed = false;
			}
			b5.r_2 protocol = com.prisalin.teleply.glass.GlassEffects.rememberBackdrop(composer);
			// Whether any open sheet uses the glass style
			d1.t_2 entries = cardContent.gate;
			boolean hasGlassSheet = false;
			if (entries == null || !entries.isEmpty()) {
				ListIterator iterator = entries.listIterator();
				// Stops at the first entry whose style is Glass; for an empty list hasGlassSheet
				// stays false.
				while (iterator.hasNext()) {
					if ((PanelStyle) ((ViewState) iterator.next()).mode.getValue() == PanelStyle.Glass) {
						hasGlassSheet = true;
						break;
					}
				}
			}
			// Whether any sheet is currently open
			d1.t_2 entries2 = cardContent.gate;
			boolean anyOpen = false;
			if (entries2 == null || !entries2.isEmpty()) {
				ListIterator iterator2 = entries2.listIterator();
				// Same scan, but for any entry whose isOpen is true; the result is passed to
				// CardContent.
				while (iterator2.hasNext()) {
					if (((ViewState) iterator2.next()).isOpen()) {
						anyOpen = true;
						break;
					}
				}
			}
			t0.n1_2 stateValue = glassStateLocal.a(cardContent);
			t0.m2_2 glassActiveLocal = WebViewUtils.LocalBackdropActive;
			// LocalGlassActive becomes true if an enclosing provider already set it, or if glass
			// is allowed and some entry uses Glass; the holder goes through glassStateLocal so
			// nested showPageSheet calls can find it.
			t0.b_2.b(new t0.n1_2[]{stateValue, glassActiveLocal.a(((Boolean) composer.j(glassActiveLocal)).booleanValue() || glassAllowed && hasGlassSheet)},
					b1.j_2.d(-1557761615, new CardContent(glassAllowed, hasGlassSheet, protocol, anyOpen, cardContent, handler, surfaceStyle), composer), composer, 56);
		} else {
			composer.U();
		}
		t0.o1_2 scope = composer.t();
		if (scope != null) {
			// Replays with the same handler and i.
			scope.d = new ComposableLambdaHolder(handler, i, 4);
		}
	}

	/**
	 * Bits 32/16 of dirty record whether handler changed and 256/128 whether z did. handlerBits ==
	 * 32 below rebuilds every handler-bound object (launch task, visibility task, back action,
	 * drag offset), so a new handler never reuses the previous one's.
	 */
	public static final void sheetContent(final PlaybackState cardContent, final ViewState handler, final boolean z, t0.r_2 composer, final int i) {
		composer.b0(-757579234);
		int dirty = i | (composer.f(handler) ? 32 : 16) | (composer.g(z) ? 256 : 128);
		if (composer.R(dirty & 1, (dirty & 147) != 146)) {
			AppColors palette = (AppColors) composer.j(ComposeLocals.LocalAppColors);
			int handlerBits = dirty & 112;
			Object launchEffect = composer.O();
			t0.s0_2 empty = t0.n_2.a;
			if (handlerBits == 32 || launchEffect == empty) {
				launchEffect = new TaskCoroutine(handler, null, 3);
				composer.k0(launchEffect);
			}
			t0.b_2.i(handler, (q5.e_2) launchEffect, composer);
			n.j0_2 visibleState = handler.flow;
			n.g1_2 transition = n.j1_2.d(visibleState, "sheet", composer, 48);
			Object animatorsFlag = composer.O();
			if (animatorsFlag == empty) {
				n.r_2 easing = ThemeColors.BLACK;
				// Read once and cached in the slot, so a later change to the system animator
				// setting is not seen while this slot lives; false selects the 80 spec below.
				animatorsFlag = ValueAnimator.areAnimatorsEnabled();
				composer.k0(animatorsFlag);
			}
			boolean animatorsEnabled = (Boolean) animatorsFlag;
			n.l1_2 floatConverter = n.c_2.j;

			// Sheet progress: reads the transition's current state outside snapshot observation
			Object currentState;
			if (!transition.g()) {
				composer.a0(1666599280);
				boolean transitionChanged = composer.f(transition);
				currentState = composer.O();
				if (transitionChanged || currentState == empty) {
					d1.g_2 snapshot = a4.d_2.h();
					q5.c_2 readObserver;
					if (snapshot != null) {
						readObserver = snapshot.e();
					} else {
						readObserver = null;
					}
					d1.g_2 previous = a4.d_2.l(snapshot);
					// The observer is restored in finally, so a throwing c() still leaves the
					// previous snapshot state in place; the read value stays cached until
					// transition changes.
					try {
						currentState = transition.c();
					} finally {
						a4.d_2.u(snapshot, previous, readObserver);
					}
					composer.k0(currentState);
				}
				composer.p(false);
			} else {
				composer.a0(1666853325);
				composer.p(false);
				// When g() is true the value is read directly on every pass, with no caching.
				currentState = transition.c();
			}
			boolean currentVisible = (Boolean) currentState;
			composer.a0(1746068293);
			// Visible maps to 1 and hidden to 0, so progress runs from 0 to 1 on opening and from
			// 1 to 0 on closing.
			float initialProgress = currentVisible ? 1.0F : 0.0F;
			composer.p(false);
			Float initialValue = initialProgress;
			boolean targetChanged = composer.f(transition);
			Object targetHolder = composer.O();
			if (targetChanged || targetHolder == empty) {
				// Kept per transition; its getValue yields the target state as a Boolean, which
				// maps to the target progress below.
				targetHolder = t0.b_2.p(new TransitionStateLambda(8, transition));
				composer.k0(targetHolder);
			}
			boolean targetVisible = (Boolean) ((t0.l2_2) targetHolder).getValue();
			composer.a0(1746068293);
			float targetProgress = targetVisible ? 1.0F : 0.0F;
			composer.p(false);
			Float targetValue = targetProgress;
			boolean segmentChanged = composer.f(transition);
			Object segmentHolder = composer.O();
			if (segmentChanged || segmentHolder == empty) {
				segmentHolder = t0.b_2.p(new TransitionStateLambda(9, transition));
				composer.k0(segmentHolder);
			}
			n.e1_2 segment = (n.e1_2) ((t0.l2_2) segmentHolder).getValue();
			r5.k_2.f(segment, "$this$animateFloat");
			composer.a0(-1994100726);
			// 80 when animators are disabled; otherwise 200 with ThemeColors.BLACK when the
			// segment's Boolean b is true, else 120. For example, animators on and b false gives
			// n.c_2.t(120, 0, null, 6).
			n.k1_2 progressSpec = !animatorsEnabled ? n.c_2.t(80, 0, null, 6)
					: ((Boolean) segment.b).booleanValue() ? n.c_2.t(200, 0, ThemeColors.BLACK, 2) : n.c_2.t(120, 0, null, 6);
			composer.p(false);
			n.f1_2 progress = n.j1_2.c(transition, initialValue, targetValue, progressSpec, floatConverter, composer, 196608);

			// Scrim alpha
			Object currentState2;
			// Same cached-read pattern as for progress, repeated so the scrim keeps its own slots.
			if (!transition.g()) {
				composer.a0(1666599280);
				boolean transitionChanged2 = composer.f(transition);
				currentState2 = composer.O();
				if (transitionChanged2 || currentState2 == empty) {
					d1.g_2 snapshot2 = a4.d_2.h();
					q5.c_2 readObserver2;
					if (snapshot2 != null) {
						readObserver2 = snapshot2.e();
					} else {
						readObserver2 = null;
					}
					d1.g_2 previous2 = a4.d_2.l(snapshot2);
					try {
						currentState2 = transition.c();
					} finally {
						a4.d_2.u(snapshot2, previous2, readObserver2);
					}
					composer.k0(currentState2);
				}
				composer.p(false);
			} else {
				composer.a0(1666853325);
				composer.p(false);
				currentState2 = transition.c();
			}
			boolean currentShown = (Boolean) currentState2;
			composer.a0(-714018634);
			float initialShade = currentShown ? 1.0F : 0.0F;
			composer.p(false);
			Float initialShadeValue = initialShade;
			boolean shadeTargetChanged = composer.f(transition);
			Object shadeTargetHolder = composer.O();
			if (shadeTargetChanged || shadeTargetHolder == empty) {
				shadeTargetHolder = t0.b_2.p(new TransitionStateLambda(10, transition));
				composer.k0(shadeTargetHolder);
			}
			boolean targetShown = (Boolean) ((t0.l2_2) shadeTargetHolder).getValue();
			composer.a0(-714018634);
			float targetShade = targetShown ? 1.0F : 0.0F;
			composer.p(false);
			Float targetShadeValue = targetShade;
			boolean shadeSegmentChanged = composer.f(transition);
			Object shadeSegmentHolder = composer.O();
			if (shadeSegmentChanged || shadeSegmentHolder == empty) {
				shadeSegmentHolder = t0.b_2.p(new TransitionStateLambda(11, transition));
				composer.k0(shadeSegmentHolder);
			}
			n.e1_2 defer = (n.e1_2) ((t0.l2_2) shadeSegmentHolder).getValue();
			r5.k_2.f(defer, "$this$animateFloat");
			composer.a0(-1643175407);
			// 160 when defer.b is true, 120 otherwise; unlike progress, this spec does not depend
			// on animatorsEnabled.
			n.k1_2 shadeSpec = n.c_2.t(((Boolean) defer.b).booleanValue() ? 160 : 120, 0, null, 6);
			composer.p(false);
			n.f1_2 shade = n.j1_2.c(transition, initialShadeValue, targetShadeValue, shadeSpec, floatConverter, composer, 196608);

			Boolean open = handler.isOpen();
			Object targetState = visibleState.b.getValue();
			Boolean settled = visibleState.a();
			Object visibilityEffect = composer.O();
			if (handlerBits == 32 || visibilityEffect == empty) {
				// Rebuilt only when the handler changes; open, the target state and settled are
				// passed with it to t0.b_2.g.
				visibilityEffect = new TaskContinuation(handler, cardContent, null, 4);
				composer.k0(visibilityEffect);
			}
			t0.b_2.g(open, targetState, settled, (q5.e_2) visibilityEffect, composer);
			boolean isOpen = handler.isOpen();
			boolean closed = !isOpen;
			// The back action is installed only when z is true and the handler reports open;
			// otherwise an empty group is emitted.
			if (z && isOpen) {
				composer.a0(2110841119);
				Object backAction = composer.O();
				if (handlerBits == 32 || backAction == empty) {
					backAction = new StateInvokeAction(handler, 0);
					composer.k0(backAction);
				}
				a.a_2.a(false, (q5.a_2) backAction, composer, 0, 1);
			} else {
				composer.a0(1002622340);
			}
			composer.p(false);
			boolean isPage;
			if ((PanelStyle) handler.mode.getValue() == PanelStyle.Page) {
				isPage = true;
			} else {
				isPage = false;
			}
			f1.r_2 fillModifier = androidx.compose.foundation.layout.d_2.c;
			f1.r_2 semantics;
			if (!z) {
				// Hidden from accessibility while not the top sheet
				composer.a0(2110846134);
				Object properties = composer.O();
				if (properties == empty) {
					properties = new MappingLambda(24);
					composer.k0(properties);
				}
				q5.c_2 semanticsBlock = (q5.c_2) properties;
				AtomicInteger idCounter = n2.n_2.a;
				semantics = new ClearAndSetSemanticsElement(semanticsBlock);
				composer.p(false);
			} else {
				composer.a0(2110847078);
				composer.p(false);
				semantics = f1.o_2.a;
			}
			f1.r_2 modifier = fillModifier.d(semantics);
			d2.q0_2 measurePolicy = v.l_2.d(f1.c_2.d, false);
			int hashCode = Long.hashCode(composer.T);
			t0.j1_2 locals = composer.l();
			f1.r_2 materialized = f1.a_2.c(modifier, composer);
			f2.l_2.b.getClass();
			f2.j_2 factory = f2.k_2.b;
			composer.d0();
			if (composer.S) {
				composer.k(factory);
			} else {
				composer.n0();
			}
			t0.b_2.B(measurePolicy, f2.k_2.f, composer);
			t0.b_2.B(locals, f2.k_2.e, composer);
			f2.i_2 setHash = f2.k_2.g;
			// The composite key hash is written only on insertion (composer.S) or when the stored
			// value differs from hashCode.
			if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
				CommonUtils.recordAndBind(hashCode, composer, hashCode, setHash);
			}
			t0.b_2.B(materialized, f2.k_2.d, composer);
			// Page sheets draw no scrim; other styles get a full-size layer driven by shade and
			// tinted with palette.scrim.
			if (!isPage) {
				// Scrim behind the sheet
				composer.a0(1744193006);
				boolean shadeChanged = composer.f(shade);
				Object layerBlock = composer.O();
				if (shadeChanged || layerBlock == empty) {
					layerBlock = new GraphicsLayerAnimation(shade, 6);
					composer.k0(layerBlock);
				}
				f1.r_2 scrimModifier = androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.a(fillModifier, (q5.c_2) layerBlock),
						palette.scrim, m1.m0_2.a);
				Boolean closedKey = closed;
				// pointerBlock is rebuilt when closed flips or the handler changes, and both are
				// also passed to the element, so scrim taps always see the current closed flag.
				boolean closedChanged = composer.g(closed) | handlerBits == 32;
				Object pointerBlock = composer.O();
				if (closedChanged || pointerBlock == empty) {
					pointerBlock = new ConditionalPointerHandler(closed, handler);
					composer.k0(pointerBlock);
				}
				PointerInputEventHandler pointerHandler = (PointerInputEventHandler) pointerBlock;
				z1.k_2 pointerKey = z1.a0_2.a;
				v.l_2.a(scrimModifier.d(new SuspendPointerInputElement(handler, closedKey, null, pointerHandler)), composer, 0);
			} else {
				composer.a0(1735019114);
			}
			composer.p(false);
			c3.c_2 density = (c3.c_2) composer.j(g2.q1_2.h);
			Object offsetHolder = composer.O();
			if (handlerBits == 32 || offsetHolder == empty) {
				// The drag offset starts at 0.0 and is recreated with the handler, so a new sheet
				// never starts displaced.
				offsetHolder = n.c_2.a(0.0F);
				composer.k0(offsetHolder);
			}
			n.b_2 dragOffset = (n.b_2) offsetHolder;
			Object scopeHolder = composer.O();
			if (scopeHolder == empty) {
				// The coroutine scope lives for this call site; DispatchingLambda pairs it with
				// dragOffset to form the onDelta callback.
				scopeHolder = t0.b_2.n(composer);
				composer.k0(scopeHolder);
			}
			b6.w_2 coroutineScope = (b6.w_2) scopeHolder;
			boolean deltaChanged = composer.h(coroutineScope) | composer.h(dragOffset);
			Object deltaHolder = composer.O();
			if (deltaChanged || deltaHolder == empty) {
				deltaHolder = new DispatchingLambda(16, coroutineScope, dragOffset);
				composer.k0(deltaHolder);
			}
			q5.c_2 onDelta = (q5.c_2) deltaHolder;
			Object dragConfig = r.w0_2.a;
			// onDelta is wrapped in state so the draggable state, built only once, always reaches
			// the latest callback through StateUpdateLambda instead of being rebuilt.
			t0.w0_2 onDeltaState = t0.b_2.A(onDelta, composer);
			Object dragHolder = composer.O();
			if (dragHolder == empty) {
				StateUpdateLambda onDeltaUpdater = new StateUpdateLambda(onDeltaState, 24);
				r.x_2 draggableState = new r.x_2(onDeltaUpdater);
				composer.k0(draggableState);
				dragHolder = draggableState;
			}
			r.z0_2 dragState = (r.z0_2) dragHolder;
			// All per-sheet values (progress, dragOffset, dragState, closed, isPage, density) flow
			// into SheetBodyLambda.
			v.b_2.a(fillModifier, null, b1.j_2.d(55460290, new app.SheetLayoutContent(handler, palette, progress, isPage, dragOffset, dragState, closed, density), composer), composer, 3078, 6);
			composer.p(true);
		} else {
			composer.U();
		}
		t0.o1_2 scope = composer.t();
		if (scope != null) {
			scope.d = new SheetRestartLambda(cardContent, handler, z, i, 3);
		}
	}

	/**
	 * i2 bit 4 means subtitle was omitted and becomes null; bit 8 means style was omitted and
	 * becomes PanelStyle.Opaque. Each argument not settled by i adds its changed bit (4, 32, 256,
	 * 2048, 16384) or its unchanged bit (2, 16, 128, 1024, 8192).
	 */
	public static final void showPageSheet(final String title, final q5.a_2 onDismiss, String subtitle, PanelStyle panelStyle, final b1.d_2 handler, t0.r_2 composer, final int i, final int i2) {
		r5.k_2.f(onDismiss, "onDismiss");
		composer.b0(-1439048447);
		int i3;
		if ((i & 6) == 0) {
			i3 = (composer.f(title) ? 4 : 2) | i;
		} else {
			i3 = i;
		}
		if ((i & 48) == 0) {
			i3 |= composer.h(onDismiss) ? 32 : 16;
		}
		int subtitleDefault = i2 & 4;
		String subtitle2;
		if (subtitleDefault != 0) {
			i3 |= 384;
			subtitle2 = subtitle;
		} else if ((i & 384) == 0) {
			subtitle2 = subtitle;
			i3 |= composer.f(subtitle) ? 256 : 128;
		} else {
			subtitle2 = subtitle;
		}
		int styleDefault = i2 & 8;
		if (styleDefault != 0) {
			i3 |= 3072;
		} else if ((i & 3072) == 0) {
			// Style is compared by ordinal, with -1 standing for null.
			i3 |= composer.d(panelStyle == null ? -1 : panelStyle.ordinal()) ? 2048 : 1024;
		}
		if ((i & 24576) == 0) {
			i3 |= composer.h(handler) ? 16384 : 8192;
		}
		PanelStyle style;
		// 9363 keeps bit 1 and the five unchanged bits; with all five unchanged and bit 1 clear
		// the result is 9362 (2+16+128+1024+8192), and the else branch runs composer.U().
		if (composer.R(i3 & 1, (i3 & 9363) != 9362)) {
			if (subtitleDefault != 0) {
				subtitle2 = null;
			}
			if (styleDefault != 0) {
				style = PanelStyle.Opaque;
			} else {
				style = panelStyle;
			}
			PlaybackState chatKeyHolder = (PlaybackState) composer.j(glassStateLocal);
			// With no holder nothing is registered; a ContentInvoker with last argument 0 is
			// stored, and the method returns before the final scope assignment.
			if (chatKeyHolder == null) {
				t0.o1_2 t = composer.t();
				if (t != null) {
					t.d = new ContentInvoker(title, onDismiss, subtitle2, style, handler, i, i2, 0);
					return;
				}
				return;
			}
			boolean holderChanged = composer.f(chatKeyHolder);
			Object remembered = composer.O();
			t0.s0_2 empty = t0.n_2.a;
			if (holderChanged || remembered == empty) {
				// One handler per call site: timestamp (the next id) is post-incremented, so when it is 3 this
				// handler gets 3 and the holder moves on to 4. A different holder yields a fresh
				// handler.
				remembered = new ViewState(chatKeyHolder.timestamp++);
				composer.k0(remembered);
			}
			ViewState chatRequestHandler = (ViewState) remembered;
			boolean requestChanged = composer.f(chatRequestHandler);
			int titleBits = i3 & 14;
			int subtitleBits = i3 & 896;
			int styleBits = i3 & 7168;
			int dismissBits = i3 & 112;
			int contentBits = i3 & 57344;
			// Each comparison tests an argument's changed bit, e.g. titleBits == 4 when title
			// differs, so DispatchAction is rebuilt whenever the handler or any argument changes.
			boolean h = requestChanged | titleBits == 4 | subtitleBits == 256 | styleBits == 2048 | dismissBits == 32 | contentBits == 16384;
			Object onDispose = composer.O();
			if (h || onDispose == empty) {
				DispatchAction dispatchAction = new DispatchAction(chatRequestHandler, title, subtitle2, style, onDismiss, handler, 2);
				composer.k0(dispatchAction);
				onDispose = dispatchAction;
			}
			t0.b_2.k((q5.a_2) onDispose, composer);
			// Also depends on chatKeyHolder because EffectAction keeps it; t0.b_2.e receives
			// chatRequestHandler along with the effect.
			boolean effectChanged = composer.f(chatRequestHandler) | titleBits == 4 | subtitleBits == 256 | styleBits == 2048 | dismissBits == 32 | contentBits == 16384
					| composer.f(chatKeyHolder);
			Object effect = composer.O();
			if (effectChanged || effect == empty) {
				EffectAction effectAction = new EffectAction(chatRequestHandler, title, subtitle2, style, onDismiss, handler, chatKeyHolder);
				composer.k0(effectAction);
				effect = effectAction;
			}
			t0.b_2.e(chatRequestHandler, (q5.c_2) effect, composer);
		} else {
			composer.U();
			style = panelStyle;
		}
		t0.o1_2 t3 = composer.t();
		if (t3 == null) {
			return;
		}
		// The last argument 1 sets this replay apart from the early-return one stored with 0.
		t3.d = new ContentInvoker(title, onDismiss, subtitle2, style, handler, i, i2, 1);
	}

}
