/*
 * Turns one character at a time into the small values of encoding mode 2, which TripletEncoder
 * packs in threes; encodeChar returns how many values it appended. Space, digits and lowercase
 * take one value each, and other ASCII takes a prefix of 0, 1 or 2 plus an offset.
 */
package codec;

import encoding.TripletEncoder;

public final class AsciiEncoder extends TripletEncoder {

  public AsciiEncoder() {
    super(0);
  }

  @Override
  public final int getEncodingMode() {
    return 2;
  }

  @Override
  public final int encodeChar(char c, StringBuilder buffer) {
    if (c == ' ') {
      buffer.append((char) 3);
      return 1;
    }
    if (c >= '0' && c <= '9') {
      buffer.append((char) (c - 48 + 4));
      return 1;
    }
    if (c >= 'a' && c <= 'z') {
      // Lowercase maps to 14..39; for example, 'c' (99) becomes 16.
      buffer.append((char) (c - 97 + 14));
      return 1;
    }
    if (c < ' ') {
      buffer.append((char) 0);
      buffer.append(c);
      return 2;
    }
    if (c <= '/') {
      buffer.append((char) 1);
      buffer.append((char) (c - 33));
      return 2;
    }
    // Only 58..64 get here, since digits returned earlier; ':' becomes 1, 15.
    if (c <= '@') {
      buffer.append((char) 1);
      buffer.append((char) (c - 58 + 15));
      return 2;
    }
    if (c >= '[' && c <= '_') {
      buffer.append((char) 1);
      buffer.append((char) (c - 91 + 22));
      return 2;
    }
    if (c == '`') {
      buffer.append((char) 2);
      buffer.append((char) 0);
      return 2;
    }
    if (c <= 'Z') {
      buffer.append((char) 2);
      buffer.append((char) (c - 65 + 1));
      return 2;
    }
    if (c <= 127) {
      buffer.append((char) 2);
      buffer.append((char) (c - 123 + 27));
      return 2;
    }
    // Characters above 127: shift prefix, then encode the lower half.
    buffer.append((char) 1);
    buffer.append((char) 30);
    // For example, 'é' (233) gives 1, 30, then 'i' (105) as 22, returning 3.
    return 2 + encodeChar((char) (c - 128), buffer);
  }
}
