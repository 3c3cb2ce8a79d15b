// Stand-in for AndroidKTX's ImagePicker: opens the system image picker and reads the picked images as paths (file:) or URI text.
package com.lxj.androidktx.picker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

object ImagePicker {

    fun startPicker(activity: Activity, requestCode: Int, maxChooseCount: Int = 1) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxChooseCount > 1)
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "No image picker on this device", Toast.LENGTH_SHORT).show()
        }
    }

    fun fetchResult(data: Intent?): ArrayList<String> {
        val uris = ArrayList<Uri>()
        val clip = data?.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        } else {
            data?.data?.let { uris.add(it) }
        }
        return uris.mapTo(ArrayList()) { if (it.scheme == "file") it.path!! else it.toString() }
    }
}
