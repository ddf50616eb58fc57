package com.example.chandlersoptimizations;

import static com.example.chandlersoptimizations.client.ClientToggleState.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.options.components.*;
import net.minecraft.client.gui.options.data.*;
import net.minecraft.client.option.OptionRange;
import net.minecraft.client.render.terrain.TerrainRendererLegacy;

import org.junit.jupiter.api.*;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

/** One game, started through the loader stand-in. */
class ChandlersOptimizationsTest {
    static Minecraft mc;
    static String saved;

    @BeforeAll
    static void startGame() throws Exception {
        File file = File.createTempFile("options", ".txt");
        Files.write(file.toPath(), Arrays.asList("renderDistance:40", "buildFrustumCulling:false", "enableMultiDrawRendering:true"));
        mc = new Minecraft(file);
        saved = new String(Files.readAllBytes(file.toPath()));
    }

    static OptionsPage lastCategory(OptionsPage page) {
        return (OptionsCategory) page.components.get(page.components.size() - 1);
    }

    @Test
    void renderDistanceRangesFrom2To64AndOptionsAreSaved() {
        OptionRange distance = mc.gameSettings.renderDistance;
        assertEquals(Arrays.asList(40, 12, 2, 64), Arrays.asList(distance.value, distance.defaultValue, distance.min, distance.max));
        // The game's own render distance would be saved too, were it still among the options
        assertEquals("enableMultiDrawRendering:false\nrenderDistance:40\nbuildFrustumCulling:false\n", saved);
    }

    @Test
    void buildFrustumCullingFollowsItsOption() {
        assertFalse(isBuildFrustumCullingEnabled());
        ((BooleanOptionComponent) lastCategory(OptionsPages.VIDEO).components.get(0)).toggle();
        assertTrue(isBuildFrustumCullingEnabled());
    }

    @Test
    void multiDrawStaysOffAndTerrainRendererIsLegacy() {
        assertFalse(mc.gameSettings.enableMultiDrawRendering.value);
        assertTrue(mc.terrainRenderer instanceof TerrainRendererLegacy);
    }

    @Test
    void videoAndControlsPagesEndWithTheModsCategory() {
        assertTrue(lastCategory(OptionsPages.VIDEO).toString().startsWith("Chandler's Optimizations\n  Build Frustum Culling: "));
        assertEquals("Chandler's Optimizations\n  Toggle Profiler: P", lastCategory(OptionsPages.CONTROLS).toString());
    }

    @Test
    void legacyRendererIsKeptOrPutInAndReloadedOnlyWithAWorld() {
        assertFalse(ensureLegacyTerrainRenderer(null));
        mc.currentWorld = "world";
        assertFalse(ensureLegacyTerrainRenderer(mc));
        for (Object world : new Object[] {"world", null}) {
            mc.currentWorld = world;
            mc.terrainRenderer = "another renderer";
            assertTrue(ensureLegacyTerrainRenderer(mc) && mc.terrainRenderer instanceof TerrainRendererLegacy);
            assertEquals(1, mc.renderGlobal.reloads);
        }
    }

    @Test
    void resetTurnsTheDiagnosticSwitchesOnAndLeavesBuildFrustumCulling() {
        boolean buildFrustumCulling = isBuildFrustumCullingEnabled();
        setTerrainCandidateCacheEnabled(false);
        setCatchupCursorEnabled(false);
        setCatchupQueueGuardEnabled(false);
        setEagerNearQueueEnabled(false);
        setAdaptiveRebuildBudgetEnabled(false);
        resetDiagnosticToggles();
        assertTrue(isTerrainCandidateCacheEnabled() && isCatchupCursorEnabled() && isCatchupQueueGuardEnabled() && isEagerNearQueueEnabled() && isAdaptiveRebuildBudgetEnabled());
        assertEquals(buildFrustumCulling, isBuildFrustumCullingEnabled());
    }

    @Test
    void profilerKeyTogglesOncePerPressAndNotBehindAScreen() throws Exception {
        Assumptions.assumeTrue(Keyboard.isCreated(), "no window (LWJGL 2 has no native for Arm)");
        Robot robot = new Robot();
        robot.mouseMove(Display.getX() + 99, Display.getY() + 99);
        PrintStream console = System.out;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        System.setOut(new PrintStream(said));
        // P pressed twice, then pressed behind a screen and still held when it closes
        for (Object screen : new Object[] {null, null, "screen"}) {
            robot.keyPress('P');
            for (int frame = 0; frame < 30; frame++) {
                mc.currentScreen = frame < 10 ? screen : null;
                mc.runTick();
                if (frame == 20) {
                    robot.keyRelease('P');
                }
            }
        }
        System.setOut(console);
        assertEquals("Profiler on\nProfiler off\n", said.toString());
    }
}
