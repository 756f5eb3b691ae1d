// Stand-in for Minecraft 1.21.11: a mutable text component.
package net.minecraft;

public class class_5250 extends class_2561 {
    class_5250(String text) {
        super(text);
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }
}
