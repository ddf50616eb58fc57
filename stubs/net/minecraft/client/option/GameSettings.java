/*
 * Options load as name:value lines and are then saved straight back; the static list holds every
 * Option ever constructed.
 */
package net.minecraft.client.option;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's settings. */
public class GameSettings {
    public static final List<Option<?>> options = new ArrayList<>();
    public OptionRange renderDistance = new OptionRange(this, "renderDistance", 8, 2, 32);
    public OptionBoolean enableMultiDrawRendering = new OptionBoolean(this, "enableMultiDrawRendering", true);
    private final File optionsFile;

    public GameSettings(Minecraft minecraft, File optionsFile) throws IOException {
        this.optionsFile = optionsFile;
        loadOptions();
        saveOptions();
    }

    public void loadOptions() throws IOException {
        if (!optionsFile.exists()) {
            return;
        }
        for (String line : Files.readAllLines(optionsFile.toPath())) {
            options.stream().filter(option -> line.startsWith(option.name + ":")).forEach(option -> option.load(line.substring(option.name.length() + 1)));
        }
    }

    public void saveOptions() throws IOException {
        List<String> lines = new ArrayList<>();
        for (Option<?> option : options) {
            lines.add(option.name + ":" + option.value);
        }
        Files.write(optionsFile.toPath(), lines);
    }
}
