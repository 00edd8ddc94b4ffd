package com.ibm.ccd.common.gendb;

import java.sql.PreparedStatement;
import java.sql.SQLException;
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
        try
        {
            PreparedStatement ps = ctx.getDBContext().getConnection().prepareStatement(
                    "INSERT INTO sec_log_useractivity (log_user_id, log_company_id, log_page_id, log_time) VALUES (?, ?, ?, ?)");
            ps.setInt(1, row.userId);
            ps.setInt(2, row.companyId);
            ps.setInt(3, row.page);
            ps.setTimestamp(4, new Timestamp(row.time.getTime()));
            ps.executeUpdate();
            ps.close();
        }
        catch (SQLException e)
        {
            throw new AustinException("Cannot log the user activity", e);
        }
    }
}
