/*
 * Collects written characters into a caller-supplied StringBuilder, dropping whatever would push
 * it past 49152 chars.
 */
package app.chat;

import java.io.Writer;
import r5.Intrinsics;

/** Writer that appends to a StringBuilder, capping its length at 49152 chars. */
public final class StringBuilderWriter extends Writer {
	public final StringBuilder builder;

	public StringBuilderWriter(StringBuilder sb) {
		this.builder = sb;
	}

	@Override
	public final void close() {
	}

	@Override
	public final void flush() {
	}

	@Override
	public final void write(char[] chars, int offset, int length) {
		Intrinsics.f(chars, "chars");
		// With the builder at 49000 and 500 chars written, 152 are appended and 348 are dropped.
		this.builder.append(chars, offset, Math.min(length, 49152 - this.builder.length()));
	}
}
