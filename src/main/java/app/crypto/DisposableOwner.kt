package app.crypto

interface DisposableOwner {

    /**
     * Read-only here; implementers may redeclare it as var and replace it.
     */
    val createDestroyDisposable: jt.a_2
}
