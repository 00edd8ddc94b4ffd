package com.ibm.ccd.common.jspTools;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;

/**
 * Fonts, buttons and result boxes of the pages.
 */
public class UtilBean
{
    /** The font of the page head. */
    public static String getHeadFont()
    {
        return "<style type=\"text/css\">head, title { font-family: Arial, Helvetica, sans-serif; }</style>";
    }

    /** The font of the page body, right-aligned for a bidi locale. */
    public static String getAppFont(AustinContext ctx)
    {
        String align = LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "right" : "left";
        return "<style type=\"text/css\">body, td { font-family: Arial, Helvetica, sans-serif; font-size: 9pt; text-align: "
                + align + "; }</style>";
    }

    /** Where the toolbar docks: at the side the text starts from. */
    public static String getToolbarPos(AustinContext ctx)
    {
        String side = LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()) ? "right" : "left";
        return "<script>var toolbarPos = '" + side + "';</script>";
    }

    /**
     * A button that runs the script js: an image button when isImage (image is its path), else a
     * link with the label.
     */
    public static String getSubmitButtonJS(AustinContext ctx, String imageOrLabel, String js, boolean isImage, String alt)
    {
        String face = isImage ? "<img src='" + imageOrLabel + "' alt='" + StringUtils.escapeForHTML(alt) + "' border=0>" : imageOrLabel;
        return "<a href='#' " + js + ">" + face + "</a>";
    }

    /** A button that submits the form through its onsubmit check. */
    public static String getSubmitButton(AustinContext ctx, String image, String formName, boolean isImage, String alt)
    {
        String js = "onclick=\"var f = document.forms['" + formName + "']; if (!f.onsubmit || f.onsubmit()) f.submit(); return false;\"";
        return getSubmitButtonJS(ctx, image, js, isImage, alt);
    }

    public static String showResult(AustinContext ctx, String message)
    {
        return "<p class='result'><b>" + message + "</b></p>";
    }

    public static String showError(AustinContext ctx, String message)
    {
        return "<div class='error'><pre><font color='red'>" + message + "</font></pre></div>";
    }
}
