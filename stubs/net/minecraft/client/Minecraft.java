/*
 * Reads translations from the mod id's en_US.lang and builds settings from the given file; runTick
 * here only refreshes the window at 60 frames a second, and only if one opened.
 */
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import loader.ModClassLoader;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.RenderGlobal;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/** Stand-in for the game: window, keyboard, settings, options pages; no world. */
public class Minecraft {
    private static final Properties LANG = new Properties();
    public static Minecraft theMinecraft;
    public GameSettings gameSettings;
    public Object currentScreen;
    public Object currentWorld;
    public RenderGlobal renderGlobal = new RenderGlobal();
    public Object terrainRenderer;
    private boolean window;

    public Minecraft(File optionsFile) throws IOException {
        theMinecraft = this;
        LANG.load(Minecraft.class.getResourceAsStream("/lang/" + ModClassLoader.modJson().get("id").getAsString() + "/en_US.lang"));
        try {
            Display.setDisplayMode(new DisplayMode(320, 240));
            Display.create();
            window = true;
        } catch (LWJGLException | LinkageError e) {
            System.out.println("No window: " + e);
        }
        gameSettings = new GameSettings(this, optionsFile);
        OptionsPages.init();
    }

    public static String translate(String key) {
        return LANG.getProperty(key, key);
    }

    public void runTick() {
        if (window) {
            Display.update();
            Display.sync(60);
        }
    }

    public static void main(String[] args) throws IOException {
        Minecraft minecraft = new Minecraft(new File(args[0]));
        System.out.println(OptionsPages.VIDEO + "\n" + OptionsPages.CONTROLS);
        do {
            minecraft.runTick();
        } while (minecraft.window && !Display.isCloseRequested());
    }
}
