package app.core;

/**
 * The callback that goes with a product's remote processor metadata in ProductViewState; the
 * app only holds it.
 */
public interface ProcessorCallback {
}
