package com.ibm.ccd.common.context;

import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A look of the user interface: its style sheet is /css/looks/&lt;name&gt;.css and its parts
 * carry CSS classes of its name.
 */
public class Look
{
    private final String name;

    public Look(String name)
    {
        this.name = StringUtils.escapeForHTML(name);
    }

    public String getStyleSheet()
    {
        return "<link rel=stylesheet type=\"text/css\" href=\"/css/looks/" + name + ".css\">";
    }

    /** Opens a titled section of the page. */
    public String startParagraph(int subMenu, String title, int width)
    {
        String w = width > 0 ? " width=" + width : " width='100%'";
        return "<table class='" + name + "_paragraph'" + w + "><tr><th class='" + name + "_title'>" + title
                + "</th></tr><tr><td>";
    }

    public String endParagraph()
    {
        return "</td></tr></table>";
    }

    /** The last row of the page. */
    public String displayBottomRow(int subMenu)
    {
        return "<div class='" + name + "_bottomrow' id='bottomrow_" + subMenu + "'></div>";
    }

    /** The bar that holds the page's buttons; the button list itself follows it. */
    public String getScroller(int subMenu, ButtonList buttons)
    {
        return "<div class='" + name + "_scroller' id='scroller_" + subMenu + "'></div>";
    }
}
