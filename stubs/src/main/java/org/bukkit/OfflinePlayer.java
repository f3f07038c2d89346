// Stand-in for Bukkit's OfflinePlayer.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.profile.PlayerProfile;

/**
 * A class here, where Bukkit's OfflinePlayer is an interface.
 */
public class OfflinePlayer {
    private final UUID id;
    private final String name;
    public boolean played;

    public OfflinePlayer(String name) {
        this(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    public OfflinePlayer(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getUniqueId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasPlayedBefore() {
        return played;
    }

    public PlayerProfile getPlayerProfile() {
        return new PlayerProfile(id, name);
    }
}
