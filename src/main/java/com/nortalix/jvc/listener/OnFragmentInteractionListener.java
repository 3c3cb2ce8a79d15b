/*
 * Single callback asking to open the transcript of an audio item.
 */
package com.nortalix.jvc.listener;

import com.nortalix.common.model.AudioInfo;

public interface OnFragmentInteractionListener {
    void click2Transcribe(AudioInfo audioInfo,int position);

}
