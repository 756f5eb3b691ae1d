// Stand-in for Minecraft 1.21.11: the GUI draw context. It collects what is
// drawn in its render state, in order; its own draws record the pose's translation in force.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class class_332 {
    public final RenderState field_59826 = new RenderState();
    public final ScissorStack field_44659 = new ScissorStack();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    public void method_52707(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, int color) {
        draw("sprite " + sprite + " at " + x + "," + y, color);
    }

    public void method_51439(class_310.Font font, class_2561 text, int x, int y, int color, boolean shadow) {
        draw("text '" + text + "' at " + x + "," + y, color);
    }

    public void method_25294(int x0, int y0, int x1, int y1, int color) {
        draw("fill " + x0 + "," + y0 + " to " + x1 + "," + y1, color);
    }

    private void draw(String what, int color) {
        field_59826.elements.add(String.format("%s +%s,%s #%08x", what, pose.m20(), pose.m21(), color));
    }

    public static class RenderState {
        public final List<Object> elements = new ArrayList<>();

        public void method_70919(class_11244 element) {
            elements.add(element);
        }
    }

    public static class ScissorStack {
        // Nothing in this stand-in enables a scissor.
        public class_8030 method_70863() {
            return null;
        }
    }
}
