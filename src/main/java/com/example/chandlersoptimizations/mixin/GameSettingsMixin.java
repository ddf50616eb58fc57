/*
 * Hooks the GameSettings constructor at two points. Just before loadOptions it swaps render
 * distance for a 2 to 64 range, creates a buildFrustumCulling option seeded from ClientToggleState
 * with a callback that writes changes back, and turns multi-draw off. Just before saveOptions it
 * turns multi-draw off again, copies the option's value as loaded into ClientToggleState and makes
 * sure the legacy terrain renderer is in place. The new option is exposed through
 * ChandlersOptimizationsOptionsAccess for the options page.
 */
package com.example.chandlersoptimizations.mixin;

import com.example.chandlersoptimizations.client.ChandlersOptimizationsOptionsAccess;
import com.example.chandlersoptimizations.client.ClientToggleState;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.OptionBoolean;
import net.minecraft.client.option.OptionRange;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameSettings.class)
public abstract class GameSettingsMixin implements ChandlersOptimizationsOptionsAccess {
    @Unique
    private OptionBoolean chandlersoptimizations$buildFrustumCulling;
    @Shadow public OptionRange renderDistance;
    @Shadow public OptionBoolean enableMultiDrawRendering;

    @Inject(
        method = "<init>",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/option/GameSettings;loadOptions()V"
        )
    )
    private void chandlersoptimizations$configureOptions(Minecraft minecraft, File optionsFile, CallbackInfo ci) {
        // Replace the render distance option with one that allows a range of 2 to 64
        GameSettings.options.remove(this.renderDistance);
        // Default is 12; the old instance was taken out of the static options list first, so the
        // list does not hold both.
        this.renderDistance = new OptionRange((GameSettings)(Object)this, "renderDistance", 12, 2, 64);
        // Seeded from ClientToggleState, which starts true.
        this.chandlersoptimizations$buildFrustumCulling = new OptionBoolean(
            (GameSettings)(Object)this,
            "buildFrustumCulling",
            ClientToggleState.isBuildFrustumCullingEnabled()
        );
        // Keeps ClientToggleState in step whenever the option's value changes.
        this.chandlersoptimizations$buildFrustumCulling.addCallback(
            option -> ClientToggleState.setBuildFrustumCullingEnabled(option.value)
        );
        this.enableMultiDrawRendering.value = Boolean.FALSE;
    }

    @Inject(
        method = "<init>",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/option/GameSettings;saveOptions()V"
        )
    )
    private void chandlersoptimizations$syncTerrainBackendState(Minecraft minecraft, File optionsFile, CallbackInfo ci) {
        // Set again after loading, so a saved true from the options file is overridden.
        this.enableMultiDrawRendering.value = Boolean.FALSE;
        // Copies the value as loaded, so the flag matches even if loading set it without firing
        // the callback.
        ClientToggleState.setBuildFrustumCullingEnabled(this.chandlersoptimizations$buildFrustumCulling.value);
        ClientToggleState.ensureSelectedTerrainRenderer(minecraft);
    }

    @Override
    public OptionBoolean chandlersoptimizations$getBuildFrustumCullingOption() {
        return this.chandlersoptimizations$buildFrustumCulling;
    }
}
