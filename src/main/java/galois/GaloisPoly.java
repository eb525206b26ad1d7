/*
 * Represents a polynomial over a GaloisField as coefficients ordered from the highest degree down
 * to the constant. Leading zeros are trimmed, so the first entry is nonzero unless the polynomial
 * is zero. Addition is coefficient-wise XOR, and monomial multiplication scales through the field
 * and shifts by appending zeros. toString prints coefficients as powers of a.
 */
package galois;

public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        // An empty array is refused because isZero reads index 0.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Single-entry arrays and arrays that already start nonzero are kept without copying, so
        // later changes to the caller's array show through.
        if (length <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // Strip leading zero coefficients
        int i = 1;
        while (i < length && coefficients[i] == 0) {
            i++;
        }
        // Example: {0, 0, 5, 1} becomes {5, 1}, and all zeros collapse to {0}.
        if (i == length) {
            this.coefficients = new int[]{0};
        } else {
            int[] trimmed = new int[length - i];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
        }
    }

    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = this.coefficients;
        int[] smaller = other.coefficients;
        // On equal lengths the arrays swap, so larger becomes other's array; the XOR result is the
        // same either way.
        if (larger.length <= smaller.length) {
            int[] temp = larger;
            larger = smaller;
            smaller = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // High-order terms with no counterpart are copied as is, and the aligned lower terms are
        // XORed. Example: {1, 2, 3} + {2, 2} gives {1, 0, 1}, and cancelled top terms are trimmed
        // by the constructor.
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GaloisPoly(this.field, sum);
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.field.zero;
        }
        int length = this.coefficients.length;
        // Because coefficients run from the highest degree down, the extra slots at the end stay
        // zero, which multiplies by x^degree. Example: {1, 2} with degree 2 and coefficient 1
        // gives {1, 2, 0, 0}.
        int[] product = new int[degree + length];
        for (int i = 0; i < length; i++) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
        }
        return new GaloisPoly(this.field, product);
    }

    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder((this.coefficients.length - 1) * 8);
        int length = this.coefficients.length;
        while (true) {
            int degree = length - 1;
            if (degree < 0) {
                return sb.toString();
            }
            // degree counts down from the highest term, so terms print highest first and zero
            // terms are skipped.
            int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == this.coefficients.length - 1) {
                        sb.append("-");
                    } else {
                        sb.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // The coefficient prints as a power of a taken from the log table and is left out
                // when it is 1 on a nonconstant term. Example: coefficient 1 at degree 0 prints 1.
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = galoisField.logTable[coefficient];
                    if (alphaPower == 0) {
                        sb.append('1');
                    } else if (alphaPower == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
            length = degree;
        }
    }
}
