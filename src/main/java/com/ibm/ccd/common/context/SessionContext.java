package com.ibm.ccd.common.context;

import java.util.Hashtable;

/**
 * Objects the pages keep for the rest of the session.
 */
public class SessionContext
{
    private final Hashtable values = new Hashtable();

    public Object getFromSession(String name)
    {
        return values.get(name);
    }

    public void saveIntoSession(String name, Object value)
    {
        values.put(name, value);
    }
}
