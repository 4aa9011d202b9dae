package com.valretix.core;

import android.content.Context;

/**
 * The application context, handed in by the library's caller at start-up.
 */
public class AppContextHolder {
    public static Context sApplicationContext;
}
