package net.minecraft.client.render;

/** Stand-in for the game's world renderer; it counts reloads. */
public class RenderGlobal {
    public int reloads;

    public void loadRenderers() {
        reloads++;
    }
}
