package com.ibm.ccd.common.gendb;

import java.util.Date;

/**
 * A row of sec_log_useractivity: a user's visit to a page.
 */
public class GenSecLogUseractivity
{
    final int userId;
    final int companyId;
    final int page;
    final Date time;

    public GenSecLogUseractivity(int userId, int companyId, int page, Date time)
    {
        this.userId = userId;
        this.companyId = companyId;
        this.page = page;
        this.time = time;
    }
}
