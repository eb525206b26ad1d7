/*
 * Base for writers that append JSON to a shared StringBuilder: appendEscaped writes a quoted
 * string literal, and appendElement writes items separated by commas, using first to skip the
 * comma before the first item.
 */
package app.json;

public abstract class JsonEncoder<T extends JsonEncoder> {
    public boolean first = true;
    public final StringBuilder output;

    public JsonEncoder(StringBuilder output) {
        this.output = output;
    }

    // Writes the string as a quoted JSON string, escaping quotes, backslashes and control characters.
    public static void appendEscaped(StringBuilder out, String string) {
        out.append('\"');

        for (char c : string.toCharArray()) {
            switch (c) {
                case '"':
                case '\\':
                    out.append('\\').append(c);
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                default:
                    if (c < 32) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }

        out.append('\"');
    }

    public final void appendElement(String element) {
        if (first) first = false;
        else output.append(',');

        // Appended as is, so string content must already be escaped, for example with
        // appendEscaped.
        output.append(element);
    }
}
