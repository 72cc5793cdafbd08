package org.bukkit.util;

import java.awt.image.BufferedImage;

/**
 * Stand-in for Bukkit's CachedServerIcon: an image loaded by Server#loadServerIcon.
 */
public class CachedServerIcon {

    private final BufferedImage image;

    public CachedServerIcon(BufferedImage image) {
        this.image = image;
    }

    public BufferedImage getImage() {
        return image;
    }
}
