package com.ibm.ccd.common.menu.interfaces;

import com.ibm.ccd.common.context.AustinContext;

public interface IColorScheme
{
    /** The image between two breadcrumb entries. */
    String getSeparatorImgTag(AustinContext ctx);
}
