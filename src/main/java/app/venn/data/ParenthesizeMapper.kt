/*
 * Wraps a clause in parentheses so ANDed clauses keep their grouping.
 */
package app.venn.data

internal val ParenthesizeMapper = { input: String ->
    "($input)"
}
