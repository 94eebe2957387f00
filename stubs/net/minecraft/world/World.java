// Stand-in for Minecraft 1.12.2's World: which side it runs on and its difficulty.
package net.minecraft.world;

public class World {
    public final boolean field_72995_K;
    private final EnumDifficulty difficulty;

    public World(boolean remote, EnumDifficulty difficulty) {
        this.field_72995_K = remote;
        this.difficulty = difficulty;
    }

    public EnumDifficulty func_175659_aa() {
        return difficulty;
    }
}
