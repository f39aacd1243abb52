// Stand-in of the game's plain chat text, for this mod's stand-in host; not the game's code.
package net.minecraft.network.chat;

public class TextComponent implements Component {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
