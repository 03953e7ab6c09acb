// Stand-in for an obfuscated protobuf CodedOutputStream (tags E, varints D/F/C, fixed B/z, byte g, bytes n; a = its writer wrapper).
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;

public class e6_2 {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /** The writer that schemas write fields through. */
    public Object a;

    public void g(byte b) {
        out.write(b);
    }

    /** Tag: field number and wire type. */
    public void E(int fieldNumber, int wireType) {
        F((fieldNumber << 3) | wireType);
    }

    /** int32 varint (negative values take ten bytes). */
    public void D(int value) {
        if (value >= 0) {
            F(value);
        } else {
            C(value);
        }
    }

    /** Unsigned varint of 32 bits. */
    public void F(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    /** Unsigned varint of 64 bits. */
    public void C(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** Little-endian fixed 32 bits. */
    public void B(int value) {
        for (int i = 0; i < 4; i++) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }

    /** Little-endian fixed 64 bits. */
    public void z(long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) ((value >> (8 * i)) & 0xFF));
        }
    }

    /** Length-delimited bytes. */
    public void n(c6_2 bytes) {
        F(bytes.m());
        for (Object o : bytes) {
            out.write(((Number) o).intValue());
        }
    }
}
