package com.nortalix.jvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nortalix.jvc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of picked images followed by an add button. The screen decides what the add button does
 * (it opens the image picker), hands the picked paths back through addImages, and reads them with
 * getImagePaths to upload them.
 */
public class ImageUploadView extends LinearLayout {

    private final List<String> imagePaths = new ArrayList<>();
    private final TextView addButton;
    private final int imageSize;
    private Runnable addButtonClickAction;

    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        addButton = new TextView(context);
        addButton.setText(R.string.feedback_add_image);
        addButton.setGravity(Gravity.CENTER);
        addButton.setBackgroundResource(R.drawable.bg_upload_image);
        addButton.setOnClickListener(v -> {
            if (addButtonClickAction != null) {
                addButtonClickAction.run();
            }
        });
        addView(addButton, new LayoutParams(imageSize, imageSize));
    }

    public void setAddButtonClickAction(Runnable action) {
        this.addButtonClickAction = action;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    /**
     * Each path (a file path or a content URI text) gets a thumbnail in front of the add button.
     */
    public void addImages(List<String> paths) {
        for (String path : paths) {
            imagePaths.add(path);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(imageSize, imageSize);
            params.setMarginEnd(imageSize / 8);
            addView(imageView, getChildCount() - 1, params);
            Glide.with(getContext()).load(path).centerCrop().into(imageView);
        }
    }
}
