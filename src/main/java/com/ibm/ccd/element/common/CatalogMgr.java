package com.ibm.ccd.element.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.interfaces.IContainer;

/**
 * Finds the catalogs and hierarchies of the user's company.
 */
public class CatalogMgr
{
    private final AustinContext ctx;

    public CatalogMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** The container of that id and type, or null when there is none. */
    public IContainer getContainerByIdType(int id, ContainerTypeEnum type) throws AustinException
    {
        if (type == null)
        {
            return null;
        }
        ArrayList rows = ctx.getDBContext().query("SELECT ctr_name FROM ctg_ctr_container"
                + " WHERE ctr_company_id = ? AND ctr_id = ? AND ctr_type = ?",
                new Object[] { new Integer(ctx.getCompanyId()), new Integer(id), type.db });
        return rows.isEmpty() ? null : new Container(ctx, id, (String) ((Object[]) rows.get(0))[0], type);
    }
}
