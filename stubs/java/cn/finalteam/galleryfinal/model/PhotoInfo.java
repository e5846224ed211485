// Stand-in for GalleryFinal's picked photo: the file's path and its rotation in degrees.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private String photoPath;
    private int orientation;

    public PhotoInfo(String photoPath, int orientation) {
        this.photoPath = photoPath;
        this.orientation = orientation;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public int getOrientation() {
        return orientation;
    }
}
