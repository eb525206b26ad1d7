/*
 * Lite message with an int count and a repeated list of Item. The static block registers the
 * shared default, which parseFrom uses as the prototype for decoding bytes. addItem grows the list
 * copy-on-write, replacing an immutable list with a mutable copy before adding. dynamicMethod
 * supplies info, instances and builders to the message runtime.
 */
package proto;

public final class ItemListMessage extends MessageBase implements MessageLite {
    private static final ItemListMessage defaultInstance;
    private int count;
    /**
     * Starts as the shared empty list, which addItem replaces with a mutable copy on the first
     * add.
     */
    private ProtoList items = ProtoLists.EMPTY_LIST;

    static {
        ItemListMessage instance = new ItemListMessage();
        defaultInstance = instance;
        MessageBase.registerDefault(ItemListMessage.class, instance);
    }

    public ItemListMessage() {
    }

    public static ItemListMessage parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtoException {
        // Decoding uses the shared default as the prototype; malformed input surfaces as
        // InvalidProtoException.
        return (ItemListMessage) MessageBase.parseFromBytes(ItemListMessage.defaultInstance, bytes, registry);
    }

    public static void addItem(ItemListMessage itemListMessage, Item item) {
        ProtoList backingList = itemListMessage.items;
        // An immutable list is replaced by a mutable copy with capacity 10 when it is empty and
        // double its size otherwise; for example, 6 items give a capacity of 12.
        if (backingList.isMutable() == false) {
            int size = backingList.size();

            if (size == 0) {
                size = 10;
            }
            else {
                size += size;
            }
            itemListMessage.items = backingList.mutableCopyWithCapacity(size);
        }
        // Adds through the field rather than through backingList, because the field may now hold
        // the new copy.
        itemListMessage.items.add(item);
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final Item getItem(int index) {
        // Elements are stored untyped, so each is cast back to Item.
        return (Item) this.items.get(index);
    }

    public static void setCount(ItemListMessage itemListMessage, int value) {
        itemListMessage.count = value;
    }

    public final int getCount() {
        return this.count;
    }

    public static ItemListMessage getDefaultInstance() {
        return ItemListMessage.defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int m) {
        // The same request mapping as the other messages: m=1 gives byte 1, m=3 the info, m=4 an
        // instance, m=5 a builder, m=6 the default, and anything else gives null.
        switch (m - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                // Unlike the other slots, the third entry is the Item class rather than a string.
                objects[2] = Item.class;
                return new RawMessageInfo(ItemListMessage.defaultInstance, "", objects);

            case 3:
                return new ItemListMessage();

            case 4:
                return new ItemListMessageBuilder(0);

            case 5:
                return ItemListMessage.defaultInstance;

            default:
                return null;
        }
    }

    public final ProtoList getItemsList() {
        // addItem may swap the field for a new copy, so a list obtained earlier need not show
        // later additions.
        return this.items;
    }

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) ItemListMessage.defaultInstance.newBuilderForType();
    }
}
