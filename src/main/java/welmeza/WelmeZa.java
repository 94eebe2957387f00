package welmeza;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Serves as the main entry point for the WelmeZa mod. This class is annotated as a mod
 * with metadata specifying the mod's ID, version, and name. It handles initialization tasks
 * during the pre-initialization phase, most notably the registration of event handlers essential
 * for mod functionality.
 *
 *
 */
@Mod(
        modid = WelmeZa.MODID,
        version = WelmeZa.VERSION,
        name = WelmeZa.NAME)
public class WelmeZa {
    public static final String MODID = "welmeza";
    public static final String VERSION = "1.0.6";
    public static final String NAME = "WelmeZa";
    public static final Logger LOGGER = LogManager.getLogger();

    @Mod.Instance(WelmeZa.MODID)
    public static WelmeZa instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Register your event handlers
        MinecraftForge.EVENT_BUS.register(Tracker.class);
    }
}
