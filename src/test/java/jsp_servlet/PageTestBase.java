/*
 * Starts one test web server for the whole JVM, seeds its database with test users and page
 * grants, and gives the test classes a cookie-keeping HTTP client. The static startServer runs
 * before every subclass, but the shared static port lets only the first call do the work. It then
 * starts weblogic.Server on a free port and logs in as admin so the tables and initial rows exist,
 * then merges the extra company, users, locales and grants. update and queryInt open their own
 * connection to the database named by the db_url setting, so tests can check or change rows
 * between requests.
 */
package jsp_servlet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;

import com.ibm.ccd.common.util.Configuration;

/**
 * Starts weblogic.Server once on a free port with the tests' in-memory database, adds the test
 * users, and sends requests as a browser with its own session would.
 */
public abstract class PageTestBase
{
    protected static final String MAIN = "/ccd_profiler/wpc_profiler_main.jsp";
    /**
     * Zero means the server is not running yet. The field is static and shared by every subclass,
     * so the server started by the first test class serves all later classes.
     */
    private static int port = 0;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // A second or later test class returns here, so the server and the seed rows are set up
        // only once per JVM.
        if (port != 0)
        {
            return;
        }
        // Binding to port 0 lets the system pick a free port, which is then released so the server
        // can bind it itself.
        ServerSocket socket = new ServerSocket(0);
        int free = socket.getLocalPort();
        socket.close();
        weblogic.Server.main(new String[] { String.valueOf(free) });
        // The port is recorded only after main returns without throwing, so a failed start leaves
        // zero and the next test class tries again.
        port = free;
        // the first request creates the tables and the installer's rows
        admin();
        // company 2 is not the system company
        update("MERGE INTO sec_cmp_company KEY (cmp_company_id) VALUES (?, ?, ?, ?)", new Object[] { 2, "acme", "Acme", false });
        // All these users have the password pw. clerk and acmelogger belong to company 2 (acme)
        // and the others to company 1. logger and acmelogger have log flag 1 and a stored locale.
        addUser(2, 2, "clerk", 0, null);
        addUser(3, 1, "nogrant", 0, null);
        addUser(4, 1, "logger", 1, "de_DE");
        addUser(5, 2, "acmelogger", 1, "fr_FR");
        // Users 2, 4 and 5 get both page grants. User 3 (nogrant) gets none, so it can log in but
        // lacks the page privilege.
        for (int user = 2; user <= 5; user++)
        {
            if (user != 3)
            {
                // MERGE with a KEY clause updates a row that already exists, so seeding the same
                // keys twice adds no duplicates.
                update("MERGE INTO sec_grt_grant KEY (grt_user_id, grt_action_name) VALUES (?, ?)", new Object[] { user, "PAGE_OBJ_WPC_PROFILER_MAIN__view" });
                update("MERGE INTO sec_grt_grant KEY (grt_user_id, grt_action_name) VALUES (?, ?)", new Object[] { user, "PAGE_OBJ_CTG_TAB_VIEW__view" });
            }
        }
    }

    /**
     * The log flag goes into the last user column, and a LOCALE setting row is written only when a
     * locale is given.
     */
    private static void addUser(int id, int company, String login, int logFlag, String locale) throws Exception
    {
        update("MERGE INTO sec_usr_user KEY (usr_user_id) VALUES (?, ?, ?, ?, ?)", new Object[] { id, company, login, "pw", logFlag });
        if (locale != null)
        {
            update("MERGE INTO sec_ust_user_setting KEY (ust_user_id, ust_name, ust_instance) VALUES (?, 'LOCALE', 'DEFAULT_INSTANCE', ?)", new Object[] { id, locale });
        }
    }

    /** Runs one statement on the tests' database. */
    protected static void update(String sql, Object[] params) throws Exception
    {
        query(sql, params, false);
    }

    /** The int in the first column of the query's first row. */
    protected static int queryInt(String sql, Object[] params) throws Exception
    {
        return query(sql, params, true);
    }

    /**
     * Each call opens and closes its own connection and binds the parameters 1-based in array
     * order. When read is false the statement is executed and 0 is returned. Otherwise the caller
     * must ask a query that yields at least one row, as COUNT(*) does, because the result of
     * rs.next() is not checked.
     */
    private static int query(String sql, Object[] params, boolean read) throws Exception
    {
        Connection c = DriverManager.getConnection(Configuration.getValue("db_url"));
        try
        {
            PreparedStatement ps = c.prepareStatement(sql);
            for (int i = 0; i < params.length; i++)
            {
                ps.setObject(i + 1, params[i]);
            }
            if (!read)
            {
                ps.execute();
                return 0;
            }
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
        finally
        {
            // The connection is closed on success and on a failing statement alike.
            c.close();
        }
    }

    /** A browser that is logged in as the user of company trigo (the system company) or acme. */
    protected static Browser login(String user, String password, String company) throws Exception
    {
        Browser b = new Browser();
        // The credentials go into the query string without URL encoding, so they must be plain
        // values. The login answer becomes this browser's first body and status.
        b.get(MAIN + "?trigo_login=1&username=" + user + "&password=" + password + "&company_code=" + company);
        return b;
    }

    protected static Browser admin() throws Exception
    {
        // The administrator of the system company trigo, whose first request also creates the
        // tables.
        return login("admin", "trigo", "trigo");
    }

    /** One browser: keeps its session cookie; status and body of the last answer. */
    public static class Browser
    {
        /**
         * Holds only the name=value part of the last Set-Cookie the server sent; null until the
         * server sets one.
         */
        private String cookie = null;
        public int status;
        public String body;

        public String get(String path) throws Exception
        {
            // Every request is a new GET connection to the shared server port, carrying the stored
            // session cookie if there is one.
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
            if (cookie != null)
            {
                c.setRequestProperty("Cookie", cookie);
            }
            // Reading the response code sends the request, so the cookie header must be set before
            // this line.
            status = c.getResponseCode();
            String setCookie = c.getHeaderField("Set-Cookie");
            if (setCookie != null)
            {
                // Splitting on ';' drops attributes such as Path. For example, "JSESSIONID=abc;
                // Path=/" is stored as "JSESSIONID=abc".
                cookie = setCookie.split(";")[0];
            }
            // For 4xx and 5xx answers the body comes from the error stream, so tests can still
            // read the page of a 404 or 500.
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n = in.read(buf); n > 0; n = in.read(buf))
            {
                bytes.write(buf, 0, n);
            }
            in.close();
            String type = String.valueOf(c.getContentType());
            // The charset is everything after "charset=". For example, "text/html; charset=UTF-8"
            // gives UTF-8. A missing content type becomes the string "null", which has no charset,
            // so ISO-8859-1 is used.
            String charset = type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8) : "ISO-8859-1";
            body = new String(bytes.toByteArray(), charset);
            return body;
        }
    }
}
