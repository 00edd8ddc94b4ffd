/*
 * Loads one sub-view of a stored view: the constructor reads the view's attribute group ids in
 * their stored order, then the sub-view's tabs through readTabs. Tabs are CtgTab objects that hold
 * this view, so their delete and move calls change this object's tab list. That list stays in
 * memory until tabsToDB replaces the stored tabs with it. CtgViewMgr calls readTabs on a cached
 * view each time it is found, which throws away unsaved changes, so tab edits must be stored
 * before the view is looked up again.
 */
package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.TabAttrOrderEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgEtpEntryTabbedPane;
import com.ibm.ccd.common.gendb.GenCtgEtpEntryTabbedPaneTable;
import com.ibm.ccd.common.gendb.GenCtgTpaTabbedPaneAttr;
import com.ibm.ccd.common.gendb.GenCtgTpaTabbedPaneAttrTable;
import com.ibm.ccd.content.interfaces.ICtgView;

/**
 * A sub-view of a view of ctg_vew_view, with the view's attribute groups
 * (ctg_vag_view_attr_group) and the sub-view's tabs.
 */
public class CtgView implements ICtgView
{
    private final AustinContext ctx;
    private final int viewId;
    private final String containerType;
    private final int containerId;
    private final int subView;
    private final int[] attrGroupIds;
    private final ArrayList tabs = new ArrayList();

    CtgView(AustinContext ctx, int viewId, String containerType, int containerId, CtgSubView subView) throws AustinException
    {
        this.ctx = ctx;
        this.viewId = viewId;
        this.containerType = containerType;
        this.containerId = containerId;
        // Only the screen number of the sub-view is kept; stored tabs are found by it together
        // with the view and the container.
        this.subView = subView.viewEnum.num;
        // Ordered by vag_order, so index i of attrGroupIds is the group's place in the view, which
        // getHmHolderToValue hands out.
        ArrayList rows = ctx.getDBContext().query("SELECT vag_attr_group_id FROM ctg_vag_view_attr_group"
                + " WHERE vag_view_id = ? ORDER BY vag_order", new Object[] { new Integer(viewId) });
        attrGroupIds = new int[rows.size()];
        for (int i = 0; i < attrGroupIds.length; i++)
        {
            attrGroupIds[i] = ((Integer) ((Object[]) rows.get(i))[0]).intValue();
        }
        readTabs();
    }

    /** Takes the sub-view's tabs as they are stored now, whichever session stored them. */
    void readTabs() throws AustinException
    {
        // Cleared first, so a re-read replaces the list instead of adding to it.
        tabs.clear();
        GenCtgEtpEntryTabbedPane[] panes = GenCtgEtpEntryTabbedPaneTable.getByViewIdContainerTypeId(ctx,
                ctx.getCompanyId(), viewId, subView, containerType, containerId);
        for (int i = 0; i < panes.length; i++)
        {
            CtgTab tab = new CtgTab(ctx, panes[i].getTabName(), this);
            tab.setTabId(panes[i].getTabId());
            tab.setTabAttrOrder(TabAttrOrderEnum.getEnumFromDbName(panes[i].getTabAttrOrder()));
            GenCtgTpaTabbedPaneAttr[] groups = GenCtgTpaTabbedPaneAttrTable.getByTabId(ctx, ctx.getCompanyId(), panes[i].getTabId());
            int[] ids = new int[groups.length];
            for (int j = 0; j < ids.length; j++)
            {
                ids[j] = groups[j].getAttrGroupId();
            }
            tab.setAttrGroupIds(ids);
            tabs.add(tab);
        }
    }

    public CtgTab getTabByName(String name)
    {
        // The first tab in order whose name matches wins, so with duplicate names the later ones
        // are not found here.
        for (int i = 0; i < tabs.size(); i++)
        {
            if (((CtgTab) tabs.get(i)).getTabName().equals(name))
            {
                return (CtgTab) tabs.get(i);
            }
        }
        return null;
    }

    public CtgTab getTabById(int id)
    {
        for (int i = 0; i < tabs.size(); i++)
        {
            // A new tab keeps id -1 until tabsToDB, so an id of -1 matches the first unsaved tab.
            if (((CtgTab) tabs.get(i)).getTabId() == id)
            {
                return (CtgTab) tabs.get(i);
            }
        }
        return null;
    }

    public void addCtgTab(CtgTab tab)
    {
        tabs.add(tab);
    }

    public void removeCtgTab(CtgTab tab)
    {
        tabs.remove(tab);
    }

    public void moveCtgTab(CtgTab tab, int offset)
    {
        int from = tabs.indexOf(tab);
        int to = from + offset;
        // Swaps the tab with its neighbour: with tabs A, B, C, moving C by -1 gives from 2, to 1
        // and A, C, B. Moving A by -1 gives to -1 and changes nothing, as does a tab not in the
        // list (from -1).
        if (from >= 0 && to >= 0 && to < tabs.size())
        {
            tabs.set(from, tabs.get(to));
            tabs.set(to, tab);
        }
    }

    /** Replaces the sub-view's stored tabs with these, in this order. */
    public void tabsToDB() throws AustinException
    {
        int companyId = ctx.getCompanyId();
        // The old rows are read before anything is deleted, because their tab ids are needed to
        // delete each tab's attribute group rows.
        GenCtgEtpEntryTabbedPane[] old = GenCtgEtpEntryTabbedPaneTable.getByViewIdContainerTypeId(ctx, companyId, viewId,
                subView, containerType, containerId);
        for (int i = 0; i < old.length; i++)
        {
            GenCtgTpaTabbedPaneAttrTable.deleteByTabId(ctx, companyId, old[i].getTabId());
        }
        GenCtgEtpEntryTabbedPaneTable.deleteByViewIdContainerTypeId(ctx, companyId, viewId, subView, containerType, containerId);
        // With no tabs nothing is written, and the sub-view ends with no stored tabs.
        for (int i = 0; i < tabs.size(); i++)
        {
            CtgTab tab = (CtgTab) tabs.get(i);
            // Each tab is stored with its list position i as its order and takes the id that
            // insert returns, so the group rows below are written under that id, each with its
            // place j.
            tab.setTabId(GenCtgEtpEntryTabbedPaneTable.insert(ctx, companyId, viewId, subView, containerType, containerId,
                    new GenCtgEtpEntryTabbedPane(tab.getTabId(), tab.getTabName(), tab.getTabAttrOrder().db), i));
            int[] groups = tab.getAttrGroupIds();
            for (int j = 0; j < groups.length; j++)
            {
                GenCtgTpaTabbedPaneAttrTable.insert(ctx, companyId, tab.getTabId(), new GenCtgTpaTabbedPaneAttr(groups[j]), j);
            }
        }
    }

    public HashMap getHmHolderToValue()
    {
        HashMap holders = new HashMap();
        for (int i = 0; i < attrGroupIds.length; i++)
        {
            // The value is the group's index in the view's order; the third group maps to 2.
            holders.put(new ViewNodeHolder(attrGroupIds[i]), new Integer(i));
        }
        return holders;
    }

    public int[] getListofAttrGroupIds()
    {
        // The field itself is returned, so a change to the array changes this view's ids.
        return attrGroupIds;
    }
}
