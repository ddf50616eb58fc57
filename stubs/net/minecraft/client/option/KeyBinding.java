/*
 * isPressed reports only whether the key is held now.
 */
package net.minecraft.client.option;

import net.minecraft.client.input.InputDevice;

import org.lwjgl.input.Keyboard;

/** Stand-in for the game's keyboard key binding. */
public class KeyBinding {
    public final String name;
    public int key;

    public KeyBinding(String name) {
        this.name = name;
    }

    public KeyBinding setDefault(InputDevice device, int key) {
        this.key = key;
        return this;
    }

    public boolean isPressed() {
        return Keyboard.isKeyDown(key);
    }
}
