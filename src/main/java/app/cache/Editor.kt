package app.cache

import java.io.IOException
import sy.h0_2

/**
 * Edits the values for an entry.
 */
interface Editor {

  /**
   * Either stream may be null; check before reading or writing.
   */
  val source: h0_2?

  val sink: h0_2?

  /**
   * Commits this edit.
   */
  @Throws(IOException::class)
  fun commit()

  /**
   * Aborts this edit.
   */
  @Throws(IOException::class)
  fun abort()
}
