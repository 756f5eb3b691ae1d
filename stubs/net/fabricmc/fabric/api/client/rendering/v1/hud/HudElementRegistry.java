// Stand-in for Fabric API: HUD elements attached after a vanilla layer, by id.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class HudElementRegistry {
    private static final Map<class_2960, Map<class_2960, HudElement>> AFTER = new HashMap<>();

    public static void attachElementAfter(class_2960 anchor, class_2960 id, HudElement element) {
        AFTER.computeIfAbsent(anchor, key -> new LinkedHashMap<>()).put(id, element);
    }

    public static void renderAfter(class_2960 anchor, class_332 context, class_9779 tickCounter) {
        AFTER.getOrDefault(anchor, Map.of()).values().forEach(element -> element.render(context, tickCounter));
    }
}
