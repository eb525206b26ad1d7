/*
 * Builds a map from each registered type to its provided encoder, taken from a set of
 * registrations.
 */
package config;

import inject.ProvidedValue;

import java.util.HashMap;
import java.util.Set;

public final class EncoderRegistry {
    public final HashMap registry = new HashMap();

    public EncoderRegistry(Set<Registration2> encoderPairs) {
        for (Registration2 registration : encoderPairs) {
            // A put with the same type overwrites the earlier one. Every Registration2 carries
            // RegisteredType.class, so the map holds at most one entry, from the registration
            // iterated last.
            this.registry.put(registration.type, registration.encoder);
        }
    }

    public static final class Registration2 {
        public final Class type = RegisteredType.class;
        public final ProvidedValue encoder;

        public Registration2(ProvidedValue paramEncoder) {
            this.encoder = paramEncoder;
        }
    }
}
