package app.plp.tasks

/** Which recommendation list a Zalrizo request shows: TO the trending one, RP the recommended one. */
enum class SortType { TO, RP }
