/*
 * Stand-in for the GDT ad SDK, written for this project from its callers: not the real SDK.
 */
package com.qq.e.comm;

/**
 * The SDK's download service; callers only check that the class loads.
 */
public class DownloadService {
}
