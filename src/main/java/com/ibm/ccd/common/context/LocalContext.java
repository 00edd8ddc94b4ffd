package com.ibm.ccd.common.context;

/**
 * What the session is doing now: the page it shows.
 */
public class LocalContext
{
    private int page;

    public void setPage(int page)
    {
        this.page = page;
    }
}
