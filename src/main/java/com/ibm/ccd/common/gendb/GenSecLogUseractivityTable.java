/*
 * Writes a visit to a page as one row of sec_log_useractivity.
 */
package com.ibm.ccd.common.gendb;

import java.sql.Timestamp;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * The table sec_log_useractivity.
 */
public class GenSecLogUseractivityTable
{
    public static void insert(AustinContext ctx, GenSecLogUseractivity row) throws AustinException
    {
        // The Date is turned into a Timestamp with the same milliseconds; the row's fields are
        // read directly, since both classes share a package.
        ctx.getDBContext().update(
                "INSERT INTO sec_log_useractivity (log_user_id, log_company_id, log_page_id, log_time) VALUES (?, ?, ?, ?)",
                new Object[] { new Integer(row.userId), new Integer(row.companyId), new Integer(row.page), new Timestamp(row.time.getTime()) });
    }
}
