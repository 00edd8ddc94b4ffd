package com.ibm.ccd.element.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;

/**
 * Reads the attribute groups of the user's company: ctg_atg_attr_group.
 */
public class AttrGroupDataGatherer
{
    private final AustinContext ctx;

    public AttrGroupDataGatherer(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** The names of the groups, in the order of the ids; an unknown id is left out. */
    public ArrayList getNamesByIds(int[] ids) throws AustinException
    {
        ArrayList names = new ArrayList(ids.length);
        for (int i = 0; i < ids.length; i++)
        {
            String name = getNameById(ids[i]);
            if (name != null)
            {
                names.add(name);
            }
        }
        return names;
    }

    /** The group's name, or null when there is no such group. */
    public String getNameById(int id) throws AustinException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT atg_name FROM ctg_atg_attr_group WHERE atg_company_id = ? AND atg_id = ?",
                new Object[] { new Integer(ctx.getCompanyId()), new Integer(id) });
        return rows.isEmpty() ? null : (String) ((Object[]) rows.get(0))[0];
    }

    /** The id of the group of that name, or -1 when there is none. */
    public int getIdByName(String name) throws AustinException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT atg_id FROM ctg_atg_attr_group WHERE atg_company_id = ? AND atg_name = ?",
                new Object[] { new Integer(ctx.getCompanyId()), name });
        return rows.isEmpty() ? -1 : ((Integer) ((Object[]) rows.get(0))[0]).intValue();
    }
}
