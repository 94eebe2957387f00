// Stand-in for Minecraft 1.12.2's DamageSource: a type name, the attacking entity if any, and whether
// the world's difficulty scales it.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity attacker;
    private final boolean difficultyScaled;

    public DamageSource(String type, Entity attacker, boolean difficultyScaled) {
        this.type = type;
        this.attacker = attacker;
        this.difficultyScaled = difficultyScaled;
    }

    public Entity func_76346_g() {
        return attacker;
    }

    public String func_76355_l() {
        return type;
    }

    public boolean func_76350_n() {
        return difficultyScaled;
    }
}
