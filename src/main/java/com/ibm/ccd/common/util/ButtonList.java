package com.ibm.ccd.common.util;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.selectBeans.BackLink;

/**
 * A row of buttons, shown in the order they were added.
 */
public class ButtonList
{
    private final ArrayList buttons = new ArrayList();

    public void addButton(String button)
    {
        buttons.add(button);
    }

    /** Adds the button that goes back to the page the user came from. */
    public void addButton(AustinContext ctx, BackLink backLink)
    {
        addButton(backLink.getButton());
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer("<table class='buttonlist'><tr>");
        for (int i = 0; i < buttons.size(); i++)
        {
            sb.append("<td>").append(buttons.get(i)).append("</td>");
        }
        return sb.append("</tr></table>").toString();
    }
}
