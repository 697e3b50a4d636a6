package com.fenlatec.sim.ui.photoselector.model;

/**
 * One album (a media store bucket, or the "最近照片" album holding every picture).
 */
public class AlbumModel {
    private String name;
    private int count;
    private String recent;// path of the newest picture, shown as the cover
    private boolean isCheck;

    public AlbumModel(String name, int count, String recent) {
        this.name = name;
        this.count = count;
        this.recent = recent;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void increaseCount() {
        count++;
    }

    public String getRecent() {
        return recent;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
