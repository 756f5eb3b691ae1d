// Stand-in for Minecraft 1.21.11: the HUD. A frame draws the vanilla effect icons, then the HUD
// elements attached after STATUS_EFFECTS, then the scoreboard sidebar.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;

public class class_329 {
    public static class_2960 method_71644(class_6880<class_1291> effect) {
        return class_2960.method_60655(effect.key().namespace(), "mob_effect/" + effect.key().path());
    }

    public void method_1753(class_332 context, class_9779 tickCounter) {
        method_1765(context, tickCounter);
        HudElementRegistry.renderAfter(VanillaHudElements.STATUS_EFFECTS, context, tickCounter);
        class_310.Objective sidebar = class_310.method_1551().field_1687.method_8428().method_1189(class_8646.field_45157);
        if (sidebar != null)
            method_1757(context, sidebar);
    }

    public void method_1765(class_332 context, class_9779 tickCounter) {
        class_310 game = class_310.method_1551();
        int x = game.method_22683().method_4486();
        for (class_1293 effect : game.field_1724.method_6026()) {
            x -= 25;
            context.method_52707(class_10799.field_56883, class_2960.method_60655("minecraft", "hud/effect_background"), x, 1, 24, 24, -1);
            context.method_52707(class_10799.field_56883, method_71644(effect.method_5579()), x + 3, 4, 18, 18, -1);
        }
    }

    // MixinGui needs: no int parameters, these int locals in order, no loop before the first fill.
    public void method_1757(class_332 context, class_310.Objective objective) {
        class_310 game = class_310.method_1551();
        int entries = objective.entries();
        int titleWidth = objective.title().length() * 6;
        int lineWidth = ("entry " + entries).length() * 6;
        int right = game.method_22683().method_4486() - 1;
        int left = right - Math.max(titleWidth, lineWidth) - 2;
        int height = entries * 9;
        int bottom = game.method_22683().method_4502() / 2 + height / 3;
        context.method_25294(left - 2, bottom - height - 10, right, bottom - height - 1, 0x66000000);
        context.method_25294(left - 2, bottom - height - 1, right, bottom, 0x4c000000);
        context.method_51439(game.field_1772, class_2561.method_43470(objective.title()), left, bottom - height - 9, -1, false);
        for (int i = 0; i < entries; i++)
            context.method_51439(game.field_1772, class_2561.method_43470("entry " + (i + 1)), left, bottom - (entries - i) * 9, -1, false);
    }
}
