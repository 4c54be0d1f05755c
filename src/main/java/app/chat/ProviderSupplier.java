/*
 * Supplies a default value picked by kind each time invoke runs, with no other state. Kinds 4, 6,
 * 10, 11, 20, 22, 26 and 27 build a new object on every call. Several kinds hand back the same
 * shared constant or null, kinds 1, 2 and 18 answer a fixed Boolean and kind 17 answers Unit. Kind
 * 12 always throws, and any kind outside 0 to 28 reaches the default branch.
 */
package app.chat;

import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderSupplier implements Function0 {
    /**
     * Set once at construction with no range check, so any int is accepted and unknown values land
     * in default.
     */
    public final int kind;

    public ProviderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AppThemeKt.buildExtraColors(AppThemeKt.lightPalette);
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return AgentCatalogSnapshot.EMPTY;
            case 4:
                return new c1.c_2(new LinkedHashMap<>());
            case 5: {
                t0.m2_2 ignored = c1.g_2.a;
                return null;
            }
            case 6:
                // A fresh random UUID string per call, so every invocation yields a different
                // identifier.
                return UUID.randomUUID().toString();
            case 7: {
                t0.a0_2 ignored = d.e_2.a;
                return null;
            }
            case 8: {
                t0.a0_2 ignored = d.f_2.a;
                return null;
            }
            case 9: {
                t0.m2_2 ignored = d0.x_2.a;
                return null;
            }
            case 10:
                return new c3.j_2(0L);
            case 11:
                return new c3.j_2(0L);
            case 12:
                // Kind 12 never returns; it always throws IllegalStateException with a fixed
                // message naming LocalLifecycleOwner.
                throw new IllegalStateException(
                        "CompositionLocal " + "LocalLifecycleOwner not present");
            case 13: {
                t0.m2_2 ignored = e1.d_2.a;
                return null;
            }
            case 14: {
                t0.m2_2 ignored = e1.f_2.a;
                return null;
            }
            case 15: {
                u5.a_2 random = u5.d_2.d;
                // nextInt with bound 2147418112 gives 0 to 2147418111; adding 65536 shifts that to
                // 65536 through 2147483647, so the result is never below 65536 and never
                // overflows.
                return u5.d_2.d.a().nextInt(2147418112) + 65536;
            }
            case 16: {
                t0.a0_2 ignored = g4.a_2.a;
                return null;
            }
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Boolean.TRUE;
            case 19: {
                t0.a0_2 ignored = k0.g_2.a;
                return null;
            }
            case 20: {
                d1.z_2 stateList = new d1.z_2(new j4.d0_2(4));
                stateList.d();
                return stateList;
            }
            case 21: {
                i6.e_2 ignored = b6.k0_2.a;
                return i6.d_2.f;
            }
            case 22:
                return new o0.a1_2(1L);
            case 23: {
                t0.a0_2 ignored = o0.b1_2.a;
                return null;
            }
            case 24:
                return o0.u1_2.b;
            case 25: {
                t0.a0_2 ignored = androidx.compose.foundation.c_2.a;
                return p.b0_2.a;
            }
            case 26:
                return new p.y0_2();
            case 27:
                return new p.k1_2(0);
            case 28: {
                float ignored = q0.i_2.a;
                return q0.x_2.a;
            }
            default:
                // Every other kind, including 29 and up or negatives, gets this value built from
                // zeros and two trailing ints.
                return q0.u_2.d(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
        }
    }

    public ProviderSupplier(j4.g_2 unused) {
        // This constructor ignores its argument and always fixes kind 17, so invoke returns Unit.
        this.kind = 17;
    }
}
