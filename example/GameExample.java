// The example: plays the game's part on the stand-ins in stubs/ and starts the mod as the game would.
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.telrarix.smoothexperience.config.ModConfig;
import dev.telrarix.smoothexperience.mixin.*;

import java.io.InputStreamReader;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drives the mod the way the game would: the client, player, zombie and cursor state are static
 * and shared by every call, and each helper below stands for one game event such as a mouse frame,
 * a tick, an attack, a HUD render or a click.
 */
public class GameExample {
    /**
     * The constructor also stores this client as the instance method_1551 returns, and its 854 by
     * 480 size reaches every screen it opens, so centred HUD text lands at x 427.
     */
    static final class_310 client = new class_310(new class_1041(1L, 854, 480));
    static final class_746 player = new class_746(0, 64, 0);
    /**
     * About 2.51 blocks away (the square root of 0.2² + 2.5²), inside the default aim range of 3,
     * with the player's 1.62 eye height so it sits level with the crosshair.
     */
    static final class_1309 zombie = new class_1309(0.2, 64, 2.5, 1.62);
    static boolean cursorLocked = true;
    static double cursorX, cursorY;
    // The game's Mouse with MouseMixin's handlers, as the mixin joins them
    static final MouseMixin mouse = new MouseMixin() {
        @Override
        public boolean method_1613() { return cursorLocked; }
    };

    // Fills the world, then starts the client entrypoint that fabric.mod.json names
    static void start() throws Exception {
        client.field_1724 = player;
        client.field_1687 = new class_638();
        client.field_1687.entities.addAll(List.of(player, zombie));
        // Set through MouseMixin.class because the anonymous subclass declares no fields of its
        // own, and done before the entrypoint runs so the mouse already has its client.
        setField("field_1779", client);
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(GameExample.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        System.out.println("Started " + mod.get("id").getAsString() + ": " + entrypoint);
    }

    static void setField(String name, Object value) throws Exception {
        Field field = MouseMixin.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(mouse, value);
    }

    // Calls a mixin's handler where the game would run its target
    static CallbackInfo call(Object mixin, String handler, Object... args) throws Exception {
        // The mouse's handlers are declared on MouseMixin, not on its anonymous subclass, so
        // looking on the instance's own class would find none of them.
        Class<?> type = mixin == mouse ? MouseMixin.class : mixin.getClass();
        // Matches by name alone and takes the first hit, so overloads cannot be told apart; an
        // unknown name throws NoSuchElementException.
        Method method = Arrays.stream(type.getDeclaredMethods()).filter(m -> m.getName().equals(handler)).findFirst().orElseThrow();
        // Cancellable, so a handler may cancel it and the caller can read isCancelled afterwards.
        CallbackInfo ci = new CallbackInfo(handler, true);
        Object[] withCi = Arrays.copyOf(args, args.length + 1);
        withCi[args.length] = ci;
        method.setAccessible(true);
        method.invoke(mixin, withCi);
        return ci;
    }

    static void lockCursor() throws Exception {
        cursorLocked = true;
        // Both fields are written before the handler runs, so it sees the cursor's current
        // position.
        setField("field_1795", cursorX);
        setField("field_1794", cursorY);
        call(mouse, "onLockCursor");
    }

    // One frame: the cursor moves, then the mouse update turns the camera
    static CallbackInfo frame(double dx, double dy) throws Exception {
        cursorX += dx;
        cursorY += dy;
        call(mouse, "onCursorPosHook", 1L, cursorX, cursorY);
        return call(mouse, "onUpdateMouse");
    }

    static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    static void attack(class_1297 target) throws Exception {
        call(new ClientPlayerInteractionManagerMixin(), "onAttackEntity", player, target);
    }

    static List<class_332.Drawn> renderHud() throws Exception {
        class_332 context = new class_332();
        call(new InGameHudMixin(), "renderComboOverlay", context, null);
        return context.drawn;
    }

    /**
     * Matches by prefix because some labels carry their value, such as Aim Toggle Key: R; throws
     * when no child matches, and casts every child it checks to class_339.
     */
    static class_339 widget(String label) {
        return (class_339) client.field_1755.method_25396().stream()
                .filter(child -> ((class_339) child).method_25369().getString().startsWith(label)).findFirst().orElseThrow();
    }

    static void press(String label) {
        ((class_4185) widget(label)).press();
    }

    public static void main(String[] args) throws Exception {
        // The same path ModConfig builds, so this is the file the mod loads at start and DONE
        // later writes.
        Path configFile = FabricLoader.getInstance().getConfigDir().resolve("smoothexperience.json");
        Files.deleteIfExists(configFile); // start from the defaults
        start();
        lockCursor();
        frame(100, -20);
        System.out.printf("Cursor moved (100, -20): yaw %.2f, pitch %.2f%n", player.method_36454(), player.method_36455());
        frame(-100, 20);
        class_304.pressKey(346); // Right Alt
        // The tick consumes the queued press and turns the aim helper on before the next mouse
        // update.
        tick();
        frame(0, 0);
        System.out.printf("Right Alt, a mouse update: yaw %.2f, toward the zombie%n", player.method_36454());
        attack(zombie);
        attack(zombie);
        renderHud().forEach(text -> System.out.printf("Two hits, HUD: %s, colour %08X%n", text.text(), text.color()));
        class_304.pressKey(79); // O
        tick();
        press("Combo Counter");
        System.out.println("O opened the screen, Combo Counter clicked:");
        client.field_1755.method_25396().forEach(w -> System.out.println("  [" + ((class_339) w).method_25369().getString() + "]"));
        // DONE returns to the null parent and saves, so the config file exists again for
        // readString.
        press("DONE");
        System.out.println("DONE, screen now " + client.field_1755 + "; saved config:\n" + Files.readString(configFile));
    }
}
