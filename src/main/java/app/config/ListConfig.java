/*
 * ListConfig keeps a list of MetricsConfig entries in items, which starts as the shared z3_2.d
 * value. addItems appends one entry, and when items.d() is false it first swaps in a list from
 * items.h. newBuilder and p follow the same default-instance scheme as the other config classes.
 */
package app.config;

import ye.a4_2;
import ye.j2_2;
import ye.q2_2;
import ye.q3_2;
import ye.z3_2;

public final class ListConfig extends j2_2 implements q3_2 {
    private static final ListConfig DEFAULT_INSTANCE;
    private q2_2 items = z3_2.d;

    public static ListConfigBuilder newBuilder() {
        return (ListConfigBuilder) DEFAULT_INSTANCE.i();
    }

    static {
        ListConfig defaultInstance = new ListConfig();
        DEFAULT_INSTANCE = defaultInstance;
        j2_2.n(ListConfig.class, defaultInstance);
    }

    public static void addItems(ListConfig listConfig, MetricsConfig item) {
        q2_2 list = listConfig.items;
        if (!list.d()) {
            // The requested capacity is 10 for an empty list and double the size otherwise, so 6
            // items request 12.
            int size = list.size();
            listConfig.items = list.h(size == 0 ? 10 : size + size);
        }
        listConfig.items.add(item);
    }

    @Override
    public final Object p(int op, j2_2 arg) {
        switch (op - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // One entry plus MetricsConfig.class, the element type that addItems puts into
                // items.
                return new a4_2(DEFAULT_INSTANCE, "", new Object[]{"", MetricsConfig.class});
            case 3:
                return new ListConfig();
            case 4:
                return new ListConfigBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ListConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
