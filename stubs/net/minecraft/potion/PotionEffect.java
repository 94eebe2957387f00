// Stand-in for Minecraft 1.12.2's PotionEffect: a potion at a 0-based amplifier.
package net.minecraft.potion;

public class PotionEffect {
    public final Potion potion;
    private final int amplifier;

    public PotionEffect(Potion potion, int amplifier) {
        this.potion = potion;
        this.amplifier = amplifier;
    }

    public int func_76458_c() {
        return amplifier;
    }
}
