// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, NETHERITE_INGOT, NETHER_STAR, DRAGON_BREATH, RED_BED, WHITE_BED, PLAYER_HEAD
}
