// Stand-in for Minecraft 1.12.2's EnumDifficulty.
package net.minecraft.world;

public enum EnumDifficulty { PEACEFUL, EASY, NORMAL, HARD }
