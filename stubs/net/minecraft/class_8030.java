// Stand-in for Minecraft 1.21.11: a screen rectangle.
package net.minecraft;

import org.joml.Matrix3x2f;
import org.joml.Vector2f;

public record class_8030(int x, int y, int width, int height) {
    public class_8030 method_71523(Matrix3x2f pose) {
        // Two opposite corners bound the rectangle under the GUI's translations and scales.
        Vector2f a = pose.transformPosition(x, y, new Vector2f()), b = pose.transformPosition(x + width, y + height, new Vector2f());
        int left = class_3532.method_15375(Math.min(a.x, b.x)), top = class_3532.method_15375(Math.min(a.y, b.y));
        return new class_8030(left, top, class_3532.method_15386(Math.max(a.x, b.x)) - left, class_3532.method_15386(Math.max(a.y, b.y)) - top);
    }

    public class_8030 method_49701(class_8030 other) {
        int left = Math.max(x, other.x), top = Math.max(y, other.y);
        int right = Math.min(x + width, other.x + other.width), bottom = Math.min(y + height, other.y + other.height);
        return left < right && top < bottom ? new class_8030(left, top, right - left, bottom - top) : null;
    }
}
