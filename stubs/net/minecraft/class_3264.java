// Stand-in for Minecraft 1.21.11: resource pack types.
package net.minecraft;

public enum class_3264 {
    field_14188
}
