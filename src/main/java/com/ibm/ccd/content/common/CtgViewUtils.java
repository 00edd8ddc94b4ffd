package com.ibm.ccd.content.common;

import java.util.ArrayList;

public class CtgViewUtils
{
    /**
     * The parts of the view nodes: a view node is an attribute group, which is its own only part.
     */
    public static ArrayList splitNodes(ArrayList nodes)
    {
        return new ArrayList(nodes);
    }
}
