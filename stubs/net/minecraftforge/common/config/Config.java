// Stand-in for Forge's Config annotations: a mod's options class, its options' names and comments.
package net.minecraftforge.common.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String modid();

    @Retention(RetentionPolicy.RUNTIME)
    @interface Name {
        String value();
    }

    @interface Comment {
        String[] value();
    }

    enum Type { INSTANCE }
}
