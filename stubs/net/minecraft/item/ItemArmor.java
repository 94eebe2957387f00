// Stand-in for Minecraft 1.12.2's ItemArmor: an item made of an armor material.
package net.minecraft.item;

public class ItemArmor extends Item {
    public enum ArmorMaterial { LEATHER, CHAIN, IRON, GOLD, DIAMOND }

    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, int maxDamage) {
        super(maxDamage);
        this.material = material;
    }

    public ArmorMaterial func_82812_d() {
        return material;
    }
}
