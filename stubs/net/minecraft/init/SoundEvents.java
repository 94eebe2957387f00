// Stand-in for Minecraft 1.12.2's SoundEvents: the two sounds the mod plays, named by their fields.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187734_u = new SoundEvent("field_187734_u");
    public static final SoundEvent field_187689_f = new SoundEvent("field_187689_f");
}
