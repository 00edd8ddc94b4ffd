/*
 * Represents a stored workflow built by WorkflowMgr, and finds its steps by name with one query
 * per call.
 */
package com.ibm.ccd.workflow.common;

import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

/**
 * A workflow of wfl_wfl_workflow, with its steps of wfl_stp_step.
 */
public class Workflow implements IWorkflow
{
    private final AustinContext ctx;
    private final int id;
    private final String name;

    Workflow(AustinContext ctx, int id, String name)
    {
        this.ctx = ctx;
        this.id = id;
        this.name = name;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public IWorkflowStep getStep(String stepName) throws AustinException
    {
        // The step exists when a row matches both this workflow's id and the name. The returned
        // step carries the name as passed, and no row gives null.
        ArrayList rows = ctx.getDBContext().query("SELECT stp_name FROM wfl_stp_step WHERE stp_workflow_id = ? AND stp_name = ?",
                new Object[] { new Integer(id), stepName });
        return rows.isEmpty() ? null : new WorkflowStep(ctx, id, stepName);
    }
}
