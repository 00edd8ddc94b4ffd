/*
 * Stand-in for the WebLogic server that hosts the compiled pages: embedded Jetty with sessions on
 * port 7001 (or the port given as first argument), the pages at their URLs, the WebLogic JSP
 * runtime as the default JspFactory, and the static files of src/main/webapp.
 */
package weblogic;

import javax.servlet.jsp.JspFactory;

import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;

import weblogic.servlet.jsp.JspFactoryImpl;

public class Server
{
    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7001;
        JspFactory.setDefaultFactory(new JspFactoryImpl());
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/");
        context.setResourceBase("src/main/webapp");
        context.addServlet(jsp_servlet._ccd_profiler.__wpc_profiler_main.class, "/ccd_profiler/wpc_profiler_main.jsp");
        context.addServlet(jsp_servlet._ccd_profiler.__yourkit.class, "/ccd_profiler/yourkit.jsp");
        context.addServlet(jsp_servlet._ccd_profiler.__jprofiler.class, "/ccd_profiler/jprofiler.jsp");
        context.addServlet(jsp_servlet._administration.__ctg_tab_view.class, "/administration/ctg_tab_view.jsp");
        context.addServlet(DefaultServlet.class, "/");
        org.eclipse.jetty.server.Server server = new org.eclipse.jetty.server.Server(port);
        server.setHandler(context);
        server.start();
    }
}
