/*
 * Describes one encoded field by a name and a map of properties keyed by class, with equality
 * based on both. Builder creates its property map lazily, and build copies it into an unmodifiable
 * map, so later builder changes do not reach descriptors already built.
 */
package encoding;

import app.core.TextHelpers;
import app.protobuf.Protobuf;
import app.protobuf.ProtobufBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;
        FieldDescriptor fieldDescriptor = (FieldDescriptor) o;
        if (!name.equals(fieldDescriptor.name) || !properties.equals(fieldDescriptor.properties)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination. Equal descriptors have equal names and equal
        // maps and so equal hashes, which keeps hashCode consistent with equals.
        return (name.hashCode() * 31) + properties.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = TextHelpers.builderOf("FieldDescriptor{name=");
        sb.append(name);
        sb.append(", properties=");
        // Only the property values are printed, not their class keys.
        return sb.append(properties.values()).append("}").toString();
    }

    public static final class Builder {
        /**
         * Stays null until the first putProperty call, so a builder with no properties builds with
         * Collections.emptyMap().
         */
        public HashMap properties = null;
        public final String name;

        public Builder(String str) {
            this.name = str;
        }

        public final FieldDescriptor build() {
            return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.properties)));
        }

        public final void putProperty(ProtobufBuilder.ProtobufImpl annotation) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }
            // Keyed by Protobuf.class, so a second call replaces the first annotation.
            this.properties.put(Protobuf.class, annotation);
        }
    }
}
