// Stand-in for Bukkit's SkullMeta.
package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;
import org.bukkit.profile.PlayerProfile;

public class SkullMeta extends ItemMeta {
    /**
     * Returns nothing; Bukkit's returns a boolean.
     */
    public void setOwningPlayer(OfflinePlayer owner) {
        values.put("owner", owner.getUniqueId());
    }

    public void setPlayerProfile(PlayerProfile profile) {
        values.put("profile", profile);
    }
}
