/*
 * Keeps one static flag for the whole process; each toggleProfiler call flips it and prints
 * "Profiler on" or "Profiler off" to standard output.
 */
package com.example.chandlersoptimizations.client;

import net.minecraft.client.Minecraft;

/**
 * Keeps whether the profiler is on.
 */
public final class ClientProfilerState {
    private static boolean profilerEnabled;

    private ClientProfilerState() {
    }

    public static void toggleProfiler(Minecraft minecraft) {
        profilerEnabled = !profilerEnabled;
        System.out.println("Profiler " + (profilerEnabled ? "on" : "off"));
    }
}
