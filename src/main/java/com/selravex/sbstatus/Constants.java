/*
 * Supplies the client object from class_310.method_1551 and creates a SidebarRenderer on first
 * request, returning that same one afterward.
 */
package com.selravex.sbstatus;

import net.minecraft.class_310;

public class Constants {
    private static SidebarRenderer instance;

    public static class_310 getMinecraft() {
        return class_310.method_1551();
    }

    public static SidebarRenderer getSidebarRenderer() {
        if (instance == null)
            instance = new SidebarRenderer();

        return instance;
    }
}
