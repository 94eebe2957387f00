// Stand-in for Minecraft 1.12.2's EntityLivingBase: an entity with the potion effects it is given.
package net.minecraft.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    /**
     * In this stub, effects have no duration and never expire, unlike Minecraft's, which count
     * down and wear off.
     */
    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();

    public EntityLivingBase(World world, String name, PotionEffect... effects) {
        super(world, name);
        for (PotionEffect effect : effects) {
            this.effects.put(effect.potion, effect);
        }
    }

    public PotionEffect func_70660_b(Potion potion) {
        return effects.get(potion);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return effects.values();
    }
}
