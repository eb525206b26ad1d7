package app.cache

import sy.j0_2

/**
 * A snapshot of the values for an entry.
 */
interface Snapshot {

  /**
   * Read the entry through source, then call close when finished.
   */
  val source: j0_2

  fun close()
}
