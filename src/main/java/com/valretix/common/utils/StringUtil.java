/*
 * Tests for null or whitespace-only text; "  " counts as empty.
 */
package com.valretix.common.utils;

public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
