package com.ibm.ccd.workflow.interfaces;

import java.util.Map;

import com.ibm.ccd.common.error.AustinException;

public interface IWorkflowStep
{
    /** The step's views: ICtgView by "&lt;sub-view db name&gt;:&lt;index&gt;". */
    Map getViews() throws AustinException;
}
