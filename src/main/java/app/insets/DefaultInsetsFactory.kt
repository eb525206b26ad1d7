/*
 * Produces the empty InsetsDefaults used when no provider supplies insets.
 */
package app.insets

object DefaultInsetsFactory: () -> InsetsDefaults {
    override fun invoke(): InsetsDefaults {
        return InsetsDefaults.empty
    }
}
