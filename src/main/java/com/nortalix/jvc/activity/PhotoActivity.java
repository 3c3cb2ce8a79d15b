/*
 * Lets the user pick a gallery image or take a camera photo and shows the results in two image
 * views. Button one starts a pick intent; button two asks for camera permission, then makes a
 * timestamped file in the app's external files directory, keeps its path and launches the camera
 * with that file as output. onActivityResult dispatches on the request code: a camera result is
 * decoded from the stored path into img2 at half size, while a gallery result is resolved to a
 * file path through MediaStore after a 500 ms delay, decoded and compressed, then shown in img1 by
 * path. The path fields and intent field carry state from launch to result.
 */
package com.nortalix.jvc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityPhotoBinding;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.CompressImageUtil;
import com.nortalix.lib_base.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class PhotoActivity extends AppCompatActivity {
    public static final int REQUEST_PICTURE_CHOOSE = 1;//选择相册照片
    private static final int REQUEST_CAMERA_IMAGE = 2;//拍照
    public static final int REQUEST_INTENT_CROP = 3;//有剪切框的方式去裁剪选中的照片
    /**
     * Path of the last gallery image, set by setSelBitmap.
     */
    String imageFilePath1;
    /**
     * Set just before the camera launches and read back when its result arrives, since the camera
     * writes to this file and returns no image data itself.
     */
    String imageFilePath2;
    Intent intent;
    Button btn1;
    Button btn2;
    ImageView img1;
    ImageView img2;
    private ActivityPhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo);
        img1 = binding.img1;
        img2 = binding.img2;
        btn1 = binding.btn1;
        btn2 = binding.btn2;
        binding.btn1.setOnClickListener(view ->onViewClicked(view));
        binding.btn2.setOnClickListener(view ->onViewClicked(view));
    }
    /**
     * Dispatches on the clicked view's id; ids other than the two buttons do nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn1) {
            intent = new Intent();
            intent.setType("image/*");//相片类型
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(intent, REQUEST_PICTURE_CHOOSE);
        } else if (id == R.id.btn2) {
            RxPermissionUtils.getIns(this, new PermissionCallback() {
                @Override
                public void granted(boolean isGranted) {
                    LogUtil.i("bool:" + isGranted);
                    if (isGranted) {
                        // getExternalFilesDir(null) is app-specific storage, so writing there
                        // needs no storage permission; names use the current millis, e.g.
                        // 1700000000000.png.
                        File imageFile = new File(PhotoActivity.this.getExternalFilesDir(null).getAbsolutePath()
                                + File.separator
                                + System.currentTimeMillis() + ".png");
                        LogUtil.i("imageFile:" + imageFile);
                        imageFilePath2 = imageFile.getAbsolutePath();
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With EXTRA_OUTPUT the camera app writes the full image to this URI
                        // instead of returning a thumbnail in the result intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,fromFile(PhotoActivity.this, imageFile));
                        startActivityForResult(intent, REQUEST_CAMERA_IMAGE);
                    }
                }

                // The three callbacks below are empty, so a failed or refused permission request
                // ends with no action.
                @Override
                public void requestError(Throwable e) {

                }

                @Override
                public void withAskNeverAgain() {

                }

                @Override
                public void withoutAskNeverAgain() {

                }
            }).request(Manifest.permission.CAMERA);
        }
    }
    private Uri fromFile(Context context, File imageFile) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(imageFile);
        } else {
            return FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", imageFile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA_IMAGE) {
            // getBmp returns at once when no camera path was stored.
            getBmp(imageFilePath2,img2);
        } else if (requestCode == REQUEST_PICTURE_CHOOSE) {//相册选择返回
            // No data means no image was returned from the picker.
            if (data == null) {
                return;
            }
            // The Handler binds to the main looper here, so the decoding below runs on the UI
            // thread 500 ms later.
            new Handler().postDelayed(() -> {
                Bitmap selectBitmap = null;
                Uri selectedImage = data.getData();
                // Only the DATA column is asked for, to turn the content URI into a file path; a
                // missing cursor or column ends the callback.
                Cursor cursor = managedQuery(selectedImage, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor == null || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0)
                    return;
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row is read, as a picked URI names a single image.
                cursor.moveToFirst();
                String imgePaths = cursor.getString(column_index);
                LogUtil.i("图片路径：" + imgePaths);
                if (selectedImage != null) {
                    try {
                        Options op = new Options();
                        op.inJustDecodeBounds = false;//true：可获取图片大小信息
                        op.inInputShareable = true;
                        op.inPurgeable = true;//设置解码图片可被内存回收
                        // RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, so a
                        // 1000x1000 image needs about 2 MB instead of 4 MB.
                        op.inPreferredConfig = Bitmap.Config.RGB_565;
                        // The bitmap is decoded from the content stream rather than the file path;
                        // try-with-resources closes the stream once decoding ends.
                        try (InputStream is = getContentResolver().openInputStream(selectedImage)) {
                            selectBitmap = BitmapFactory.decodeStream(is, null, op);
                        }
                        if (selectBitmap == null)
                            return;
                        //压缩图片并显示
                        setSelBitmap(CompressImageUtil.getSmallBitmap(selectBitmap, 0, this),imgePaths);
                        // The full-size original is recycled once the compressed copy has been
                        // handed off.
                        if (!selectBitmap.isRecycled()){
                            //回收Bitmap释放内存
                            selectBitmap.recycle();
                            System.gc();
                        }
                    } catch (Exception e) {
                        BaseAppUtils.sentryMessage(e);
                    }
                }

            }, 500);
        }
    }

    /**
     * Shows the image found at the given path in img1 through the shared image loader and records
     * that path.
     */
    public void setSelBitmap(Bitmap bitmap, String imageFilePath) {
        ImageLoaderFactory.getLoader().displayImagePath(img1,imageFilePath, null);
        this.imageFilePath1 = imageFilePath;
    }

    private void getBmp(String path,ImageView img) {
        if (path == null)
            return;
        LogUtil.i("getbmp:" + path + ";" + Uri.parse(path));
        Options op = new Options();
        op.inJustDecodeBounds = false;//true：可获取图片大小信息
        op.inInputShareable = true;
        op.inPurgeable = true;//设置解码图片可被内存回收
        op.inPreferredConfig = Bitmap.Config.RGB_565;
        // A sample size of 2 halves each side, so a 4000x3000 photo decodes to 2000x1500, a
        // quarter of the pixels.
        op.inSampleSize = 2;
        Bitmap bitmap = null;
        File file = new File(path);
        try (FileInputStream fis = new FileInputStream(file)) {
            // Decodes from the descriptor of the open stream; the stream is closed after the view
            // has been set.
            bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, op);
            LogUtil.i("!null----" + bitmap);
            img.setImageBitmap(bitmap);
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
        }
    }
}
