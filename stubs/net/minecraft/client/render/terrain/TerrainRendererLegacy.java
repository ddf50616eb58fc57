package net.minecraft.client.render.terrain;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's legacy terrain renderer. */
public class TerrainRendererLegacy {
    public TerrainRendererLegacy(Minecraft minecraft) {
    }
}
