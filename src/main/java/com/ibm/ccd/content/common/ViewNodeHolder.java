package com.ibm.ccd.content.common;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.common.AttrGroupNode;
import com.ibm.ccd.element.interfaces.INode;

/**
 * Holds a node of a view by its id; the node is looked up when asked for.
 */
public class ViewNodeHolder
{
    private final int nodeId;

    public ViewNodeHolder(int nodeId)
    {
        this.nodeId = nodeId;
    }

    /** The attribute group, or null when it no longer exists. */
    public INode getNode(AustinContext ctx) throws AustinException
    {
        return new AttrGroupDataGatherer(ctx).getNameById(nodeId) == null ? null : new AttrGroupNode(nodeId);
    }
}
