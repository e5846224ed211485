// Stand-in for GalleryFinal's theme: only the colour of an unchecked pick box.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    public int getCheckNornalColor() {
        return 0x55000000;
    }
}
