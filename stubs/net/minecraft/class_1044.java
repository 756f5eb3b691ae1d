// Stand-in for Minecraft 1.21.11: a loaded texture.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

public record class_1044(GpuTextureView method_71659, GpuSampler method_75484) {
}
