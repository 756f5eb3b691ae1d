/*
 * Draws the player's active effects as a vertically centered column of 20-pixel rows at the right
 * screen edge, each with icon, name, duration text and a bar, and computes where the scoreboard
 * goes beneath them. onRender runs every HUD frame and keeps effectsForRender across frames, so a
 * row fades in when its effect appears and fades out for 500 ms after it ends before being
 * removed. scoreboardPos and scoreboardHeight are shared with MixinGui, which reads the position
 * and writes back the height used for centering on the next frame; a resource reload clears all
 * rows.
 */
package com.selravex.sbstatus;

import com.selravex.sbstatus.util.EasingUtils;
import com.selravex.sbstatus.util.FloatDrawContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_10799;
import net.minecraft.class_1291;
import net.minecraft.class_1292;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3902;
import net.minecraft.class_5244;
import net.minecraft.class_5250;
import net.minecraft.class_6880;
import net.minecraft.class_8646;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

public class SidebarRenderer implements class_3302 {
    /**
     * Set to -1 when there are neither active effects nor fading rows, which makes MixinGui keep
     * the original y; otherwise onRender overwrites it each frame.
     */
    public int scoreboardPos = -1;
    /**
     * Written by MixinGui when it overrides the position and reset to 0 when method_1189 finds
     * nothing; counted into totalHeight so rows and scoreboard are centered as one block.
     */
    public int scoreboardHeight = 0;

    /**
     * One entry per effect holder, kept after the effect ends until its fade-out finishes; rows
     * are drawn in HashMap iteration order, which does not follow the order effects were added.
     */
    private final HashMap<class_6880<class_1291>, EffectElement> effectsForRender = new HashMap<>();

    private static class EffectElement {
        /**
         * Replaced every frame while the effect is in the player's list; after it leaves, the last
         * instance stays so the fading row can still show name, duration and icon.
         */
        class_1293 effectInstance; // Dynamic

        /**
         * Duration seen when the row was created, used as the full length of the bar; later
         * refreshes of the same effect do not change it.
         */
        public int startDuration = -1;
        /**
         * Goes from true to false once, when the effect disappears from the player's list, which
         * switches the alpha from fade-in to fade-out.
         */
        public boolean activeNow = false;
        public float alpha = 0.0f;
        public long animStart = -1;
    }

    @Override
    public CompletableFuture<Void> method_25931(class_3302.class_11558 sharedState, Executor prepareExecutor, class_3302.class_4045 preparationBarrier, Executor applyExecutor) {
        // Waits for the preparation barrier, then clears the rows on applyExecutor.
        return preparationBarrier.method_18352(class_3902.field_17274).thenRunAsync(() -> {
            onResourceReload(sharedState.method_72361());
        }, applyExecutor);
    }

    /**
     * Rows created afterward take startDuration from the remaining duration at that moment, so
     * bars restart full, and rows still fading out vanish at once.
     */
    public void onResourceReload(class_3300 resourceManager) {
        // Cached rows are dropped; the next frame rebuilds them from the active effects.
        effectsForRender.clear();
    }

    public void onRender(class_332 drawContext, class_9779 deltaTracker) {
        class_310 minecraft = Constants.getMinecraft();
        // Without a world or player there is nothing to read, so this returns before any state
        // changes.
        if (minecraft.field_1687 == null || minecraft.field_1724 == null) return;

        Collection<class_1293> activeEffects = minecraft.field_1724.method_6026();
        // With nothing active and nothing fading, -1 tells MixinGui to leave the scoreboard where
        // it was.
        if (activeEffects.isEmpty() && effectsForRender.isEmpty()) {
            scoreboardPos = -1;
            return;
        }

        for (class_1293 instance : activeEffects) {
            class_6880<class_1291> key = instance.method_5579();
            // Only a newly seen effect gets an element, so startDuration and animStart are set
            // once per row rather than every frame.
            EffectElement element = effectsForRender.computeIfAbsent(key, k -> {
                EffectElement newElement = new EffectElement();
                newElement.startDuration = instance.method_5584();
                newElement.activeNow = true;
                newElement.animStart = System.currentTimeMillis();

                return newElement;
            });

            // Update reference
            element.effectInstance = instance;
        }

        int scrWidth = minecraft.method_22683().method_4486();
        int scrHeight = minecraft.method_22683().method_4502();
        // Each row is 100 px wide and 20 px tall; text starts iconSize + iconSpacing = 22 px right
        // of the row's x.
        int itemWidth = 100;
        int itemHeight = 20;
        int iconSize = 18;
        int iconSpacing = 4;

        int statusHeight = effectsForRender.size() * itemHeight;
        int totalHeight = statusHeight + scoreboardHeight;
        // Centers rows plus the last reported scoreboard height: with scrHeight 240, three rows
        // (60) and scoreboardHeight 80, baseY = 120 - 70 = 50.
        int baseY = scrHeight / 2 - totalHeight / 2;

        // When method_1189 finds nothing for class_8646.field_45157 the stored height is cleared;
        // baseY above already used the old value, so the change shows on the next frame.
        if (minecraft.field_1687.method_8428().method_1189(class_8646.field_45157) == null) {
            scoreboardHeight = 0;
        }

        // Continuing the example, 50 + 60 + 80 + 15 = 205 is the value MixinGui substitutes for
        // its y variable.
        scoreboardPos = baseY + statusHeight + scoreboardHeight + 15;

        // Use a HashSet for fast lookups of the currently active effects
        Set<class_6880<class_1291>> activeKeys = new HashSet<>(activeEffects.size());
        for (class_1293 effect : activeEffects) {
            activeKeys.add(effect.method_5579());
        }

        int count = 0;

        // Iterate over the entries so finished elements can be removed in place
        Iterator<Map.Entry<class_6880<class_1291>, EffectElement>> effects = effectsForRender.entrySet().iterator();

        while (effects.hasNext()) {
            Map.Entry<class_6880<class_1291>, EffectElement> mapEntry = effects.next();
            class_6880<class_1291> key = mapEntry.getKey();
            EffectElement element = mapEntry.getValue();

            // Effect is no longer active: start the fade-out animation
            if (element.activeNow && !activeKeys.contains(key)) {
                element.activeNow = false;
                element.animStart = System.currentTimeMillis();
            }

            // Anim
            long timeSpent = System.currentTimeMillis() - element.animStart;
            long duration = 500L;

            if (element.activeNow) {
                element.alpha = EasingUtils.easeOutExpo(0f, 1f, timeSpent, duration);
            } else {
                element.alpha = EasingUtils.easeInExpo(1f, 0f, timeSpent, duration);

                // Removal waits until the fade-out has run longer than 500 ms; continue skips
                // drawing and leaves count unchanged, so later rows move up into the gap.
                if (timeSpent > duration) {
                    effects.remove();
                    continue;
                }
            }

            // Alpha 0 places the row at scrWidth, just past the right edge, and alpha 1 at
            // scrWidth - 100, so fading also slides the row in or out.
            float itemX = class_3532.method_16439(element.alpha, scrWidth, scrWidth - itemWidth);
            float itemY = baseY + count * itemHeight;

            // Use the effectInstance stored in the element object.
            // This instance is updated every frame.
            class_1293 effectInstance = element.effectInstance;

            // Draw remaining duration bar
            if (!effectInstance.method_48559()) {
                float delta = deltaTracker.method_60637(false);
                float smoothDuration = effectInstance.method_5584() - delta;
                // The partial-tick delta smooths the bar between ticks, and the ratio to
                // startDuration is clamped to 0..1; for example startDuration 200, remaining 50
                // and delta 0 give 0.25 and progressWidth 75.
                float percentage = class_3532.method_15363(smoothDuration / element.startDuration, 0.0f, 1.0f);
                float progressWidth = itemWidth * (1.0f - percentage);

                FloatDrawContext.fill(drawContext, class_10799.field_56879, itemX, itemY + (itemHeight - 1), itemWidth, 1.0f, class_9848.method_75607(element.alpha));
                // A full-width 1 px line lies at the row's bottom, and this second line, colored
                // by method_61318(alpha, 0, 1, 0), covers only the rightmost itemWidth -
                // progressWidth px, 25 in the example, so it shrinks toward the right as time runs
                // out.
                FloatDrawContext.fill(drawContext, class_10799.field_56879, itemX + progressWidth, itemY + (itemHeight - 1), itemWidth - progressWidth, 1.0f, class_9848.method_61318(element.alpha, 0.0f, 1.0f, 0.0f));
            }

            // Text and icon share the row's alpha so the whole row fades together.
            int color = class_9848.method_61317(element.alpha);
            class_2561 nameText = getEffectName(effectInstance);
            FloatDrawContext.drawString(drawContext, nameText, itemX + (iconSize + iconSpacing), itemY, color, true);

            class_2561 durationText = class_1292.method_5577(effectInstance, 1.0f, minecraft.field_1687.method_54719().method_54748());
            FloatDrawContext.drawString(drawContext, durationText, itemX + (iconSize + iconSpacing), itemY + 10.0f, color, true);

            class_2960 effectIcon = class_329.method_71644(effectInstance.method_5579());
            FloatDrawContext.blitSprite(drawContext, class_10799.field_56883, effectIcon, itemX, itemY, iconSize, iconSize, color);

            count++;
        }
    }

    /**
     * Builds the row title from the effect's name; when method_5578 returns 1 to 9 it appends
     * class_5244.field_41874 and the key enchantment.level.<n+1>, so 1 gives enchantment.level.2,
     * while 0 or values above 9 leave the bare name.
     */
    private class_2561 getEffectName(class_1293 mobEffectInstance) {
        class_5250 mutableComponent = mobEffectInstance.method_5579().comp_349().method_5560().method_27661();

        if (mobEffectInstance.method_5578() >= 1 && mobEffectInstance.method_5578() <= 9) {
            mutableComponent = mutableComponent.method_10852(class_5244.field_41874);
            mutableComponent = mutableComponent.method_10852(class_2561.method_43471("enchantment.level." + (mobEffectInstance.method_5578() + 1)));
        }

        return mutableComponent;
    }
}
