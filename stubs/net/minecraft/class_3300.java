// Stand-in for Minecraft 1.21.11: a resource manager (this stand-in has no resources).
package net.minecraft;

public interface class_3300 {
}
