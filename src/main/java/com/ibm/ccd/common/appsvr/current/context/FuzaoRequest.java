package com.ibm.ccd.common.appsvr.current.context;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * The request as the pages read it after the session context is found.
 */
public class FuzaoRequest extends HttpServletRequestWrapper
{
    public FuzaoRequest(HttpServletRequest request)
    {
        super(request);
    }
}
