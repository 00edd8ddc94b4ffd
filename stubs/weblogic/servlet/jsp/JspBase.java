/*
 * Stand-in for WebLogic's JspBase, the base class of every compiled page: service() runs the page,
 * then flushes what is left in the page's writer (the pages never release their context).
 */
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;

public abstract class JspBase extends HttpServlet implements HttpJspPage
{
    public void jspInit()
    {
    }

    public void jspDestroy()
    {
    }

    public void init() throws ServletException
    {
        jspInit();
    }

    public void destroy()
    {
        jspDestroy();
    }

    public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        PageContextImpl outer = PageContextImpl.current();
        try
        {
            _jspService(request, response);
            PageContextImpl.current().finish();
        }
        finally
        {
            PageContextImpl.setCurrent(outer);
        }
    }
}
