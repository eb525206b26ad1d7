/*
 * Builds finite fields of a power-of-two size as exponent and logarithm lookup tables, generated
 * by doubling and reducing with the primitive polynomial, and exposes several as shared constants.
 * Multiplication adds the two logarithms modulo size - 1 and reads the exponent table, so it costs
 * two lookups. GaloisPoly instances keep a reference to their field and use its tables and zero
 * polynomial.
 */
package galois;

import androidx.lifecycle.m0_2;
import app.core.TextHelpers;

public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);

    public static final GaloisField FIELD_1024;

    public static final GaloisField FIELD_64;
    public static final GaloisField FIELD_16;
    public static final GaloisField FIELD_256_285;
    public static final GaloisField FIELD_256_301;
    public final int primitive;
    public final int size;
    public final int base;

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;

    public GaloisField(int primitive, int size, int base) {

        this.primitive = primitive;
        this.size = size;
        this.base = base;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int value = 1;

        // Fill the exponent table by repeated doubling, reducing by the primitive polynomial
        for (int i = 0; i < size; i++) {
            this.expTable[i] = value;
            value *= 2;
            if (value >= size) {
                // Example for size 16 and primitive 19: values run 1, 2, 4 and 8, then 16 reaches
                // the size and becomes (16 ^ 19) & 15 = 3.
                value = (value ^ primitive) & (size - 1);
            }
        }
        // Only size - 1 exponent entries are indexed, and logTable[0] is never set, so it stays 0.
        // multiply therefore returns early for a zero operand.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zero = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] exp = this.expTable;
        int[] log = this.logTable;
        // Example in the 16-element field: the exponents add modulo 15, so 12 + 5 wraps to
        // exponent 2.
        return exp[(log[a] + log[b]) % (this.size - 1)];
    }

    static {
        GaloisField galoisField = new GaloisField(1033, 1024, 1);
        FIELD_1024 = galoisField;
        FIELD_64 = new GaloisField(67, 64, 1);
        FIELD_16 = new GaloisField(19, 16, 1);
        FIELD_256_285 = new GaloisField(285, 256, 0);
        FIELD_256_301 = new GaloisField(301, 256, 1);
    }

    public final String toString() {
        StringBuilder sb = TextHelpers.builderOf("GF(0x");
        sb.append(Integer.toHexString(this.primitive));
        sb.append(',');
        return m0_2.d(sb, this.size, ')');
    }
}
