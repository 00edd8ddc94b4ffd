/*
 * Reads and writes the attribute groups shown on a tab, each row keyed by company and tab id and
 * placed by tpa_order. getByTabId returns the groups in that order, deleteByTabId removes all of a
 * tab's groups, and insert stores one group at the order the caller gives.
 */
package com.ibm.ccd.common.gendb;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * The table ctg_tpa_tabbed_pane_attr: the attribute groups of each tab, in their order.
 */
public class GenCtgTpaTabbedPaneAttrTable
{
    /** The attribute groups of the tab, in order. */
    public static GenCtgTpaTabbedPaneAttr[] getByTabId(AustinContext ctx, int companyId, int tabId) throws AustinException
    {
        // Sorted by tpa_order, so the array index matches the display order.
        ArrayList rows = ctx.getDBContext().query("SELECT tpa_attr_group_id FROM ctg_tpa_tabbed_pane_attr"
                + " WHERE tpa_company_id = ? AND tpa_tab_id = ? ORDER BY tpa_order",
                new Object[] { new Integer(companyId), new Integer(tabId) });
        // An empty array when the tab has no groups.
        GenCtgTpaTabbedPaneAttr[] groups = new GenCtgTpaTabbedPaneAttr[rows.size()];
        for (int i = 0; i < groups.length; i++)
        {
            groups[i] = new GenCtgTpaTabbedPaneAttr(((Integer) ((Object[]) rows.get(i))[0]).intValue());
        }
        return groups;
    }

    public static void deleteByTabId(AustinContext ctx, int companyId, int tabId) throws AustinException
    {
        // Deletes every group of the tab within the company.
        ctx.getDBContext().update("DELETE FROM ctg_tpa_tabbed_pane_attr WHERE tpa_company_id = ? AND tpa_tab_id = ?",
                                  new Object[] { new Integer(companyId), new Integer(tabId) });
    }

    /** Stores the attribute group at that place of the tab's order. */
    public static void insert(AustinContext ctx, int companyId, int tabId, GenCtgTpaTabbedPaneAttr group, int order)
            throws AustinException
    {
        // The order is stored as given; no check keeps it unique, and the key update returns is
        // ignored.
        ctx.getDBContext().update("INSERT INTO ctg_tpa_tabbed_pane_attr (tpa_company_id, tpa_tab_id, tpa_attr_group_id, tpa_order)"
                + " VALUES (?, ?, ?, ?)", new Object[] { new Integer(companyId), new Integer(tabId),
                new Integer(group.getAttrGroupId()), new Integer(order) });
    }
}
