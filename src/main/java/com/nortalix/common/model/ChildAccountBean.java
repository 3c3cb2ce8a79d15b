/*
 * Row for a SectionEntity-based list: the header constructor builds a title row from a string, and
 * the other constructor wraps an Identity item.
 */
package com.nortalix.common.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ChildAccountBean extends SectionEntity<Identity> {

    public ChildAccountBean(boolean isHeader, String header) {
        super(isHeader, header);
    }


    public ChildAccountBean(Identity t) {
        super(t);
    }

    /**
     * Prints the header flag, the wrapped item and the header text under the label shown.
     */
    @Override
    public String toString() {
        return "AudioListBean{" +
                "isHeader=" + isHeader +
                ", t=" + t +
                ", header='" + header + '\'' +
                '}';
    }
}
