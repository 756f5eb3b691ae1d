// Stand-in for Minecraft 1.21.11: an effect, with its translatable name.
package net.minecraft;

public record class_1291(class_2561 method_5560) {
}
