/*
 * Declares no members, so implementing it adds a type and nothing else.
 */
package proto;

public abstract interface MessageMarker {
}
