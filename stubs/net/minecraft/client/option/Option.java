/*
 * Each option adds itself to GameSettings.options; load sets value without callbacks, while set
 * runs them.
 */
package net.minecraft.client.option;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for the game's option. */
public abstract class Option<T> {
    public final String name;
    public final T defaultValue;
    public T value;
    private final List<Consumer<Option<T>>> callbacks = new ArrayList<>();

    protected Option(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = this.value = defaultValue;
        GameSettings.options.add(this);
    }

    abstract void load(String text);

    public void addCallback(Consumer<Option<T>> callback) {
        callbacks.add(callback);
    }

    public void set(T value) {
        this.value = value;
        callbacks.forEach(callback -> callback.accept(this));
    }
}
