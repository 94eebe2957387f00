// Stand-in for Minecraft 1.12.2's StatList: one break statistic for each item.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class StatList {
    private static final Map<Item, StatBase> BREAK_STATS = new HashMap<>();

    public static StatBase func_188059_c(Item item) {
        return BREAK_STATS.computeIfAbsent(item, key -> new StatBase());
    }
}
