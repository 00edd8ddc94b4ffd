package com.ibm.ccd.content.common;

import com.ibm.ccd.common.enums.gen.CatalogViewEnum;

/**
 * A sub-view of a view: the screen, and for location screens the location's index.
 */
public class CtgSubView
{
    public final CatalogViewEnum viewEnum;
    public final int value;

    public CtgSubView(CatalogViewEnum viewEnum, int value)
    {
        this.viewEnum = viewEnum;
        this.value = value;
    }
}
