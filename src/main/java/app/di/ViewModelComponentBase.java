package app.di;

/**
 * Declares ApplicationInjector, so this base is where MainApplication gets injected.
 */
public abstract class ViewModelComponentBase implements ApplicationInjector, ps.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, ts.a_2 {
}
