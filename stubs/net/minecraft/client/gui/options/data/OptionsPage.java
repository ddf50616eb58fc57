/*
 * Prints the translated title, then each component on new lines, indented two more spaces per
 * nesting level.
 */
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's options page, shown as text. */
public class OptionsPage {
    private final String title;
    public final List<Object> components = new ArrayList<>();

    public OptionsPage(String title) {
        this.title = title;
    }

    public OptionsPage withComponent(Object component) {
        components.add(component);
        return this;
    }

    @Override
    public String toString() {
        String text = Minecraft.translate(title);
        for (Object component : components) {
            text += ("\n" + component).replace("\n", "\n  ");
        }
        return text;
    }
}
