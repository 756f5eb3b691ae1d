/*
 * Changes class_329 so that method_1765 is cancelled at its head and its body never runs, and in
 * method_1757 an int local is swapped for SidebarRenderer.scoreboardPos just before the first
 * method_25294 call.
 */
package com.selravex.sbstatus.mixin;

import com.selravex.sbstatus.Constants;
import com.selravex.sbstatus.SidebarRenderer;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class MixinGui {
    @Inject(at = @At("HEAD"), method = "method_1765", cancellable = true)
    private void renderEffects(class_332 drawContext, class_9779 deltaTracker, CallbackInfo ci) {
        // Cancel vanilla status effect rendering; effects are drawn by SidebarRenderer instead.
        ci.cancel();
    }

    /**
     * Ordinals 6 and 5 pick int locals by position, so a change to method_1757 can select other
     * locals; when scoreboardPos is -1 the original y is kept and scoreboardHeight is left as it
     * was.
     */
    @ModifyVariable(method = "method_1757", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_25294(IIIII)V", ordinal = 0), ordinal = 6)
    private int overridePos(int yPos, @Local(ordinal = 5) int totalHeight) {
        SidebarRenderer instance = Constants.getSidebarRenderer();

        if (instance != null && instance.scoreboardPos != -1) {
            instance.scoreboardHeight = totalHeight;
            return instance.scoreboardPos;
        }

        return yPos;
    }

}
