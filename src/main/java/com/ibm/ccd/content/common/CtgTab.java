package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.TabAttrOrderEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;

/**
 * A tab of a view: its name, how it orders its attributes, and its attribute groups in order.
 * Changes are stored by the view's tabsToDB.
 */
public class CtgTab
{
    private final AustinContext ctx;
    private final ICtgView view;
    private int tabId = -1;
    private String tabName;
    private TabAttrOrderEnum tabAttrOrder = TabAttrOrderEnum.SPEC_ORDER_ENUM;
    private int[] attrGroupIds = new int[0];

    /** A new tab of the view; it has no id until the view's tabs are stored. */
    public CtgTab(AustinContext ctx, String name, ICtgView view)
    {
        this.ctx = ctx;
        this.tabName = name;
        this.view = view;
    }

    public int getTabId()
    {
        return tabId;
    }

    void setTabId(int tabId)
    {
        this.tabId = tabId;
    }

    public String getTabName()
    {
        return tabName;
    }

    public void setTabName(String name)
    {
        tabName = name;
    }

    public TabAttrOrderEnum getTabAttrOrder()
    {
        return tabAttrOrder;
    }

    public void setTabAttrOrder(TabAttrOrderEnum order)
    {
        tabAttrOrder = order;
    }

    int[] getAttrGroupIds()
    {
        return attrGroupIds;
    }

    void setAttrGroupIds(int[] ids)
    {
        attrGroupIds = ids;
    }

    /** The tab's attribute groups, as a list of their ids in order ("12", "15"...). */
    public void setOrderedAttrGroupList(ArrayList ids)
    {
        int[] groups = new int[ids.size()];
        for (int i = 0; i < groups.length; i++)
        {
            groups[i] = Integer.parseInt(((String) ids.get(i)).trim());
        }
        attrGroupIds = groups;
    }

    /** The names of the tab's attribute groups, in order. */
    public List getSelectedAttrGroupsSet() throws AustinException
    {
        return new AttrGroupDataGatherer(ctx).getNamesByIds(attrGroupIds);
    }

    public void deleteTab()
    {
        view.removeCtgTab(this);
    }

    public void moveTabUp()
    {
        view.moveCtgTab(this, -1);
    }

    public void moveTabDown()
    {
        view.moveCtgTab(this, 1);
    }
}
