/*
 * Runs ClientToggleState.pollToggle at the start of every Minecraft.runTick, so polling happens
 * once per tick and before the rest of that tick's work.
 */
package com.example.chandlersoptimizations.mixin;

import com.example.chandlersoptimizations.client.ClientToggleState;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Polls the profiler key once a frame.
 */
@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Inject(method = "runTick", at = @At("HEAD"))
    private void chandlersoptimizations$pollToggle(CallbackInfo ci) {
        // The cast goes through Object because this code ends up inside Minecraft itself.
        ClientToggleState.pollToggle((Minecraft)(Object)this);
    }
}
