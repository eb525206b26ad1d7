/*
 * Keeps the single ji.a_2 passed in at construction in a final field.
 */
package app.mlkit;

public final class ComponentHolder {
    public final ji.a_2 component;

    public ComponentHolder(ji.a_2 component) {
        this.component = component;
    }
}
