// Stand-in for Minecraft 1.21.11: render pipelines.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_10799 {
    public static final RenderPipeline field_56879 = new RenderPipeline("gui");
    public static final RenderPipeline field_56883 = new RenderPipeline("gui_textured");
}
