/*
 * Sends one event as an int code plus the data it needs. The constructor chosen decides the shape:
 * code only, code with one payload, code with an int and a payload, or code with a string and a
 * byte array. from is the only field every constructor sets. startTime and the object-typed fields
 * have no setters and are written only by constructors.
 */
package com.nortalix.common.model;

import android.bluetooth.BluetoothDevice;
import android.view.MotionEvent;

import java.util.List;

/**
 * EventBus payload. from is the event code; the payload given to the constructor is kept as t and
 * also in the typed field that fits it (a Boolean in isTrue, an Integer in a, a String in s1, ...),
 * so receivers read it through either getter. Fields that were not given stay 0, null or false.
 */
public class EventBean<T> {

    private int from;
    private int a;
    private int b;
    private int c;
    private String s1;
    private byte[] startTime;
    private boolean isTrue;
    private T t;
    private BluetoothDevice device;
    private MotionEvent motionEvent;
    private Identity identity;
    private Transcribe transcribe;
    private List<Transcribe> list;
    private AudioInfo audioInfo;
    private DeviceMsgBean deviceMsgBean;

    public EventBean(int from) {
        this.from = from;
    }

    /**
     * Tests the payload against the listed types in this order and stops at the first match. A
     * null payload fails every instanceof and is kept only in t, and so is a payload of an
     * unlisted type, such as a Long. Any List is accepted as List<Transcribe> without checking its
     * elements.
     */
    @SuppressWarnings("unchecked")
    public EventBean(int from, T t) {
        this.from = from;
        this.t = t;
        if (t instanceof Boolean) {
            isTrue = (Boolean) t;
        } else if (t instanceof Integer) {
            a = (Integer) t;
        } else if (t instanceof String) {
            s1 = (String) t;
        } else if (t instanceof Transcribe) {
            transcribe = (Transcribe) t;
        } else if (t instanceof List) {
            list = (List<Transcribe>) t;
        } else if (t instanceof BluetoothDevice) {
            device = (BluetoothDevice) t;
        } else if (t instanceof MotionEvent) {
            motionEvent = (MotionEvent) t;
        } else if (t instanceof Identity) {
            identity = (Identity) t;
        } else if (t instanceof AudioInfo) {
            audioInfo = (AudioInfo) t;
        } else if (t instanceof DeviceMsgBean) {
            deviceMsgBean = (DeviceMsgBean) t;
        }
    }

    /**
     * Delegates first and then overwrites a, so an Integer payload stays in t while a holds the
     * separate int. For example, new EventBean<>(5, 7, 9) gives getA() 7 and getT() 9.
     */
    public EventBean(int from, int a, T t) {
        this(from, t);
        this.a = a;
    }

    /**
     * t stays null here, and the array is stored by reference, not copied.
     */
    public EventBean(int from, String s1, byte[] startTime) {
        this.from = from;
        this.s1 = s1;
        this.startTime = startTime;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public byte[] getStartTime() {
        return startTime;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public T getT() {
        return t;
    }

    /**
     * Replaces only t; the typed field filled by the constructor keeps its earlier value.
     */
    public void setT(T t) {
        this.t = t;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public MotionEvent getMotionEvent() {
        return motionEvent;
    }

    public Identity getIdentity() {
        return identity;
    }

    public Transcribe getTranscribe() {
        return transcribe;
    }

    public List<Transcribe> getList() {
        return list;
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public DeviceMsgBean getDeviceMsgBean() {
        return deviceMsgBean;
    }
}
