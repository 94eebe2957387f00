// The example: it plays Forge's part, as the host of the mod would, to load WelmeZa and fire the game's
// events in their order. Not part of the mod's jar.
package host;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import welmeza.WelmeZa;
import welmeza.handlers.ViralConfig;

/**
 * Runs the mod without a game. load wires it to the shared MinecraftForge.EVENT_BUS, and hit and
 * tick post events on that bus in a fixed order.
 */
public class ForgeHost {
    /** Loads the mod: its instance, its bus subscribers, its config, then preInit. */
    public static void load() {
        // The instance is assigned before registering or syncing, so it already exists when
        // preInit is called on it below.
        WelmeZa.instance = new WelmeZa();
        // Only nested classes of ViralConfig are scanned. The bus skips a class it already holds,
        // so load can run again, as before every TrackerTest test, without adding duplicate
        // handlers.
        for (Class<?> type : ViralConfig.class.getDeclaredClasses()) {
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        // register must come before sync: sync looks the class up by modid and returns without
        // reading anything if no class is registered or if config/<modid>.cfg is missing under
        // gameDir.
        ConfigManager.register(ViralConfig.class);
        ConfigManager.sync(WelmeZa.MODID, Config.Type.INSTANCE);
        // preInit runs last, after any options have been read from the file.
        WelmeZa.instance.preInit(new FMLPreInitializationEvent());
    }

    /** One hit: its raw amount, then after the difficulty scaling, then after armor. */
    public static void hit(EntityLivingBase target, DamageSource source, float raw, float hurt, float damage) {
        // All three events share one target and one source but carry separate amounts, posted in
        // this order: attack, hurt, damage. For the zombie's blow, main passes 8, 12 and 9.6.
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(target, source, raw));
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(target, source, hurt));
        MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(target, source, damage));
    }

    /**
     * One full player tick: START then END. main calls it after each armor change so that the
     * change is seen on a tick of its own.
     */
    public static void tick(EntityPlayer player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    public static void main(String[] args) {
        load();
        // false makes this a server-side world; TrackerTest shows that on a remote world the same
        // events send no chat.
        World world = new World(false, EnumDifficulty.HARD);
        EntityPlayerMP player = new EntityPlayerMP(world, "Steve", new PotionEffect(SRPPotions.VIRA_E, 0));
        ItemStack boots = new ItemStack(new ItemArmor(ItemArmor.ArmorMaterial.IRON, 195));
        ItemStack helmet = new ItemStack(new ItemArmor(ItemArmor.ArmorMaterial.IRON, 165));
        // Slot 0 holds the boots and slot 3 the helmet. This first tick sees them before any wear.
        player.field_71071_by.field_70460_b.set(0, boots);
        player.field_71071_by.field_70460_b.set(3, helmet);
        tick(player);

        System.out.println("-- A zombie with Rage II hits Steve, who has Viral I:");
        EntityLivingBase zombie = new EntityLivingBase(world, "Zombie", new PotionEffect(SRPPotions.RAGE_E, 1));
        // true marks the blow as difficulty-scaled.
        hit(player, new DamageSource("mob", zombie, true), 8, 12, 9.6F);

        System.out.println("-- Steve steps into lava:");
        hit(player, new DamageSource("lava", null, false), 4, 4, 4);

        System.out.println("-- Steve hits a skeleton that has two potion effects:");
        EntityLivingBase skeleton = new EntityLivingBase(world, "Skeleton",
                new PotionEffect(new Potion(), 0), new PotionEffect(new Potion(), 1));
        // Steve is the source and the skeleton the target, so the report on the dealt damage and
        // its two effects goes to Steve.
        hit(skeleton, new DamageSource("player", player, false), 7, 7, 7);

        System.out.println("-- Steve's boots lose durability, then his helmet breaks:");
        // Wear is made by raising the stack's damage field, which the next tick compares with what
        // the previous tick saw.
        boots.damage += 3;
        tick(player);
        // The break stat is counted before the slot is emptied, in the same order as in
        // TrackerTest, so the following tick sees both the empty slot and the raised count.
        player.func_71029_a(StatList.func_188059_c(helmet.func_77973_b()));
        player.field_71071_by.field_70460_b.set(3, ItemStack.field_190927_a);
        tick(player);

        System.out.println("-- Steve takes his boots off:");
        // Emptying a slot without a break stat; TrackerTest expects no chat line for this.
        player.field_71071_by.field_70460_b.set(0, ItemStack.field_190927_a);
        tick(player);

        System.out.println("-- Steve logs out.");
        // Logout is posted last; TrackerTest shows that a wear change on a tick after logout is
        // not reported.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }
}
