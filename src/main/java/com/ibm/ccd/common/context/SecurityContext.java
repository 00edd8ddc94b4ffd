package com.ibm.ccd.common.context;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;

import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.security.ObjectActionInfo;

/**
 * Who is logged in: the user, the user's company, the object actions granted and the log flag.
 */
public class SecurityContext
{
    private final AustinContext ctx;
    private boolean valid = false;
    private int userId = -1;
    private int companyId = -1;
    private int logFlag = 0;
    private boolean systemCompany = false;
    private final HashSet grants = new HashSet();

    SecurityContext(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /**
     * Checks the user in the database and fills this context; it is left invalid when the user,
     * password or company code does not match.
     */
    void login(String username, String password, String companyCode) throws AustinException
    {
        valid = false;
        grants.clear();
        try
        {
            PreparedStatement ps = ctx.getDBContext().getConnection().prepareStatement(
                    "SELECT u.usr_user_id, u.usr_log_flag, c.cmp_company_id, c.cmp_is_system"
                    + " FROM sec_usr_user u JOIN sec_cmp_company c ON c.cmp_company_id = u.usr_company_id"
                    + " WHERE u.usr_login = ? AND u.usr_password = ? AND c.cmp_company_code = ?");
            ps.setString(1, username);
            ps.setString(2, password);
            ps.setString(3, companyCode);
            ResultSet rs = ps.executeQuery();
            if (rs.next())
            {
                userId = rs.getInt(1);
                logFlag = rs.getInt(2);
                companyId = rs.getInt(3);
                systemCompany = rs.getBoolean(4);
                valid = true;
            }
            ps.close();
            if (valid)
            {
                ps = ctx.getDBContext().getConnection().prepareStatement(
                        "SELECT grt_action_name FROM sec_grt_grant WHERE grt_user_id = ?");
                ps.setInt(1, userId);
                rs = ps.executeQuery();
                while (rs.next())
                {
                    grants.add(new Integer(ObjectActionInfo.getObjectActionId(rs.getString(1))));
                }
                ps.close();
            }
        }
        catch (SQLException e)
        {
            throw new AustinException("Cannot check the user", e);
        }
    }

    public boolean isValid()
    {
        return valid;
    }

    public boolean hasAccess(int objectActionId)
    {
        return grants.contains(new Integer(objectActionId));
    }

    public int getLogFlag()
    {
        return logFlag;
    }

    public int getUserId()
    {
        return userId;
    }

    public int getCompanyId()
    {
        return companyId;
    }

    boolean isSystemCompany()
    {
        return systemCompany;
    }

    /** The user's value of the setting for that instance, or null when it is not set. */
    public String getUserSettingValue(String name, String instance) throws AustinException
    {
        try
        {
            PreparedStatement ps = ctx.getDBContext().getConnection().prepareStatement(
                    "SELECT ust_value FROM sec_ust_user_setting WHERE ust_user_id = ? AND ust_name = ? AND ust_instance = ?");
            ps.setInt(1, userId);
            ps.setString(2, name);
            ps.setString(3, instance);
            ResultSet rs = ps.executeQuery();
            String value = rs.next() ? rs.getString(1) : null;
            ps.close();
            return value;
        }
        catch (SQLException e)
        {
            throw new AustinException("Cannot read the user setting " + name, e);
        }
    }
}
