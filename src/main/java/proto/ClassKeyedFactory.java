/*
 * Passes the given message class to KeyedFactoryBase and adds no behaviour of its own.
 */
package proto;

public final class ClassKeyedFactory extends KeyedFactoryBase {
    public ClassKeyedFactory(Class messageType) {
        super(messageType);
    }
}
