/*
 * Configuration lambda applied to a builder receiver; it switches a single flag off.
 */
package zalrizo

internal val JsonSettings: zx.c_2.() -> Unit = {
    b = false
}
