// Stand-in for Minecraft 1.21.11: a registry holder, its id and its value.
package net.minecraft;

public record class_6880<T>(class_2960 key, T comp_349) {
}
