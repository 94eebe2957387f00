// Stand-in for Minecraft 1.12.2's TextFormatting: each prints as the section sign and its code.
package net.minecraft.util.text;

public enum TextFormatting {
    GOLD('6'), RESET('r'), RED('c'), GREEN('a'), YELLOW('e'), DARK_RED('4'), WHITE('f'), AQUA('b');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
