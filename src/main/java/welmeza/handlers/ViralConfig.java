/*
 * Declares the persisted client settings for the "welmeza" mod through Forge's annotation config
 * system. Each static section object becomes a named category, and its public fields become
 * editable entries that carry the given comments and display names. The nested handler listens for
 * config edits and copies the changed values back into these static objects.
 */
package welmeza.handlers;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The modid ties this class to the mod's config file, and ConfigManager builds the categories from
 * the public static fields below.
 */
@Config(modid = "welmeza")
public class ViralConfig {
    @Config.Comment("Options for Player Damaged By Mob Message Options")
    @Config.Name("Player Damaged By Mob")
    public static final PlayerDamagedByMob playerDmgedByMob = new PlayerDamagedByMob();

    @Config.Comment("Options for Player Dealt Damage Message Options")
    @Config.Name("Player Dealt Damage")
    public static final PlayerDealtDamage playerDealtDmg = new PlayerDealtDamage();

    @Config.Comment("Options for Potion Effect Counter Options")
    @Config.Name("Potion Effects")
    public static final PotionEffectCounter potionEffect = new PotionEffectCounter();

    @Config.Comment("Options for Durability Damage")
    @Config.Name("Durability Damage")
    public static final DuraDamage duraDmg = new DuraDamage();


    /**
     * Settings for messages about hits a player takes from mobs; all three switches default to
     * off.
     */
    public static class PlayerDamagedByMob {
        @Config.Comment("When enabled it's gonna send a report of the mobs damage that attacked the player if damage is over threshold")
        @Config.Name("Enable Damage Taken Tracking")
        public boolean enableDamageTracking = false;

        /**
         * Stored as a float, so fractional thresholds such as 15.5 are accepted.
         */
        @Config.Comment("When enabled and if the attackers damage to the player goes over the damage threshold it's gonna add to the message rage damage multi")
        @Config.Name("Damage Threshold when to send message")
        public float damageThres = 15f;

        @Config.Comment("When enabled it will show how much damage it was with viral")
        @Config.Name("Show Viral Level")
        public boolean enableViralTracking = false;

        @Config.Comment("When enabled it will show how much damage it was with rage")
        @Config.Name("Show Rage Level")
        public boolean enableRageTracking = false;
    }


    /**
     * Unlike the other sections, tracking here is on by default, with a high default threshold of
     * 1000.
     */
    public static class PlayerDealtDamage {
        @Config.Comment("When enabled this is gonna send a damage report of the players damage that they deal to a mob")
        @Config.Name("Enable Damage Tracking On Players Attacks")
        public boolean enablePlayerDamageTracking = true;

        @Config.Comment("The threshold needed to exceed for sending damage log message")
        @Config.Name("Damage Dealt Threshold when to send message. player")
        public float damageDealtThres = 1_000f;
    }

    public static class PotionEffectCounter {
        @Config.Comment("When enabled it's going to send a message with count of active potion effects a mob has")
        @Config.Name("Enable Potion Effect Count Tracker")
        public boolean enableMobPotionEffectCounter = false;

        /**
         * An int setting, so the minimum is a whole count of active effects; the default is 0.
         */
        @Config.Comment("The minimum amount of potion effects mob needs to send the message")
        @Config.Name("Potion Effect Threshold")
        public int potionEffectThreshold = 0;
    }

    public static class DuraDamage {
        @Config.Comment("When enabled it tracks how much durability damage your armor took from the attack. This is independent from 'Enable Damage Taken Tracking'.")
        @Config.Name("Durability Damage Tracking")
        public boolean enableDuraDamageTracking = false;

        /**
         * This display name repeats the one in the mob damage section, which causes no clash
         * because the two entries sit in different categories.
         */
        @Config.Comment("When enabled and if the durability damage to the armor goes over the damage threshold it's gonna send a message in chat")
        @Config.Name("Damage Threshold when to send message")
        public float damageThres = 35f;
    }


    /**
     * This annotation lets Forge register the static handler on the event bus, so the class can
     * stay private and is never instantiated.
     */
    @Mod.EventBusSubscriber(modid = "welmeza")
    private static class EventHandler {
        @SubscribeEvent
        public static void onConfigChanged(final ConfigChangedEvent.OnConfigChangedEvent event) {
            // The change event fires for every mod's config screen, so this check keeps other
            // mods' edits from triggering a resync here.
            if (event.getModID().equals("welmeza")) {
                // Copies the values edited in the GUI into the static fields so that later reads
                // see them without a restart.
                ConfigManager.sync("welmeza", Config.Type.INSTANCE);
            }
        }
    }
}
