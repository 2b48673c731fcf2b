/*
 * Stand-in for the GalleryFinal library (not served): the picker's look; only the default is used.
 */
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static final ThemeConfig DEFAULT = new ThemeConfig();
}
