/*
 * Eagerly created singleton that builds asset file names from numeric indexes. Musician and tg
 * home images use two-digit zero padding, while map backgrounds and bgm files use unpadded
 * numbers.
 */
package com.caltenor.andengine;

public class ResourceNames {

    private static ResourceNames instance = new ResourceNames();

    private ResourceNames() {

    }

    public static ResourceNames getInstance() {
        return instance;
    }

    public String musicianHomeImage(int index) {
        // Index 3 gives "musician03_home.png", and 12 gives "musician12_home.png".
        return String.format("musician%02d_home.png", index);
    }

    public String[] musicianHomeImages(int[] indexArray) {
        // The output keeps the input's order and length, and an empty array gives an empty array.
        String[] imgNames = new String[indexArray.length];
        for (int index = 0; index < indexArray.length; index++) {
            imgNames[index] = String.format("musician%02d_home.png", indexArray[index]);
        }
        return imgNames;
    }

    public String mapPlayingBgImage(int index) {
        // Index 3 gives "map3_playing_bg.png". Indexes are not padded.
        return String.format("map%d_playing_bg.png", index);
    }

    public String[] tgHomeImages(int[] indexArray){
        String[] imageNames = new String[indexArray.length];
        for (int index = 0; index < indexArray.length; index++) {
            imageNames[index] = String.format("tg_%02d_home.png", indexArray[index]);
        }
        return imageNames;
    }

    public String mapPlayEndBgImage(int index) {
        return String.format("map%d_playend_bg.png", index);
    }

    public String bgmFile(int index) {
        return String.format("bgm%d.mp3", index);
    }

}
