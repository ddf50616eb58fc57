/*
 * Shows a binding as its translated name and LWJGL key name.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.KeyBinding;

import org.lwjgl.input.Keyboard;

/** Stand-in for the game's key binding entry. */
public class KeyBindingComponent {
    public final KeyBinding keyBinding;

    public KeyBindingComponent(KeyBinding keyBinding) {
        this.keyBinding = keyBinding;
    }

    @Override
    public String toString() {
        return Minecraft.translate(keyBinding.name) + ": " + Keyboard.getKeyName(keyBinding.key);
    }
}
