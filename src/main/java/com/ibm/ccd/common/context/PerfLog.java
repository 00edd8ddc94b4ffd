/*
 * Times named parts of a page: begin records a start time, end turns it into a "name: N ms" line
 * of the profile, and dump stores that profile for the logged-in user.
 */
package com.ibm.ccd.common.context;

import java.sql.Timestamp;
import java.util.HashMap;

import com.ibm.ccd.common.error.AustinException;

/**
 * The timings of the parts of one page, stored as a profile by dump.
 */
public class PerfLog
{
    private final AustinContext ctx;
    private final HashMap starts = new HashMap();
    private final StringBuffer profile = new StringBuffer();

    PerfLog(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    public void reset()
    {
        starts.clear();
        profile.setLength(0);
    }

    public void begin(String name)
    {
        // A second begin of the same name replaces the first start time.
        starts.put(name, new Long(System.currentTimeMillis()));
    }

    public void end(String name)
    {
        // Removed so that each begin yields one line; an end without a begin adds nothing. A begin
        // at 1000 ms and end at 1250 ms add "name: 250 ms".
        Long start = (Long) starts.remove(name);
        if (start != null)
        {
            profile.append(name).append(": ").append(System.currentTimeMillis() - start.longValue()).append(" ms\n");
        }
    }

    /** Stores the profile and returns its id. */
    public int dump() throws AustinException
    {
        // The profile is not cleared here; reset does that. Before a login the user id is -1.
        return ctx.getDBContext().update("INSERT INTO prf_prf_profile (prf_user_id, prf_time, prf_data) VALUES (?, ?, ?)",
                new Object[] { new Integer(ctx.getSecurityContext().getUserId()), new Timestamp(System.currentTimeMillis()), profile.toString() });
    }
}
