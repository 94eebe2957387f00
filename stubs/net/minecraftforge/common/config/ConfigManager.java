// Stand-in for Forge's ConfigManager, doing its real work: sync reads the game folder's
// config/<modid>.cfg, one "Category Name.Option Name=value" a line, into the mod's @Config class.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    /** The game folder: the working directory unless pointed elsewhere. */
    public static File gameDir = new File(".");
    private static final Map<String, Class<?>> CONFIGS = new HashMap<>();

    /** Hands a @Config class to the manager, as Forge does when it finds one at load. */
    public static void register(Class<?> type) {
        CONFIGS.put(type.getAnnotation(Config.class).modid(), type);
    }

    public static void sync(String modid, Config.Type type) {
        File file = new File(gameDir, "config/" + modid + ".cfg");
        Class<?> config = CONFIGS.get(modid);
        // A missing file leaves every option as it is here, whereas Forge creates the file and
        // writes the current values into it.
        if (config == null || !file.isFile()) {
            return;
        }
        try {
            // Only this flat line format is read here, unlike Forge's .cfg files, which nest
            // options inside braced categories and mark each with a type prefix such as B: or I:.
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int dot = line.indexOf('.');
                int equals = line.indexOf('=');
                if (line.startsWith("#") || dot < 0 || equals < dot) {
                    continue;
                }
                Field category = named(config, line.substring(0, dot).trim());
                Object options = category == null ? null : category.get(null);
                Field option = options == null ? null : named(options.getClass(), line.substring(dot + 1, equals).trim());
                if (option != null) {
                    option.set(options, parse(option.getType(), line.substring(equals + 1).trim()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field named(Class<?> type, String name) {
        for (Field field : type.getDeclaredFields()) {
            Config.Name annotation = field.getAnnotation(Config.Name.class);
            if (annotation != null && annotation.value().equals(name)) {
                return field;
            }
        }
        return null;
    }

    private static Object parse(Class<?> type, String value) {
        if (type == boolean.class) {
            return Boolean.parseBoolean(value);
        }
        if (type == int.class) {
            return Integer.parseInt(value);
        }
        if (type == float.class) {
            return Float.parseFloat(value);
        }
        throw new IllegalArgumentException("no option of type " + type);
    }
}
