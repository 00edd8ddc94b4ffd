package com.ibm.ccd.common.context;

import java.util.HashMap;

import com.ibm.ccd.common.menu.ColorScheme;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;

/**
 * The session's screen state: its look, current sub-menu, and the URL a page forwards to at its
 * end.
 */
public class GUIContext
{
    private String jspForwardURL = null;
    private final HashMap jspForwardParams = new HashMap();
    private int currentSubMenu;
    private Look look = new Look("default");

    public void setJSPForwardURL(String url)
    {
        jspForwardURL = url;
    }

    public String getJSPForwardURL()
    {
        return jspForwardURL;
    }

    public boolean isJSPForwardSet()
    {
        return jspForwardURL != null;
    }

    public HashMap getJSPForwardParams()
    {
        return jspForwardParams;
    }

    public void setCurrentSubMenu(int subMenu)
    {
        currentSubMenu = subMenu;
    }

    /** Makes the look of that name the session's look. */
    public void buildLook(String name)
    {
        look = new Look(name);
    }

    public Look getLook()
    {
        return look;
    }

    public IColorScheme getColorScheme(String name)
    {
        return new ColorScheme(name);
    }
}
