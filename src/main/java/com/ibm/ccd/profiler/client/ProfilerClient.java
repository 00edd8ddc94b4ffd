package com.ibm.ccd.profiler.client;

import java.io.File;
import java.util.Hashtable;

import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.profiler.ProfilerUtils;

/**
 * Drives the profiler agent of one profiler-enabled service: YourKit or JProfiler, as its
 * profiler.&lt;service name&gt; line in common.properties says.
 */
public class ProfilerClient
{
    private static final String STARTED = "started";
    private static final String STOPPED = "stopped";
    private static final String UNKNOWN = "unknown";

    private final String serviceName;
    private final boolean yourkit;
    private final Hashtable parameters = new Hashtable();

    public ProfilerClient(String serviceType, String serviceName) throws Exception
    {
        String profilerName = Configuration.getValue(ProfilerUtils.PREFIX + serviceName);
        if (profilerName == null)
        {
            throw new Exception("Profiling is not enabled for the service " + serviceName);
        }
        this.serviceName = serviceName;
        this.yourkit = "yourkit".equalsIgnoreCase(profilerName);
        parameters.put("PROFILER_NAME", profilerName);
        parameters.put("SERVICE_TYPE", serviceType);
        parameters.put("SERVICE_NAME", serviceName);
    }

    /** PROFILER_NAME, SERVICE_TYPE, SERVICE_NAME, or file: the snapshot last written. */
    public String getParameter(String name)
    {
        return (String) parameters.get(name);
    }

    public String getCpuStatus()
    {
        try
        {
            return isCpuRecording() ? STARTED : STOPPED;
        }
        catch (Throwable t)
        {
            return UNKNOWN;
        }
    }

    public String getObjStatus()
    {
        try
        {
            return isAllocRecording() ? STARTED : STOPPED;
        }
        catch (Throwable t)
        {
            return UNKNOWN;
        }
    }

    private boolean isCpuRecording()
    {
        if (yourkit)
        {
            return new com.yourkit.api.Controller(serviceName).getCPUMode() != null;
        }
        return com.jprofiler.api.agent.Controller.isCPURecording(serviceName);
    }

    private boolean isAllocRecording()
    {
        if (yourkit)
        {
            return new com.yourkit.api.Controller(serviceName).getAllocationMode() != null;
        }
        return com.jprofiler.api.agent.Controller.isAllocRecording(serviceName);
    }

    /** Starts CPU profiling in the LEVEL_OF_DETAIL mode; false when it already runs. */
    public boolean startCPUProfiling(Hashtable params) throws Exception
    {
        if (isCpuRecording())
        {
            return false;
        }
        if (yourkit)
        {
            new com.yourkit.api.Controller(serviceName).startCPUProfiling(value(params, "LEVEL_OF_DETAIL", "sampling"));
        }
        else
        {
            com.jprofiler.api.agent.Controller.startCPURecording(serviceName, isSet(params, "RESET_CAPTURED_DATA"));
            saveOnExit(params);
        }
        return true;
    }

    /** Saves the snapshot of the CPU profiling and stops it; false when it was not running. */
    public boolean stopCPUProfiling(Hashtable params) throws Exception
    {
        if (!isCpuRecording())
        {
            return false;
        }
        saveSnapshot(params);
        if (yourkit)
        {
            new com.yourkit.api.Controller(serviceName).stopCPUProfiling();
        }
        else
        {
            com.jprofiler.api.agent.Controller.stopCPURecording(serviceName);
        }
        return true;
    }

    /** Starts allocation recording in the ALLOC_MODE mode; false when it already runs. */
    public boolean startObjectAllocationTracking(Hashtable params) throws Exception
    {
        if (isAllocRecording())
        {
            return false;
        }
        if (yourkit)
        {
            new com.yourkit.api.Controller(serviceName).startAllocationRecording(value(params, "ALLOC_MODE", "adaptive"));
        }
        else
        {
            com.jprofiler.api.agent.Controller.startAllocRecording(serviceName, isSet(params, "RESET_CAPTURED_DATA"));
            saveOnExit(params);
        }
        return true;
    }

    /** Saves the snapshot of the allocation recording and stops it; false when it was not running. */
    public boolean stopObjectAllocationTracking(Hashtable params) throws Exception
    {
        if (!isAllocRecording())
        {
            return false;
        }
        saveSnapshot(params);
        if (yourkit)
        {
            new com.yourkit.api.Controller(serviceName).stopAllocationRecording();
        }
        else
        {
            com.jprofiler.api.agent.Controller.stopAllocRecording(serviceName);
        }
        return true;
    }

    /** Saves a snapshot of what was recorded to FILE_NAME, with the heap when CAPTURE_HEAP. */
    public void saveSnapshot(Hashtable params) throws Exception
    {
        String file = snapshotFile(params);
        if (yourkit)
        {
            new com.yourkit.api.Controller(serviceName).captureSnapshot(file, isSet(params, "CAPTURE_HEAP"));
        }
        else
        {
            com.jprofiler.api.agent.Controller.saveSnapshot(serviceName, new File(file), isSet(params, "CAPTURE_HEAP"));
        }
        parameters.put("file", file);
    }

    /** Saves a snapshot of the heap to FILE_NAME. */
    public void captureMemorySnapshot(Hashtable params) throws Exception
    {
        String file = snapshotFile(params);
        if (yourkit)
        {
            new com.yourkit.api.Controller(serviceName).captureMemorySnapshot(file);
        }
        else
        {
            com.jprofiler.api.agent.Controller.saveSnapshot(serviceName, new File(file), true);
        }
        parameters.put("file", file);
    }

    private void saveOnExit(Hashtable params)
    {
        if (isSet(params, "SAVE_ON_EXIT"))
        {
            com.jprofiler.api.agent.Controller.saveSnapshotOnExit(serviceName, new File(snapshotFile(params)));
        }
    }

    /** FILE_NAME, or a new file in the temporary folder named after the service when it is empty. */
    private String snapshotFile(Hashtable params)
    {
        String file = value(params, "FILE_NAME", "");
        if (file.trim().length() == 0)
        {
            file = new File(System.getProperty("java.io.tmpdir"), serviceName + "-" + System.currentTimeMillis() + ".snapshot").getPath();
        }
        return file;
    }

    private static String value(Hashtable params, String key, String def)
    {
        String value = (String) params.get(key);
        return value == null || value.length() == 0 ? def : value;
    }

    private static boolean isSet(Hashtable params, String key)
    {
        return "true".equals(params.get(key));
    }
}
