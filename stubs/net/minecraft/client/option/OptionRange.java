/*
 * Loading clamps to min and max; non-numeric text throws.
 */
package net.minecraft.client.option;

/** Stand-in for the game's range option. */
public class OptionRange extends Option<Integer> {
    public final int min;
    public final int max;

    public OptionRange(GameSettings settings, String name, int defaultValue, int min, int max) {
        super(name, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    void load(String text) {
        value = Math.max(min, Math.min(max, Integer.parseInt(text)));
    }
}
