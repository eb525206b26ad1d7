package app.venn.core

import jx.q1_2
import rx.b
import rx.c_2

/** Combined reactive sources. */
interface ReactiveSources {
    /**
     * These are properties; implementations decide whether every read returns one instance.
     */
    val stateStream: c_2
    val eventStream: q1_2
    val errorStream: b
}
