// Stand-in for Minecraft 1.12.2's StatisticsManagerServer: a player's statistics, counted by stat.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

public class StatisticsManagerServer {
    private final Map<StatBase, Integer> values = new HashMap<>();

    public void func_150871_b(EntityPlayer player, StatBase stat, int amount) {
        values.merge(stat, amount, Integer::sum);
    }

    public int func_77444_a(StatBase stat) {
        return values.getOrDefault(stat, 0);
    }
}
