package net.minecraft.client.option;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/** Stand-in for the game's option. */
public class Option<T> {
    public final String name;
    public final T defaultValue;
    public T value;
    private final Function<String, T> parser;
    private final List<Consumer<Option<T>>> callbacks = new ArrayList<>();

    Option(String name, T defaultValue, Function<String, T> parser) {
        this.name = name;
        this.defaultValue = this.value = defaultValue;
        this.parser = parser;
        GameSettings.options.add(this);
    }

    /** A value read from the options file, set with no callbacks. */
    void load(String text) {
        value = parser.apply(text);
    }

    public void addCallback(Consumer<Option<T>> callback) {
        callbacks.add(callback);
    }

    /** The player's change, through the options screen. */
    public void set(T value) {
        this.value = value;
        callbacks.forEach(callback -> callback.accept(this));
    }
}
