package app.di;

/**
 * Base of SingletonComponentImpl. Like the other component bases, it is also marked with ts.a_2.
 */
public abstract class ServiceComponentBase implements os.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, ts.a_2 {
}
