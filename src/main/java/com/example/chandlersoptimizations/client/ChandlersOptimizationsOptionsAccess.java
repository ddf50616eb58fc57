/*
 * Exposes the boolean option behind the build frustum culling setting from a settings object.
 */
package com.example.chandlersoptimizations.client;

import net.minecraft.client.option.OptionBoolean;

/**
 * GameSettings implements this through GameSettingsMixin.
 */
public interface ChandlersOptimizationsOptionsAccess {
    OptionBoolean chandlersoptimizations$getBuildFrustumCullingOption();
}
