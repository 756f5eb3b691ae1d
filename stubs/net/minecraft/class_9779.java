// Stand-in for Minecraft 1.21.11: the frame's tick counter.
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFrozen);
}
