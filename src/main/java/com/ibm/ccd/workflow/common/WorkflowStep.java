/*
 * Represents one step of a workflow and reads the sub-views it shows, loading each through the
 * session's CtgViewMgr.
 */
package com.ibm.ccd.workflow.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.content.common.CtgSubView;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

/**
 * A step of a workflow, with the views it shows (wfl_stv_step_view).
 */
public class WorkflowStep implements IWorkflowStep
{
    private final AustinContext ctx;
    private final int workflowId;
    private final String name;

    WorkflowStep(AustinContext ctx, int workflowId, String name)
    {
        this.ctx = ctx;
        this.workflowId = workflowId;
        this.name = name;
    }

    public Map getViews() throws AustinException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT stv_sub_view, stv_index, stv_view_id FROM wfl_stv_step_view"
                + " WHERE stv_workflow_id = ? AND stv_step_name = ?", new Object[] { new Integer(workflowId), name });
        HashMap views = new HashMap();
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] row = (Object[]) rows.get(i);
            int index = ((Integer) row[1]).intValue();
            CtgSubView subView = new CtgSubView(CatalogViewEnum.getEnumFromDbName((String) row[0]), index);
            // A null container lets the view belong to any container of the company. Reload is
            // false, so a cached sub-view is reused with its tabs read again. A view outside the
            // company comes back null and is skipped.
            Object view = ctx.getCtgViewMgr().getById(null, ((Integer) row[2]).intValue(), subView, false);
            if (view != null)
            {
                // Keyed by sub-view name and index, so sub-view S with index 2 gives "S:2"; a
                // repeated key keeps the later row.
                views.put(row[0] + ":" + index, view);
            }
        }
        return views;
    }
}
