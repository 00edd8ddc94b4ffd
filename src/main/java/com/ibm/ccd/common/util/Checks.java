package com.ibm.ccd.common.util;

/**
 * The defaults of missing ids, and the checks of the ids the pages are sent.
 */
public class Checks
{
    public static final int CATALOG_ID_DEFAULT_VALUE = -1;
    public static final int CTG_VIEW_ID_DEFAULT_VALUE = -1;
    public static final int TAB_VIEW_ID_DEFAULT_VALUE = -1;

    /** A view id is a number of 0 or more; the default -1 means none was given. */
    public static boolean isCtgViewIdValid(int id)
    {
        return id >= 0;
    }
}
