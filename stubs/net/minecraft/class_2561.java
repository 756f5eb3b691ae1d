// Stand-in for Minecraft 1.21.11: a text component, a translatable key or a literal, with appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    final String text;
    final List<class_2561> siblings = new ArrayList<>();

    class_2561(String text) {
        this.text = text;
    }

    public static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    public static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    public class_5250 method_27661() {
        class_5250 copy = new class_5250(text);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder plain = new StringBuilder(text);
        siblings.forEach(plain::append);
        return plain.toString();
    }
}
