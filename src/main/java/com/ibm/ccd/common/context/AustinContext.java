/*
 * Holds everything one session's pages share: the login, locale, screen state, database
 * connection, timing log and the managers, each created once with the context and handed out by
 * getters. initializeContextFromRequest logs in through the SecurityContext, which queries through
 * the DBContext, and then closes that connection. Messages and images come from the "messages"
 * resource bundle in the LocaleContext's locale, and page facts come from the PageTable row of the
 * page number. isAustin and getCompanyId read the SecurityContext, so they are meaningful only
 * after a successful login.
 */
package com.ibm.ccd.common.context;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.menu.PageTable;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.content.common.CtgViewMgr;
import com.ibm.ccd.element.common.CatalogMgr;
import com.ibm.ccd.workflow.common.WorkflowMgr;

/**
 * Everything a session's pages share: who is logged in, the locale, the screen state, the
 * database connection and the page objects, messages and images.
 */
public class AustinContext
{
    /**
     * Session-level validity flag, set only from outside through setValid; it is separate from
     * whether the login succeeded.
     */
    private boolean valid = true;
    private final LocaleContext localeContext = new LocaleContext();
    /**
     * The security context, the timing log and the managers below receive this context while it is
     * still being built; SecurityContext and PerfLog only store the reference and use it later.
     */
    private final SecurityContext securityContext = new SecurityContext(this);
    private final GUIContext guiContext = new GUIContext();
    private final LocalContext localContext = new LocalContext();
    private final SessionContext sessionContext = new SessionContext();
    private final DBContext dbContext = new DBContext();
    private final PerfLog perfLog = new PerfLog(this);
    private final CatalogMgr catalogMgr = new CatalogMgr(this);
    private final CtgViewMgr ctgViewMgr = new CtgViewMgr(this);
    private final WorkflowMgr workflowMgr = new WorkflowMgr(this);

    /** Logs in the user of the request's username, password and company_code. */
    public void initializeContextFromRequest(HttpServletRequest req) throws AustinException
    {
        try
        {
            // A missing request parameter is passed on as null; a failed match leaves the security
            // context invalid rather than throwing.
            securityContext.login(req.getParameter("username"), req.getParameter("password"),
                                  req.getParameter("company_code"));
        }
        finally
        {
            // Runs on success and on failure, so the connection opened for the login query is
            // rolled back if needed and closed, and not held between requests.
            dbContext.cleanUp();
        }
    }

    public String getMessage(int id)
    {
        // Passes no arguments, but the text still goes through MessageFormat, so a single quote in
        // it must be written doubled.
        return getMessage(id, null);
    }

    /** The message in the session's locale, with {0}, {1}... replaced by the arguments. */
    public String getMessage(int id, Object[] args)
    {
        // MessageFormat treats single quotes as quoting, so a message such as "Can''t open {0}"
        // with argument "a.txt" gives "Can't open a.txt".
        return MessageFormat.format(getResource(id), args);
    }

    /** The path of the image. */
    public String getImage(int id)
    {
        return getResource(id);
    }

    private String getResource(int id)
    {
        // The bundle is looked up again on each call; a missing bundle or key name throws
        // MissingResourceException instead of returning null.
        return ResourceBundle.getBundle("messages", localeContext.getLocale()).getString(ResourceList.nameOf(id));
    }

    public String getPageURL(int page)
    {
        // PageTable.getPage gives the page's row as a String array: index 1 is the URL, 2 the id,
        // 3 the title, 4 the menu key and 5 a string of flag letters.
        return PageTable.getPage(page)[1];
    }

    public String getPageId(int page)
    {
        return PageTable.getPage(page)[2];
    }

    public String getPageTitle(int page)
    {
        return PageTable.getPage(page)[3];
    }

    public TopMenu2 getMenu(int page)
    {
        return PageTable.getMenu(PageTable.getPage(page)[4]);
    }

    public boolean getPageAustinOnlyFlag(int page)
    {
        // Flag letters can be combined: a flag string "AB" makes the page Austin-only and
        // bookmarkable but not an add page.
        return PageTable.getPage(page)[5].indexOf('A') >= 0;
    }

    public boolean getPageAddFlag(int page)
    {
        return PageTable.getPage(page)[5].indexOf('D') >= 0;
    }

    public boolean getPageBookmarkableFlag(int page)
    {
        return PageTable.getPage(page)[5].indexOf('B') >= 0;
    }

    /** True when the user belongs to the system company. */
    public boolean isAustin()
    {
        // Both checks are needed: before a successful login the system-company flag is false and
        // the context is invalid.
        return securityContext.isValid() && securityContext.isSystemCompany();
    }

    public boolean isValid()
    {
        return valid;
    }

    public void setValid(boolean valid)
    {
        this.valid = valid;
    }

    /** The company the session works in: the user's own. */
    public int getCompanyId()
    {
        // Returns -1 until a login succeeds.
        return securityContext.getCompanyId();
    }

    public LocaleContext getLocaleContext()
    {
        return localeContext;
    }

    public SecurityContext getSecurityContext()
    {
        return securityContext;
    }

    public GUIContext getGUIContext()
    {
        return guiContext;
    }

    public LocalContext getLocalContext()
    {
        return localContext;
    }

    public SessionContext getSessionContext()
    {
        return sessionContext;
    }

    public DBContext getDBContext()
    {
        return dbContext;
    }

    public PerfLog getPerfLog()
    {
        return perfLog;
    }

    public CatalogMgr getCatalogMgr()
    {
        return catalogMgr;
    }

    public CtgViewMgr getCtgViewMgr()
    {
        return ctgViewMgr;
    }

    public WorkflowMgr getWorkflowMgr()
    {
        return workflowMgr;
    }
}
