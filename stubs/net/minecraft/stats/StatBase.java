// Stand-in for Minecraft 1.12.2's StatBase: one statistic, kept by identity.
package net.minecraft.stats;

public class StatBase {
}
