package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.chat.AppUtils;
import app.chat.CrashReporter2;
import app.chat.ErrorReports;
import app.chat.ProtoReader;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 72's rules: the protobuf reader, the tombstone's report text, the exit labels and the notes. */
@RunWith(RobolectricTestRunner.class)
public class CrashRulesTest {
    @Test
    public void protoReaderReadsAndRefusesTruncatedInput() {
        ProtoReader varint = new ProtoReader(new byte[] {(byte) 0xAC, 0x02}, 0, 2);
        assertEquals(300L, varint.readVarint());
        assertEquals(2, varint.position);
        ProtoReader field = new ProtoReader(new byte[] {3, 'a', 'b', 'c', 9}, 0, 5);
        assertEquals("abc", field.readString());
        assertEquals(4, field.position);
        assertThrows(IllegalArgumentException.class, () -> new ProtoReader(new byte[] {(byte) 0x80}, 0, 1).readVarint());
        assertThrows(IllegalArgumentException.class, () -> new ProtoReader(new byte[] {5, 'a'}, 0, 2).readLengthDelimited());
    }

    /** The crashed thread only (not thread 7), after the command line, signal, abort message and cause; a cut record stops quietly only when said to be cut. */
    @Test
    public void tombstoneReport() {
        byte[] tombstone = tombstone(2);
        assertEquals("进程命令：com.prisalin.teleply\n信号：11 SIGSEGV (1 SEGV_MAPERR) 故障地址：0xdead\nabort message：boom in native\ncause：null pointer\n"
                + "崩溃线程：4242 main\n#00 pc 0000000000001000  libteleply.so (crash+0) BuildId: b1\n#01 pc 0000000000001001  libteleply.so (crash+1) BuildId: b1",
                AppUtils.readStream(new ProtoReader(tombstone, 0, tombstone.length), false));
        String forty = AppUtils.readStream(new ProtoReader(tombstone(45), 0, tombstone(45).length), false);
        assertTrue(forty.contains("\n#39 pc") && !forty.contains("#40"));
        ProtoReader cut = new ProtoReader(tombstone, 0, tombstone.length - 5);
        assertEquals("进程命令：com.prisalin.teleply\n信号：11 SIGSEGV (1 SEGV_MAPERR) 故障地址：0xdead\nabort message：boom in native\ncause：null pointer",
                AppUtils.readStream(cut, true));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.readStream(cut, false));
    }

    /** Crashes, native crashes, ANRs and failed starts are named at any importance; the other named reasons only in the foreground (≤ 100). */
    @Test
    public void exitLabels() {
        assertEquals("Java 崩溃", ErrorReports.crashTypeLabel(4, 400));
        assertEquals("原生崩溃", ErrorReports.crashTypeLabel(5, 400));
        assertEquals("应用无响应", ErrorReports.crashTypeLabel(6, 400));
        assertEquals("初始化失败", ErrorReports.crashTypeLabel(7, 400));
        assertEquals("内存不足", ErrorReports.crashTypeLabel(3, 100));
        assertNull(ErrorReports.crashTypeLabel(3, 125));
        assertNull(ErrorReports.crashTypeLabel(10, 100));
    }

    /** recordEvent keeps the newest 40 notes, each one line starting with its time as the exit record compares it. */
    @Test
    public void notesKeepFortyLines() throws Exception {
        for (int i = 0; i < 45; i++) {
            CrashReporter2.recordEvent("note " + i + (i == 44 ? "\nsecond line" : ""));
        }
        CrashReporter2.writerExecutor.submit(() -> null).get();
        List<String> notes = CrashReporter2.loadNotes();
        assertEquals(40, notes.size());
        assertTrue(notes.get(0), notes.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d note 5"));
        assertTrue(notes.get(39), notes.get(39).endsWith(" note 44 second line"));
        assertEquals(notes, CrashReporter2._report);
    }

    /**
     * A tombstone as the system keeps it: crashed thread 4242, two command-line words, SIGSEGV at
     * 0xdead, an abort message, a cause, and the threads 7 (RenderThread) and 4242 (main, with
     * frames frames in libteleply.so).
     */
    static byte[] tombstone(int frames) {
        Proto main = new Proto().varint(1, 4242).string(2, "main");
        for (int i = 0; i < frames; i++) {
            main.message(4, new Proto().varint(1, 0x1000 + i).string(4, "crash").varint(5, i).string(6, "libteleply.so").string(8, "b1"));
        }
        return new Proto().varint(6, 4242).string(9, "com.prisalin.teleply").string(9, "--second")
                .message(10, new Proto().varint(1, 11).string(2, "SIGSEGV").varint(3, 1).string(4, "SEGV_MAPERR").varint(8, 1).varint(9, 0xdead))
                .string(14, "boom in native").message(15, new Proto().string(1, "null pointer"))
                .message(16, new Proto().varint(1, 7).message(2, new Proto().varint(1, 7).string(2, "RenderThread")
                        .message(4, new Proto().varint(1, 1).string(6, "libhwui.so"))))
                .message(16, new Proto().varint(1, 4242).message(2, main)).out.toByteArray();
    }

    /** Protobuf's wire format: varint fields and length-delimited ones. */
    static final class Proto {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Proto varint(int field, long value) {
            raw(field << 3);
            raw(value);
            return this;
        }

        Proto string(int field, String value) {
            return bytes(field, value.getBytes(StandardCharsets.UTF_8));
        }

        Proto message(int field, Proto value) {
            return bytes(field, value.out.toByteArray());
        }

        private Proto bytes(int field, byte[] value) {
            raw(field << 3 | 2);
            raw(value.length);
            out.write(value, 0, value.length);
            return this;
        }

        private void raw(long value) {
            for (; value >= 0x80; value >>>= 7) {
                out.write((int) (value & 0x7f | 0x80));
            }
            out.write((int) value);
        }
    }
}
