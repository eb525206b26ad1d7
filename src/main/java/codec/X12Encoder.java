/*
 * Encodes in mode 3, where only CR, '*', '>', space, digits and uppercase letters are accepted,
 * each as one value. encode feeds characters until a written triplet is followed by a look-ahead
 * that leaves mode 3. handleEndOfData then rewinds unwritten characters and picks the closing
 * codeword.
 */
package codec;

import datamatrix.HighLevelEncoder;
import encoding.TripletEncoder;

public final class X12Encoder extends TripletEncoder {

  public X12Encoder() {
    super(0);
  }

  @Override
  public final int getEncodingMode() {
    return 3;
  }

  @Override
  public final int encodeChar(char c, StringBuilder sb) {
    switch (c) {
      case 13:
        sb.append((char) 0);
        break;
      case 42:
        sb.append((char) 1);
        break;
      case 62:
        sb.append((char) 2);
        break;
      case 32:
        sb.append((char) 3);
        break;
      default:
        if (c >= '0' && c <= '9') {
          sb.append((char) (c - 48 + 4));
        } else if (c >= 'A' && c <= 'Z') {
          sb.append((char) (c - 65 + 14));
        } else {
          HighLevelEncoder.illegalCharacter(c);
          throw null;
        }
    }
    return 1;
  }

  @Override
  public final void handleEndOfData(EncoderContext context, StringBuilder buffer) {
    context.updateSymbolInfo(context.getCodewordCount());
    int available = context.symbolInfo.dataCapacity - context.getCodewordCount();
    int count = buffer.length();
    // Each character here adds exactly one value, so this steps pos back by one per value left in
    // buffer.
    context.pos -= count;
    // Codeword 254 is skipped only when the remaining characters and free codewords are equal and
    // at most one; for example, one character left with one codeword free.
    if (context.msg.length() - context.skipAtEnd - context.pos > 1
        || (1 < available)
        || context.msg.length() - context.skipAtEnd - context.pos != available) {
      context.writeCodeword('þ');
    }
    if (context.newEncoding < 0) {
      context.newEncoding = 0;
    }
  }

  @Override
  public final void encode(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMoreCharacters()) {
      char c = context.getCurrentChar();
      context.pos++;
      encodeChar(c, buffer);
      if (buffer.length() % 3 == 0) {
        TripletEncoder.writeNextTriplet(context, buffer);
        // Checked only right after a full triplet is written, so the mode can only change on
        // triplet boundaries.
        int nextMode = HighLevelEncoder.lookAheadTest(context.msg, context.pos, 3);
        if (nextMode != 3) {
          context.newEncoding = 0;
          break;
        }
      }
    }
    handleEndOfData(context, buffer);
  }
}
