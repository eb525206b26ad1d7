/*
 * Describes a failed operation by message, details, code, URL, flag and status.
 */
package app.callback3;

public interface ResultError {
    String getMessage();

    String getDetails();

    String getCode();

    String getUrl();

    boolean isFailed();

    @Deprecated
    boolean isDeprecatedFlag();

    int getStatus();
}
