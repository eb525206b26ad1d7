/*
 * Holds a global, an optional migration and per-annotation report levels, and on construction
 * passes its line builder to rh.b.J.
 */
package app.nullability

import fw.FqName

data class Jsr305Settings @JvmOverloads constructor(
  val globalLevel: ReportLevel,
  val migrationLevel: ReportLevel?,
  val userDefinedLevelForSpecificAnnotation: Map<FqName, ReportLevel> = emptyMap(),
) {
  /**
   * True only when all three sources are IGNORE: a null migrationLevel makes it false, while an
   * empty map counts as all ignored.
   */
  val allIgnored: Boolean = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE &&
    userDefinedLevelForSpecificAnnotation.values.all { it == ReportLevel.IGNORE }
  init {
    rh.b.J(Jsr305SettingsLines(this))
  }
}
