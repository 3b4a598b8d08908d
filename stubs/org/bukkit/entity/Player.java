// Stand-in for Bukkit's Player: an entity with permissions, a display name and an action bar.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

public interface Player extends Entity {

    boolean hasPermission(String name);

    String getDisplayName();

    Spigot spigot();

    interface Spigot {

        void sendMessage(ChatMessageType type, BaseComponent... components);
    }
}
