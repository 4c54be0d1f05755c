/*
 * Acts as a one-argument function whose behaviour is fixed by the kind given at construction. Each
 * branch of invoke casts the argument to the type its case expects and then returns it, returns
 * Unit after a side call, or computes a new value. A mismatched argument makes the cast fail. The
 * secondary constructor ignores its argument and always selects kind 28, whose call throws.
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class Dispatcher(@JvmField val kind: Int) : (Any?) -> Any? {

    constructor(provider: j4.s_2) : this(28)

    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> it as JSONObject
        1 -> {
            n2.w_2.d(it as n2.l_2)
            Unit
        }
        2 -> it as JSONObject
        3 -> it as JSONObject
        4 -> {
            n2.w_2.c(it as n2.l_2, "首条消息")
            Unit
        }
        5 -> it as JSONObject
        6 -> it as JSONObject
        7 -> {
            (it as n2.l_2).e(n2.u_2.e, Unit)
            Unit
        }
        8 -> (it as CoroutineContext.Element) as? CoroutineDispatcher
        // Masks the night-mode bits of uiMode, where 32 (0x20) is the night setting, so this is
        // true only in dark mode.
        9 -> (it as Resources).configuration.uiMode and 0x30 == 32
        10 -> c1.c_2(it as Map<String, Any?>)
        11 -> it
        12 -> {
            it as q2.j0_2
            Unit
        }
        13 -> it as Long
        14 -> {
            it as v2.w_2
            Unit
        }
        15 -> {
            it as o0.f1_2
            val text = it.g.e
            // Only the low 32 bits of f are used as the cursor; for example, f =
            // 0x0000000500000003 gives 3.
            val end = (it.f and 0xffffffffL).toInt()
            // Start of the code point (or grapheme, when a breaker is available) before the cursor.
            val previous = if (end > 0) {
                val breaker = d0.u0_2.t()
                if (breaker == null) {
                    Character.offsetByCodePoints(text, end, -1)
                } else {
                    val offset = breaker.b(text, end - 1)
                    if (offset < 0) Character.offsetByCodePoints(text, end, -1) else offset
                }
            } else {
                -1
            }
            // The first value is the distance back to that boundary. For example, with text "a😀"
            // and end 3, stepping back one code point lands on 1, which gives 2. At offset 0 the
            // result is null.
            if (previous != -1) v2.e_2((it.f and 0xffffffffL).toInt() - previous, 0) else null
        }
        16 -> {
            it as o0.f1_2
            val text = it.g.e
            // p returns -1 when there is no later boundary, which gives null; otherwise the second
            // value is the distance forward from the cursor.
            val next = d0.u0_2.p(text, (it.f and 0xffffffffL).toInt())
            if (next != -1) v2.e_2(0, next - (it.f and 0xffffffffL).toInt()) else null
        }
        17 -> {
            it as o0.f1_2
            // Cases 17 to 20 share one shape: a null position gives null, e() and c() count
            // backward as (f - pos, 0), and d() and b() count forward as (0, pos - f).
            it.e()?.let { pos ->
                v2.e_2(it.f.toInt() - pos.toInt(), 0)
            }
        }
        18 -> {
            it as o0.f1_2
            it.d()?.let { pos ->
                v2.e_2(0, pos.toInt() - it.f.toInt())
            }
        }
        19 -> {
            it as o0.f1_2
            it.c()?.let { pos ->
                v2.e_2(it.f.toInt() - pos.toInt(), 0)
            }
        }
        20 -> {
            it as o0.f1_2
            it.b()?.let { pos ->
                v2.e_2(0, pos.toInt() - it.f.toInt())
            }
        }
        21 -> {
            it as List<Any?>
            // Expects a two-item list in which index 0 is the Float passed on and index 1, when
            // true, picks Vertical.
            val orientation = if (it[1] as Boolean) r.m1_2.Vertical else r.m1_2.Horizontal
            d0.x1_2(orientation, it[0] as Float)
        }
        22 -> {
            val original = it as q2.e_2
            val annotated = original.a
            val styles = if (annotated is q2.n_2) annotated.a() else null
            // The styled copy is added only when the annotation is a q2.n_2 with at least one of
            // a, b, c or d set; otherwise the array holds the original alone.
            if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                val style = (original.a as q2.n_2).a()?.a
                    ?: q2.e0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                t6.l_2.i(arrayOf(original, q2.e_2(original.b, original.c, style)))
            } else {
                t6.l_2.i(arrayOf(original))
            }
        }
        23 -> {
            (it as n2.l_2).e(n2.u_2.z, Unit)
            Unit
        }
        24 -> {
            // Observers run in list order while the lock on d1.o_2.c is held, and one that throws
            // stops the rest.
            synchronized(d1.o_2.c) {
                val observers = d1.o_2.i as List<(Any?) -> Any?>
                for (i in 0 until observers.size) {
                    observers[i](it)
                }
            }
            Unit
        }
        25 -> {
            it as d1.m_2
            Unit
        }
        26 -> {
            val ctx = it as Context
            val activities = ctx.packageManager.queryIntentActivities(
                Intent()
                    .setAction(Intent.ACTION_PROCESS_TEXT)
                    .setType("text/plain"),
                0
            )
            // Sized to the query result. Activities from this app's own package skip both checks
            // and are always kept.
            val supported = ArrayList<ResolveInfo>(activities.size)
            for (i in 0 until activities.size) {
                val info = activities[i]
                // Other apps' activities must be exported and their permission granted.
                if (ctx.packageName != info.activityInfo.packageName) {
                    val activityInfo = info.activityInfo
                    if (!activityInfo.exported) {
                        continue
                    }
                    val permission = activityInfo.permission
                    if (permission != null &&
                        ctx.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    ) {
                        continue
                    }
                }
                supported.add(info)
            }
            supported
        }
        27 -> 450L
        28 -> {
            it as j4.a_2
            // Kind 28, the only kind the secondary constructor picks, always throws once the
            // argument is cast.
            throw c5.f_2()
        }
        else -> (it as s4.c_2).V()
    }
}
