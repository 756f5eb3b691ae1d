package com.selravex.sbstatus.util;

import net.minecraft.class_3532;

/**
 * Exponential easing from start to end as time runs from 0 to duration, clamped to that range.
 */
public class EasingUtils {
    public static float easeOutExpo(float start, float end, long time, long duration) {
        float t = progress(time, duration);
        return class_3532.method_16439(t == 1.0f ? 1.0f : 1.0f - (float) Math.pow(2, -10 * t), start, end);
    }

    public static float easeInExpo(float start, float end, long time, long duration) {
        float t = progress(time, duration);
        return class_3532.method_16439(t == 0.0f ? 0.0f : (float) Math.pow(2, 10 * t - 10), start, end);
    }

    private static float progress(long time, long duration) {
        return class_3532.method_15363((float) time / duration, 0.0f, 1.0f);
    }
}
