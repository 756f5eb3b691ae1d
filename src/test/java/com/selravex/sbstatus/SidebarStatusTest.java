package com.selravex.sbstatus;

import static org.junit.jupiter.api.Assertions.*;

import com.selravex.sbstatus.util.EasingUtils;
import com.selravex.sbstatus.util.FloatBlitRenderState;
import com.selravex.sbstatus.util.FloatDrawContext;

import host.Launcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_10799;
import net.minecraft.class_11231;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;
import org.junit.jupiter.api.Test;

class SidebarStatusTest {
    private static final String SPEED = "speed:1:600", NIGHT_VISION = "night_vision:0:-1";

    // The frames of a launch: at once and after 600 ms (again after a --reload), then after the effects end.
    private static List<List<String>> frames(String... args) throws Exception {
        List<List<String>> frames = new ArrayList<>();
        for (String line : Launcher.run(args))
            if (line.startsWith("frame"))
                frames.add(new ArrayList<>());
            else
                frames.get(frames.size() - 1).add(line);
        return frames;
    }

    private static boolean has(List<String> frame, String start) {
        return frame.stream().anyMatch(line -> line.startsWith(start));
    }

    // x and y of each icon of an effect whose id holds the text given
    private static List<int[]> icons(List<String> frame, String effect) {
        return frame.stream().map(Pattern.compile("sprite minecraft:mob_effect/\\w*" + effect + "\\w* at (\\d+),(\\d+) .*")::matcher).filter(Matcher::matches)
                .map(icon -> new int[] {Integer.parseInt(icon.group(1)), Integer.parseInt(icon.group(2))}).toList();
    }

    @Test
    void effectsStandAsAColumnAtTheRightEdge() throws Exception {
        List<String> frame = frames(SPEED, NIGHT_VISION).get(1);
        int speed = icons(frame, "speed").get(0)[1], nightVision = icons(frame, "night_vision").get(0)[1];
        assertEquals(List.of(100, 120), List.of(Math.min(speed, nightVision), Math.max(speed, nightVision)));
        assertTrue(icons(frame, "").stream().allMatch(icon -> icon[0] == 327));
        assertTrue(has(frame, "text 'effect.minecraft.speed enchantment.level.2' at 349," + speed + " ") && has(frame, "text '0:30' at 349," + (speed + 10) + " "));
        assertTrue(has(frame, "text 'effect.minecraft.night_vision' at 349," + nightVision + " ") && has(frame, "text 'effect.duration.infinite' at 349," + (nightVision + 10) + " "));
        String bar = "quad gui untextured 327.0,%1$d.0 uv 0.0,0.0 #%2$s 327.0,%3$d.0 uv 0.0,1.0 #%2$s 427.0,%3$d.0 uv 1.0,1.0 #%2$s 427.0,%1$d.0 uv 1.0,0.0 #%2$s";
        assertEquals(List.of(String.format(bar, speed + 19, "ff000000", speed + 20), String.format(bar, speed + 19, "ff00ff00", speed + 20)),
                frame.stream().filter(line -> line.startsWith("quad")).toList());
    }

    @Test
    void vanillaEffectIconsAreHidden() throws Exception {
        assertTrue(frames(SPEED, NIGHT_VISION).stream().noneMatch(frame -> has(frame, "sprite minecraft:hud/effect_background")));
    }

    @Test
    void scoreboardMovesBelowTheColumn() throws Exception {
        List<String> frame = frames("3", SPEED, NIGHT_VISION).get(1);
        assertTrue(has(frame, "text 'entry 1' at 382,142 ") && has(frame, "text 'entry 2' at 382,151 ") && has(frame, "text 'entry 3' at 382,160 "));
        assertTrue(has(frames("3").get(1), "text 'entry 3' at 382,120 "));
    }

    @Test
    void rowsFadeOutAfterTheEffectsEnd() throws Exception {
        List<List<String>> frames = frames(SPEED, NIGHT_VISION);
        assertEquals(2, icons(frames.get(2), "").size());
        assertEquals(List.of(), frames.get(3));
    }

    @Test
    void reloadStartsTheRowsOver() throws Exception {
        List<List<String>> frames = frames("--reload", SPEED, NIGHT_VISION);
        assertEquals(2, icons(frames.get(2), "").size());
        assertTrue(icons(frames.get(2), "").stream().allMatch(icon -> icon[0] > 377));
        assertTrue(icons(frames.get(3), "").stream().allMatch(icon -> icon[0] == 327));
    }

    @Test
    void levelIsShownForAmplifiersOneToNine() throws Exception {
        List<String> frame = frames("speed:0:600", "haste:10:600", "strength:2:600").get(1);
        for (String name : List.of("speed", "haste", "strength enchantment.level.3"))
            assertTrue(has(frame, "text 'effect.minecraft." + name + "' "), name);
    }

    @Test
    void easingRunsFromStartToEndAndStays() {
        long[] times = {0, 250, 500, 5000};
        float[] out = {0, 0.96875f, 1, 1}, in = {1, 0.96875f, 0, 0};
        for (int i = 0; i < times.length; i++) {
            assertEquals(out[i], EasingUtils.easeOutExpo(0, 1, times[i], 500), 1e-6);
            assertEquals(in[i], EasingUtils.easeInExpo(1, 0, times[i], 500), 1e-6);
        }
    }

    @Test
    void blitStateEmitsItsCornersAndBounds() {
        Matrix3x2f pose = new Matrix3x2f().translate(10, 20);
        FloatBlitRenderState state = new FloatBlitRenderState(class_10799.field_56879, class_11231.method_70899(), pose, 1.5f, 2.25f, 4.75f, 6.5f, 0.25f, 0.75f, 0.5f, 1, 0x80ff0000, null);
        assertEquals("quad gui untextured 11.5,22.25 uv 0.25,0.5 #80ff0000 11.5,26.5 uv 0.25,1.0 #80ff0000 "
                + "14.75,26.5 uv 0.75,1.0 #80ff0000 14.75,22.25 uv 0.75,0.5 #80ff0000", class_310.describe(state));
        assertEquals(new class_8030(11, 22, 4, 5), state.comp_4274());
        assertEquals(new class_8030(12, 22, 3, 2), new FloatBlitRenderState(state.pipeline(), state.textureSetup(), pose, 1.5f, 2.25f, 4.75f, 6.5f, 0, 1, 0, 1, -1, new class_8030(12, 0, 99, 24)).comp_4274());
    }

    @Test
    void drawHelpersKeepSubPixelPositionsAndThePose() {
        new class_310(427, 240);
        class_332 context = new class_332();
        class_2960 sprite = class_2960.method_60655("minecraft", "x");
        FloatDrawContext.blitSprite(context, class_10799.field_56883, sprite, 12.75f, -2.25f, 18, 18, -1);
        FloatDrawContext.drawString(context, class_2561.method_43470("x"), 12.75f, -2.25f, -1, true);
        context.method_51448().pushMatrix().translate(5, 7);
        FloatDrawContext.fill(context, class_10799.field_56879, 1, 2, 3, 4, -1);
        context.method_51448().popMatrix();
        FloatDrawContext.blit(context, class_10799.field_56883, sprite, 0, 0, 1, 1, 0, 1, 0, 1, -1);

        List<String> drawn = context.field_59826.elements.stream().map(class_310::describe).toList();
        assertEquals(List.of("sprite minecraft:x at 12,-2 +0.75,-0.25 #ffffffff", "text 'x' at 12,-2 +0.75,-0.25 #ffffffff"), drawn.subList(0, 2));
        // The fill keeps its translation after the pop; the blit's texture comes from the texture manager.
        assertTrue(drawn.get(2).startsWith("quad gui untextured 6.0,9.0 ") && drawn.get(3).startsWith("quad gui_textured minecraft:x 0.0,0.0 "));
    }
}
