/*
 * Callback reporting a selection mode change with title, selected audios, and shared users.
 */
package com.nortalix.jvc.listener;

import com.nortalix.common.model.AudioInfo;

import java.util.List;

public interface OnSelectModeChangeListener {
    void changeMode(boolean all, String title, List<AudioInfo> selectAudios,List<String> sharedUsers);
}
