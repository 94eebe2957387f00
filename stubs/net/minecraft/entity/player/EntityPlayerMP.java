// Stand-in for Minecraft 1.12.2's EntityPlayerMP: a player on the server, with its statistics.
package net.minecraft.entity.player;

import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    /**
     * In this stub, counts stay in memory only, unlike Minecraft, which saves each player's
     * statistics to a file in the world folder.
     */
    private final StatisticsManagerServer stats = new StatisticsManagerServer();

    public EntityPlayerMP(World world, String name, PotionEffect... effects) {
        super(world, name, effects);
    }

    public void func_71029_a(StatBase stat) {
        stats.func_150871_b(this, stat, 1);
    }

    public StatisticsManagerServer func_147099_x() {
        return stats;
    }
}
