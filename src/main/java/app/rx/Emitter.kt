package app.rx

/**
 * The emitter that the GraphQL result mappers report to: RxJava's own Emitter.
 */
typealias Emitter<T> = io.reactivex.Emitter<T>
