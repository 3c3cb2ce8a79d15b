/*
 * Carries one int tag, from, plus whichever payload fields the chosen constructor fills: ints a, b
 * and c, a String, a Bluetooth device, a MotionEvent, an Identity, one or a list of Transcribe, a
 * byte array or a boolean. Fields that no constructor or setter assigns keep Java defaults, so a
 * reader should only use the getters that match how the object was built. The fields are
 * package-private, so classes in this package can also read them without the getters.
 */
package com.nortalix.lib_base.model;

import android.bluetooth.BluetoothDevice;
import android.view.MotionEvent;

import java.util.List;

public class BaseEventBean {

    /**
     * The only field every constructor sets; each other field is 0, false or null unless a
     * constructor or setter assigns it.
     */
    int from;
    /**
     * Filled left to right by the int constructors: (from, a), (from, a, b) and (from, a, b, c);
     * (from, a, s1) also sets a.
     */
    int a;
    int b;
    int c;
    String s1;
    BluetoothDevice device;
    MotionEvent motionEvent;
    Identity identity;
    Transcribe transcribe;
    /**
     * The array reference is kept as passed, not copied, so later writes to the caller's array
     * show through getStartTime.
     */
    byte[] startTime;
    List<Transcribe> list;
    boolean isTrue;

    public BaseEventBean(int from, List<Transcribe> list) {
        this.from = from;
        this.list = list;
    }

    /**
     * Differs from (from, s1) only by the leading int, so the argument types alone pick which
     * fields get set.
     */
    public BaseEventBean(int from, int a, String s1) {
        this.from = from;
        this.a = a;
        this.s1 = s1;
    }

    public BaseEventBean(int from, Transcribe transcribe) {
        this.from = from;
        this.transcribe = transcribe;
    }

    public BaseEventBean(int from,BluetoothDevice device){
        this.from = from;
        this.device = device;
    }

    public BaseEventBean(int from, boolean isTrue) {
        this.from = from;
        this.isTrue = isTrue;
    }

    public BaseEventBean(int from, String s1, byte[] startTime) {
        this.from = from;
        this.s1 = s1;
        this.startTime = startTime;
    }

    public BaseEventBean(int from, String s1) {
        this.from = from;
        this.s1 = s1;
    }

    public BaseEventBean(int from, int a, int b, int c) {
        this.from = from;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public BaseEventBean(int from, int a, int b) {
        this.from = from;
        this.a = a;
        this.b = b;
    }

    public BaseEventBean(int from, int a) {
        this.from = from;
        this.a = a;
    }

    public BaseEventBean(int from, MotionEvent motionEvent) {
        this.from = from;
        this.motionEvent = motionEvent;
    }

    public BaseEventBean(int from, Identity identity) {
        this.from = from;
        this.identity = identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    /**
     * Leaves every payload field at its default; only getFrom returns a set value.
     */
    public BaseEventBean(int from) {
        this.from = from;
    }

    public byte[] getStartTime() {
        return startTime;
    }

    public void setStartTime(byte[] startTime) {
        this.startTime = startTime;
    }

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setA(int a) {
        this.a = a;
    }

    public int getA() {
        return a;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public MotionEvent getMotionEvent() {
        return motionEvent;
    }

    public void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public Transcribe getTranscribe() {
        return transcribe;
    }

    public void setTranscribe(Transcribe transcribe) {
        this.transcribe = transcribe;
    }

    public List<Transcribe> getList() {
        return list;
    }

    public void setList(List<Transcribe> list) {
        this.list = list;
    }
}
