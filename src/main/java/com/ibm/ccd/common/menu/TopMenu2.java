package com.ibm.ccd.common.menu;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.locale.ResourceList;

/**
 * A menu of the navigation tree; the breadcrumb walks from a page's menu up to the top.
 */
public class TopMenu2
{
    private final String name;
    private final String parentName;
    private final String mainPage;
    private final String colorSchemeName;

    TopMenu2(String name, String parentName, String mainPage, String colorSchemeName)
    {
        this.name = name;
        this.parentName = parentName;
        this.mainPage = mainPage;
        this.colorSchemeName = colorSchemeName;
    }

    public String getName()
    {
        return name;
    }

    public String getColorSchemeName()
    {
        return colorSchemeName;
    }

    /** The menu above this one, or null at the top. */
    public TopMenu2 getParentMenu()
    {
        return PageTable.getMenu(parentName);
    }

    public int getMainPageId()
    {
        try
        {
            return ResourceList.class.getField(mainPage).getInt(null);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Menu " + name + " names an unknown page " + mainPage);
        }
    }

    public String getMainPageName(AustinContext ctx)
    {
        return ctx.getPageTitle(getMainPageId());
    }
}
