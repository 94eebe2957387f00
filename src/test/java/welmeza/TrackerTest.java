/*
 * Checks the chat lines and sounds the mod sends by loading it through ForgeHost before each test,
 * then posting hits and ticks. load points the game folder at a fresh temporary folder, turns
 * every report on with low thresholds, and places Steve in a server world on HARD, with Viral at
 * amplifier 0 and iron boots. The hit helpers use the same amounts as ForgeHost.main. assertChat
 * compares the player's chat and then clears it, so each check covers only the lines sent since
 * the previous one. Each test then changes one option, the player or the world, and expects exact
 * lines, formatting codes included.
 */
package welmeza;

import static host.ForgeHost.hit;
import static host.ForgeHost.tick;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import host.ForgeHost;
import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import welmeza.handlers.ViralConfig;

public class TrackerTest {
    /**
     * Each test gets its own empty game folder, so no config file exists unless a test writes one.
     */
    @Rule
    public final TemporaryFolder game = new TemporaryFolder();
    /**
     * enter replaces this when a test needs a remote world.
     */
    private World world = new World(false, EnumDifficulty.HARD);
    private EntityPlayerMP player;
    private ItemStack boots;

    /** Loads the mod as the host does, with every report on and low thresholds. */
    @Before
    public void load() {
        // Set before load so that the sync inside load looks in the empty temporary folder and
        // reads nothing.
        ConfigManager.gameDir = game.getRoot();
        ForgeHost.load();
        // The options are set after load, because load's sync runs first. Thresholds of 1 and 0
        // sit below every amount these tests produce: hits of 4, 7 and 9.6, a wear of 3 and 2
        // effects.
        ViralConfig.playerDmgedByMob.enableDamageTracking = true;
        ViralConfig.playerDmgedByMob.damageThres = 1;
        ViralConfig.playerDmgedByMob.enableViralTracking = true;
        ViralConfig.playerDmgedByMob.enableRageTracking = true;
        ViralConfig.playerDealtDmg.enablePlayerDamageTracking = true;
        ViralConfig.playerDealtDmg.damageDealtThres = 1;
        ViralConfig.potionEffect.enableMobPotionEffectCounter = true;
        ViralConfig.potionEffect.potionEffectThreshold = 0;
        ViralConfig.duraDmg.enableDuraDamageTracking = true;
        ViralConfig.duraDmg.damageThres = 1;
        enter(world);
    }

    /**
     * Builds a new player, with empty chat and sounds, and new boots in slot 0. Tests call it
     * again to undo a change to the player.
     */
    private void enter(World in) {
        world = in;
        player = new EntityPlayerMP(world, "Steve", new PotionEffect(SRPPotions.VIRA_E, 0));
        boots = new ItemStack(new ItemArmor(ItemArmor.ArmorMaterial.IRON, 195));
        player.field_71071_by.field_70460_b.set(0, boots);
    }

    /**
     * The zombie carries only the effects passed in, so zombieHit() with no arguments gives an
     * attacker without Rage.
     */
    private void zombieHit(PotionEffect... effects) {
        hit(player, new DamageSource("mob", new EntityLivingBase(world, "Zombie", effects), true), 8, 12, 9.6F);
    }

    private void rageZombieHit() {
        // Rage at amplifier 1 is printed as Rage II.
        zombieHit(new PotionEffect(SRPPotions.RAGE_E, 1));
    }

    private void lavaHit() {
        // Lava has no attacker entity and is not scaled by difficulty, so all three amounts are 4.
        hit(player, new DamageSource("lava", null, false), 4, 4, 4);
    }

    private void skeletonHit() {
        EntityLivingBase skeleton = new EntityLivingBase(world, "Skeleton",
                new PotionEffect(new Potion(), 0), new PotionEffect(new Potion(), 1));
        // Steve is the attacker here and the skeleton the target, so the chat line goes to Steve.
        hit(skeleton, new DamageSource("player", player, false), 7, 7, 7);
    }

    /**
     * The first tick lets the boots be seen before any wear;
     * firstTickRepairOtherItemAndTickAfterLogoutReportNothing shows that wear seen on a first tick
     * is not reported. The second tick then sees the damage risen by the given amount.
     */
    private void wearBoots(int by) {
        tick(player);
        boots.damage += by;
        tick(player);
    }

    /**
     * With no arguments this asserts that nothing was sent.
     */
    private void assertChat(String... lines) {
        assertEquals(asList(lines), player.chat);
        player.chat.clear();
    }

    @Test
    public void mobHitReportsBaseRageViralFinalDamageAndDR() {
        rageZombieHit();
        // The expected figures agree with one another: 14.40 is 12 × 1.2, matching the stub's
        // viralAmount of 0.2 for Viral I, and 1 − 9.60/14.40 gives the 33.33% DR.
        assertChat("§6Zombie§r§f (§c10.00§r) with §4Rage II§r (§412.00§f) and §aViral I§r (§a14.40§r)"
                + " dealt §f(§c9.60§r) damage §f(§b33.33% DR§r)");
    }

    @Test
    public void hurtWithoutAttackerReportsItsViralPart() {
        lavaHit();
        // 4.80 is 4 × 1.2; there is no attacker, so no mob name or DR part appears.
        assertChat("§6Lava §r(§c4.00§r) and §aViral I §r(§a4.80§r)");
    }

    @Test
    public void playerHitReportsDamageAndPotionCount() {
        skeletonHit();
        // 7.00 is the damage amount, and 2 is the number of effects on the skeleton.
        assertChat("Dealt (§c7.00§r) damage to §6Skeleton§r with §e2§r potion effect/s");
    }

    @Test
    public void armorWearAndBreakAreReported() {
        ItemStack helmet = new ItemStack(new ItemArmor(ItemArmor.ArmorMaterial.IRON, 165));
        // The helmet goes on before wearBoots, so its first tick is the same as the boots' first
        // tick.
        player.field_71071_by.field_70460_b.set(3, helmet);
        wearBoots(3);
        assertChat("§eBoots§r (§a-3§r)");
        // As the game does when a worn piece breaks: it counts the break, then empties the slot.
        player.func_71029_a(StatList.func_188059_c(helmet.func_77973_b()));
        player.field_71071_by.field_70460_b.set(3, ItemStack.field_190927_a);
        tick(player);
        // The break is reported because the break stat went up before the slot was emptied.
        assertChat("§eHelmet§c Broke");
        player.field_71071_by.field_70460_b.set(0, ItemStack.field_190927_a);
        tick(player);
        // Taking the boots off without a break stat sends no chat line.
        assertChat();
        // Two sounds are recorded over the whole test, in this order.
        assertEquals(asList(SoundEvents.field_187734_u, SoundEvents.field_187689_f), player.sounds);
    }

    @Test
    public void mobHitWithoutEffectsOrTheirOptionsShowsNeitherPart() {
        // This player has no Viral and the zombie no effects, so neither part appears and the DR
        // is 1 − 9.60/12.00 = 20.00%.
        player = new EntityPlayerMP(world, "Steve");
        zombieHit();
        assertChat("§6Zombie§r§f (§c12.00§r) dealt §f(§c9.60§r) damage §f(§b20.00% DR§r)");
        enter(world);
        ViralConfig.playerDmgedByMob.enableViralTracking = false;
        ViralConfig.playerDmgedByMob.enableRageTracking = false;
        rageZombieHit();
        lavaHit();
        // With the options off, the DR stays 33.33%, the same as when both parts are shown: only
        // the text of the parts is dropped, not the figures.
        assertChat("§6Zombie§r§f (§c10.00§r) dealt §f(§c9.60§r) damage §f(§b33.33% DR§r)", "§6Lava §r(§c4.00§r)");
    }

    @Test
    public void thresholdsAreStrict() {
        // Each threshold equals the amount it meets: 9.6 final damage, 4 for lava, 7 dealt, 2
        // effects and 3 of wear. Since nothing is sent, an amount must exceed its threshold to be
        // reported.
        ViralConfig.playerDmgedByMob.damageThres = 9.6F;
        rageZombieHit();
        ViralConfig.playerDmgedByMob.damageThres = 4;
        lavaHit();
        ViralConfig.playerDealtDmg.damageDealtThres = 7;
        ViralConfig.potionEffect.potionEffectThreshold = 2;
        skeletonHit();
        ViralConfig.duraDmg.damageThres = 3;
        wearBoots(3);
        assertChat();
    }

    @Test
    public void disabledOptionsSendNothing() {
        ViralConfig.playerDmgedByMob.enableDamageTracking = false;
        ViralConfig.playerDealtDmg.enablePlayerDamageTracking = false;
        ViralConfig.potionEffect.enableMobPotionEffectCounter = false;
        ViralConfig.duraDmg.enableDuraDamageTracking = false;
        rageZombieHit();
        lavaHit();
        skeletonHit();
        wearBoots(3);
        assertChat();
    }

    @Test
    public void dealtReportWithOnlyThePotionPartOrNeither() {
        // 7 dealt is below 100, so the damage part drops but the effect count stays. Once the
        // count's threshold is also 2, no line is sent at all.
        ViralConfig.playerDealtDmg.damageDealtThres = 100;
        skeletonHit();
        assertChat("§6Skeleton§r with §e2§r potion effect/s");
        ViralConfig.potionEffect.potionEffectThreshold = 2;
        skeletonHit();
        assertChat();
    }

    @Test
    public void firstTickRepairOtherItemAndTickAfterLogoutReportNothing() {
        // None of these ticks reports: the first tick already shows wear, then a repair back to 0,
        // then a different item swapped in already worn. After logout, a rise of 10 is not
        // reported either.
        boots.damage = 10;
        tick(player);
        boots.damage = 0;
        tick(player);
        ItemStack other = new ItemStack(new ItemArmor(ItemArmor.ArmorMaterial.DIAMOND, 429));
        other.damage = 50;
        player.field_71071_by.field_70460_b.set(0, other);
        tick(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        other.damage = 60;
        tick(player);
        assertChat();
    }

    @Test
    public void eventsOnARemoteWorldSendNothing() {
        // On a remote world, every kind of event posted here yields no chat and no sound.
        enter(new World(true, EnumDifficulty.HARD));
        rageZombieHit();
        lavaHit();
        skeletonHit();
        wearBoots(3);
        player.field_71071_by.field_70460_b.set(0, ItemStack.field_190927_a);
        tick(player);
        assertChat();
        assertEquals(emptyList(), player.sounds);
    }

    @Test
    public void translateEffectLvlGivesRomanNumeralsUpToTen() {
        List<String> levels = asList(Tracker.translateEffectLvl(-1), Tracker.translateEffectLvl(0),
                Tracker.translateEffectLvl(9), Tracker.translateEffectLvl(10));
        assertEquals(asList("", "I", "X", "10"), levels);
    }
}
