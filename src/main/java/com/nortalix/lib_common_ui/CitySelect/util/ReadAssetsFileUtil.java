/*
 * Reads text files from the app's assets into a String, reporting any IOException through
 * BaseAppUtils.sentryMessage instead of throwing.
 */
package com.nortalix.lib_common_ui.CitySelect.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.nortalix.lib_base.util.BaseAppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取assets中的文件
 */
public class ReadAssetsFileUtil {

    //读取assets中的文件
    public static String readAssetsTxt(Context context, String fileName){
        try{
            // The .txt suffix is added here, so callers pass the name without it. The method reads
            // available() bytes in one call and decodes them as UTF-8, giving "" on failure.
            InputStream is=context.getAssets().open(fileName+".txt");
            int size=is.available();
            byte[] buffer=new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer,"utf-8");
        }catch(IOException e){
            BaseAppUtils.sentryMessage(e);
            return "";
        }

    }

    public static String getJson(Context context,String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // readLine strips line ends, so lines are joined with nothing between them, and
            // decoding uses the default charset. On failure, whatever was read so far is returned.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            BaseAppUtils.sentryMessage(e);
        }
        return stringBuilder.toString();
    }
}
