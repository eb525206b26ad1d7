/*
 * Lists mood ratings from worse to much better, each pairing an emoji with a display label. NONE
 * has both empty.
 */
package app.calendar

enum class MoodRating(val emoji: String, val label: String) {
    NONE("", ""),
    WORSE("\uD83D\uDE30", "Worse"),  // :cold_sweat:
    SAME("\uD83D\uDE10", "Same"),    // :neutral_face:
    BETTER("\uD83D\uDE42", "Better"), // :slight_smile:
    MUCH_BETTER("\uD83D\uDE01", "Much better")  // :grin:
}
