// The example: plays the game's part on the stand-ins in stubs/, starts the mod from fabric.mod.json and plays a few frames.
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.telrarix.smoothexperience.config.ModConfig;
import dev.telrarix.smoothexperience.mixin.ClientPlayerInteractionManagerMixin;
import dev.telrarix.smoothexperience.mixin.InGameHudMixin;
import dev.telrarix.smoothexperience.mixin.MouseMixin;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class GameExample {
    static final long WINDOW = 1L;
    static class_310 client;
    static class_746 player;
    static class_1309 zombie;
    static boolean cursorLocked = true;
    static double cursorX = 427;
    static double cursorY = 240;
    // The game's Mouse with MouseMixin's handlers, as the mixin joins them
    static final MouseMixin mouse = new MouseMixin() {
        @Override
        public boolean method_1613() {
            return cursorLocked;
        }
    };

    /** Builds the game with a player and a zombie a little off the crosshair, then starts the mod as fabric.mod.json names it. */
    static String start() throws Exception {
        client = new class_310(new class_1041(WINDOW, 854, 480));
        player = new class_746(0, 64, 0);
        zombie = new class_1309(0.2, 64, 2.5, 1.62);
        client.field_1724 = player;
        client.field_1687 = new class_638();
        client.field_1687.entities.addAll(List.of(player, zombie));
        setField(mouse, "field_1779", client);

        JsonObject mod = JsonParser.parseReader(new InputStreamReader(GameExample.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        return mod.get("id").getAsString() + " via " + entrypoint;
    }

    static void setField(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getSuperclass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Calls a mixin's handler where the game would run the method it injects into. */
    static CallbackInfo call(Class<?> mixinClass, Object mixin, String handler, Object... args) throws Exception {
        for (Method method : mixinClass.getDeclaredMethods()) {
            if (method.getName().equals(handler)) {
                CallbackInfo ci = new CallbackInfo(handler, true);
                Object[] withCi = Arrays.copyOf(args, args.length + 1);
                withCi[args.length] = ci;
                method.setAccessible(true);
                method.invoke(mixin, withCi);
                return ci;
            }
        }
        throw new NoSuchMethodException(handler);
    }

    static void lockCursor() throws Exception {
        cursorLocked = true;
        setField(mouse, "field_1795", cursorX);
        setField(mouse, "field_1794", cursorY);
        call(MouseMixin.class, mouse, "onLockCursor");
    }

    /** One frame: the cursor moves by (dx, dy), then the mouse update turns the camera. */
    static CallbackInfo frame(double dx, double dy) throws Exception {
        cursorX += dx;
        cursorY += dy;
        call(MouseMixin.class, mouse, "onCursorPosHook", WINDOW, cursorX, cursorY);
        return call(MouseMixin.class, mouse, "onUpdateMouse");
    }

    static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    static void attack(class_1297 target) throws Exception {
        call(ClientPlayerInteractionManagerMixin.class, new ClientPlayerInteractionManagerMixin(), "onAttackEntity", player, target);
    }

    static List<class_332.Drawn> renderHud() throws Exception {
        class_332 context = new class_332();
        call(InGameHudMixin.class, new InGameHudMixin(), "renderComboOverlay", context, null);
        return context.drawn;
    }

    static class_339 widget(String label) {
        for (class_364 child : client.field_1755.method_25396()) {
            if (((class_339) child).method_25369().getString().startsWith(label)) {
                return (class_339) child;
            }
        }
        throw new IllegalArgumentException("no widget " + label);
    }

    static void press(String label) {
        ((class_4185) widget(label)).press();
    }

    public static void main(String[] args) throws Exception {
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("smoothexperience.json")); // start from the defaults
        System.out.println("Started " + start());
        lockCursor();
        frame(100, -20);
        System.out.printf("Cursor moved (100, -20): yaw %.2f, pitch %.2f%n", player.method_36454(), player.method_36455());
        frame(-100, 20);
        class_304.pressKey(346); // Right Alt
        tick();
        System.out.println("Right Alt: aim helper " + (ModConfig.INSTANCE.aimHelperEnabled ? "on" : "off"));
        for (int i = 1; i <= 3; i++) {
            frame(0, 0);
            System.out.printf("Mouse update %d, pulled toward the zombie: yaw %.2f%n", i, player.method_36454());
        }
        attack(zombie);
        System.out.println("HUD after one hit: " + renderHud());
        attack(zombie);
        renderHud().forEach(text -> System.out.printf("HUD after two hits: %s at (%d, %d), colour %08X%n", text.text(), text.x(), text.y(), text.color()));

        class_304.pressKey(79); // O
        tick();
        System.out.println("O opened " + client.field_1755.getClass().getSimpleName() + ":");
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        context.drawn.forEach(text -> System.out.println("  " + text.text()));
        client.field_1755.method_25396().forEach(w -> System.out.println("  [" + ((class_339) w).method_25369().getString() + "]"));
        press("Combo Counter");
        System.out.println("Clicked: " + widget("Combo Counter").method_25369().getString());
        press("DONE");
        System.out.println("DONE, screen now " + client.field_1755 + "; saved config:");
        System.out.println(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("smoothexperience.json")));
    }
}
