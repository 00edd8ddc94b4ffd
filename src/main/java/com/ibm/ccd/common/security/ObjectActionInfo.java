package com.ibm.ccd.common.security;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Numbers the object actions (such as PAGE_OBJ_CTG_TAB_VIEW__view) that grants are given for:
 * each name gets an id the first time it is asked for, and keeps it.
 */
public class ObjectActionInfo
{
    private static final HashMap IDS = new HashMap();
    private static final ArrayList NAMES = new ArrayList();

    public static synchronized int getObjectActionId(String name)
    {
        Integer id = (Integer) IDS.get(name);
        if (id == null)
        {
            id = new Integer(NAMES.size());
            NAMES.add(name);
            IDS.put(name, id);
        }
        return id.intValue();
    }

    /** The name of the action, or "" for an id never given out. */
    public static synchronized String getObjectActionName(int id)
    {
        return id >= 0 && id < NAMES.size() ? (String) NAMES.get(id) : "";
    }
}
