// Stand-in of the game's chat text, for this mod's stand-in host; not the game's code.
package net.minecraft.network.chat;

public interface Component {
    static Component m_237113_(String text) {
        return new TextComponent(text);
    }
}
