// Stand-in for Minecraft 1.12.2's Item: only its durability, 0 for items that take no damage.
package net.minecraft.item;

public class Item {
    final int maxDamage;

    public Item(int maxDamage) {
        this.maxDamage = maxDamage;
    }
}
