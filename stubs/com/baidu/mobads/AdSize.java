/*
 * Stand-in for the Baidu ad SDK, written for this project from its callers: not the real SDK.
 */
package com.baidu.mobads;

public enum AdSize {
    Banner
}
