// Stand-in for PictureSelector v2 ImageEngine: how the picker would load a thumbnail.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
