package com.ibm.ccd.common.gendb;

/**
 * A row of ctg_etp_entry_tabbed_pane: a tab of a view's sub-view, at its place in the tab order.
 */
public class GenCtgEtpEntryTabbedPane
{
    public static final GenCtgEtpEntryTabbedPane[] EMPTY_ARRAY = new GenCtgEtpEntryTabbedPane[0];

    private final int tabId;
    private final String tabName;
    private final String tabAttrOrder;

    public GenCtgEtpEntryTabbedPane(int tabId, String tabName, String tabAttrOrder)
    {
        this.tabId = tabId;
        this.tabName = tabName;
        this.tabAttrOrder = tabAttrOrder;
    }

    public int getTabId()
    {
        return tabId;
    }

    public String getTabName()
    {
        return tabName;
    }

    /** The db name of the tab's TabAttrOrderEnum. */
    public String getTabAttrOrder()
    {
        return tabAttrOrder;
    }
}
