// Stand-in for the parasite mod's config: what each Viral level adds to the damage multiplier.
package com.dhanantry.scapeandrunparasites.util.config;

public class SRPConfigSystems {
    public static float viralAmount = 0.2F;
}
