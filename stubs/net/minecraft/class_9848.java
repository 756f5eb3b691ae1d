// Stand-in for Minecraft 1.21.11: ARGB colours.
package net.minecraft;

public class class_9848 {
    public static int method_61318(float alpha, float red, float green, float blue) {
        return channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
    }

    public static int method_61317(float alpha) {
        return method_61318(alpha, 1.0f, 1.0f, 1.0f);
    }

    public static int method_75607(float alpha) {
        return method_61318(alpha, 0.0f, 0.0f, 0.0f);
    }

    private static int channel(float value) {
        return class_3532.method_15375(value * 255.0f);
    }
}
