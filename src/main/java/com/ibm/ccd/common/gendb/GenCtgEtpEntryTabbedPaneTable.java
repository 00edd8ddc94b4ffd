/*
 * Reads and writes the tabs of one catalog view's sub-view, identified by company, view, sub-view,
 * container type and container id. The three methods share one WHERE clause and one parameter
 * builder, so those five values are bound in the same order everywhere. getByViewIdContainerTypeId
 * returns the tabs sorted by etp_order, deleteByViewIdContainerTypeId removes them, and insert
 * adds one tab at a given order.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;
import java.util.Arrays;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * The table ctg_etp_entry_tabbed_pane: the tabs of each view's sub-view, in their order.
 */
public class GenCtgEtpEntryTabbedPaneTable
{
    /**
     * Five placeholders, filled in this order by viewParams.
     */
    private static final String VIEW = " WHERE etp_company_id = ? AND etp_view_id = ? AND etp_sub_view_id = ?"
            + " AND etp_container_type = ? AND etp_container_id = ?";

    private static Object[] viewParams(int companyId, int viewId, int subViewId, String containerType, int containerId)
    {
        return new Object[] { new Integer(companyId), new Integer(viewId), new Integer(subViewId), containerType, new Integer(containerId) };
    }

    /** The tabs of the sub-view, in tab order. */
    public static GenCtgEtpEntryTabbedPane[] getByViewIdContainerTypeId(AustinContext ctx, int companyId, int viewId,
            int subViewId, String containerType, int containerId) throws AustinException
    {
        // Tabs come back sorted by their stored etp_order.
        ArrayList rows = ctx.getDBContext().query("SELECT etp_tab_id, etp_tab_name, etp_attr_order FROM ctg_etp_entry_tabbed_pane"
                + VIEW + " ORDER BY etp_order", viewParams(companyId, viewId, subViewId, containerType, containerId));
        // An empty array when the sub-view has no tabs.
        GenCtgEtpEntryTabbedPane[] tabs = new GenCtgEtpEntryTabbedPane[rows.size()];
        for (int i = 0; i < tabs.length; i++)
        {
            Object[] row = (Object[]) rows.get(i);
            // Columns are read in the SELECT's order: id, name, attribute order.
            tabs[i] = new GenCtgEtpEntryTabbedPane(((Integer) row[0]).intValue(), (String) row[1], (String) row[2]);
        }
        return tabs;
    }

    /** Removes the tabs of the sub-view. */
    public static void deleteByViewIdContainerTypeId(AustinContext ctx, int companyId, int viewId, int subViewId,
            String containerType, int containerId) throws AustinException
    {
        // Removes only this table's rows; a tab's attribute groups are in ctg_tpa_tabbed_pane_attr
        // and are removed through GenCtgTpaTabbedPaneAttrTable.deleteByTabId.
        ctx.getDBContext().update("DELETE FROM ctg_etp_entry_tabbed_pane" + VIEW,
                viewParams(companyId, viewId, subViewId, containerType, containerId));
    }

    /**
     * Stores the tab at that place of the sub-view's order; a tab id below 0 gets a new id.
     * Returns the tab's id.
     */
    public static int insert(AustinContext ctx, int companyId, int viewId, int subViewId, String containerType,
            int containerId, GenCtgEtpEntryTabbedPane tab, int order) throws AustinException
    {
        // Values follow the column list below; the ArrayList lets the tab id be appended when it
        // is kept.
        ArrayList params = new ArrayList(Arrays.asList(new Object[] { new Integer(companyId), new Integer(viewId),
                new Integer(subViewId), containerType, new Integer(containerId), tab.getTabName(), new Integer(order),
                tab.getTabAttrOrder() }));
        String sql = "INSERT INTO ctg_etp_entry_tabbed_pane (etp_company_id, etp_view_id, etp_sub_view_id, etp_container_type,"
                + " etp_container_id, etp_tab_name, etp_order, etp_attr_order";
        if (tab.getTabId() < 0)
        {
            // The database gives the id, and update returns that generated key, or -1 when none
            // was generated.
            return ctx.getDBContext().update(sql + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?)", params.toArray());
        }
        // Appended last to match etp_tab_id at the end of the column list.
        params.add(new Integer(tab.getTabId()));
        ctx.getDBContext().update(sql + ", etp_tab_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", params.toArray());
        // The caller's id is returned, not update's result.
        return tab.getTabId();
    }
}
