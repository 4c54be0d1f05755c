/*
 * Reads protobuf-style wire data from one byte array between position and limit: varints,
 * length-delimited sub-readers, strings, and a field loop that skips whatever its callback leaves.
 * Sub-readers share the array but keep their own position and limit. Every read moves position
 * forward and throws IllegalArgumentException rather than pass limit.
 */
package app.chat;

public final class ProtoReader {
    public final byte[] buffer;
    public int position;
    public final int limit;

    public ProtoReader(byte[] buffer, int position, int limit) {
        this.buffer = buffer;
        this.position = position;
        this.limit = limit;
    }

    /**
     * Rejects negative counts and counts past the remaining bytes, so position never exceeds
     * limit. Returns the old position as the start of the skipped span.
     */
    public final int advance(long bytes) {
        if (0 > bytes || bytes > this.limit - this.position) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int start = this.position;
        this.position += (int) bytes;
        return start;
    }

    public final void forEachField(boolean stopOnError, q5.e_2 onLength) {
        // Works on a copy, so this reader's position is unchanged when the loop ends.
        ProtoReader reader = new ProtoReader(this.buffer, this.position, this.limit);
        while (true) {
            if (reader.position >= reader.limit) {
                return;
            }
            try {
                long key = reader.readVarint();
                // Keys below 8 carry field number 0, and keys of 2^32 or more exceed 32 bits, so
                // both are rejected. Example: key 18 is field 2 with wire type 18 & 7 = 2.
                if (8 > key || key >= 4294967296L) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Fields the callback does not consume are skipped by wire type.
                if (!((Boolean) onLength.f(reader, Long.valueOf(key))).booleanValue()) {
                    switch ((int) (7 & key)) {
                        case 0:
                            reader.readVarint();
                            break;
                        case 1:
                            reader.advance(8L);
                            break;
                        case 2:
                            reader.advance(reader.readVarint());
                            break;
                        case 5:
                            reader.advance(4L);
                            break;
                        default:
                            throw new IllegalStateException("wire type");
                    }
                }
            } catch (Exception error) {
                // With stopOnError set, any failure ends the loop quietly, whether from a bad key,
                // truncated data or wire type 3, 4, 6 or 7. Otherwise the failure is rethrown.
                if (!stopOnError) {
                    throw error;
                }
                return;
            }
        }
    }

    public final long readVarint() {
        int shift = 0;
        int lastShift = a.a_2.J(0, 63, 7);
        if (lastShift >= 0) {
            long result = 0L;
            while (true) {
                int current = this.position;
                if (current >= this.limit) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                this.position = current + 1;
                byte raw = this.buffer[current];
                int unsigned = raw & 0xff;
                // At shift 63 only bit 0 of the byte still fits in a long, so any byte above 1 is
                // rejected.
                if (shift >= 63 && unsigned > 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Example: bytes 0xAC 0x02 give 0x2C, plus 2 shifted left by 7, for a total of
                // 300.
                result |= (long) (raw & 0x7f) << shift;
                if (unsigned < 128) {
                    return result;
                }
                if (shift == lastShift) {
                    break;
                }
                shift += 7;
            }
        }
        throw new IllegalStateException("varint");
    }

    public final ProtoReader readLengthDelimited() {
        int start = advance(readVarint());
        return new ProtoReader(this.buffer, start, this.position);
    }

    public final String readString() {
        ProtoReader value = readLengthDelimited();
        int start = value.position;
        // Decodes at most 16388 bytes with z5.a_2.a, while this reader has already moved past the
        // whole field.
        return new String(value.buffer, start, Math.min(value.limit - start, 16388), z5.a_2.a);
    }
}
