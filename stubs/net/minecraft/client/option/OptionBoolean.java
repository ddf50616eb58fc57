/*
 * Any text but "true", in any case, loads false.
 */
package net.minecraft.client.option;

/** Stand-in for the game's boolean option. */
public class OptionBoolean extends Option<Boolean> {
    public OptionBoolean(GameSettings settings, String name, boolean defaultValue) {
        super(name, defaultValue);
    }

    @Override
    void load(String text) {
        value = Boolean.valueOf(text);
    }
}
