// Stand-in for Minecraft 1.21.11: the client. run() builds the world from the launcher's arguments,
// starts the mods that fabric.mod.json lists, reloads resources and renders HUD frames, printing
// each frame's elements as the GUI renderer gets them.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;

import org.joml.Matrix3x2f;
import org.joml.Vector2f;

public class class_310 {
    private static class_310 instance;

    public Level field_1687;
    public Player field_1724;
    public final Font field_1772 = new Font();
    private final Window window;
    private final TextureManager textureManager = new TextureManager();
    private final class_329 gui = new class_329();

    public class_310(int width, int height) {
        window = new Window(width, height);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public Window method_22683() {
        return window;
    }

    public TextureManager method_1531() {
        return textureManager;
    }

    // Arguments: GUI size WxH, effects id:amplifier:ticks (-1 infinite), sidebar entries, --reload.
    public static List<String> run(String... args) throws Exception {
        int width = 427, height = 240, entries = 0;
        boolean reload = false;
        List<class_1293> effects = new ArrayList<>();
        for (String arg : args) {
            String[] parts = arg.split(arg.contains(":") ? ":" : "x");
            if (arg.equals("--reload")) {
                reload = true;
            } else if (parts.length == 3) {
                class_2960 id = class_2960.method_60655("minecraft", parts[0]);
                class_1291 effect = new class_1291(class_2561.method_43471("effect." + id.namespace() + "." + id.path()));
                effects.add(new class_1293(new class_6880<>(id, effect), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
            } else if (parts.length == 2) {
                width = Integer.parseInt(parts[0]);
                height = Integer.parseInt(parts[1]);
            } else {
                entries = Integer.parseInt(arg);
            }
        }

        class_310 game = new class_310(width, height);
        Map<class_8646, Objective> displayed = entries > 0 ? Map.of(class_8646.field_45157, new Objective("Sidebar", entries)) : Map.of();
        game.field_1687 = new Level(new Scoreboard(displayed), new TickRateManager(20.0f));
        game.field_1724 = new Player(effects);
        for (JsonElement entrypoint : JsonParser.parseReader(new InputStreamReader(class_310.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();

        List<String> out = new ArrayList<>();
        game.reload();
        game.frames(out);
        if (reload) {
            game.reload();
            out.add("reload");
            game.frames(out);
        }
        effects.clear();
        game.frames(out);
        return out;
    }

    private void reload() {
        class_3302.class_11558 state = new class_3302.class_11558(new class_3300() {});
        class_3302.class_4045 barrier = new class_3302.class_4045() {
            public <T> CompletableFuture<T> method_18352(T value) {
                return CompletableFuture.completedFuture(value);
            }
        };
        for (class_3302 reloader : ResourceLoader.get(class_3264.field_14188).reloaders.values())
            reloader.method_25931(state, Runnable::run, barrier, Runnable::run).join();
    }

    private void frames(List<String> out) throws InterruptedException {
        frame(out, "at once");
        Thread.sleep(600);
        frame(out, "after 600 ms");
    }

    private void frame(List<String> out, String when) {
        class_332 context = new class_332();
        // The world does not tick here, so the partial tick stays 0.
        gui.method_1753(context, ignoreFrozen -> 0.0f);
        out.add("frame " + when);
        context.field_59826.elements.forEach(element -> out.add(describe(element)));
    }

    // An element state is printed through the vertices it emits.
    public static String describe(Object element) {
        if (!(element instanceof class_11244 state))
            return element.toString();
        StringBuilder line = new StringBuilder("quad " + state.comp_4055().name() + " " + state.comp_4056());
        state.method_70917(new class_4588() {
            public class_4588 method_70815(Matrix3x2f pose, float x, float y) {
                Vector2f point = pose.transformPosition(x, y, new Vector2f());
                line.append(" ").append(point.x).append(",").append(point.y);
                return this;
            }

            public class_4588 method_22913(float u, float v) {
                line.append(" uv ").append(u).append(",").append(v);
                return this;
            }

            public class_4588 method_39415(int color) {
                line.append(String.format(" #%08x", color));
                return this;
            }
        });
        return line.toString();
    }

    public record Level(Scoreboard method_8428, TickRateManager method_54719) {}

    public record Scoreboard(Map<class_8646, Objective> displayed) {
        public Objective method_1189(class_8646 slot) {
            return displayed.get(slot);
        }
    }

    public record Objective(String title, int entries) {}

    public record TickRateManager(float method_54748) {}

    public record Player(List<class_1293> method_6026) {}

    public record Window(int method_4486, int method_4502) {}

    public static class Font {
    }

    public static class TextureManager {
        private final Map<class_2960, class_1044> textures = new HashMap<>();

        public class_1044 method_4619(class_2960 id) {
            return textures.computeIfAbsent(id, key -> new class_1044(new GpuTextureView(key.toString()), new GpuSampler()));
        }
    }
}
