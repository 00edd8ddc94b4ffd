package com.ibm.ccd.workflow.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.workflow.interfaces.IWorkflow;

/**
 * Finds the workflows of the user's company.
 */
public class WorkflowMgr
{
    private final AustinContext ctx;

    public WorkflowMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** The workflow of that id, or null when there is none. */
    public IWorkflow getWorkflowById(int id) throws AustinException
    {
        ArrayList rows = ctx.getDBContext().query("SELECT wfl_name FROM wfl_wfl_workflow WHERE wfl_company_id = ? AND wfl_id = ?",
                new Object[] { new Integer(ctx.getCompanyId()), new Integer(id) });
        return rows.isEmpty() ? null : new Workflow(ctx, id, (String) ((Object[]) rows.get(0))[0]);
    }
}
