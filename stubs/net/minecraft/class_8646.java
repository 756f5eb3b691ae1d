// Stand-in for Minecraft 1.21.11: scoreboard display slots.
package net.minecraft;

public enum class_8646 {
    field_45157
}
