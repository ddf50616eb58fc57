/*
 * Holds the client-side switches for the mod's renderer and queue optimizations as static state
 * shared by every caller, next to the profiler key and the terrain renderer selection. Most
 * feature queries return fixed answers. The build frustum culling flag follows a saved video
 * option set through GameSettingsMixin, and five diagnostic flags can be flipped and restored
 * together. pollToggle has to be called over and over so it can compare the key with its last
 * state, and ensureLegacyTerrainRenderer swaps in the legacy terrain renderer when another one is
 * installed.
 */
package com.example.chandlersoptimizations.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.InputDevice;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.client.render.terrain.TerrainRendererLegacy;

import org.lwjgl.input.Keyboard;

public final class ClientToggleState {
    /**
     * Defaults to P and is shown on the controls page by OptionsPagesMixin through
     * getProfilerKeyBinding.
     */
    private static final KeyBinding PROFILER_KEY = new KeyBinding("key.chandlersoptimizations.profiler").setDefault(InputDevice.keyboard, Keyboard.KEY_P);
    /**
     * Key state seen by the previous pollToggle call; if the key is held across three polls, only
     * the first one toggles.
     */
    private static boolean profilerToggleKeyWasDown;
    /**
     * Mirrors the buildFrustumCulling video option, which writes it through its callback and again
     * after the options file is loaded.
     */
    private static boolean buildFrustumCullingEnabled = true;
    /**
     * This flag and the four below start true and go back to true in resetDiagnosticToggles.
     */
    private static boolean terrainCandidateCacheEnabled = true;
    private static boolean catchupCursorEnabled = true;
    private static boolean catchupQueueGuardEnabled = true;
    private static boolean eagerNearQueueEnabled = true;
    private static boolean adaptiveRebuildBudgetEnabled = true;

    private ClientToggleState() {
    }

    /**
     * These feature queries return constants, so nothing at runtime can switch them off.
     */
    public static boolean areRendererOptimizationsEnabled() {
        return true;
    }

    public static boolean areQueueOptimizationsEnabled() {
        return true;
    }

    public static boolean areTerrainOptimizationsEnabled() {
        return true;
    }

    /**
     * Multi-draw is reported off, which matches GameSettingsMixin forcing enableMultiDrawRendering
     * to false.
     */
    public static boolean areMultiDrawBackendEnabled() {
        return false;
    }

    public static boolean areFrustumOptimizationsEnabled() {
        return true;
    }

    public static KeyBinding getProfilerKeyBinding() {
        return PROFILER_KEY;
    }

    public static boolean isBuildFrustumCullingEnabled() {
        return buildFrustumCullingEnabled;
    }

    public static void setBuildFrustumCullingEnabled(boolean enabled) {
        buildFrustumCullingEnabled = enabled;
    }

    public static boolean isInnerRingCatchupEnabled() {
        return true;
    }

    /**
     * Leaves buildFrustumCullingEnabled untouched, so that flag keeps whatever the option last
     * set.
     */
    public static void resetDiagnosticToggles() {
        terrainCandidateCacheEnabled = true;
        catchupCursorEnabled = true;
        catchupQueueGuardEnabled = true;
        eagerNearQueueEnabled = true;
        adaptiveRebuildBudgetEnabled = true;
    }

    public static boolean isTerrainCandidateCacheEnabled() {
        return terrainCandidateCacheEnabled;
    }

    public static void setTerrainCandidateCacheEnabled(boolean enabled) {
        terrainCandidateCacheEnabled = enabled;
    }

    public static boolean isCatchupCursorEnabled() {
        return catchupCursorEnabled;
    }

    public static void setCatchupCursorEnabled(boolean enabled) {
        catchupCursorEnabled = enabled;
    }

    public static boolean isCatchupQueueGuardEnabled() {
        return catchupQueueGuardEnabled;
    }

    public static void setCatchupQueueGuardEnabled(boolean enabled) {
        catchupQueueGuardEnabled = enabled;
    }

    public static boolean isEagerNearQueueEnabled() {
        return eagerNearQueueEnabled;
    }

    public static void setEagerNearQueueEnabled(boolean enabled) {
        eagerNearQueueEnabled = enabled;
    }

    public static boolean isAdaptiveRebuildBudgetEnabled() {
        return adaptiveRebuildBudgetEnabled;
    }

    public static void setAdaptiveRebuildBudgetEnabled(boolean enabled) {
        adaptiveRebuildBudgetEnabled = enabled;
    }

    public static boolean areAnyOptimizationsEnabled() {
        return true;
    }

    /**
     * Same answer as areAnyOptimizationsEnabled.
     */
    public static boolean areOptimizationsEnabled() {
        return areAnyOptimizationsEnabled();
    }

    public static void pollToggle(Minecraft minecraft) {
        // Does nothing when there is no client or LWJGL's keyboard has not been created yet.
        if (minecraft == null || !Keyboard.isCreated()) {
            return;
        }

        // Toggle only on the key's rising edge, and only while no screen is open
        boolean profilerToggleKeyDown = PROFILER_KEY.isPressed();
        if (profilerToggleKeyDown && !profilerToggleKeyWasDown && minecraft.currentScreen == null) {
            ClientProfilerState.toggleProfiler(minecraft);
        }
        // Saved on every call, even while a screen is open, so a press made in a screen that is
        // still held when the screen closes does not toggle.
        profilerToggleKeyWasDown = profilerToggleKeyDown;
    }

    private static void reloadRenderersIfNeeded(Minecraft minecraft) {
        // Without a world or world renderer there is nothing to reload, so only the renderer swap
        // happens.
        if (minecraft == null || minecraft.currentWorld == null || minecraft.renderGlobal == null) {
            return;
        }

        minecraft.renderGlobal.loadRenderers();
    }

    /**
     * The selected renderer is always the legacy one, so this only delegates.
     */
    public static boolean ensureSelectedTerrainRenderer(Minecraft minecraft) {
        return ensureLegacyTerrainRenderer(minecraft);
    }

    /**
     * Returns true only when it replaced the renderer, and false for a null client or a renderer
     * that is already legacy, so calls after the first change nothing.
     */
    public static boolean ensureLegacyTerrainRenderer(Minecraft minecraft) {
        if (minecraft == null) {
            return false;
        }
        if (minecraft.terrainRenderer instanceof TerrainRendererLegacy) {
            return false;
        }

        minecraft.terrainRenderer = new TerrainRendererLegacy(minecraft);
        reloadRenderersIfNeeded(minecraft);
        return true;
    }
}
