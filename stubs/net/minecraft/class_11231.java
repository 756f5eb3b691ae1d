// Stand-in for Minecraft 1.21.11: the textures a GUI element samples.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

public record class_11231(GpuTextureView texture, GpuSampler sampler) {
    public static class_11231 method_70899() {
        return new class_11231(null, null);
    }

    public static class_11231 method_70900(GpuTextureView texture, GpuSampler sampler) {
        return new class_11231(texture, sampler);
    }

    @Override
    public String toString() {
        return texture == null ? "untextured" : texture.label();
    }
}
