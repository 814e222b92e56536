// Game stand-in: a key, read from the mod's language file, and a colour.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import net.minecraft.ChatFormatting;

public record Component(String key, ChatFormatting style) {
    private static final Map<String, String> LANGUAGE = new Gson().fromJson(new InputStreamReader(
            Component.class.getResourceAsStream("/assets/fendarel/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);

    public static Component translatable(String key) { return new Component(key, null); }
    /**
     * Makes a new record; the game's withStyle alters and returns the same one.
     */
    public Component withStyle(ChatFormatting style) { return new Component(key, style); }
    public String getString() { return LANGUAGE.getOrDefault(key, key); }
}
