package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.data.OptionsPage;

/** Stand-in for the game's options category. */
public class OptionsCategory extends OptionsPage {
    public OptionsCategory(String name) {
        super(name);
    }
}
