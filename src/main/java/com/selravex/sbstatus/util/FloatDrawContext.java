package com.selravex.sbstatus.util;

import com.selravex.sbstatus.Constants;
import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.class_1044;
import net.minecraft.class_11231;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.joml.Matrix3x2f;

/**
 * Drawing helpers that keep sub-pixel positions where the underlying calls take ints.
 */
public class FloatDrawContext {
    /**
     * Submits a textured quad with float coordinates to the GUI render state.
     */
    public static void submitTexturedQuad(class_332 drawContext, RenderPipeline renderPipeline, class_11231 textureSetup, float x, float y, float width, float height, float uMin, float uMax, float vMin, float vMax, int color) {
        // The pose and scissor are read at submit time; the pose is copied, so a pop after this
        // call does not change what is captured.
        drawContext.field_59826.method_70919(
                new FloatBlitRenderState(renderPipeline, textureSetup, new Matrix3x2f(drawContext.method_51448()), x, y, x + width, y + height, uMin, uMax, vMin, vMax, color, drawContext.field_44659.method_70863())
        );
    }

    /**
     * Fills a rectangle with float coordinates.
     */
    public static void fill(class_332 drawContext, RenderPipeline renderPipeline, float x, float y, float width, float height, int color) {
        submitTexturedQuad(drawContext, renderPipeline, class_11231.method_70899(), x, y, width, height, 0.0F, 1.0F, 0.0F, 1.0F, color);
    }

    /**
     * Draws a texture with float coordinates.
     */
    public static void blit(class_332 drawContext, RenderPipeline renderPipeline, class_2960 texture, float x, float y, float width, float height, float uMin, float uMax, float vMin, float vMax, int color) {
        // The texture is looked up again on every call.
        class_1044 loadedTexture = Constants.getMinecraft().method_1531().method_4619(texture);

        submitTexturedQuad(drawContext, renderPipeline, class_11231.method_70900(loadedTexture.method_71659(), loadedTexture.method_75484()), x, y, width, height, uMin, uMax, vMin, vMax, color);
    }

    /**
     * Draws a sprite, supporting float coordinates.
     */
    public static void blitSprite(class_332 drawContext, RenderPipeline pipeline, class_2960 sprite, float x, float y, int width, int height, int color) {
        // Push and pop keep the fractional translation from leaking into later draws.
        drawContext.method_51448().pushMatrix();

        // Split into an integer part for the int-only call and a fractional part applied as a
        // translation. For example, x = 12.75 gives 12 and 0.75. The cast truncates toward zero,
        // so -2.25 gives -2 and -0.25, and the sum still matches.
        int mainX = (int) x;
        int mainY = (int) y;

        float deltaX = x - mainX;
        float deltaY = y - mainY;

        drawContext.method_51448().translate(deltaX, deltaY); // Apply translation to pose matrix stack.
        drawContext.method_52707(pipeline, sprite, mainX, mainY, width, height, color);

        drawContext.method_51448().popMatrix(); // Pop the pose matrix to original state;
    }

    /**
     * Draws a text component, supporting float coordinates.
     */
    public static void drawString(class_332 drawContext, class_2561 component, float x, float y, int color, boolean shadow) {
        // Uses the same integer-plus-fraction split as blitSprite.
        drawContext.method_51448().pushMatrix();

        int mainX = (int) x;
        int mainY = (int) y;

        float deltaX = x - mainX;
        float deltaY = y - mainY;

        drawContext.method_51448().translate(deltaX, deltaY); // Apply translation to pose matrix stack.
        drawContext.method_51439(Constants.getMinecraft().field_1772, component, mainX, mainY, color, shadow);

        drawContext.method_51448().popMatrix();
    }
}
