/*
 * Wraps AudioInfo for a sectioned list adapter: one constructor makes a header row from text, the
 * other makes an item row that holds a recording.
 */
package com.nortalix.common.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AudioListBean extends SectionEntity<AudioInfo> {

    public AudioListBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AudioListBean(AudioInfo item) {
        super(item);
    }

    @Override
    public String toString() {
        // Prints the header flag, the wrapped item and the header text, all inherited from
        // SectionEntity.
        return "AudioListBean{" +
                "isHeader=" + isHeader +
                ", t=" + t +
                ", header='" + header + '\'' +
                '}';
    }
}
