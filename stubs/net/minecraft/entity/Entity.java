// Stand-in for Minecraft 1.12.2's Entity: a name, a world and a UUID; it keeps and prints what it is sent.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    /** The chat lines sent to this entity, and the sounds it played, in order. */
    public final List<String> chat = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final String name;
    private final UUID uuid = UUID.randomUUID();

    public Entity(World world, String name) {
        this.field_70170_p = world;
        this.name = name;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public void func_145747_a(TextComponentString message) {
        chat.add(message.toString());
        System.out.println("[" + name + "] " + message);
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        sounds.add(sound);
        System.out.println("[" + name + "] plays " + sound);
    }

    public String func_70005_c_() {
        return name;
    }
}
