package app.core2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds only the DEFAULT_VALUE constant; loading the class runs the static block.
 */
public final class DefaultCounter {
	public static final int DEFAULT_VALUE = 0;

	static {
		// The counter instance is created but never kept.
		new AtomicInteger(1);
	}
}
