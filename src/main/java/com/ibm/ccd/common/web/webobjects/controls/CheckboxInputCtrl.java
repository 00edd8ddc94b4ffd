/*
 * Renders an HTML input tag of a given type, checkbox by default, with the value HTML-escaped and
 * checked added when set. The package-private constructor lets a subclass such as RadioInputCtrl
 * choose another type.
 */
package com.ibm.ccd.common.web.webobjects.controls;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.util.StringUtils;

/**
 * A check box that sends its value when ticked.
 */
public class CheckboxInputCtrl
{
    private final String type;
    private final String name;
    private final String value;
    private final boolean checked;

    public CheckboxInputCtrl(AustinContext ctx, String name, String value, boolean checked)
    {
        this("checkbox", name, value, checked);
    }

    CheckboxInputCtrl(String type, String name, String value, boolean checked)
    {
        this.type = type;
        this.name = name;
        this.value = value;
        this.checked = checked;
    }

    public String toString()
    {
        // A quote in the value becomes &#39;, so it cannot end the quoted attribute.
        return "<input type=" + type + " name='" + name + "' value='" + StringUtils.escapeForHTML(value) + "'"
                + (checked ? " checked" : "") + ">";
    }
}
