package com.ibm.ccd.perf.common;

import java.util.Hashtable;

/**
 * The server time of each page: how often it was shown and the milliseconds it took in all.
 */
public class AustinPerformance
{
    private static final Hashtable PAGES = new Hashtable();

    public static synchronized void update(int page, long millis)
    {
        long[] totals = (long[]) PAGES.get(new Integer(page));
        if (totals == null)
        {
            totals = new long[2];
            PAGES.put(new Integer(page), totals);
        }
        totals[0]++;
        totals[1] += millis;
    }
}
