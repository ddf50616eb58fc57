/*
 * init makes both pages anew and empty.
 */
package net.minecraft.client.gui.options.data;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's options pages. */
public class OptionsPages {
    private static final Minecraft mc = Minecraft.theMinecraft;
    public static OptionsPage VIDEO;
    public static OptionsPage CONTROLS;

    public static void init() {
        VIDEO = new OptionsPage("Video");
        CONTROLS = new OptionsPage("Controls");
    }
}
