/*
 * Checks that the config is read again only when a config-changed event names this mod's id. After
 * loading from an empty game folder, the test sets the durability threshold to 35 and writes a
 * file that sets it to 7. An event for "othermod" leaves 35, and one for "welmeza" reads 7.
 */
package welmeza.handlers;

import static org.junit.Assert.assertEquals;

import host.ForgeHost;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ViralConfigTest {
    @Rule
    public final TemporaryFolder game = new TemporaryFolder();

    @Test
    public void configChangeSyncsOnlyThisModsOptions() throws Exception {
        ConfigManager.gameDir = game.getRoot();
        // load runs before the file exists, so its own sync reads nothing.
        ForgeHost.load();
        ViralConfig.duraDmg.damageThres = 35;
        // ConfigManager.sync reads config/<modid>.cfg under gameDir, so the name must be
        // welmeza.cfg.
        File config = new File(game.newFolder("config"), "welmeza.cfg");
        Files.write(config.toPath(), Collections.singletonList(
                "Durability Damage.Damage Threshold when to send message=7"), StandardCharsets.UTF_8);

        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertEquals(35, ViralConfig.duraDmg.damageThres, 0);
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("welmeza"));
        assertEquals(7, ViralConfig.duraDmg.damageThres, 0);
    }
}
