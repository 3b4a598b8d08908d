// Stand-in for TextAPI's ActionBar: shows a text with legacy colour codes on a player's action bar.
package io.github.theluca98.textapi;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class ActionBar {

    private final String text;

    public ActionBar(String text) {
        this.text = text;
    }

    public void send(Player player) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }
}
