package com.ibm.ccd.element.common;

import com.ibm.ccd.element.interfaces.INode;

/**
 * An attribute group as a node of a spec or view.
 */
public class AttrGroupNode implements INode
{
    private final int id;

    public AttrGroupNode(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
