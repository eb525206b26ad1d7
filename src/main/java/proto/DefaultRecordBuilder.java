/*
 * Builder seeded with RecordMessageType's default instance; both constructors do the same and the
 * int argument is ignored.
 */
package proto;

public final class DefaultRecordBuilder extends MessageBuilder {
    public DefaultRecordBuilder() {
        super(RecordMessageType.getDefaultInstance());
    }

    public DefaultRecordBuilder(int unused) {
        super(RecordMessageType.getDefaultInstance());
    }
}
