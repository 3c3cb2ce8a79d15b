package com.nortalix.lib_common_ui;

import com.app.hubert.guide.model.RelativeGuide;

/**
 * The hint layout placed beside a highlighted view in the home screen's first-run guide.
 */
public class MyRelativeGuide extends RelativeGuide {

    /**
     * @param layout  hint layout
     * @param gravity side of the highlight where the hint goes
     * @param padding gap between highlight and hint, in dp
     */
    public MyRelativeGuide(int layout, int gravity, int padding) {
        super(layout, gravity, padding);
    }
}
