package codec;

/** Symbol size constraints. */
public enum SymbolShape {
  /**
   * A field of this type holds exactly one of these values, or null.
   */
  FORCE_NONE,
  FORCE_SQUARE,
  FORCE_RECTANGLE,
}
