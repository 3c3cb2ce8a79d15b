/*
 * Callbacks for a device recording starting, stopping, or failing.
 */
package com.nortalix.jvc.listener;

public interface DeviceRecordListener {
    void deviceRecordStart();
    void deviceRecordStop();
    void deviceRecordError();
}
