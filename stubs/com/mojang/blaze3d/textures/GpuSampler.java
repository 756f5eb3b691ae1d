// Stand-in for Minecraft 1.21.11: a GPU sampler.
package com.mojang.blaze3d.textures;

public class GpuSampler {
}
