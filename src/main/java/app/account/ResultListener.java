/*
 * Callback that receives one AccountResult through accept.
 */
package app.account;

public interface ResultListener {
    void accept(AccountResult result);
}
