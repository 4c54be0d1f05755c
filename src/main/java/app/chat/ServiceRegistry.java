/*
 * Holds lazily built values that the rest of the program reads through this class. Each field
 * wraps a ValueSupplier or ValueFactory built with a numeric selector in a Lazy from t5.a_2.B, so
 * nothing is created until getValue is first called. The four getters read particular fields and
 * cast the value to t1.f_2.
 */
package app.chat;

import kotlin.Lazy;

public abstract class ServiceRegistry {
    // Lazily created values
    public static final Lazy provider01;
    public static final Lazy provider02;
    public static final Lazy provider03;
    public static final Lazy provider04;
    public static final Lazy provider05;
    public static final Lazy provider06;
    public static final Lazy provider07;
    public static final Lazy provider08;
    public static final Lazy provider09;
    public static final Lazy provider10;
    public static final Lazy provider11;
    public static final Lazy provider12;
    public static final Lazy provider13;
    public static final Lazy provider14;
    public static final Lazy provider15;
    public static final Lazy provider16;
    public static final Lazy provider17;
    public static final Lazy provider18;
    public static final Lazy provider19;
    public static final Lazy provider20;
    public static final Lazy provider21;
    public static final Lazy provider22;
    public static final Lazy provider23;
    public static final Lazy provider24;
    public static final Lazy provider25;
    public static final Lazy provider26;
    public static final Lazy provider27;
    public static final Lazy provider28;
    public static final Lazy provider29;
    public static final Lazy provider30;
    public static final Lazy provider31;
    public static final Lazy provider32;
    public static final Lazy provider33;
    public static final Lazy provider34;
    public static final Lazy provider35;
    public static final Lazy provider36;
    public static final Lazy provider37;
    public static final Lazy provider38;
    /** The icons the UI kit names (KitIcons). */
    public static final Lazy back = KitIcons.backIcon;
    public static final Lazy info = KitIcons.infoIcon;
    public static final Lazy check = KitIcons.checkIcon;
    public static final Lazy search = KitIcons.searchIcon;
    public static final Lazy alert = KitIcons.alertIcon;

    static {
        // Field numbers do not follow the selector numbers, so the pairing of field to selector is
        // what counts; provider14 is built from ValueFactory(24) and provider03 from
        // ValueFactory(0).
        provider01 = t5.a_2.B(new ValueSupplier(16));
        provider18 = t5.a_2.B(new ValueSupplier(17));
        provider02 = t5.a_2.B(new ValueSupplier(18));
        provider19 = t5.a_2.B(new ValueSupplier(19));
        provider20 = t5.a_2.B(new ValueSupplier(20));
        provider21 = t5.a_2.B(new ValueSupplier(21));
        provider22 = t5.a_2.B(new ValueSupplier(22));
        t5.a_2.B(new ValueSupplier(23));
        provider23 = t5.a_2.B(new ValueSupplier(24));
        t5.a_2.B(new ValueSupplier(25));
        provider24 = t5.a_2.B(new ValueSupplier(26));
        provider11 = t5.a_2.B(new ValueSupplier(27));
        provider25 = t5.a_2.B(new ValueSupplier(28));
        provider26 = t5.a_2.B(new ValueSupplier(29));
        // ValueSupplier and ValueFactory are different classes, so equal selectors such as 16 in
        // both give different values.
        provider31 = t5.a_2.B(new ValueFactory(5));
        provider33 = t5.a_2.B(new ValueFactory(7));
        provider04 = t5.a_2.B(new ValueFactory(12));
        provider05 = t5.a_2.B(new ValueFactory(16));
        provider16 = t5.a_2.B(new ValueFactory(27));
        provider37 = t5.a_2.B(new ValueFactory(14));
        provider28 = t5.a_2.B(new ValueFactory(2));
        provider32 = t5.a_2.B(new ValueFactory(6));
        provider08 = t5.a_2.B(new ValueFactory(20));
        provider10 = t5.a_2.B(new ValueFactory(22));
        provider36 = t5.a_2.B(new ValueFactory(13));
        provider38 = t5.a_2.B(new ValueFactory(15));
        provider35 = t5.a_2.B(new ValueFactory(10));
        provider07 = t5.a_2.B(new ValueFactory(18));
        t5.a_2.B(new ValueFactory(11));
        provider15 = t5.a_2.B(new ValueFactory(25));
        t5.a_2.B(new ValueFactory(26));
        provider34 = t5.a_2.B(new ValueFactory(9));
        provider12 = t5.a_2.B(new ValueFactory(19));
        provider06 = t5.a_2.B(new ValueFactory(17));
        provider17 = t5.a_2.B(new ValueFactory(28));
        provider29 = t5.a_2.B(new ValueFactory(3));
        provider30 = t5.a_2.B(new ValueFactory(4));
        provider09 = t5.a_2.B(new ValueFactory(21));
        provider13 = t5.a_2.B(new ValueFactory(23));
        t5.a_2.B(new ValueFactory(8));
        provider03 = t5.a_2.B(new ValueFactory(0));
        provider27 = t5.a_2.B(new ValueFactory(1));
        provider14 = t5.a_2.B(new ValueFactory(24));
    }

    /**
     * The first call builds the value from ValueFactory(24) through provider14; the cast fails
     * with a ClassCastException if that value is not a t1.f_2.
     */
    public static t1.f_2 getPrimaryService() {
        return (t1.f_2) provider14.getValue();
    }

    /**
     * Reads provider03, which wraps ValueFactory(0).
     */
    public static t1.f_2 getSecondaryService() {
        return (t1.f_2) provider03.getValue();
    }

    /**
     * Reads provider05, which wraps ValueFactory(16).
     */
    public static t1.f_2 getCacheService() {
        return (t1.f_2) provider05.getValue();
    }

    /**
     * Reads provider30, which wraps ValueFactory(4).
     */
    public static t1.f_2 getFallbackService() {
        return (t1.f_2) provider30.getValue();
    }

    /** The chevron at the end of a navigating row. */
    public static t1.f_2 chevron() {
        return KitIcons.chevron();
    }
}
