/*
 * Builds the breadcrumb separator tag from the scheme name; for example, a scheme named blue gives
 * /images/blue/separator.gif.
 */
package com.ibm.ccd.common.menu;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;

/**
 * A menu's color scheme; its images sit in /images/&lt;scheme&gt;/.
 */
public class ColorScheme implements IColorScheme
{
    private final String name;

    public ColorScheme(String name)
    {
        this.name = name;
    }

    public String getSeparatorImgTag(AustinContext ctx)
    {
        // The alt text > shows when the image does not.
        return "<img src='/images/" + name + "/separator.gif' alt='&gt;' border=0>";
    }
}
