/*
 * Builds one game from a temporary options file and checks what the mod changes: the render
 * distance range, the saved options, the frustum culling option and its page entries, the legacy
 * terrain renderer, the reset of diagnostic switches and the profiler key. All tests share the
 * static game and ClientToggleState's static switches, so one test's toggles stay visible to the
 * next.
 */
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

class ChandlersOptimizationsTest {
    static Minecraft mc;
    static File file;

    @BeforeAll
    static void startGameThroughTheLoader() throws Exception {
        file = File.createTempFile("options", ".txt");
        // Render distance 40 lies above the stub option's own maximum of 32, and the mod's frustum
        // culling option is loaded as off.
        Files.write(file.toPath(), Arrays.asList("renderDistance:40", "buildFrustumCulling:false", "enableMultiDrawRendering:true"));
        mc = new Minecraft(file);
    }

    @Test
    void renderDistanceRangesFrom2To64AndOptionsAreSaved() throws IOException {
        OptionRange distance = mc.gameSettings.renderDistance;
        // Loading computes Math.max(min, Math.min(max, 40)), so 40 survives whole only because the
        // maximum is 64.
        assertEquals(Arrays.asList(40, 12, 2, 64), Arrays.asList(distance.value, distance.defaultValue, distance.min, distance.max));
        // The game's own render distance would be saved too, were it still among the options
        assertEquals("enableMultiDrawRendering:false\nrenderDistance:40\nbuildFrustumCulling:false\n", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    void buildFrustumCullingFollowsItsOption() {
        // False because the file turned the option off; toggle goes through Option.set, which also
        // runs the option's callbacks.
        assertFalse(isBuildFrustumCullingEnabled());
        ((BooleanOptionComponent) ((OptionsPage) OptionsPages.VIDEO.components.get(0)).components.get(0)).toggle();
        assertTrue(isBuildFrustumCullingEnabled());
    }

    @Test
    void videoAndControlsPagesEndWithTheModsCategory() {
        String pages = OptionsPages.VIDEO + "\n" + OptionsPages.CONTROLS;
        // Either value of the option is accepted, since another test may toggle it; categories are
        // indented two spaces and their entries four.
        assertTrue(pages.matches("Video\n  Chandler's Optimizations\n    Build Frustum Culling: (true|false)\nControls\n  Chandler's Optimizations\n    Profiler: P"));
    }

    @Test
    void multiDrawStaysOffAndTheTerrainRendererIsLegacyReloadedOnlyWithAWorld() {
        assertFalse(mc.gameSettings.enableMultiDrawRendering.value);
        assertFalse(ensureLegacyTerrainRenderer(null));
        mc.currentWorld = "world";
        assertFalse(ensureLegacyTerrainRenderer(mc));
        // Above, terrainRenderer was still null, so nothing was swapped. In this loop, the other
        // renderer is replaced in both rounds, but reloads goes from 0 to 1 with a world and stays
        // at 1 without one.
        for (Object world : new Object[] {"world", null}) {
            mc.currentWorld = world;
            mc.terrainRenderer = "another renderer";
            assertTrue(ensureLegacyTerrainRenderer(mc) && mc.terrainRenderer instanceof TerrainRendererLegacy);
            assertEquals(1, mc.renderGlobal.reloads);
        }
    }

    @Test
    void resetTurnsTheDiagnosticSwitchesOnAndLeavesBuildFrustumCulling() {
        // Every switch is turned off first, so the reset has something to undo.
        setBuildFrustumCullingEnabled(false);
        setTerrainCandidateCacheEnabled(false);
        setCatchupCursorEnabled(false);
        setCatchupQueueGuardEnabled(false);
        setEagerNearQueueEnabled(false);
        setAdaptiveRebuildBudgetEnabled(false);
        resetDiagnosticToggles();
        assertTrue(isTerrainCandidateCacheEnabled() && isCatchupCursorEnabled() && isCatchupQueueGuardEnabled() && isEagerNearQueueEnabled() && isAdaptiveRebuildBudgetEnabled() && !isBuildFrustumCullingEnabled());
    }

    @Test
    void profilerKeyTogglesOncePerPressAndNotBehindAScreen() throws Exception {
        Assumptions.assumeTrue(Keyboard.isCreated());
        Robot robot = new Robot();
        robot.mouseMove(Display.getX() + 99, Display.getY() + 99);
        PrintStream console = System.out;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        System.setOut(new PrintStream(said));
        // P pressed twice, then pressed behind a screen and still held when it closes
        for (Object screen : new Object[] {null, null, "screen"}) {
            robot.keyPress('P');
            // Each press lasts from frame 0 to frame 20 of 30. With no screen, the first two
            // presses print on, then off. In the third press the screen covers frames 0 to 9 and
            // closes while P is still held, and the expected output has no third line.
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
