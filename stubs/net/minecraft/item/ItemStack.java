// Stand-in for Minecraft 1.12.2's ItemStack: an item and the durability it has lost; no item is the empty stack.
package net.minecraft.item;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null);

    /** The durability used up, worn by the world. */
    public int damage;
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean func_190926_b() {
        return item == null;
    }

    public boolean func_77984_f() {
        return item != null && item.maxDamage > 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77952_i() {
        return damage;
    }
}
