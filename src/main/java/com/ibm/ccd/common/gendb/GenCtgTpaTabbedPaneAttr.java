package com.ibm.ccd.common.gendb;

/**
 * A row of ctg_tpa_tabbed_pane_attr: an attribute group shown on a tab.
 */
public class GenCtgTpaTabbedPaneAttr
{
    private final int attrGroupId;

    public GenCtgTpaTabbedPaneAttr(int attrGroupId)
    {
        this.attrGroupId = attrGroupId;
    }

    public int getAttrGroupId()
    {
        return attrGroupId;
    }
}
