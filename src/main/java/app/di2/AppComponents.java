/*
 * Creates the app-wide components as fields; networkComponent is initialized first because field
 * initializers run in order, and both mappingComponent and threadPool receive it.
 */
package app.di2;

import mapping.Linker;
import mapping.MappingComponent;

import app.mlkit.ObjectWrapper;

import network.NetworkComponent;

public final class AppComponents {
    public NetworkComponent networkComponent = new NetworkComponent();
    public MappingComponent mappingComponent = new MappingComponent(networkComponent);
    public Linker linker = new Linker();
    public ObjectWrapper threadPool = new ObjectWrapper(networkComponent, 10);
}
