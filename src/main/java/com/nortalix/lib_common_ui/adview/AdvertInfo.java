package com.nortalix.lib_common_ui.adview;

/**
 * One advert slide: its title, its picture URL and, once downloaded, the local copy.
 */
public class AdvertInfo {

    private String title;
    private String pic1;
    private String filePath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
