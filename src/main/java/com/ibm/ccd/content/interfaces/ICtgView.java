package com.ibm.ccd.content.interfaces;

import java.util.HashMap;

import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.common.CtgTab;

/**
 * A sub-view of a catalog or hierarchy view: its attribute groups and its tabs.
 */
public interface ICtgView
{
    /** The tab of that name, or null. */
    CtgTab getTabByName(String name);

    /** The tab of that id, or null. */
    CtgTab getTabById(int id);

    /** Adds the tab after the others. */
    void addCtgTab(CtgTab tab);

    /** Removes the tab. */
    void removeCtgTab(CtgTab tab);

    /** Moves the tab by the offset in the tab order, when there is a tab there. */
    void moveCtgTab(CtgTab tab, int offset);

    /** Writes the tabs, their order and their attribute groups. */
    void tabsToDB() throws AustinException;

    /** The view's nodes: a ViewNodeHolder for each attribute group, with its place in the view. */
    HashMap getHmHolderToValue();

    /** The ids of the view's attribute groups, in order. */
    int[] getListofAttrGroupIds();
}
