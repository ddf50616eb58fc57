package net.minecraft.client.gui.options.data;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.options.components.BooleanOptionComponent;

/** Stand-in for the game's options pages. */
public class OptionsPages {
    private static final Minecraft mc = Minecraft.theMinecraft;
    public static OptionsPage VIDEO;
    public static OptionsPage CONTROLS;

    public static void init() {
        VIDEO = new OptionsPage("Video").withComponent(new BooleanOptionComponent(mc.gameSettings.enableMultiDrawRendering));
        CONTROLS = new OptionsPage("Controls");
    }
}
