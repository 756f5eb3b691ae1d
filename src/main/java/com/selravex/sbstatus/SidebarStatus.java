/*
 * Entry point that, on initialization, logs a message, attaches a HUD element after
 * VanillaHudElements.STATUS_EFFECTS that passes every render to the shared SidebarRenderer, and
 * registers that same renderer as a reloader for class_3264.field_14188.
 */
package com.selravex.sbstatus;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SidebarStatus implements ModInitializer {
	public static final String MOD_ID = "sbstatus";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Sidebar Status({}) Initialized!", MOD_ID);

		// Register HUD Render Event
		class_2960 hudIdentifier = class_2960.method_60655(MOD_ID, "on_render");
		// Both registrations go through Constants.getSidebarRenderer, so rendering and reload
		// clearing act on one effectsForRender map.
		HudElementRegistry.attachElementAfter(VanillaHudElements.STATUS_EFFECTS, hudIdentifier, new HudElement() {
			@Override
			public void render(class_332 guiGraphics, class_9779 deltaTracker) {
				Constants.getSidebarRenderer().onRender(guiGraphics, deltaTracker);
			}
		});

		// Register Resource Reload Event
		class_2960 resourceIdentifier = class_2960.method_60655(MOD_ID, "on_resource_reload");
		// The reloader id is separate from the HUD element id; both are namespaced with MOD_ID.
		ResourceLoader.get(class_3264.field_14188).registerReloader(resourceIdentifier, Constants.getSidebarRenderer());
	}
}
