/*
 * Represents one stored catalog or hierarchy, built by CatalogMgr from a ctg_ctr_container row,
 * and reads its attribute groups again on each call. Both ordered-node methods go through getNodes
 * and differ only in the cag_secondary flag they pass.
 */
package com.ibm.ccd.element.common;

import java.util.ArrayList;
import java.util.List;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * A catalog or hierarchy of ctg_ctr_container, with its attribute groups from
 * ctg_cag_container_attr_group.
 */
public class Container implements IContainer
{
    private final AustinContext ctx;
    private final int id;
    private final String name;
    private final ContainerTypeEnum type;

    Container(AustinContext ctx, int id, String name, ContainerTypeEnum type)
    {
        this.ctx = ctx;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public ContainerTypeEnum getTypeEnum()
    {
        return type;
    }

    public List getOrderedPrimaryAttributeAndGroupingNodes() throws AustinException
    {
        // false selects the groups of the primary spec.
        return getNodes(false);
    }

    public List getOrderedSecondaryAttributeAndGroupingNodes() throws AustinException
    {
        // true selects the groups of the secondary specs.
        return getNodes(true);
    }

    private List getNodes(boolean secondary) throws AustinException
    {
        // Rows are filtered by this container's id and the flag and ordered by cag_order. Each row
        // becomes an AttrGroupNode of its group id, and no rows give an empty list.
        ArrayList rows = ctx.getDBContext().query("SELECT cag_attr_group_id FROM ctg_cag_container_attr_group"
                + " WHERE cag_container_id = ? AND cag_secondary = ? ORDER BY cag_order",
                new Object[] { new Integer(id), Boolean.valueOf(secondary) });
        ArrayList nodes = new ArrayList(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            nodes.add(new AttrGroupNode(((Integer) ((Object[]) rows.get(i))[0]).intValue()));
        }
        return nodes;
    }
}
