package com.ibm.ccd.connectivity.common;

import javax.servlet.http.HttpServletResponse;

public class HTTPUtils
{
    /** The pages show the user's current data: browsers and proxies are told not to keep them. */
    public static void setHttpServletResponseHeadersForHTML(HttpServletResponse response)
    {
        response.setHeader("Cache-Control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setDateHeader("Expires", 0);
    }
}
