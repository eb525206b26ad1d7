package app.hilt.base;

/**
 * Implemented by the view component that OutfitPickerViewBase gets from generatedComponent().
 */
public interface OutfitPickerViewInjector {
    void injectOutfitPickerView(OutfitPickerView outfitPickerView);
}
