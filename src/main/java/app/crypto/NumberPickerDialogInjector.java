package app.crypto;

/** Injects the quantity dialog from the activity's fragment component. */
public interface NumberPickerDialogInjector {
    void injectNumberPickerDialog(NumberPickerDialog dialog);
}
