/*
 * Collects small static helpers with no shared state: string joiners and builders,
 * seed-and-multiplier hash steps, checked JSON reads and writes, two composer calls, and a
 * resource closer that dispatches on runtime type. Helpers taking a StringBuilder append to the
 * caller's builder rather than a copy.
 */
package app.util;

import app.api.y_2;

import app.chat.JsonFields;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import b6.q_2;

import f2.i_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import m1.u_2;

import org.json.JSONObject;

import q2.n0_2;

import r5.k_2;

import t0.r_2;

import z5.g_2;

public abstract class CommonUtils {
    public static String joinThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Each hash helper computes (hashCode of value + seed) * multiplier in int arithmetic,
     * wrapping silently on overflow; hashInt(5, 0, 31) gives 155, and hashBoolean(7, 31, true)
     * gives (1231 + 7) * 31 = 38378.
     */
    public static int hashFloat(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    public static int hashInt(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    /**
     * Long.hashCode folds the high 32 bits into the low ones by XOR, so values differing only in
     * matching upper and lower bits can collide.
     */
    public static int hashLong(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    public static int hashString(int seed, int multiplier, String value) {
        // A null value throws NullPointerException here.
        return (value.hashCode() + seed) * multiplier;
    }

    public static int hashValue(int seed, int multiplier, n0_2 value) {
        return (value.hashCode() + seed) * multiplier;
    }

    public static int hashBoolean(int seed, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    public static q_2 checkAndCreate(String value) {
        // The returned object does not depend on value; value only goes to c2.a_2.c first.
        c2.a_2.c(value);
        return new q_2();
    }

    /**
     * Prefix comes first, then the ints around the separator: joinWithInts(3, 4, "(", ",") gives
     * "(3,4".
     */
    public static String joinWithInts(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * value is passed to k_2.e with its name before the JSON read. The string read by key then
     * goes through k_2.e under resultName and is returned unchanged.
     */
    public static String readCheckedString(String value, String valueName, JSONObject object, String key, String resultName) {
        k_2.e(value, valueName);
        String result = JsonFields.optTrimmedString(key, object);
        k_2.e(result, resultName);
        return result;
    }

    /**
     * Returns the builder's whole content, not just the appended part, so DataPointAtTime.toString
     * gets its full text from this call.
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder builderWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static JSONObject jsonOfTwo(String firstKey, String firstValue, String secondKey, String secondValue) {
        try {
            // JSONObject.put declares the checked JSONException, which the catch passes on through
            // rethrow without wrapping.
            return new JSONObject().put(firstKey, firstValue).put(secondKey, secondValue);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static t.k_2 recordNew(r_2 composer) {
        t.k_2 record = new t.k_2();
        // The new record is handed to composer.k0 before being returned, so the caller and the
        // composer hold the same instance.
        composer.k0(record);
        return record;
    }

    public static void recordAndBind(int key, r_2 composer, int slot, i_2 value) {
        // k0 receives key before b binds value at slot.
        composer.k0(key);
        composer.b(slot, value);
    }

    public static void appendFormatted(long value, StringBuilder builder, String suffix) {
        builder.append((Object) u_2.i(value));
        builder.append(suffix);
    }

    public static void resetAndSeek(y_2 target, long value) {
        target.l().m();
        target.G(value);
    }

    // Closes or releases the resource according to its type.
    public static void closeResource(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) closeable;
            // The shared common pool is left running.
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    int interrupted = 0;
                    // Waiting repeats in one-day slices until the service reports termination. The
                    // first interrupt switches to shutdownNow and later ones are swallowed, and
                    // the thread's interrupt flag is restored once waiting ends.
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (interrupted == 0) {
                                service.shutdownNow();
                                interrupted = 1;
                            }
                        }
                    }
                    if (interrupted != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }
        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }
        // Anything that matched none of the earlier types, including null, is rejected here.
        if (!(closeable instanceof MediaDrm)) {
            throw new IllegalArgumentException();
        }
        ((MediaDrm) closeable).release();
    }

    public static void requireNull(Object value) {
        // Any non-null value throws ClassCastException; null passes silently.
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static boolean readFlag(String key, JSONObject object, String resultName) {
        String result = JsonFields.optTrimmedString(key, object);
        k_2.e(result, resultName);
        // The read string is checked by k_2.e under resultName before g_2.A produces the returned
        // boolean.
        return g_2.A(result);
    }

    public static String join(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    // The helpers above under the other names their callers use.
    public static int combineHash(int seed, int multiplier, String value) {
        return hashString(seed, multiplier, value);
    }

    public static int mixHash(int seed, int multiplier, boolean value) {
        return hashBoolean(seed, multiplier, value);
    }

    public static int hashStep(int seed, int multiplier, long value) {
        return hashLong(seed, multiplier, value);
    }

    public static void appendAll4(StringBuilder builder, String first, String second, String third, String fourth) {
        appendFourStrings(builder, first, second, third, fourth);
    }

    public static void appendFields(StringBuilder builder, String first, String second, String third, String fourth) {
        appendFourStrings(builder, first, second, third, fourth);
    }

    public static void appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        appendFourStrings(builder, first, second, third, fourth);
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        return appendStrings(builder, first, second);
    }

    public static String finishString(StringBuilder builder, String first, String second) {
        return appendStrings(builder, first, second);
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return builderOfFive(first, second, third, fourth, fifth);
    }

    public static StringBuilder startString(String first, String second, String third, String fourth, String fifth) {
        return builderOfFive(first, second, third, fourth, fifth);
    }

    public static String resolveAndCheck(String value, String valueName, JSONObject object, String key, String resultName) {
        return readCheckedString(value, valueName, object, key, resultName);
    }

    public static String checkThenGetString(String value, String valueName, JSONObject object, String key, String resultName) {
        return readCheckedString(value, valueName, object, key, resultName);
    }

    public static String checkedString(String value, String valueName, JSONObject object, String key, String resultName) {
        return readCheckedString(value, valueName, object, key, resultName);
    }

    public static boolean parseBoolean(String key, JSONObject object, String resultName) {
        return readFlag(key, object, resultName);
    }

    public static String concat2(String first, String second) {
        return concat(first, second);
    }

    public static String concatPair(String first, String second) {
        return concat(first, second);
    }

    public static String concat3(String first, String second, String third) {
        return concatThree(first, second, third);
    }

    public static String concat3Plain(String first, String second, String third) {
        return concatThree(first, second, third);
    }

    public static String wrap(String first, String second, String third) {
        return concatThree(first, second, third);
    }

    public static String joinWith(String first, String second, String third) {
        return joinThree(first, second, third);
    }

    public static void setCompositeHash(int key, r_2 composer, int slot, i_2 value) {
        recordAndBind(key, composer, slot, value);
    }

    public static void updateCompositeKeyHash(int key, r_2 composer, int slot, i_2 value) {
        recordAndBind(key, composer, slot, value);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so thrown leaves unchanged; the RuntimeException return
        // type lets call sites write throw for flow analysis.
        throw (T) thrown;
    }
}
