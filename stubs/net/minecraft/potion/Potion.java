// Stand-in for Minecraft 1.12.2's Potion: a kind of effect, known by its identity.
package net.minecraft.potion;

public class Potion {
}
