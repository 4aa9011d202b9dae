/*
 * Stand-in for the Oneway ad SDK, written for this project from its callers: not the real SDK.
 */
package mobi.oneway.sdk;

public enum OnewayAdCloseType {
    COMPLETED,
    SKIPPED,
    ERROR
}
