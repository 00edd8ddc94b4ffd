/*
 * Passes page-object ids on to the context, which gives back each page's URL and title text.
 */
package com.ibm.ccd.common.menu;

import com.ibm.ccd.common.context.AustinContext;

public class Tools
{
    public static String getURL(AustinContext ctx, int pageObject)
    {
        return ctx.getPageURL(pageObject);
    }

    /** The text of the page's title bar. */
    public static String displayTitle(AustinContext ctx, int pageObject)
    {
        return ctx.getPageTitle(pageObject);
    }
}
