/*
 * Stand-in for the JProfiler agent API. The real one drives the agent inside a profiled service's
 * JVM; this one keeps, per service, whether CPU and allocation recording run and how long they
 * have recorded (reset on request), and writes snapshot files of that, now or when this JVM exits.
 */
package com.jprofiler.api.agent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Hashtable;

public class Controller
{
    // service name -> long[] { cpu start, cpu ms recorded, alloc start, alloc ms recorded }
    private static final Hashtable RECORDINGS = new Hashtable();

    private static synchronized long[] recording(String service)
    {
        long[] r = (long[]) RECORDINGS.get(service);
        if (r == null)
        {
            r = new long[4];
            RECORDINGS.put(service, r);
        }
        return r;
    }

    private static void start(String service, int kind, boolean reset)
    {
        long[] r = recording(service);
        if (reset)
        {
            r[kind + 1] = 0;
        }
        r[kind] = System.currentTimeMillis();
    }

    private static void stop(String service, int kind)
    {
        long[] r = recording(service);
        r[kind + 1] = recorded(r, kind);
        r[kind] = 0;
    }

    private static long recorded(long[] r, int kind)
    {
        return r[kind + 1] + (r[kind] != 0 ? System.currentTimeMillis() - r[kind] : 0);
    }

    public static void startCPURecording(String service, boolean reset)
    {
        start(service, 0, reset);
    }

    public static void stopCPURecording(String service)
    {
        stop(service, 0);
    }

    public static boolean isCPURecording(String service)
    {
        return recording(service)[0] != 0;
    }

    public static void startAllocRecording(String service, boolean reset)
    {
        start(service, 2, reset);
    }

    public static void stopAllocRecording(String service)
    {
        stop(service, 2);
    }

    public static boolean isAllocRecording(String service)
    {
        return recording(service)[2] != 0;
    }

    /** Writes a snapshot of the service's recordings, with the heap when asked. */
    public static void saveSnapshot(String service, File file, boolean heap) throws IOException
    {
        long[] r = recording(service);
        PrintWriter pw = new PrintWriter(new FileWriter(file));
        try
        {
            pw.println("JProfiler snapshot of " + service + " taken " + new Date());
            pw.println("cpu recording: " + (r[0] != 0) + ", recorded " + recorded(r, 0) + " ms");
            pw.println("allocation recording: " + (r[2] != 0) + ", recorded " + recorded(r, 2) + " ms");
            if (heap)
            {
                Runtime rt = Runtime.getRuntime();
                pw.println("heap: used " + (rt.totalMemory() - rt.freeMemory()) + " of " + rt.totalMemory() + " bytes");
            }
        }
        finally
        {
            pw.close();
        }
    }

    /** Saves a snapshot of the service to the file when this JVM exits. */
    public static void saveSnapshotOnExit(final String service, final File file)
    {
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            public void run()
            {
                try
                {
                    saveSnapshot(service, file, false);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
}
