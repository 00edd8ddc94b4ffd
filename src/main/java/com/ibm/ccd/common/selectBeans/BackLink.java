package com.ibm.ccd.common.selectBeans;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.util.StringUtils;

/**
 * The page a user came from: the back_url a form carried, else the referring page. The forms
 * carry it on, so Back still leads there after the page posts to itself.
 */
public class BackLink
{
    private final String url;

    public BackLink(HttpServletRequest request)
    {
        this.url = StringUtils.checkString(request.getParameter("back_url"), request.getHeader("Referer"));
    }

    /** The hidden field that carries the back link in a form. */
    public String getIntoForm()
    {
        return url == null ? "" : "<input type=hidden name=back_url value='" + StringUtils.escapeForHTML(url) + "'>";
    }

    /** The Back button: to the page the user came from, or back in the browser's history. */
    public String getButton()
    {
        String href = url == null ? "javascript:history.back()" : StringUtils.escapeForHTML(url);
        return "<a href='" + href + "'><img src='/images/buttons/back.gif' alt='Back' border=0></a>";
    }
}
