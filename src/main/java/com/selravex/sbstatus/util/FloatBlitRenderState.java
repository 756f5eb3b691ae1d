/*
 * Record for one textured quad with float corners (x0,y0)-(x1,y1), float UVs and a color, which
 * FloatDrawContext.submitTexturedQuad builds and submits. The shorter constructor derives bounds
 * from the corners, pose and scissor before delegating to the canonical one. method_70917 emits
 * the four corners, each through pose with its UV and color, and the comp_ methods expose
 * pipeline, texture setup, scissor and bounds.
 */
package com.selravex.sbstatus.util;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.class_11231;
import net.minecraft.class_11244;
import net.minecraft.class_3532;
import net.minecraft.class_4588;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;

// Textured quad render state with float coordinates
public record FloatBlitRenderState(RenderPipeline pipeline, class_11231 textureSetup, Matrix3x2f pose, float x0, float y0, float x1, float y1,
								   float u0, float u1, float v0, float v1, int color,
								   class_8030 scissorArea,
								   class_8030 bounds) implements class_11244 {
	/**
	 * Callers omit bounds; this constructor computes it from the given corners, pose and scissor.
	 */
	public FloatBlitRenderState(RenderPipeline renderPipeline, class_11231 textureSetup, Matrix3x2f pose, float x0, float y0, float x1, float y1, float u0, float u1, float v0, float v1, int color, class_8030 scissorArea) {
		this(renderPipeline, textureSetup, pose, x0, y0, x1, y1, u0, u1, v0, v1, color, scissorArea,
				getBounds(x0, y0, x1, y1, pose, scissorArea));
	}

	public void method_70917(class_4588 vertexConsumer) {
		// Corners go (x0,y0), (x0,y1), (x1,y1), (x1,y0), pairing u0/u1 with x0/x1 and v0/v1 with
		// y0/y1.
		vertexConsumer.method_70815(this.pose(), this.x0(), this.y0()).method_22913(this.u0(), this.v0()).method_39415(this.color());
		vertexConsumer.method_70815(this.pose(), this.x0(), this.y1()).method_22913(this.u0(), this.v1()).method_39415(this.color());
		vertexConsumer.method_70815(this.pose(), this.x1(), this.y1()).method_22913(this.u1(), this.v1()).method_39415(this.color());
		vertexConsumer.method_70815(this.pose(), this.x1(), this.y0()).method_22913(this.u1(), this.v0()).method_39415(this.color());
	}

	/**
	 * Turns the start corner and size into an int rectangle via class_3532.method_15375 and
	 * method_15386, transforms it by pose, and with a scissor present returns method_49701 of the
	 * scissor and that rectangle.
	 */
	private static class_8030 getBounds(float x0, float y0, float x1, float y1, Matrix3x2f pose, class_8030 screenRectangle) {
		class_8030 ownBounds = new class_8030(class_3532.method_15375(x0), class_3532.method_15375(y0),
				class_3532.method_15386(x1 - x0), class_3532.method_15386(y1 - y0)).method_71523(pose);
		return screenRectangle != null ? screenRectangle.method_49701(ownBounds) : ownBounds;
	}

	public RenderPipeline comp_4055() {
		return pipeline;
	}

	public class_11231 comp_4056() {
		return textureSetup;
	}

	public class_8030 comp_4069() {
		return scissorArea;
	}

	public class_8030 comp_4274() {
		return bounds;
	}
}
