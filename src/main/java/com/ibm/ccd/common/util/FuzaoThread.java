package com.ibm.ccd.common.util;

import java.util.Hashtable;

/**
 * Keeps which page each request thread is rendering, for thread dumps and monitoring.
 */
public class FuzaoThread
{
    private static final Hashtable PAGES = new Hashtable();

    public static void registerJSP(String pageUrl)
    {
        PAGES.put(Thread.currentThread(), pageUrl);
    }

    public static void unregisterThread()
    {
        PAGES.remove(Thread.currentThread());
    }
}
