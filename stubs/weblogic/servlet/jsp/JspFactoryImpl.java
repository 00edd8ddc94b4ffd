/* Stand-in for the JSP runtime WebLogic installs as the default JspFactory. */
package weblogic.servlet.jsp;

import javax.servlet.Servlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

/**
 * Contexts made here become the thread's current one; releasePageContext only clears page
 * attributes, whereas the JSP API's release resets all of a context's state.
 */
public class JspFactoryImpl extends JspFactory
{
    public PageContext getPageContext(Servlet servlet, ServletRequest request, ServletResponse response,
                                      String errorPageURL, boolean needsSession, int buffer, boolean autoflush)
    {
        PageContextImpl pageContext = new PageContextImpl();
        try
        {
            pageContext.initialize(servlet, request, response, errorPageURL, needsSession, buffer, autoflush);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e.toString());
        }
        PageContextImpl.setCurrent(pageContext);
        return pageContext;
    }

    public void releasePageContext(PageContext pageContext)
    {
        pageContext.release();
    }

    public JspEngineInfo getEngineInfo()
    {
        return new JspEngineInfo()
        {
            public String getSpecificationVersion()
            {
                return "2.0";
            }
        };
    }
}
