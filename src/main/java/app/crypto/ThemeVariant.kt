/*
 * Theme variants, each carrying a string key; the named variants spell theirs in lowercase.
 */
package app.crypto

enum class ThemeVariant(val key: String) {
    DEFAULT(""),
    HYPATIA("hypatia"),
    LAPLACE("laplace"),
    EULER("euler"),
    TAO("tao"),
    BAYES("bayes"),
    PYTHAGORAS("pythagoras")
}
