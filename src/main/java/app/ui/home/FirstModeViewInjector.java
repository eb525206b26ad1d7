/*
 * Cast target SwitchableViewBase uses in mode 0, injecting an ExpandableRowView.
 */
package app.ui.home;

public interface FirstModeViewInjector {
    void inject(ExpandableRowView expandableRowView);
}
