/*
 * Renders an HTML text input of class form, with its name, an HTML-escaped value and a display
 * width in characters.
 */
package com.ibm.ccd.common.web.webobjects.controls;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A text field.
 */
public class TextInputCtrl
{
    private final String name;
    private final String value;
    private final int size;

    public TextInputCtrl(AustinContext ctx, String name, String value, int size)
    {
        this.name = name;
        this.value = value;
        this.size = size;
    }

    public String toString()
    {
        // A null value is written as an empty value attribute.
        return "<input type=text class=form name='" + name + "' value='" + StringUtils.escapeForHTML(value) + "' size=" + size + ">";
    }
}
