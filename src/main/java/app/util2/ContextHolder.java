/*
 * Holds the GeneratedApplication given at construction in a final field typed as a Context.
 */
package app.util2;

import app.di.GeneratedApplication;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(GeneratedApplication context) {
        this.context = context;
    }
}
