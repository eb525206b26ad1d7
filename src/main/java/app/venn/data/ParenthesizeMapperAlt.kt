/*
 * Wraps text in parentheses, e.g. "a OR b" becomes "(a OR b)".
 */
package app.venn.data

internal val ParenthesizeMapperAlt = { input: String ->
    "($input)"
}
