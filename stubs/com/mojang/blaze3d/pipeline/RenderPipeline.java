// Stand-in for Minecraft 1.21.11: a render pipeline.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
