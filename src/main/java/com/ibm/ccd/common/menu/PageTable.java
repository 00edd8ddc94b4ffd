package com.ibm.ccd.common.menu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The page objects and menus of pages.txt: for each page its URL, id string, title, menu and
 * flags; for each menu its parent, main page and color scheme.
 */
public class PageTable
{
    private static HashMap pages = null;
    private static HashMap menus = null;

    private static synchronized void load()
    {
        if (pages != null)
        {
            return;
        }
        HashMap p = new HashMap();
        HashMap m = new HashMap();
        try
        {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    PageTable.class.getResourceAsStream("/pages.txt"), "UTF-8"));
            for (String line = in.readLine(); line != null; line = in.readLine())
            {
                String[] f = line.split("\\|", -1);
                if (line.startsWith("menu|"))
                {
                    m.put(f[1], new TopMenu2(f[1], f[2], f[3], f[4]));
                }
                else if (!line.startsWith("#") && f.length > 1)
                {
                    p.put(new Integer(ResourceList.class.getField(f[0]).getInt(null)), f);
                }
            }
            in.close();
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot read pages.txt: " + e);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("pages.txt names an unknown page: " + e);
        }
        menus = m;
        pages = p;
    }

    /** { constant, URL, page id, title, menu, flags } of the page object. */
    public static String[] getPage(int pageObject)
    {
        load();
        String[] page = (String[]) pages.get(new Integer(pageObject));
        if (page == null)
        {
            throw new IllegalArgumentException("Unknown page object " + pageObject);
        }
        return page;
    }

    /** The menu of that name, or null when there is none. */
    public static TopMenu2 getMenu(String name)
    {
        load();
        return (TopMenu2) menus.get(name);
    }
}
