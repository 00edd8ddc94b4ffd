package com.ibm.ccd.element.interfaces;

/**
 * A node of a spec, shown in a view: here an attribute group.
 */
public interface INode
{
    int getId();
}
