package com.ibm.ccd.content.common;

import java.util.ArrayList;
import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

/**
 * Finds the views of the user's company, keeping each sub-view it loaded for the session until
 * its cache entry is cleaned; a cached sub-view's tabs are read again each time it is found.
 */
public class CtgViewMgr
{
    private final AustinContext ctx;
    private final HashMap cache = new HashMap();

    public CtgViewMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    private static String key(String containerType, int containerId, int viewId, int subView)
    {
        return containerType + ":" + containerId + ":" + viewId + ":" + subView;
    }

    /**
     * The sub-view of the container's view of that id, or null when the container has no such
     * view; reload reads it again instead of taking the cached one.
     */
    public ICtgView getById(IContainer container, int viewId, CtgSubView subView, boolean reload) throws AustinException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT c.ctr_type, c.ctr_id FROM ctg_vew_view v"
                + " JOIN ctg_ctr_container c ON c.ctr_id = v.vew_container_id WHERE v.vew_id = ? AND c.ctr_company_id = ?",
                new Object[] { new Integer(viewId), new Integer(ctx.getCompanyId()) });
        if (rows.isEmpty())
        {
            return null;
        }
        String type = (String) ((Object[]) rows.get(0))[0];
        int containerId = ((Integer) ((Object[]) rows.get(0))[1]).intValue();
        if (container != null && (container.getId() != containerId || !container.getTypeEnum().db.equals(type)))
        {
            return null;
        }
        String key = key(type, containerId, viewId, subView.viewEnum.num);
        if (reload || !cache.containsKey(key))
        {
            cache.put(key, new CtgView(ctx, viewId, type, containerId, subView));
        }
        else
        {
            ((CtgView) cache.get(key)).readTabs();
        }
        return (ICtgView) cache.get(key);
    }

    /**
     * The sub-view of the view of that id as a workflow step shows it: a step shows the views of
     * its container, so it is the view of that id of whichever container holds it.
     */
    public ICtgView getWorkflowStepViewById(int viewId, IContainer container, CtgSubView subView, IWorkflowStep step,
                                            boolean reload) throws AustinException
    {
        return getById(container, viewId, subView, reload);
    }

    /** Drops the cached sub-view, so it is read again. */
    public void cleanCacheForSubView(ContainerTypeEnum type, int containerId, int viewId, int subView)
    {
        cache.remove(key(type.db, containerId, viewId, subView));
    }
}
