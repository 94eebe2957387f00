package welmeza;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import welmeza.handlers.ViralConfig;

/**
 *
 * This class implements various event handlers to track player combat
 * interactions. It handles scenarios such as receiving damage, dealing
 * damage, and status effects (e.g., Viral, Rage), estimating damage values
 * based on game difficulty, and sending detailed combat messages to players.
 * <p>
 * Significant features include:
 * <ul>
 * <li>Tracking base damage, scaled by difficulty settings where the damage
 * source is difficulty-scaled.</li>
 * <li>Calculating the effects of status conditions like Viral and Rage on
 * combat outcomes.</li>
 * <li>Providing detailed feedback on combat actions to players through chat
 * messages.</li>
 * <li>Tracking armor durability states, and responding to events like
 * logging out.</li>
 * </ul>
 *
 * Each event handler checks for specific conditions (e.g., side of the
 * execution, entity type) to ensure actions are performed only in appropriate
 * contexts. They also leverage configuration settings to determine the
 * behaviors and thresholds for the tracking messages.
 *
 */
public class Tracker {
    private static final Logger log = LogManager.getLogger(Tracker.class);
    /**
     * Shared by every handler for the most recent hit on any player. It works only because the
     * attack, hurt and damage events for one hit fire in that order on the same thread before the
     * next hit starts.
     */
    private static float baseDmg = 0;

    /**
     * Runs at HIGHEST so the stored value is the hurt amount before other handlers change it. For
     * players this overwrites what onLivingAttack stored for the same hit.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayer) {
            if (!event.getEntityLiving().field_70170_p.field_72995_K) {
                baseDmg = event.getAmount();
            }
        }
    }

    /**
     * Handles damage events for players taken from sources without an
     * attacking entity.
     */
    @SubscribeEvent
    public static void onPlayerDamageWithoutAttacker(LivingHurtEvent event) {
        if (!ViralConfig.playerDmgedByMob.enableDamageTracking)
            return;

        EntityLivingBase entity = event.getEntityLiving();

        if (entity instanceof EntityPlayer) {
            if (!entity.field_70170_p.field_72995_K) {
                // Hits whose source names an entity are left to onLivingDamage; this handler only
                // reports the rest.
                if (event.getSource().func_76346_g() != null) {
                    return;
                }

                EntityPlayer player = (EntityPlayer) entity;
                DamageSource damageSource = event.getSource();

                if (damageSource == null) {
                    return;
                }
                float finalDamage = event.getAmount();
                PotionEffect viralEffect = player.func_70660_b(SRPPotions.VIRA_E);

                int ampViral =
                        (viralEffect != null) ? viralEffect.func_76458_c() : -1;

                // baseDmg was set by onPlayerHurt at HIGHEST for this same hurt event, so it is
                // this hit's amount as it entered the hurt stage.
                sendMessageAndCalcWithoutAttacker(damageSource, player, ampViral, baseDmg, finalDamage);
            }

        }

    }

    // For onPlayerDamageWithoutAttacker
    private static void sendMessageAndCalcWithoutAttacker(DamageSource damageSource, EntityPlayer player,
            int ampViral, float baseDmg, float finalDamage) {
        // ampViral is zero-based, and -1 means no effect, which gives a multiplier of 1.0. If
        // viralAmount were 0.2 and the amplifier 1, the multiplier would be 1.4.
        float viralMulti = 1.0F + (SRPConfigSystems.viralAmount * (ampViral + 1));
        float damageAfterViral = baseDmg * viralMulti;
        String viralMsg = "";

        if (ampViral != -1 && ViralConfig.playerDmgedByMob.enableViralTracking) {
            viralMsg = String.format(" and %sViral %s %s(%s%.2f%s)", TextFormatting.GREEN,
                    translateEffectLvl(ampViral), TextFormatting.RESET, TextFormatting.GREEN, damageAfterViral,
                    TextFormatting.RESET);
        }

        // The threshold is strict and is tested against the event amount, while the message shows
        // baseDmg.
        if (finalDamage > ViralConfig.playerDmgedByMob.damageThres) {
            String msg = String.format("%s%s %s(%s%.2f%s)%s", TextFormatting.GOLD,
                    capitalizeFirst(damageSource.func_76355_l()), TextFormatting.RESET,
                    TextFormatting.RED, baseDmg, TextFormatting.RESET, viralMsg);

            player.func_145747_a(new TextComponentString(msg));
        }
    }

    // for sendMessageAndCalcWithoutAttacker
    private static String capitalizeFirst(String str) {
        // A null or empty name prints "Unknown" rather than failing in substring.
        if (str == null || str.isEmpty()) {
            return "Unknown";
        }
        // For example, "lava" becomes "Lava".
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /*
     * first damage calculation to get the base damage
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingAttack(LivingAttackEvent event) {
        EntityLivingBase target = event.getEntityLiving();

        if (target.field_70170_p.field_72995_K) {
            return;
        }
        if (!(target instanceof EntityPlayer)) { // player only function
            return;
        }
        DamageSource source = event.getSource();
        float amount = event.getAmount();

        // Copies the difficulty scaling applied to difficulty-scaled sources, so baseDmg estimates
        // the amount after that scaling.
        if (source.func_76350_n()) {
            if (target.field_70170_p.func_175659_aa() == EnumDifficulty.PEACEFUL) {
                amount = 0.0f; // In Peaceful, difficulty-scaled damage is 0
            }

            // Taking the min keeps small hits from growing. 10 becomes 6, but 1 stays 1 because 1
            // / 2 + 1 = 1.5.
            if (target.field_70170_p.func_175659_aa() == EnumDifficulty.EASY) {
                // In Easy, difficulty-scaled damage is the minimum between
                // damage / 2 + 1 and the original damage value
                amount = Math.min(amount / 2.0f + 1.0f, amount);
            }
            // For example, 10 becomes 15.
            if (target.field_70170_p.func_175659_aa() == EnumDifficulty.HARD) {
                // In Hard, difficulty-scaled damage is multiplied by 1.5
                amount = amount * 3.0f / 2.0f;
            }
        }
        baseDmg = amount;
    }

    /**
     * Runs at LOWEST so the event amount is final after every other handler.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDamage(LivingDamageEvent event) {
        EntityLivingBase target = event.getEntityLiving();
        if (!(target instanceof EntityPlayer)) { // player only function
            return;

        }
        EntityPlayer player = (EntityPlayer) target;
        if (target.field_70170_p.field_72995_K) {
            return;
        }
        if (!(event.getSource().func_76346_g() instanceof EntityLivingBase)) {
            return;
        }
        EntityLivingBase attacker = (EntityLivingBase) event.getSource().func_76346_g();
        if (attacker == null) {
            return;
        }
        PotionEffect viralEffect = player.func_70660_b(SRPPotions.VIRA_E);
        PotionEffect rageEffect = attacker.func_70660_b(SRPPotions.RAGE_E);

        int ampViral =
                (viralEffect != null) ? viralEffect.func_76458_c() : -1;
        int ampRage =
                (rageEffect != null) ? rageEffect.func_76458_c() : -1;
        sendMessageAndCalc(attacker, player, ampViral, ampRage, baseDmg, event);
    }

    /**
     * Handles damage events for damage dealt by players.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerDealtDamage(LivingDamageEvent event) {
        if (event.getEntity().field_70170_p.field_72995_K) {
            return;
        }
        if (!(event.getSource().func_76346_g() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();
        EntityLivingBase target = event.getEntityLiving();

        boolean damageEnabled = ViralConfig.playerDealtDmg.enablePlayerDamageTracking;
        boolean potionEnabled = ViralConfig.potionEffect.enableMobPotionEffectCounter;
        float damage = event.getAmount();
        String targetName = target.func_70005_c_();
        int potionCount = target.func_70651_bq().size();

        StringBuilder message = new StringBuilder();
        // Both thresholds are strict, so a value equal to the threshold is not shown.
        boolean showDamage = damageEnabled && damage > ViralConfig.playerDealtDmg.damageDealtThres;
        boolean showPotion = potionEnabled && potionCount > ViralConfig.potionEffect.potionEffectThreshold;

        if (showDamage) {
            message.append("Dealt (").append(TextFormatting.RED)
                    .append(String.format("%.2f", damage)).append(TextFormatting.RESET).append(") damage to ")
                    .append(TextFormatting.GOLD).append(targetName).append(TextFormatting.RESET);
        }

        if (showPotion) {
            if (showDamage) {
                message.append(" with ");
            } else {
                // Without the damage part, the target's name must start the sentence.
                message.append(TextFormatting.GOLD).append(targetName).append(TextFormatting.RESET).append(" with ");
            }
            message.append(TextFormatting.YELLOW).append(potionCount).append(TextFormatting.RESET)
                    .append(" potion effect/s");
        }

        // Nothing is sent when neither part passed its threshold.
        if (message.length() > 0) {
            player.func_145747_a(new TextComponentString(message.toString()));
        }
    }

    // for onLivingDamage
    private static void sendMessageAndCalc(EntityLivingBase attacker, EntityPlayer player, int ampViral,
            int ampRage, float baseDmg, LivingDamageEvent event) {
        float damage = event.getAmount();
        float viralMulti = 1.0F + (SRPConfigSystems.viralAmount * (ampViral + 1));
        // Each rage level adds 10%, and -1 (absent) gives 1.0. Amplifier 2 gives 1.3.
        float rageMulti = (float) (1 + (ampRage + 1) * 0.1);
        // Removes the rage bonus from baseDmg and rounds to two decimals. For example, 13 with
        // amplifier 2 gives 13 / 1.3 = 10.00.
        float fixedDamage = (float) Math.abs(Math.round(baseDmg / rageMulti * 100)) / 100;
        // This is the percentage of the expected damage (baseDmg times viral) that did not land,
        // rounded to two decimals. For example, baseDmg 10, no viral and a final 6 give 40.00.
        float dr = Math.abs(100
                - (float) Math.round(damage / (baseDmg * viralMulti) * 100 * 100) / 100);
        damageOnDeal(attacker, player, ampViral, ampRage, damage, viralMulti, rageMulti, fixedDamage, dr);
    }

    // For Translation
    public static String translateEffectLvl(int level) {
        String last = "";
        // Amplifiers are zero-based, so 0 prints I. -1 means no effect and prints nothing. From 10
        // on, the raw amplifier is printed as a number.
        switch (level) {
            case -1:
            last = "";
            break;
            case 0:
                last = "I";
                break;
            case 1:
                last = "II";
                break;
            case 2:
                last = "III";
                break;
            case 3:
                last = "IV";
                break;
            case 4:
                last = "V";
                break;
            case 5:
                last = "VI";
                break;
            case 6:
                last = "VII";
                break;
            case 7:
                last = "VIII";
                break;
            case 8:
                last = "IX";
                break;
            case 9:
                last = "X";
                break;
            default:
                last = Integer.toString(level);
                break;
        }
        return last;
    }

    private static void damageOnDeal(EntityLivingBase attacker, EntityPlayer player, int ampViral, int ampRage,
            float damage, float viralMulti, float rageMulti, float fixedDamage, float dr) {
        if (ViralConfig.playerDmgedByMob.enableDamageTracking) {
            String viralMsg = "";
            String rageMsg = "";
            // The viral figure stacks both multipliers on the unboosted damage. The rage figure
            // below uses rage alone.
            if (ampViral != -1 && ViralConfig.playerDmgedByMob.enableViralTracking) {
                viralMsg = String.format(" and %sViral %s%s (%s%.2f%s)", TextFormatting.GREEN,
                        translateEffectLvl(ampViral), TextFormatting.RESET, TextFormatting.GREEN,
                        (float) (Math.abs(Math.round(fixedDamage * rageMulti * viralMulti * 100))) / 100,
                        TextFormatting.RESET);
            }
            if (ampRage != -1 && ViralConfig.playerDmgedByMob.enableRageTracking) {
                rageMsg = String.format(" with %sRage %s%s (%s%.2f%s)", TextFormatting.DARK_RED,
                        translateEffectLvl(ampRage), TextFormatting.RESET, TextFormatting.DARK_RED,
                        (float) (Math.abs(Math.round(fixedDamage * rageMulti * 100))) / 100, TextFormatting.WHITE);
            }

            // Only hits strictly above the configured threshold are reported. The rage part is
            // placed before the viral part.
            if (damage > ViralConfig.playerDmgedByMob.damageThres) {
                String msg = String.format(
                        "%s%s%s%s (%s%.2f%s)%s dealt %s(%s%.2f%s) damage %s(%s%.2f%% DR%s)",
                        TextFormatting.GOLD,
                        attacker.func_70005_c_(), TextFormatting.RESET, TextFormatting.WHITE,
                        TextFormatting.RED, fixedDamage, TextFormatting.RESET,
                        (rageMsg + viralMsg),
                        TextFormatting.WHITE,
                        TextFormatting.RED, damage, TextFormatting.RESET,
                        TextFormatting.WHITE, TextFormatting.AQUA, dr, TextFormatting.RESET);
                player.func_145747_a(new TextComponentString(msg));
            }
        }
    }

    /**
     * A snapshot of one armor slot from the previous tick. material is null for damageable items
     * that are not ItemArmor. timesBroken is how often the player had broken this item by then.
     */
    private static class ArmorState {
        Item item;
        ItemArmor.ArmorMaterial material;
        int damage;
        int timesBroken;

        ArmorState(Item item, int damage, ItemArmor.ArmorMaterial armorMaterial, int timesBroken) {
            this.item = item;
            this.damage = damage;
            this.material = armorMaterial;
            this.timesBroken = timesBroken;
        }
    }

    /**
     * Keyed by player UUID and cleared on logout, so entries do not outlive a session.
     */
    private static final Map<UUID, ArmorState[]> LAST_ARMOR_STATES = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // Limited to the END phase so each slot is compared once per tick.
        if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K) {
            if (!ViralConfig.duraDmg.enableDuraDamageTracking) {
                return;
            }
            EntityPlayer player = event.player;
            UUID playerUUID = player.func_110124_au();
            // The game counts each break of an item in the player's statistics.
            StatisticsManagerServer stats = ((EntityPlayerMP) player).func_147099_x();
            // A fresh array each tick, so the stored previous snapshot is never modified
            // afterwards.
            ArmorState[] currentStates = new ArmorState[4];

            // Null on the first tick after login, so that tick only records state and reports
            // nothing.
            ArmorState[] lastStates = LAST_ARMOR_STATES.get(playerUUID);
            List<String> damageReports = new ArrayList<>();

            // The index order must match the slot order of the armor list read below.
            String[] slotNames = { "Boots", "Leggings", "Chestplate", "Helmet" };
            // When checking all slots
            for (int i = 0; i < 4; i++) {
                ItemStack stack = player.field_71071_by.field_70460_b.get(i);
                String slotName = slotNames[i];
                if (!stack.func_190926_b() && stack.func_77984_f()) {
                    // Damageable items that are not armor (e.g. elytra) have no material
                    currentStates[i] =
                            new ArmorState(stack.func_77973_b(), stack.func_77952_i(),
                                    stack.func_77973_b() instanceof ItemArmor
                                            ? ((ItemArmor) stack.func_77973_b()).func_82812_d()
                                            : null,
                                    stats.func_77444_a(StatList.func_188059_c(stack.func_77973_b())));
                    // Check if we have previous state for this slot and it's the same item
                    if (lastStates != null && lastStates[i] != null &&
                            lastStates[i].item == stack.func_77973_b()) {
                        int damageDiff = currentStates[i].damage - lastStates[i].damage;
                        // Only durability loss strictly above the threshold is reported. Repairs
                        // give a negative difference and are ignored.
                        if (damageDiff > 0 && ViralConfig.duraDmg.damageThres < damageDiff) {

                            damageReports.add(TextFormatting.YELLOW + slotName + TextFormatting.RESET + " ("
                                    + TextFormatting.GREEN + "-" + damageDiff + TextFormatting.RESET + ")");
                        }
                    }

                } else {
                    // A slot that held a damageable item last tick and now does not is reported as
                    // broken only if the game has counted a break of that item since; taking it off
                    // or losing it on death leaves the count as it was.
                    currentStates[i] = null;
                    if (lastStates != null && lastStates[i] != null
                            && stats.func_77444_a(StatList.func_188059_c(lastStates[i].item)) > lastStates[i].timesBroken) {

                        playBreakSounds(player);
                        damageReports.add(TextFormatting.YELLOW + slotName + TextFormatting.RED + " Broke");
                    }
                }
            }

            // All slots changed in one tick are joined into a single chat line.
            if (!damageReports.isEmpty()) {
                String combinedReport = String.join(", ", damageReports);
                player.func_145747_a(new TextComponentString(combinedReport));
            }
            // Store current state for next tick
            LAST_ARMOR_STATES.put(playerUUID, currentStates);
        }
    }

    // Clear data when player logs out
    @SubscribeEvent
    public static void onPlayerLogOut(PlayerEvent.PlayerLoggedOutEvent event) {
        LAST_ARMOR_STATES.remove(event.player.func_110124_au());
    }

    static void playBreakSounds(EntityPlayer player) {
        // Both sounds play at volume 100 and pitch 0.
        player.func_184185_a(SoundEvents.field_187734_u, 100.0F, 0.0F);
        player.func_184185_a(SoundEvents.field_187689_f, 100.0F, 0.0F);

    }

}
