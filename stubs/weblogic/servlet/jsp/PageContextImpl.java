/*
 * Stand-in for WebLogic's PageContext: the page's writer, its attributes in the four scopes, and
 * forward, include and the page-exception handler.
 */
package weblogic.servlet.jsp;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;

public class PageContextImpl extends PageContext
{
    private static final ThreadLocal CURRENT = new ThreadLocal();

    private Servlet servlet;
    private ServletRequest request;
    private ServletResponse response;
    private JspWriterImpl out;
    private final Hashtable pageAttributes = new Hashtable();

    static PageContextImpl current()
    {
        return (PageContextImpl) CURRENT.get();
    }

    static void setCurrent(PageContextImpl pageContext)
    {
        CURRENT.set(pageContext);
    }

    /**
     * errorPageURL and needsSession are ignored; a JSP container uses them for the error page and
     * for joining a session.
     */
    public void initialize(Servlet servlet, ServletRequest request, ServletResponse response, String errorPageURL,
                           boolean needsSession, int bufferSize, boolean autoFlush)
    {
        this.servlet = servlet;
        this.request = request;
        this.response = response;
        this.out = new JspWriterImpl(response, bufferSize, autoFlush);
    }

    /** The end of the page: what is left in the buffer goes to the response. */
    void finish() throws IOException
    {
        out.flush();
    }

    public void release()
    {
        pageAttributes.clear();
    }

    public HttpSession getSession()
    {
        return ((HttpServletRequest) request).getSession(true);
    }

    public Object getPage()
    {
        return servlet;
    }

    public ServletRequest getRequest()
    {
        return request;
    }

    public ServletResponse getResponse()
    {
        return response;
    }

    /**
     * Always null, even on an error page, where the JSP API gives the exception that led there.
     */
    public Exception getException()
    {
        return null;
    }

    public ServletConfig getServletConfig()
    {
        return servlet.getServletConfig();
    }

    public ServletContext getServletContext()
    {
        return getServletConfig().getServletContext();
    }

    public JspWriter getOut()
    {
        return out;
    }

    public void forward(String relativeUrlPath) throws ServletException, IOException
    {
        out.clear();
        out.discard();
        request.getRequestDispatcher(relativeUrlPath).forward(request, response);
    }

    public void include(String relativeUrlPath) throws ServletException, IOException
    {
        include(relativeUrlPath, true);
    }

    public void include(String relativeUrlPath, boolean flush) throws ServletException, IOException
    {
        if (flush)
        {
            out.flush();
        }
        request.getRequestDispatcher(relativeUrlPath).include(request, response);
    }

    public void handlePageException(Exception e) throws ServletException, IOException
    {
        handlePageException((Throwable) e);
    }

    /**
     * Always rethrows, wrapping anything but IOException and ServletException in a
     * ServletException; a JSP container forwards to the page's error page when one is set.
     */
    public void handlePageException(Throwable t) throws ServletException, IOException
    {
        if (t instanceof IOException)
        {
            throw (IOException) t;
        }
        if (t instanceof ServletException)
        {
            throw (ServletException) t;
        }
        throw new ServletException(t);
    }

    public void setAttribute(String name, Object value)
    {
        setAttribute(name, value, PAGE_SCOPE);
    }

    public void setAttribute(String name, Object value, int scope)
    {
        if (value == null)
        {
            removeAttribute(name, scope);
        }
        else if (scope == PAGE_SCOPE)
        {
            pageAttributes.put(name, value);
        }
        else if (scope == REQUEST_SCOPE)
        {
            request.setAttribute(name, value);
        }
        else if (scope == SESSION_SCOPE)
        {
            getSession().setAttribute(name, value);
        }
        else
        {
            getServletContext().setAttribute(name, value);
        }
    }

    public Object getAttribute(String name)
    {
        return getAttribute(name, PAGE_SCOPE);
    }

    public Object getAttribute(String name, int scope)
    {
        if (scope == PAGE_SCOPE)
        {
            return pageAttributes.get(name);
        }
        if (scope == REQUEST_SCOPE)
        {
            return request.getAttribute(name);
        }
        if (scope == SESSION_SCOPE)
        {
            return getSession().getAttribute(name);
        }
        // Any scope other than the first three falls through to application scope here, whereas
        // the JSP API throws IllegalArgumentException for an invalid scope.
        return getServletContext().getAttribute(name);
    }

    public Object findAttribute(String name)
    {
        int scope = getAttributesScope(name);
        return scope == 0 ? null : getAttribute(name, scope);
    }

    public void removeAttribute(String name)
    {
        removeAttribute(name, PAGE_SCOPE);
        removeAttribute(name, REQUEST_SCOPE);
        removeAttribute(name, SESSION_SCOPE);
        removeAttribute(name, APPLICATION_SCOPE);
    }

    public void removeAttribute(String name, int scope)
    {
        if (scope == PAGE_SCOPE)
        {
            pageAttributes.remove(name);
        }
        else if (scope == REQUEST_SCOPE)
        {
            request.removeAttribute(name);
        }
        else if (scope == SESSION_SCOPE)
        {
            getSession().removeAttribute(name);
        }
        else
        {
            getServletContext().removeAttribute(name);
        }
    }

    public int getAttributesScope(String name)
    {
        for (int scope = PAGE_SCOPE; scope <= APPLICATION_SCOPE; scope++)
        {
            if (getAttribute(name, scope) != null)
            {
                return scope;
            }
        }
        return 0;
    }

    public Enumeration getAttributeNamesInScope(int scope)
    {
        if (scope == PAGE_SCOPE)
        {
            return pageAttributes.keys();
        }
        if (scope == REQUEST_SCOPE)
        {
            return request.getAttributeNames();
        }
        if (scope == SESSION_SCOPE)
        {
            return getSession().getAttributeNames();
        }
        return getServletContext().getAttributeNames();
    }

    /**
     * No EL support: null here, where a JSP 2.0 container returns a working evaluator.
     */
    public ExpressionEvaluator getExpressionEvaluator()
    {
        return null;
    }

    public VariableResolver getVariableResolver()
    {
        return null;
    }
}
