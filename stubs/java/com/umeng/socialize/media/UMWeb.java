// Stands in for Umeng U-Share's UMWeb (a web-link share card). No share app is installed here,
// so the card is never sent and its parts are not kept.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
