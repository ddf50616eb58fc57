/*
 * At the end of OptionsPages.init, adds a category labelled with the mod's name key to the video
 * page holding the build frustum culling toggle, and one to the controls page holding the profiler
 * key binding. It reads the option from mc.gameSettings, so GameSettings must already be built,
 * with GameSettingsMixin's option created, before init runs.
 */
package com.example.chandlersoptimizations.mixin;

import com.example.chandlersoptimizations.client.ChandlersOptimizationsOptionsAccess;
import com.example.chandlersoptimizations.client.ClientToggleState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.options.components.BooleanOptionComponent;
import net.minecraft.client.gui.options.components.KeyBindingComponent;
import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPages;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(OptionsPages.class)
public abstract class OptionsPagesMixin {
    @Shadow @Final private static Minecraft mc;
    @Shadow public static OptionsPage VIDEO;
    @Shadow public static OptionsPage CONTROLS;

    @Inject(method = "init", at = @At("TAIL"))
    private static void chandlersoptimizations$addOptions(CallbackInfo ci) {
        // The cast relies on GameSettingsMixin making GameSettings implement this interface.
        ChandlersOptimizationsOptionsAccess optionsAccess = (ChandlersOptimizationsOptionsAccess)mc.gameSettings;
        VIDEO.withComponent(new OptionsCategory("mod.chandlersoptimizations.name")
            .withComponent(new BooleanOptionComponent(optionsAccess.chandlersoptimizations$getBuildFrustumCullingOption()))
        );

        // Takes the same key object that ClientToggleState.pollToggle checks, so rebinding it here
        // changes the key that toggles the profiler.
        CONTROLS.withComponent(new OptionsCategory("mod.chandlersoptimizations.name")
            .withComponent(new KeyBindingComponent(ClientToggleState.getProfilerKeyBinding()))
        );
    }
}
