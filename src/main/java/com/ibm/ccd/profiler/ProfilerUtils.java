package com.ibm.ccd.profiler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import com.ibm.ccd.common.util.Configuration;

/**
 * Finds the services that common.properties enables for profiling, one
 * profiler.&lt;service type&gt;_&lt;host&gt; line each.
 */
public class ProfilerUtils
{
    public static final String PREFIX = "profiler.";

    /**
     * The names of the profiler-enabled services of this type, sorted, or null when there are none.
     */
    public static String[] findProfilerEnabledSvcNamesByType(String type)
    {
        ArrayList names = new ArrayList();
        for (Enumeration e = Configuration.getNames(); e.hasMoreElements();)
        {
            String key = (String) e.nextElement();
            if (key.startsWith(PREFIX + type + "_"))
            {
                names.add(key.substring(PREFIX.length()));
            }
        }
        if (names.isEmpty())
        {
            return null;
        }
        Collections.sort(names);
        return (String[]) names.toArray(new String[names.size()]);
    }
}
