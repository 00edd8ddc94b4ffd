package com.ibm.ccd.common.web.webobjects.controls;

import com.ibm.ccd.common.context.AustinContext;

/**
 * A radio button: one of the buttons of its name is chosen.
 */
public class RadioInputCtrl extends CheckboxInputCtrl
{
    public RadioInputCtrl(AustinContext ctx, String name, String value, boolean checked)
    {
        super("radio", name, value, checked);
    }
}
