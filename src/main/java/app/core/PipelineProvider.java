/*
 * Zero-argument function object whose invoke assembles a combined context value from several
 * context parts and returns it wrapped.
 */
package app.core;

import coroutines.ContextMarkers;
import coroutines.DefaultHandler;
import coroutines.ExecutionContexts;

import functions.ErrorCallback;

import jvmsupport.Lambda;

public final class PipelineProvider extends Lambda implements ErrorCallback {
    public static final PipelineProvider INSTANCE = new PipelineProvider();

    public PipelineProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // DefaultHandler and the CharUtils element are combined first, then
        // ExecutionContexts.shared and ContextMarkers.DEFAULT are added in that order.
        return dimensions.DimensionUtils.wrap(continuations.ContextChain.Defaults.combine(new DefaultHandler(), chars.CharUtils.create()).plus(ExecutionContexts.shared).plus(ContextMarkers.DEFAULT));
    }
}
