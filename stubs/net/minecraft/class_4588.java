// Stand-in for Minecraft 1.21.11: a vertex consumer.
package net.minecraft;

import org.joml.Matrix3x2f;

public interface class_4588 {
    class_4588 method_70815(Matrix3x2f pose, float x, float y);

    class_4588 method_22913(float u, float v);

    class_4588 method_39415(int color);
}
