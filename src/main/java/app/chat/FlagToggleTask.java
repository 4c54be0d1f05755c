/*
 * Wraps one fixed change to a single t0.w0_2 holder as a no-argument task, with kind selecting the
 * change. Most kinds write null, TRUE or FALSE. Kinds 6, 11, 12, 14 and 26 flip the stored
 * Boolean, and kinds 22 and 27 only read. Any kind above 28 reaches the default branch and writes
 * FALSE.
 */
package app.chat;

public final class FlagToggleTask implements q5.a_2 {
    public final int kind;
    public final t0.w0_2 flag;

    public FlagToggleTask(t0.w0_2 flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Every writing kind returns the same c5.o_2.a, so the caller cannot tell which
                // value was stored.
                this.flag.setValue(null);
                return c5.o_2.a;
            case 1:
                this.flag.setValue(null);
                return c5.o_2.a;
            case 2:
                this.flag.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 3:
                this.flag.setValue(null);
                return c5.o_2.a;
            case 4:
                this.flag.setValue(null);
                return c5.o_2.a;
            case 5:
                this.flag.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 6:
                t0.w0_2 mutableState = this.flag;
                // Flipping reads the current value as a Boolean, so the holder must already hold a
                // non-null Boolean. A null value throws NullPointerException on unboxing, and any
                // other type throws ClassCastException.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return c5.o_2.a;
            case 7:
                this.flag.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 8:
                this.flag.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 9:
                this.flag.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 10:
                this.flag.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 11:
                t0.w0_2 mutableState2 = this.flag;
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                return c5.o_2.a;
            case 12:
                t0.w0_2 mutableState3 = this.flag;
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                return c5.o_2.a;
            case 13:
                this.flag.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 14:
                t0.w0_2 mutableState4 = this.flag;
                mutableState4.setValue(!((Boolean) mutableState4.getValue()).booleanValue());
                return c5.o_2.a;
            case 15:
                this.flag.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 16:
                this.flag.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 17:
                this.flag.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 18:
                this.flag.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 19:
                this.flag.setValue(Boolean.TRUE);
                return c5.o_2.a;
            case 20:
                this.flag.setValue(null);
                return c5.o_2.a;
            case 21:
                this.flag.setValue(null);
                return c5.o_2.a;
            case 22:
                // Kind 22 writes nothing and returns the held value cast to String instead of
                // c5.o_2.a; a non-String value throws ClassCastException.
                return (String) this.flag.getValue();
            case 23:
                this.flag.setValue(null);
                return c5.o_2.a;
            case 24:
                this.flag.setValue(null);
                return c5.o_2.a;
            case 25:
                this.flag.setValue(Boolean.FALSE);
                return c5.o_2.a;
            case 26:
                t0.w0_2 mutableState5 = this.flag;
                mutableState5.setValue(!((Boolean) mutableState5.getValue()).booleanValue());
                return c5.o_2.a;
            case 27:
                // Kind 27 returns a new m1.t0_2 built from field a of the held m1.t0_2 and leaves
                // the holder as it was.
                return new m1.t0_2(((m1.t0_2) this.flag.getValue()).a);
            case 28:
                this.flag.setValue(Boolean.TRUE);
                return c5.o_2.a;
            default:
                this.flag.setValue(Boolean.FALSE);
                return c5.o_2.a;
        }
    }
}
