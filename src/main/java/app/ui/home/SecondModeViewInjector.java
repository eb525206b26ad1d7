/*
 * Cast target SwitchableViewBase uses for nonzero modes, injecting a SideBarButtonView.
 */
package app.ui.home;

public interface SecondModeViewInjector {
    void inject(SideBarButtonView sideBarButtonView);
}
