package com.ibm.ccd.perf.common;

/**
 * Measures the milliseconds from its creation to stop().
 */
public class AustinTimer
{
    private final long start = System.currentTimeMillis();
    private long end = start;

    public void stop()
    {
        end = System.currentTimeMillis();
    }

    public long getDiff()
    {
        return end - start;
    }
}
