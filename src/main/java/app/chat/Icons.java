/*
 * Holds five icon fields, each built by t5.a_2.B from a ValueSupplier numbered 11 to 15, and
 * buildIcon, which turns one path string into a 24 by 24 t1.f_2.
 */
package app.chat;

public abstract class Icons {
    public static final /* synthetic */ c5.l_2 primaryIcon = t5.a_2.B(new ValueSupplier(11));
    public static final /* synthetic */ c5.l_2 secondaryIcon = t5.a_2.B(new ValueSupplier(12));
    public static final /* synthetic */ c5.l_2 tertiaryIcon = t5.a_2.B(new ValueSupplier(13));
    public static final /* synthetic */ c5.l_2 quaternaryIcon = t5.a_2.B(new ValueSupplier(14));
    public static final /* synthetic */ c5.l_2 quinaryIcon = t5.a_2.B(new ValueSupplier(15));

    static {
        // Both results are discarded, so these calls run only for their effect when the class
        // loads.
        m1.m0_2.d(4292441943L);
        m1.m0_2.d(4283263998L);
    }

    public static t1.f_2 buildIcon(String name, String pathData) {
        float size = 24;
        t1.e_2 sessionBuilder = new t1.e_2(name, size, size, 24.0f, 24.0f, 0L, 0, false, 224);
        t1.e_2.b(sessionBuilder, t1.g0_2.a(pathData), new m1.s0_2(m1.u_2.b), null, 0.0f, 16374);
        return sessionBuilder.c();
    }
}
