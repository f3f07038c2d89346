// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
    ENTITY_CHICKEN_EGG, ENTITY_ENDER_EYE_LAUNCH, BLOCK_GLASS_BREAK, ENTITY_WITHER_DEATH, BLOCK_NOTE_BLOCK_PLING
}
