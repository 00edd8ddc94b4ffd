package com.ibm.ccd.workflow.interfaces;

import com.ibm.ccd.common.error.AustinException;

public interface IWorkflow
{
    int getId();

    String getName();

    /** The step of that name, or null. */
    IWorkflowStep getStep(String name) throws AustinException;
}
