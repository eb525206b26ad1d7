/*
 * Reads one GraphQL operation into fields with arguments and projects resolved answers onto them,
 * but covers less than the GraphQL specification: only the first operation in the text is read,
 * and named fragments, directives and block strings are not understood.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the stub server (a stand-in backend for tests and the start command): just enough
 * GraphQL to answer the app's Storefront and recommendation queries. It reads one operation
 * (query or mutation, variable definitions skipped, inline fragments merged) into fields with
 * arguments, and projects a resolved answer onto the selected fields.
 */
final class GraphQl {

    /** One selected field: its alias or name as the answer key, its arguments and its selections. */
    static final class Field {
        final String name;
        final String key;
        final Map<String, Object> args;
        final List<Field> selections;

        Field(String name, String key, Map<String, Object> args, List<Field> selections) {
            this.name = name;
            this.key = key;
            this.args = args;
            this.selections = selections;
        }
    }

    /** A field whose value depends on its arguments, such as orders(first: 10). */
    interface Resolver extends Function<Map<String, Object>, Object> {
    }

    /** The parsed operation: "query" or "mutation", and its top-level fields. */
    static final class Operation {
        final String type;
        final List<Field> fields;

        Operation(String type, List<Field> fields) {
            this.type = type;
            this.fields = fields;
        }
    }

    private final String text;
    private final Map<String, Object> variables;
    private int pos;

    private GraphQl(String text, Map<String, Object> variables) {
        this.text = text;
        this.variables = variables;
    }

    static Operation parse(String text, Map<String, Object> variables) {
        GraphQl parser = new GraphQl(text, variables == null ? Map.of() : variables);
        parser.skipSpace();
        String type = "query";
        if (parser.peek() != '{') {
            type = parser.name();
            parser.skipSpace();
            if (Character.isLetter(parser.peek())) {
                parser.name();
            }
            parser.skipSpace();
            if (parser.peek() == '(') {
                // Variable definitions are skipped whole, so a declared default value is never
                // applied: an unset variable reads as null, unlike GraphQL.
                parser.skipBalanced('(', ')');
            }
        }
        return new Operation(type, parser.selectionSet());
    }

    /** Keeps only the selected fields of value; a Resolver is called with the field's arguments. */
    @SuppressWarnings("unchecked")
    static Object project(Object value, List<Field> selections) {
        if (value == null || selections == null) {
            return value;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                out.add(project(item, selections));
            }
            return out;
        }
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = (Map<String, Object>) value;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Field field : selections) {
            Object child = map.get(field.name);
            if (child instanceof Resolver) {
                child = ((Resolver) child).apply(field.args);
            }
            // When two selections share an answer key, the later one replaces the earlier here,
            // whereas GraphQL merges their sub-selections; __typename is looked up like any other
            // field rather than given the type's name.
            out.put(field.key, project(child, field.selections));
        }
        return out;
    }

    private List<Field> selectionSet() {
        expect('{');
        List<Field> fields = new ArrayList<>();
        while (true) {
            skipSpace();
            if (peek() == '}') {
                pos++;
                return fields;
            }
            if (text.startsWith("...", pos)) {
                pos += 3;
                skipSpace();
                // Only inline fragments are read; a named fragment spread such as
                // ...ProductFields, which GraphQL allows, goes on to selectionSet and fails there
                // for want of a brace.
                if (text.startsWith("on", pos)) {
                    name();
                    skipSpace();
                    name();
                    skipSpace();
                }
                fields.addAll(selectionSet());
                continue;
            }
            String name = name();
            String key = name;
            skipSpace();
            if (peek() == ':') {
                pos++;
                skipSpace();
                name = name();
                skipSpace();
            }
            Map<String, Object> args = new LinkedHashMap<>();
            if (peek() == '(') {
                pos++;
                while (true) {
                    skipSpace();
                    if (peek() == ')') {
                        pos++;
                        break;
                    }
                    String argName = name();
                    skipSpace();
                    expect(':');
                    args.put(argName, value());
                }
                skipSpace();
            }
            List<Field> selections = peek() == '{' ? selectionSet() : null;
            fields.add(new Field(name, key, args, selections));
        }
    }

    private Object value() {
        skipSpace();
        char c = peek();
        if (c == '$') {
            pos++;
            return variables.get(name());
        }
        if (c == '"') {
            return string();
        }
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (true) {
                skipSpace();
                if (peek() == ']') {
                    pos++;
                    return list;
                }
                list.add(value());
            }
        }
        if (c == '{') {
            pos++;
            Map<String, Object> object = new LinkedHashMap<>();
            while (true) {
                skipSpace();
                if (peek() == '}') {
                    pos++;
                    return object;
                }
                String key = name();
                skipSpace();
                expect(':');
                object.put(key, value());
            }
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = pos;
            while (pos < text.length() && "+-.eE0123456789".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            // Every number becomes a Double, where GraphQL tells Int from Float.
            return Double.parseDouble(text.substring(start, pos));
        }
        String word = name();
        switch (word) {
            case "true": return Boolean.TRUE;
            case "false": return Boolean.FALSE;
            case "null": return null;
            default: return word;
        }
    }

    private String string() {
        pos++;
        StringBuilder out = new StringBuilder();
        while (true) {
            char c = text.charAt(pos++);
            if (c == '"') {
                return out.toString();
            }
            if (c == '\\') {
                char escaped = text.charAt(pos++);
                switch (escaped) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'u': out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
                    default: out.append(escaped);
                }
            } else {
                out.append(c);
            }
        }
    }

    private String name() {
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("GraphQL syntax error at " + pos);
        }
        return text.substring(start, pos);
    }

    private void skipBalanced(char open, char close) {
        int depth = 0;
        do {
            char c = text.charAt(pos++);
            if (c == open) depth++;
            if (c == close) depth--;
        } while (depth > 0);
    }

    private void expect(char c) {
        skipSpace();
        if (peek() != c) {
            throw new IllegalArgumentException("GraphQL syntax error: expected " + c + " at " + pos);
        }
        pos++;
    }

    private char peek() {
        if (pos >= text.length()) {
            throw new IllegalArgumentException("GraphQL syntax error: unexpected end");
        }
        return text.charAt(pos);
    }

    private void skipSpace() {
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '#') {
                while (pos < text.length() && text.charAt(pos) != '\n') pos++;
            } else if (Character.isWhitespace(c) || c == ',') {
                pos++;
            } else {
                return;
            }
        }
    }
}
