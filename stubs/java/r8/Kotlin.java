/*
 * Bridges for Kotlin standard library members whose shape R8 changed in the app's files (see
 * stubs/r8map.txt): R8 dropped default arguments, reordered arguments or merged classes. Each
 * does the work of the real member it stands for, through the real API.
 */
package r8;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class Kotlin {
    private Kotlin() {
    }

    /** R8 merged the Ref classes and gave their constructor a class id. */
    public static Ref.ObjectRef objectRef(int id) {
        return new Ref.ObjectRef();
    }

    /** R8 merged IntRange with IntProgression, whose constructor takes the step. */
    public static kotlin.ranges.IntRange intRange(int first, int last, int step) {
        if (step != 1) {
            throw new IllegalArgumentException("an IntRange steps by 1");
        }
        return new kotlin.ranges.IntRange(first, last);
    }

    /** collectionSizeOrDefault with its default of 10. */
    public static int collectionSizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    /** joinToString with R8's trimmed arguments: null takes the default, as the mask says. */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator != null ? separator : ", ", prefix != null ? prefix : "",
                postfix != null ? postfix : "", -1, "...", transform);
    }

    public static List<?> takeLast(int count, List<?> items) {
        return CollectionsKt.takeLast(items, count);
    }

    public static List<?> drop(int count, Iterable<?> items) {
        return CollectionsKt.drop(items, count);
    }

    public static Object getOrNull(int index, List<?> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static Map<?, ?> minusKey(Object key, Map<?, ?> map) {
        return MapsKt.minus(map, key);
    }

    public static LinkedHashMap<Object, Object> toMutableMap(Map<?, ?> map) {
        return new LinkedHashMap<>(map);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** R8's outline with the pad character fixed: '0' (both callers pad numbers: "#00 pc 0000000000001000", a hex request id). */
    public static String padStart(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List<String> splitAny(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** lastIndexOf$default: bit 2 of the mask leaves the start at the last index. */
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static String replaceChar(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static MatchResult find(Regex regex, CharSequence input) {
        return regex.find(input, 0);
    }

    /** The java.util.regex.Matcher behind a match of Regex.find. */
    public static Matcher matcher(MatchResult match) {
        return (Matcher) Fields.get(match, null, "matcher");
    }

    /** An outlined hash code step: the value's hash (0 for null) is added, then multiplied. */
    public static int hashStep(List<?> value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** An outlined string concatenation: prefix, number, suffix. */
    public static String concat(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String concat(String prefix, int number) {
        return prefix + number;
    }

    /** R8 merged the sequence classes and gave their constructor a kind. */
    public static kotlin.sequences.Sequence sequence(int kind, Object first, Object second) {
        switch (kind) {
            case 2:
                return new kotlin.sequences.TransformingSequence((kotlin.sequences.Sequence) first, (Function1) second);
            case 4:
                // generateSequence(seedFunction, nextFunction): the seed is asked for on iteration.
                kotlin.jvm.functions.Function0<?> seed = (kotlin.jvm.functions.Function0<?>) first;
                Function1<Object, Object> next = (Function1<Object, Object>) second;
                return () -> kotlin.sequences.SequencesKt.generateSequence((Object) seed.invoke(), next).iterator();
            default:
                throw new IllegalArgumentException("sequence kind " + kind);
        }
    }

    public static String joinSequence(kotlin.sequences.Sequence<?> items, CharSequence separator) {
        return kotlin.sequences.SequencesKt.joinToString(items, separator, "", "", -1, "...", null);
    }

    /** joinToString of bytes with R8's trimmed arguments: the separator and each byte's text. */
    public static String joinBytes(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }

    /** addAll with its arguments reordered: the items, then the collection they go into. */
    public static boolean addAll(Iterable items, Collection target) {
        return CollectionsKt.addAll(target, items);
    }

    public static java.util.Iterator<?> iterator(kotlin.enums.EnumEntries<?> entries) {
        return entries.iterator();
    }

    /** Writes text to the stream in the charset. */
    public static void write(java.io.OutputStream stream, String text, java.nio.charset.Charset charset)
            throws java.io.IOException {
        stream.write(text.getBytes(charset));
    }

    /** An outlined Long.toString(value, checkRadix(radix)), radix first. */
    public static String toString(int radix, long value) {
        return Long.toString(value, kotlin.text.CharsKt.checkRadix(radix));
    }

    /** CollectionsKt.createListBuilder, as the builder that build() later seals. */
    public static kotlin.collections.builders.ListBuilder listBuilder() {
        return (kotlin.collections.builders.ListBuilder) CollectionsKt.createListBuilder();
    }

    /** The range check of copyOfRange and subList: from..to within size. */
    public static void checkRangeIndexes(int from, int to, int size) {
        kotlin.collections.AbstractList.Companion.checkRangeIndexes$kotlin_stdlib(from, to, size);
    }

    /** compareBy with two selectors: the second decides where the first ties. */
    public static java.util.Comparator compareBy(Function1 first, Function1 second) {
        return kotlin.comparisons.ComparisonsKt.compareBy(first, second);
    }
}
