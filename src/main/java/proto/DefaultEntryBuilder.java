/*
 * Builder seeded with EntryMessageType's default instance; both constructors do the same and the
 * int argument is ignored.
 */
package proto;

public final class DefaultEntryBuilder extends MessageBuilder {
    public DefaultEntryBuilder() {
        super(EntryMessageType.getDefaultInstance());
    }

    public DefaultEntryBuilder(int unused) {
        super(EntryMessageType.getDefaultInstance());
    }
}
