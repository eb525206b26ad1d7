/*
 * Renders a Jsr305Settings as lines: the global level, then under-migration only when that level
 * is non-null, then one @name:level line per map entry.
 */
package app.nullability

class Jsr305SettingsLines(val settings: Jsr305Settings) : () -> Array<String> {
  override fun invoke(): Array<String> {
    val lines = buildList {
      add(settings.globalLevel.description)
      val migrationLevel = settings.migrationLevel
      if (migrationLevel != null) add("under-migration:${migrationLevel.description}")
      for ((cn, la) in settings.userDefinedLevelForSpecificAnnotation) add("@$cn:${la.description}")
    }
    return lines.toTypedArray()
  }
}
