// Stand-in for Minecraft 1.21.11: a GPU texture view.
package com.mojang.blaze3d.textures;

public record GpuTextureView(String label) {
}
