/*
 * Stand-in for the YourKit profiler API. The real one talks to the agent inside a profiled
 * service's JVM; this one keeps each service's recording state in this JVM: whether CPU profiling
 * runs and in which mode, whether allocation recording runs and in which mode, since when, and
 * writes snapshot files of that state where asked.
 */
package com.yourkit.api;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Hashtable;

public class Controller
{
    // service name -> Object[] { cpu mode, cpu start, allocation mode, allocation start }
    private static final Hashtable AGENTS = new Hashtable();

    private final Object[] agent;
    private final String service;

    public Controller(String service)
    {
        synchronized (AGENTS)
        {
            if (!AGENTS.containsKey(service))
            {
                AGENTS.put(service, new Object[4]);
            }
            this.agent = (Object[]) AGENTS.get(service);
        }
        this.service = service;
    }

    /** The CPU profiling mode (sampling, tracing, j2ee), or null when CPU profiling is off. */
    public String getCPUMode()
    {
        return (String) agent[0];
    }

    public void startCPUProfiling(String mode)
    {
        agent[0] = mode;
        agent[1] = new Date();
    }

    public void stopCPUProfiling()
    {
        agent[0] = null;
    }

    /** The allocation recording mode (adaptive, all), or null when recording is off. */
    public String getAllocationMode()
    {
        return (String) agent[2];
    }

    public void startAllocationRecording(String mode)
    {
        agent[2] = mode;
        agent[3] = new Date();
    }

    public void stopAllocationRecording()
    {
        agent[2] = null;
    }

    /** Writes a performance snapshot of what was recorded to the file and returns its path. */
    public String captureSnapshot(String file, boolean withHeap) throws IOException
    {
        PrintWriter pw = new PrintWriter(new FileWriter(file));
        try
        {
            pw.println("YourKit performance snapshot of " + service + " taken " + new Date());
            pw.println("cpu: " + agent[0] + " since " + agent[1]);
            pw.println("allocations: " + agent[2] + " since " + agent[3]);
            if (withHeap)
            {
                writeHeap(pw);
            }
        }
        finally
        {
            pw.close();
        }
        return file;
    }

    /** Writes a memory snapshot of the heap to the file and returns its path. */
    public String captureMemorySnapshot(String file) throws IOException
    {
        PrintWriter pw = new PrintWriter(new FileWriter(file));
        try
        {
            pw.println("YourKit memory snapshot of " + service + " taken " + new Date());
            writeHeap(pw);
        }
        finally
        {
            pw.close();
        }
        return file;
    }

    private static void writeHeap(PrintWriter pw)
    {
        Runtime rt = Runtime.getRuntime();
        pw.println("heap: used " + (rt.totalMemory() - rt.freeMemory()) + " of " + rt.totalMemory() + " bytes");
    }
}
