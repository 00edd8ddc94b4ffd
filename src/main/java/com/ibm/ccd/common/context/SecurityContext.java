package com.ibm.ccd.common.context;

import java.util.ArrayList;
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
        ArrayList rows = ctx.getDBContext().query(
                "SELECT u.usr_user_id, u.usr_log_flag, c.cmp_company_id, c.cmp_is_system"
                + " FROM sec_usr_user u JOIN sec_cmp_company c ON c.cmp_company_id = u.usr_company_id"
                + " WHERE u.usr_login = ? AND u.usr_password = ? AND c.cmp_company_code = ?",
                new Object[] { username, password, companyCode });
        if (rows.isEmpty())
        {
            return;
        }
        Object[] row = (Object[]) rows.get(0);
        userId = ((Integer) row[0]).intValue();
        logFlag = ((Integer) row[1]).intValue();
        companyId = ((Integer) row[2]).intValue();
        systemCompany = ((Boolean) row[3]).booleanValue();
        valid = true;
        rows = ctx.getDBContext().query("SELECT grt_action_name FROM sec_grt_grant WHERE grt_user_id = ?",
                                        new Object[] { new Integer(userId) });
        for (int i = 0; i < rows.size(); i++)
        {
            grants.add(new Integer(ObjectActionInfo.getObjectActionId((String) ((Object[]) rows.get(i))[0])));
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
        ArrayList rows = ctx.getDBContext().query(
                "SELECT ust_value FROM sec_ust_user_setting WHERE ust_user_id = ? AND ust_name = ? AND ust_instance = ?",
                new Object[] { new Integer(userId), name, instance });
        return rows.isEmpty() ? null : (String) ((Object[]) rows.get(0))[0];
    }
}
