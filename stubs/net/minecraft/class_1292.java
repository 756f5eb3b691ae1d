// Stand-in for Minecraft 1.21.11: effect text helpers.
package net.minecraft;

public class class_1292 {
    public static class_2561 method_5577(class_1293 effect, float multiplier, float ticksPerSecond) {
        if (effect.method_48559())
            return class_2561.method_43471("effect.duration.infinite");
        int seconds = class_3532.method_15375(class_3532.method_15375(effect.method_5584() * multiplier) / ticksPerSecond);
        return class_2561.method_43470(String.format("%d:%02d", seconds / 60, seconds % 60));
    }
}
