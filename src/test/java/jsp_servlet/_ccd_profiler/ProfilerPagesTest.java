/*
 * Tests the profiler main page and the common page frame over HTTP. It logs in as admin or a
 * seeded user and sends the same parameters the page's forms send. The scheduler services are
 * driven through the YourKit view and workflow_host1 through the JProfiler view. message reads the
 * status line from each answer, and snapshot files go to unique temporary files whose text is
 * checked. The profiling state lives in the server and outlasts each test, so every test that
 * starts a recording stops it again. Tests that change or rename database rows and tables undo
 * that in a finally block, so later tests see the seeded state.
 */
package jsp_servlet._ccd_profiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import jsp_servlet.PageTestBase;

/**
 * The profiler main page with its YourKit and JProfiler views, and the common page frame, over
 * HTTP as the forms send their requests.
 */
public class ProfilerPagesTest extends PageTestBase
{
    /**
     * Preselect a service type and a service name, so commands can be appended with "&".
     */
    private static final String SCHEDULER = MAIN + "?service_type=scheduler&service_name=scheduler_host1";
    private static final String WORKFLOW = MAIN + "?service_type=workflow&service_name=workflow_host1";

    private static String message(String page)
    {
        // Returns the text between "<b> Message :</b> " (18 characters) and the next " <br/>", or
        // an empty string when the page has no message. For example, "<b> Message :</b> Done.
        // <br/>" gives "Done.".
        int start = page.indexOf("<b> Message :</b> ");
        return start < 0 ? "" : page.substring(start + 18, page.indexOf(" <br/>", start));
    }

    private static File tempFile(String name)
    {
        // nanoTime keeps the names of the files from one run apart, and deleteOnExit removes them
        // when the JVM ends. The path is appended to request URLs unencoded.
        File f = new File(System.getProperty("java.io.tmpdir"), name + System.nanoTime() + ".snapshot");
        f.deleteOnExit();
        return f;
    }

    @Test
    public void notLoggedInOrBadPasswordForwardsToTheLoginPage() throws Exception
    {
        Browser b = new Browser();
        // Without a login the page is not rendered: the answer has status 404 and no tabs.
        b.get(MAIN);
        assertEquals(404, b.status);
        assertFalse(b.body.contains("switchTab"));

        b.get(MAIN + "?trigo_login=1&username=admin&password=wrong&company_code=trigo");
        assertEquals(404, b.status);
        // the remembered URL is tried once at the end of the next page that renders
        b.get(MAIN + "?trigo_login=1&username=admin&password=trigo&company_code=trigo");
        // Logging in after a failed attempt answers 500, yet the session is logged in: the plain
        // request that follows renders the page with status 200.
        assertEquals(500, b.status);
        b.get(MAIN);
        assertEquals(200, b.status);
        assertTrue(b.body.contains("switchTab(\"admin\")"));
    }

    @Test
    public void loginRendersThePageForTheUser() throws Exception
    {
        Browser b = admin();
        assertEquals(200, b.status);
        assertTrue(b.body.contains("<title>Profiler</title>"));
        // The frame names the page object of the main page in a hidden pageStr field.
        assertTrue(b.body.contains("<input type=hidden name=pageStr value='PAGE_OBJ_WPC_PROFILER_MAIN'>"));
        // the session stays logged in
        b.get(MAIN);
        assertTrue(b.body.contains("switchTab(\"admin\")"));
    }

    @Test
    public void noPrivilegeOrAustinOnlyShowsTheWarning() throws Exception
    {
        // nogrant has no page grants. clerk has the grants but belongs to acme, which is not the
        // system company, so both see only the warning.
        Browser noGrant = login("nogrant", "pw", "trigo");
        assertTrue(noGrant.body.contains("You do not have the privilege to access this page."));
        assertFalse(noGrant.body.contains("switchTab(\"admin\")"));
        // the warning is not carried over to a user who may see the page
        Browser clerk = login("clerk", "pw", "acme");
        assertTrue(clerk.body.contains("You do not have the privilege to access this page."));
        // A new admin session right after these still gets the full page.
        assertTrue(admin().body.contains("switchTab(\"admin\")"));
    }

    @Test
    public void mainPageWithoutTabShowsTheTabsAndTheHint() throws Exception
    {
        String page = admin().get(MAIN);
        String[] types = { "admin", "event", "queuemanager", "scheduler", "workflow", "appsvr" };
        for (int i = 0; i < types.length; i++)
        {
            // Each of the six service types has its own tab link, and the type is used as the
            // failure message.
            assertTrue(types[i], page.contains("onclick='return switchTab(\"" + types[i] + "\")'"));
        }
        assertTrue(page.contains("Select a service type from the tabs above."));
    }

    @Test
    public void tabWithoutEnabledServiceTellsHowToEnableIt() throws Exception
    {
        Browser b = admin();
        b.get(MAIN + "?service_type=queuemanager");
        assertTrue(b.body.contains("To enable profiling for this service type"));
        // The queuemanager tab names the service type queuemgr in the enable command, while the
        // event tab uses event unchanged.
        assertTrue(b.body.contains("wpcprof.sh --enable --serviceType=queuemgr "));
        assertTrue(b.body.contains("name=\"service_type\" value=\"queuemanager\""));
        b.get(MAIN + "?service_type=event");
        assertTrue(b.body.contains("--serviceType=event "));
    }

    @Test
    public void yourkitTabShowsServicesAndStatuses() throws Exception
    {
        // With only the type given, scheduler_host1 is selected first. The Stopped image needs
        // every other test to have stopped its scheduler_host1 recordings.
        String page = admin().get(MAIN + "?service_type=scheduler");
        assertTrue(page.contains(":</b> YOURKIT"));
        assertTrue(page.contains("<option value=\"scheduler_host1\" selected>scheduler_host1</option>"));
        assertTrue(page.contains("<option value=\"scheduler_host2\">scheduler_host2</option>"));
        assertTrue(page.contains("name=\"profiler_name\" value=\"yourkit\""));
        assertTrue(page.contains("<img src=\"/images/profiler/stopped.gif\" alt=\"Stopped\"/>"));
    }

    @Test
    public void yourkitStartsCpuProfiling() throws Exception
    {
        Browser b = admin();
        String start = SCHEDULER + "&command=Start&rb_prof_type=cpu&rb_cpu_capture=";
        String[] modes = { "sampling", "tracing", "j2ee" };
        for (int i = 0; i < modes.length; i++)
        {
            // For each capture mode the test starts, checks that a second start is refused, and
            // stops into a temp file, so the next mode starts from the stopped state.
            b.get(start + modes[i]);
            assertEquals("CPU profiling started for scheduler_host1.", message(b.body));
            assertTrue(b.body.contains("profiler/started.gif\" alt=\"Started\""));
            b.get(start + modes[i]);
            assertEquals("CPU profiling is already started.", message(b.body));
            b.get(SCHEDULER + "&command=Stop&rb_prof_type=cpu&file=" + tempFile("cpu"));
        }
    }

    @Test
    public void yourkitStopsCpuProfilingIntoTheFile() throws Exception
    {
        Browser b = admin();
        File file = tempFile("cpu");
        b.get(SCHEDULER + "&command=Start&rb_prof_type=cpu&rb_cpu_capture=tracing");
        // cb_capture_heap=true adds a heap line to the snapshot file next to the capture mode.
        b.get(SCHEDULER + "&command=Stop&rb_prof_type=cpu&cb_capture_heap=true&file=" + file);
        assertEquals("CPU profiling stopped for scheduler_host1; snapshot saved to " + file + ".", message(b.body));
        String snapshot = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(snapshot.contains("cpu: tracing"));
        assertTrue(snapshot.contains("heap: used"));
        assertFalse(b.body.contains("profiler/started.gif\" alt=\"Started\""));
        // Stopping again when nothing is running only reports that recording is already stopped.
        b.get(SCHEDULER + "&command=Stop&rb_prof_type=cpu&file=" + file);
        assertEquals("CPU profiling is already stopped.", message(b.body));
    }

    @Test
    public void yourkitRecordsObjectAllocations() throws Exception
    {
        Browser b = admin();
        String[] modes = { "adaptive", "all" };
        for (int i = 0; i < modes.length; i++)
        {
            File file = tempFile("alloc");
            b.get(SCHEDULER + "&command=Start&rb_prof_type=obj&rb_alloc_mode=" + modes[i]);
            assertEquals("Object allocation recording started for scheduler_host1.", message(b.body));
            b.get(SCHEDULER + "&command=Start&rb_prof_type=obj&rb_alloc_mode=" + modes[i]);
            assertEquals("Object allocation recording is already started.", message(b.body));
            b.get(SCHEDULER + "&command=Stop&rb_prof_type=obj&file=" + file);
            assertEquals("Object allocation recording stopped for scheduler_host1; snapshot saved to " + file + ".", message(b.body));
            // The snapshot file records the allocation mode that was used to start.
            assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("allocations: " + modes[i]));
            b.get(SCHEDULER + "&command=Stop&rb_prof_type=obj&file=" + file);
            assertEquals("Object allocation recording is already stopped.", message(b.body));
        }
    }

    @Test
    public void yourkitSavesAndCapturesSnapshots() throws Exception
    {
        Browser b = admin();
        File saved = tempFile("save");
        File memory = tempFile("mem");
        // Save writes to save_file while file is empty. CaptureMem on the next line writes to file
        // while save_file is empty. A non-empty file shows it was written.
        b.get(SCHEDULER + "&command=Save&rb_prof_type=cpu&file=&save_file=" + saved);
        assertEquals("The snapshot was saved.", message(b.body));
        assertTrue(saved.length() > 0);
        b.get(SCHEDULER + "&command=CaptureMem&file=" + memory + "&save_file=");
        assertEquals("The memory snapshot was captured.", message(b.body));
        assertTrue(new String(Files.readAllBytes(memory.toPath()), "UTF-8").contains("memory snapshot of scheduler_host1"));
    }

    @Test
    public void jprofilerDoesTheSameJobs() throws Exception
    {
        Browser b = admin();
        b.get(MAIN + "?service_type=workflow");
        assertTrue(b.body.contains(":</b> JPROFILER"));
        assertTrue(b.body.contains("<option value=\"workflow_host1\" selected>workflow_host1</option>"));
        // The JProfiler start takes cb_reset and cb_save_on_exit. The second start, without them,
        // is still refused as already started.
        b.get(WORKFLOW + "&command=Start&rb_prof_type=cpu&cb_reset=true&cb_save_on_exit=false");
        assertEquals("CPU profiling started for workflow_host1.", message(b.body));
        b.get(WORKFLOW + "&command=Start&rb_prof_type=cpu");
        assertEquals("CPU profiling is already started.", message(b.body));
        File cpu = tempFile("jcpu");
        b.get(WORKFLOW + "&command=Stop&rb_prof_type=cpu&file=" + cpu);
        assertEquals("CPU profiling stopped for workflow_host1; snapshot saved to " + cpu + ".", message(b.body));
        assertTrue(new String(Files.readAllBytes(cpu.toPath()), "UTF-8").contains("cpu recording: true"));
        b.get(WORKFLOW + "&command=Stop&rb_prof_type=cpu&file=" + cpu);
        assertEquals("CPU profiling is already stopped.", message(b.body));

        b.get(WORKFLOW + "&command=Start&rb_prof_type=obj");
        assertEquals("Object allocation recording started for workflow_host1.", message(b.body));
        assertTrue(b.body.contains("<b><img src=\"/images/profiler/started.gif\" alt=\"Started\"/>"));
        b.get(WORKFLOW + "&command=Stop&rb_prof_type=obj&file=" + tempFile("jobj"));
        assertTrue(message(b.body).startsWith("Object allocation recording stopped for workflow_host1"));
        // An empty file name on a second stop still gives the already-stopped answer.
        b.get(WORKFLOW + "&command=Stop&rb_prof_type=obj&file=");
        assertEquals("Object allocation recording is already stopped.", message(b.body));

        File saved = tempFile("jsave");
        // Save is sent without rb_prof_type and still writes the snapshot.
        b.get(WORKFLOW + "&command=Save&file=&save_file=" + saved);
        assertEquals("The snapshot was saved.", message(b.body));
        assertTrue(saved.length() > 0);
        File memory = tempFile("jmem");
        b.get(WORKFLOW + "&command=CaptureMem&file=" + memory);
        assertEquals("The memory snapshot was captured.", message(b.body));
        assertTrue(new String(Files.readAllBytes(memory.toPath()), "UTF-8").contains("heap: used"));
    }

    @Test
    public void goPicksAnotherServiceOfTheType() throws Exception
    {
        Browser b = admin();
        // SelectServiceName marks scheduler_host2 as selected, and the start that follows runs
        // only on that service.
        b.get(MAIN + "?service_type=scheduler&service_name=scheduler_host2&command=SelectServiceName");
        assertTrue(b.body.contains("<option value=\"scheduler_host2\" selected>scheduler_host2</option>"));
        assertTrue(b.body.contains("<option value=\"scheduler_host1\">scheduler_host1</option>"));
        b.get(MAIN + "?service_type=scheduler&service_name=scheduler_host2&command=Start&rb_prof_type=cpu&rb_cpu_capture=sampling");
        assertEquals("CPU profiling started for scheduler_host2.", message(b.body));
        // the other service of the type is not touched
        b.get(SCHEDULER);
        assertFalse(b.body.contains("profiler/started.gif\" alt=\"Started\""));
        // Stops scheduler_host2 so later tests find both scheduler services stopped.
        b.get(MAIN + "?service_type=scheduler&service_name=scheduler_host2&command=Stop&rb_prof_type=cpu&file=" + tempFile("go"));
    }

    @Test
    public void usersAtOnceEachSeeTheirOwnServiceAndMessage() throws Exception
    {
        // Each page is paired with a fragment its answer must show. The fourth page starts
        // allocation recording on workflow_host1. After the first start its message says that
        // recording is already started, so only the common prefix is checked.
        final String[] pages = { SCHEDULER, MAIN + "?service_type=scheduler&service_name=scheduler_host2", WORKFLOW,
                WORKFLOW + "&command=Start&rb_prof_type=obj" };
        final String[] shown = { "<option value=\"scheduler_host1\" selected>", "<option value=\"scheduler_host2\" selected>",
                ":</b> JPROFILER", "Object allocation recording " };
        // two users on each page
        final String[] wrong = new String[2 * pages.length];
        Thread[] users = new Thread[wrong.length];
        for (int i = 0; i < users.length; i++)
        {
            final int user = i;
            final int page = i % pages.length;
            users[i] = new Thread()
            {
                public void run()
                {
                    try
                    {
                        Browser b = admin();
                        for (int n = 0; n < 100 && wrong[user] == null; n++)
                        {
                            b.get(pages[page]);
                            // The plain workflow page must show no message at all, so a message
                            // from the session that starts recording would be caught here.
                            String other = page == 2 ? message(b.body) : "";
                            wrong[user] = b.body.contains(shown[page]) && other.equals("") ? null : b.body;
                        }
                    }
                    catch (Exception e)
                    {
                        wrong[user] = e.toString();
                    }
                }
            };
            users[i].start();
        }
        for (int i = 0; i < users.length; i++)
        {
            users[i].join();
        }
        // Runs after every thread has joined, and stops the recording the fourth page started.
        admin().get(WORKFLOW + "&command=Stop&rb_prof_type=obj&file=" + tempFile("atonce"));
        for (int i = 0; i < users.length; i++)
        {
            // The page URL is the failure message, and the stored body or exception is shown as
            // the actual value.
            assertEquals(pages[i % pages.length], null, wrong[i]);
        }
    }

    @Test
    public void unknownServiceNameIsNotProfilerEnabled() throws Exception
    {
        Browser b = admin();
        // A service name the type does not have gets the enable hint instead of the YourKit view.
        b.get(MAIN + "?service_type=scheduler&service_name=scheduler_nohost");
        assertTrue(b.body.contains("To enable profiling for this service type"));
        assertFalse(b.body.contains(":</b> YOURKIT"));
    }

    @Test
    public void localeParameterChangesTheSessionLocale() throws Exception
    {
        Browser b = admin();
        // ar_SA makes the page right-to-left and marks the user as bidi.
        b.get(MAIN + "?locale=ar_SA");
        assertTrue(b.body.contains("<html  dir=\"RTL\" >\n<head>"));
        assertTrue(b.body.contains("var isBidiUser = true;"));
        b.get(MAIN);
        // on the next page both html tags have it
        assertEquals(3, b.body.split("<html  dir=\"RTL\" >").length);
        // a language the user interface is not offered in leaves the locale as it was
        b.get(MAIN + "?locale=xx_YY");
        assertTrue(b.body.contains("var isBidiUser = true;"));
        // A supported language such as en switches the session back to left-to-right.
        b.get(MAIN + "?locale=en");
        assertTrue(b.body.contains("var isBidiUser = false;"));
    }

    @Test
    public void userActivityIsLoggedForLogFlag() throws Exception
    {
        String count = "SELECT COUNT(*) FROM sec_log_useractivity WHERE log_user_id = ?";
        // User 4 has log flag 1, so the login and one more page request add two activity rows.
        // Admin has flag 0, and its login adds none.
        int before = queryInt(count, new Object[] { 4 });
        Browser logger = login("logger", "pw", "trigo");
        logger.get(MAIN);
        assertEquals(before + 2, queryInt(count, new Object[] { 4 }));
        int adminRows = queryInt(count, new Object[] { 1 });
        admin();
        assertEquals(adminRows, queryInt(count, new Object[] { 1 }));
    }

    @Test
    public void schemaAgainLeavesTheChangedInitialRows() throws Exception
    {
        String count = "SELECT COUNT(*) FROM sec_log_useractivity WHERE log_user_id = ?";
        String grant = "PAGE_OBJ_CTG_TAB_VIEW__view";
        // Changes the admin's password, log flag and one grant, then reruns the schema script. The
        // checks show that the script keeps these changed rows rather than restoring the initial
        // values.
        update("UPDATE sec_usr_user SET usr_password = 'newpw', usr_log_flag = 1 WHERE usr_user_id = 1", new Object[0]);
        update("DELETE FROM sec_grt_grant WHERE grt_user_id = 1 AND grt_action_name = ?", new Object[] { grant });
        try
        {
            update("RUNSCRIPT FROM 'classpath:/schema.sql'", new Object[0]);
            int before = queryInt(count, new Object[] { 1 });
            Browser b = login("admin", "newpw", "trigo");
            assertTrue(b.body.contains("switchTab(\"admin\")"));
            b.get("/administration/ctg_tab_view.jsp?container_id=1&ctg_view_id=50&ctg_sub_view_id=1");
            assertTrue(b.body.contains("You do not have the privilege to access this page."));
            // The login and the tab page request each add an activity row now that admin's log
            // flag is 1.
            assertEquals(before + 2, queryInt(count, new Object[] { 1 }));
        }
        finally
        {
            // Restores the seeded admin password, flag and grant, so later tests can log in as
            // admin.
            update("UPDATE sec_usr_user SET usr_password = 'trigo', usr_log_flag = 0 WHERE usr_user_id = 1", new Object[0]);
            update("MERGE INTO sec_grt_grant KEY (grt_user_id, grt_action_name) VALUES (1, ?)", new Object[] { grant });
        }
    }

    @Test
    public void failureInTheBodySendsToTheErrorPageOrShowsTheTrace() throws Exception
    {
        Browser austin = login("logger", "pw", "trigo");
        Browser other = login("acmelogger", "pw", "acme");
        // With the activity table renamed, the log insert for users with log flag 1 fails while
        // the page body renders. The sessions are created before the rename, so only these page
        // requests fail.
        update("ALTER TABLE sec_log_useractivity RENAME TO sec_log_useractivity_away", new Object[0]);
        try
        {
            other.get(MAIN);
            // The acme user gets a script that sends the top window to the error page in its
            // locale fr_FR.
            assertTrue(other.body.contains("top.document.location.href = \"/utils/error.html?locale=fr_FR\""));
            austin.get(MAIN);
            assertFalse(austin.body.contains("top.document.location.href"));
            // The system-company user sees the exception text in the page instead of the redirect.
            assertTrue(austin.body.contains("AustinException: Update failed: INSERT INTO sec_log_useractivity"));
        }
        finally
        {
            update("ALTER TABLE sec_log_useractivity_away RENAME TO sec_log_useractivity", new Object[0]);
        }
    }

    @Test
    public void headerHasTimeoutFontLookAndBookmark() throws Exception
    {
        // display_look=dark selects the dark look's style sheet, and the bookmark link keeps that
        // parameter, with its quotes escaped inside a script string.
        String page = admin().get(MAIN + "?display_look=dark");
        // max_inactive_interval=600 warns after 500 seconds, 100 seconds (1 minute) before the end
        assertTrue(page.contains("if (timeSinceLastPost >= 500000)"));
        assertTrue(page.contains("Your session will time out in 1 minutes."));
        assertTrue(page.contains("<td nowrap style=\"font-family:\u5b8b\u4f53-18030\" style="));
        assertTrue(page.contains("href=\"/css/looks/dark.css\""));
        assertTrue(page.contains("page_bookmark_mylinks_submenu_id = 'PAGE_OBJ_WPC_PROFILER_MAIN';"));
        assertTrue(page.contains("href=\\\"/ccd_profiler/wpc_profiler_main.jsp?display_look=dark\\\""));
    }
}
