// Stand-in for Minecraft 1.21.11: common texts.
package net.minecraft;

public class class_5244 {
    public static final class_2561 field_41874 = class_2561.method_43470(" ");
}
