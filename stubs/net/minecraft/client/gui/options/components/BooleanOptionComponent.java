package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.OptionBoolean;

/** Stand-in for the game's toggle of a boolean option. */
public class BooleanOptionComponent {
    public final OptionBoolean option;

    public BooleanOptionComponent(OptionBoolean option) {
        this.option = option;
    }

    /** The options screen's click. */
    public void toggle() {
        option.set(!option.value);
    }

    @Override
    public String toString() {
        return Minecraft.translate("options." + option.name) + ": " + option.value;
    }
}
