// Stand-in for Minecraft 1.21.11: an effect instance; ticks -1 is infinite.
package net.minecraft;

public record class_1293(class_6880<class_1291> method_5579, int method_5578, int method_5584) {
    public boolean method_48559() {
        return method_5584 == -1;
    }
}
