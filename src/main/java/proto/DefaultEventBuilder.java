/*
 * Builder seeded with EventMessageType's default instance; both constructors do the same and the
 * int argument is ignored.
 */
package proto;

public final class DefaultEventBuilder extends MessageBuilder {
    public DefaultEventBuilder() {
        super(EventMessageType.getDefaultInstance());
    }

    public DefaultEventBuilder(int unused) {
        super(EventMessageType.getDefaultInstance());
    }
}
