/*
 * Declares a single callback that receives a TextBoxView to act upon.
 */
package app.ui.widget;

public interface TextBoxViewInjector {
    void injectTextBoxView(TextBoxView textBoxView);
}
