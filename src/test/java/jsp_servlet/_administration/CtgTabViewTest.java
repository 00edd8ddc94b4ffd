/*
 * Tests the tab page of catalog views by sending GET requests as admin and checking fragments of
 * the rendered HTML and rows in the tab tables. The class setup merges four attribute groups,
 * catalog 1 and hierarchy 2, views 50 to 59 with their groups, and workflow 7 with step Review and
 * two step views. Each test uses its own view id, so tabs saved by one test do not show up in
 * another, whatever order they run in. The helpers build request URLs, read a tab's id out of its
 * edit link, and match a tab's row of groups in the rendered list.
 */
package jsp_servlet._administration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import jsp_servlet.PageTestBase;

/**
 * The catalog-view tab page over HTTP: each test works on a view of its own of the catalog Shoes
 * (attribute groups Basics 11, Prices 12, Sizes 13, Colors 14) or the hierarchy Departments.
 */
public class CtgTabViewTest extends PageTestBase
{
    private static final String PAGE = "/administration/ctg_tab_view.jsp";

    @BeforeClass
    public static void addCatalogs() throws Exception
    {
        String[] groups = { "Basics", "Prices", "Sizes", "Colors" };
        for (int i = 0; i < groups.length; i++)
        {
            update("MERGE INTO ctg_atg_attr_group KEY (atg_id) VALUES (?, 1, ?)", new Object[] { 11 + i, groups[i] });
        }
        update("MERGE INTO ctg_ctr_container KEY (ctr_id) VALUES (1, 1, 'CATALOG', ?)", new Object[] { "Shoes" });
        update("MERGE INTO ctg_ctr_container KEY (ctr_id) VALUES (2, 1, 'HIERARCHY', ?)", new Object[] { "Departments" });
        update("MERGE INTO ctg_cag_container_attr_group KEY (cag_container_id, cag_attr_group_id) VALUES (1, 11, FALSE, 1)", new Object[0]);
        update("MERGE INTO ctg_cag_container_attr_group KEY (cag_container_id, cag_attr_group_id) VALUES (1, 13, TRUE, 2)", new Object[0]);
        // View 56 belongs to container 2 (the hierarchy) and the other views to catalog 1. Each
        // group is stored with its position i in the view.
        for (int view = 50; view <= 59; view++)
        {
            update("MERGE INTO ctg_vew_view KEY (vew_id) VALUES (?, ?, ?)", new Object[] { view, view == 56 ? 2 : 1, "View " + view });
            // View 58 gets groups 13 and 14, view 57 gets 11 and 12, and every other view gets 11,
            // 12 and 13. For example, the new form of view 51 offers Basics, Prices and Sizes.
            int[] ids = view == 58 ? new int[] { 13, 14 } : view == 57 ? new int[] { 11, 12 } : new int[] { 11, 12, 13 };
            for (int i = 0; i < ids.length; i++)
            {
                update("MERGE INTO ctg_vag_view_attr_group KEY (vag_view_id, vag_attr_group_id) VALUES (?, ?, ?)", new Object[] { view, ids[i], i });
            }
        }
        update("MERGE INTO wfl_wfl_workflow KEY (wfl_id) VALUES (7, 1, ?)", new Object[] { "New shoe" });
        update("MERGE INTO wfl_stp_step KEY (stp_workflow_id, stp_name) VALUES (7, ?)", new Object[] { "Review" });
        // The Review step maps sub-view ITEM_EDIT index 0 to view 57 and ITEM_LOCATION index 2 to
        // view 58. The workflow test reaches these views through the step rather than through
        // ctg_view_id.
        update("MERGE INTO wfl_stv_step_view KEY (stv_workflow_id, stv_step_name, stv_sub_view, stv_index) VALUES (7, ?, 'ITEM_EDIT', 0, 57)", new Object[] { "Review" });
        update("MERGE INTO wfl_stv_step_view KEY (stv_workflow_id, stv_step_name, stv_sub_view, stv_index) VALUES (7, ?, 'ITEM_LOCATION', 2, 58)", new Object[] { "Review" });
    }

    private static String view(int view)
    {
        // Every helper request is for catalog 1 with sub-view 1, which the page titles as single
        // edit.
        return PAGE + "?container_id=1&container_type=CATALOG&ctg_view_id=" + view + "&ctg_sub_view_id=1";
    }

    /** Saves a new tab of the groups (ids joined with commas, as prepareForSubmit sends them). */
    private static String save(Browser b, int view, String name, String groups) throws Exception
    {
        // tab_id=-1 asks for a new tab. The group list is sent unencoded, and no tab_attr_order is
        // added, so the box counts as not ticked.
        return b.get(view(view) + "&doit=save&tab_id=-1&tab_name=" + name + "&selected_attribs=" + groups);
    }

    /** The id of the tab of that name in the list. */
    private static int tabId(String page, String name)
    {
        // The search looks for the end of the tab's link text, then takes the text between the
        // last "submitEdit2(" before it and that end. The 12 is the length of "submitEdit2(". For
        // example, "submitEdit2(42); return false'>Main</a>" gives 42. The name must be in the
        // list, or the substring call fails.
        int end = page.indexOf("); return false'>" + name + "</a>");
        return Integer.parseInt(page.substring(page.lastIndexOf("submitEdit2(", end) + 12, end));
    }

    /** True when the list has the tab with exactly these attribute groups, in this order. */
    private static boolean hasRow(String page, String name, String[] groups)
    {
        // The expected inner table alternates the cell class, starting with even at index 0. For
        // example, {"Sizes", "Basics"} gives an even Sizes cell and then an odd Basics cell.
        StringBuffer inner = new StringBuffer("<table class='tablebean_inner' >");
        for (int i = 0; i < groups.length; i++)
        {
            inner.append("<tr><td class='tablebean_").append(i % 2 == 0 ? "even" : "odd").append("' >").append(groups[i]).append("</td></tr>");
        }
        int at = indexOfTab(page, name);
        // The inner table must begin exactly at the first "<table" after the tab's link. A tab
        // that is absent gives false.
        return at >= 0 && page.startsWith(inner.append("</table>").toString(), page.indexOf("<table", at));
    }

    private static int indexOfTab(String page, String name)
    {
        // Uses the same link marker as tabId. Tests compare these positions to check the order of
        // the tabs in the list.
        return page.indexOf("); return false'>" + name + "</a>");
    }

    @Test
    public void listsTheTabsWithTheirGroups() throws Exception
    {
        Browser b = admin();
        b.get(view(50));
        assertTrue(b.body.contains("Tabs for single edit of catalog Shoes"));
        assertTrue(b.body.contains(">No tabs defined<"));
        // GB18030_enabled=on names its font in the page's charset
        assertTrue(b.body.contains("style=\"font-family:\u5b8b\u4f53-18030\""));
        save(b, 50, "Main", "12,11");
        b.get(view(50));
        assertFalse(b.body.contains(">No tabs defined<"));
        assertTrue(b.body.contains("Main</a></td><td class='tablebean_even' ><table class='tablebean_inner' ><tr><td class='tablebean_even' >Prices</td></tr><tr><td class='tablebean_odd' >Basics</td></tr></table>"));
        // These two requests send no container_type, and sub-views 2 and 3 still get the catalog
        // titles for multiple and location edit.
        b.get(PAGE + "?container_id=1&ctg_view_id=50&ctg_sub_view_id=2");
        assertTrue(b.body.contains("Tabs for multiple edit of catalog Shoes"));
        assertTrue(b.body.contains(">No tabs defined<"));
        b.get(PAGE + "?container_id=1&ctg_view_id=50&ctg_sub_view_id=3");
        assertTrue(b.body.contains("Tabs for location edit of catalog Shoes"));
    }

    @Test
    public void invalidViewOrContainerIsReported() throws Exception
    {
        Browser b = admin();
        // A negative id and a non-numeric id both give the same invalid-view message. Container 9
        // is never seeded.
        b.get(PAGE + "?container_id=1&ctg_view_id=-1");
        assertTrue(b.body.contains("Invalid view specified."));
        b.get(PAGE + "?container_id=1&ctg_view_id=abc");
        assertTrue(b.body.contains("Invalid view specified."));
        b.get(PAGE + "?container_id=9&ctg_view_id=50");
        assertTrue(b.body.contains("Invalid container specified."));
        // a hierarchy is not found as a catalog
        b.get(PAGE + "?container_id=2&container_type=CATALOG&ctg_view_id=56");
        assertTrue(b.body.contains("Invalid container specified."));
        // When the container is invalid, no tab list table is rendered after the message.
        assertFalse(b.body.contains("tablebean_title"));
    }

    @Test
    public void newFormThenSaveStoresTheTabWithItsGroupsInOrder() throws Exception
    {
        Browser b = admin();
        b.get(view(51) + "&doit=new");
        assertTrue(b.body.contains("<form method='post' name='submit_tab_form' action='/administration/ctg_tab_view.jsp' onsubmit='return prepareForSubmit();'>"));
        assertTrue(b.body.contains("<input type=hidden name=doit value='save'>"));
        assertTrue(b.body.contains("<input type=text class=form name='tab_name' value='' size=15>"));
        assertTrue(b.body.contains("<input type=checkbox name='tab_attr_order' value='SPEC_ORDER' checked>"));
        // The available list holds view 51's three groups in their view order. The selected list
        // starts empty, and the SPEC_ORDER box starts ticked.
        assertTrue(b.body.contains("<select name='availableList' multiple size=10><option value='11'>Basics</option><option value='12'>Prices</option><option value='13'>Sizes</option></select>"));
        assertTrue(b.body.contains("<select name='selectedList' multiple size=10></select>"));
        // the page's own script refuses an empty name
        assertTrue(b.body.contains("if (\"\" == formObj.tab_name.value)\r\n    {\r\n        showError('The tab name cannot be empty.');"));

        save(b, 51, "Main", "13,11");
        assertTrue(b.body.contains("The tab was saved."));
        assertTrue(hasRow(b.body, "Main", new String[] { "Sizes", "Basics" }));
        // One stored row per chosen group, so two rows for Sizes and Basics.
        assertEquals(2, queryInt("SELECT COUNT(*) FROM ctg_tpa_tabbed_pane_attr WHERE tpa_tab_id = ?", new Object[] { tabId(b.body, "Main") }));
        // without the box ticked the tab orders by its attribute groups
        assertEquals(1, queryInt("SELECT COUNT(*) FROM ctg_etp_entry_tabbed_pane WHERE etp_view_id = 51 AND etp_attr_order = ?", new Object[] { "ATTR_GROUP_ORDER" }));

        // Saving a second tab with a taken name is refused. The answer shows the new-tab form
        // again, and view 51 still has exactly one tab.
        save(b, 51, "Main", "12");
        assertTrue(b.body.contains("A tab already exists by this name."));
        assertTrue(b.body.contains("<input type=hidden name=doit value='save'>"));
        assertTrue(b.body.contains("name='submit_tab_form'"));
        assertEquals(1, queryInt("SELECT COUNT(*) FROM ctg_etp_entry_tabbed_pane WHERE etp_view_id = ?", new Object[] { 51 }));
    }

    @Test
    public void editFillsTheFormAndEditSaveRenamesAndRegroups() throws Exception
    {
        Browser b = admin();
        save(b, 52, "Main", "12,11");
        // Other is saved with SPEC_ORDER and Main without it, which is why Main's edit form shows
        // the box unticked.
        b.get(view(52) + "&doit=save&tab_id=-1&tab_name=Other&selected_attribs=13&tab_attr_order=SPEC_ORDER");
        int main = tabId(b.body, "Main");
        b.get(view(52) + "&doit=edit&tab_id=" + main);
        assertTrue(b.body.contains("<input type=hidden name=doit value='editSave'>"));
        assertTrue(b.body.contains("<input type=hidden name='tab_id' value='" + main + "'>"));
        assertTrue(b.body.contains("name='tab_name' value='Main'"));
        assertTrue(b.body.contains("<input type=checkbox name='tab_attr_order' value='SPEC_ORDER'>"));
        // Groups already on the tab are missing from the available list and appear in the selected
        // list in their saved order, Prices before Basics.
        assertTrue(b.body.contains("<select name='availableList' multiple size=10><option value='13'>Sizes</option></select>"));
        assertTrue(b.body.contains("<select name='selectedList' multiple size=10><option value='12'>Prices</option><option value='11'>Basics</option></select>"));

        // its own name is allowed
        b.get(view(52) + "&doit=editSave&tab_id=" + main + "&tab_name=Main&selected_attribs=11");
        assertTrue(b.body.contains("The tab was saved."));
        assertTrue(hasRow(b.body, "Main", new String[] { "Basics" }));
        // another tab's name is not
        b.get(view(52) + "&doit=editSave&tab_id=" + main + "&tab_name=Other&selected_attribs=11");
        assertTrue(b.body.contains("A tab already exists by this name."));
        // Renaming keeps the tab id, as checked two lines below, so an edit updates the tab rather
        // than adding a new one.
        b.get(view(52) + "&doit=editSave&tab_id=" + main + "&tab_name=Renamed&selected_attribs=13,12");
        assertTrue(hasRow(b.body, "Renamed", new String[] { "Sizes", "Prices" }));
        assertEquals(main, tabId(b.body, "Renamed"));
        assertFalse(b.body.contains(">Main</a>"));
    }

    @Test
    public void deleteRemovesTheTab() throws Exception
    {
        Browser b = admin();
        save(b, 53, "Main", "11");
        save(b, 53, "Other", "12");
        // Only Main used group 11, so after the delete no tab of view 53 has a row for group 11
        // any more.
        b.get(view(53) + "&doit=delete&tab_id=" + tabId(b.body, "Main"));
        assertTrue(b.body.contains("The tab was deleted."));
        assertFalse(b.body.contains(">Main</a>"));
        assertTrue(b.body.contains(">Other</a>"));
        assertEquals(0, queryInt("SELECT COUNT(*) FROM ctg_tpa_tabbed_pane_attr WHERE tpa_attr_group_id = 11 AND tpa_tab_id IN"
                + " (SELECT etp_tab_id FROM ctg_etp_entry_tabbed_pane WHERE etp_view_id = ?)", new Object[] { 53 }));
        // An unknown tab id gives an error, and the list with the remaining tab is still rendered.
        b.get(view(53) + "&doit=delete&tab_id=99999");
        assertTrue(b.body.contains("Error deleting the tab: tab not found."));
        assertTrue(b.body.contains(">Other</a>"));
    }

    @Test
    public void upAndDownReorderTheTabs() throws Exception
    {
        Browser b = admin();
        // With a single tab, the list shows edit and delete links but no up link.
        save(b, 54, "First", "11");
        assertTrue(b.body.contains("submitEdit(); return false"));
        assertTrue(b.body.contains("submitDelete(); return false"));
        assertFalse(b.body.contains("submitUpDown(\"up\"); return false"));
        save(b, 54, "Second", "12");
        assertTrue(b.body.contains("submitUpDown(\"up\"); return false"));
        assertTrue(b.body.contains("submitUpDown(\"down\"); return false"));

        // Moving the first tab down swaps it with the second in the rendered list.
        b.get(view(54) + "&doit=down&tab_id=" + tabId(b.body, "First"));
        assertTrue(b.body.contains("The tabs were reordered."));
        assertTrue(indexOfTab(b.body, "Second") < indexOfTab(b.body, "First"));
        b.get(view(54) + "&doit=up&tab_id=" + tabId(b.body, "First"));
        assertTrue(indexOfTab(b.body, "First") < indexOfTab(b.body, "Second"));
        // the first tab cannot go further up
        b.get(view(54) + "&doit=up&tab_id=" + tabId(b.body, "First"));
        assertTrue(indexOfTab(b.body, "First") < indexOfTab(b.body, "Second"));
        // An unknown tab id gives an error here as well.
        b.get(view(54) + "&doit=down&tab_id=99999");
        assertTrue(b.body.contains("Error reordering the tabs: tab not found."));

        // No test saves tabs on view 55, so its list offers only the new-tab link.
        b.get(view(55));
        assertFalse(b.body.contains("submitEdit(); return false"));
        assertTrue(b.body.contains("submitNew(); return false"));
    }

    @Test
    public void twoSessionsWorkOnTheStoredTabs() throws Exception
    {
        // Two admin logins give two separate sessions. a loads the list before b saves a tab, and
        // a's next save shows b's tab before its own, so each answer is built from the stored tabs
        // rather than from a copy held in the session.
        Browser a = admin();
        Browser b = admin();
        a.get(view(59));
        save(b, 59, "FromB", "11");
        save(a, 59, "FromA", "12");
        assertTrue(indexOfTab(a.body, "FromB") < indexOfTab(a.body, "FromA"));
        save(a, 59, "FromB", "13");
        assertTrue(a.body.contains("A tab already exists by this name."));
        a.get(view(59) + "&doit=up&tab_id=" + tabId(a.body, "FromA"));
        assertTrue(indexOfTab(a.body, "FromA") < indexOfTab(a.body, "FromB"));
        // b deletes FromA using the id from a's page. a's later move of FromB still succeeds, and
        // FromA no longer appears in a's list.
        b.get(view(59) + "&doit=delete&tab_id=" + tabId(a.body, "FromA"));
        a.get(view(59) + "&doit=down&tab_id=" + tabId(a.body, "FromB"));
        assertTrue(a.body.contains("The tabs were reordered."));
        assertTrue(hasRow(a.body, "FromB", new String[] { "Basics" }));
        assertFalse(a.body.contains(">FromA</a>"));
    }

    @Test
    public void hierarchyViewHasTheHierarchyTitles() throws Exception
    {
        Browser b = admin();
        // Sub-views 4 and 5 give the hierarchy titles. The save request has no tab_id and still
        // creates a tab, stored with container type HIERARCHY for container 2.
        b.get(PAGE + "?container_id=2&container_type=HIERARCHY&ctg_view_id=56&ctg_sub_view_id=4");
        assertTrue(b.body.contains("Tabs for single edit of hierarchy Departments"));
        b.get(PAGE + "?container_id=2&container_type=HIERARCHY&ctg_view_id=56&ctg_sub_view_id=5&doit=save&tab_name=Main&selected_attribs=14");
        assertTrue(b.body.contains("Tabs for multiple edit of hierarchy Departments"));
        assertTrue(hasRow(b.body, "Main", new String[] { "Colors" }));
        assertEquals(1, queryInt("SELECT COUNT(*) FROM ctg_etp_entry_tabbed_pane WHERE etp_container_type = ? AND etp_container_id = 2", new Object[] { "HIERARCHY" }));
    }

    @Test
    public void workflowContextUsesTheStepViewsAndKeepsTheWorkflow() throws Exception
    {
        Browser b = admin();
        // ctg_view_id=-1 together with a workflow and step makes the page take the view from the
        // step. Sub-view 1 resolves to ITEM_EDIT index 0, which is view 57, and the saved tab is
        // stored under view 57.
        String step = PAGE + "?container_id=1&wfl_id=7&wfl_step_name=Review&ctg_view_id=-1&ctg_sub_view_id=";
        b.get(step + "1&doit=save&tab_name=Review&selected_attribs=12");
        assertTrue(b.body.contains("The tab was saved."));
        assertEquals(1, queryInt("SELECT COUNT(*) FROM ctg_etp_entry_tabbed_pane WHERE etp_view_id = ?", new Object[] { 57 }));
        b.get(step + "1&doit=new");
        // The new-tab form carries the workflow id, name and step as hidden fields, and lists view
        // 57's groups 11 and 12.
        assertTrue(b.body.contains("<input type=hidden name=wfl_id value='7'>"));
        assertTrue(b.body.contains("<input type=hidden name=wfl_name value='New shoe'>"));
        assertTrue(b.body.contains("<input type=hidden name=wfl_step_name value='Review'>"));
        assertTrue(b.body.contains("<option value='11'>Basics</option><option value='12'>Prices</option></select>"));

        // a location sub-view is looked up by its index in the step's views
        b.get(step + "3&ctg_sub_view_id_value=2&doit=new");
        assertTrue(b.body.contains("<option value='14'>Colors</option><option value='13'>Sizes</option></select>"));
        // without a step view of that index the view manager is asked for the view of the id
        b.get(PAGE + "?container_id=1&wfl_id=7&wfl_step_name=Review&ctg_view_id=57&ctg_sub_view_id=3&ctg_sub_view_id_value=5&doit=new");
        assertTrue(b.body.contains("<option value='11'>Basics</option><option value='12'>Prices</option></select>"));

        // the workflow is kept in the session
        b.get(PAGE + "?container_id=1&wfl_id=8&wfl_step_name=Review&ctg_view_id=-1&ctg_sub_view_id=1&doit=new");
        assertTrue(b.body.contains("<input type=hidden name=wfl_id value='7'>"));
    }
}
