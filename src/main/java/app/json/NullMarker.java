package app.json;

/**
 * Marker whose string form is "@null".
 */
public abstract class NullMarker {
    @Override
    public final String toString() {
        return "@null";
    }
}
