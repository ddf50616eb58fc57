package net.minecraft.client.input;

/** Stand-in for the game's input devices. */
public enum InputDevice {
    keyboard
}
