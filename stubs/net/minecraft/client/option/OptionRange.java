package net.minecraft.client.option;

/** Stand-in for the game's whole-number option, kept within min and max. */
public class OptionRange extends Option<Integer> {
    public final int min;
    public final int max;

    public OptionRange(GameSettings settings, String name, int defaultValue, int min, int max) {
        super(name, defaultValue, text -> Math.max(min, Math.min(max, Integer.parseInt(text))));
        this.min = min;
        this.max = max;
    }
}
