package com.nortalix.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The MyEnum lookups the screens and services rest on. */
public class MyEnumTest {

    /** Languages by number and by code; an offline language's code maps to the online one. */
    @Test
    public void languagesMapByTypeAndAlias() {
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.EN, MyEnum.TRANSLATE_LANGUAGE.getLanguage(1));
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.NONE, MyEnum.TRANSLATE_LANGUAGE.getLanguage(99));
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.EN.type, MyEnum.TRANSLATE_LANGUAGE.getTypeByAlias("en"));
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.ZHTW.type, MyEnum.TRANSLATE_LANGUAGE.getTypeByAlias("zh-TW"));
        assertEquals(MyEnum.TRANSLATE_LANGUAGE.NONE.type, MyEnum.TRANSLATE_LANGUAGE.getTypeByAlias("xx"));
    }

    /** Earphones by their bluetooth name (its start, any case), with the features of each model. */
    @Test
    public void earphonesMapByBluetoothName() {
        assertEquals(MyEnum.DEVICE_MODEL.AI801S, MyEnum.DEVICE_MODEL.getEarphone("ai801s-7F2A"));
        assertEquals(MyEnum.DEVICE_MODEL.AI_T63, MyEnum.DEVICE_MODEL.getEarphone("AI-T63 Pro"));
        assertEquals(MyEnum.DEVICE_MODEL.AI_T6, MyEnum.DEVICE_MODEL.getEarphone("AI-T6 Lite"));
        assertEquals(MyEnum.DEVICE_MODEL.OTHER, MyEnum.DEVICE_MODEL.getEarphone("Galaxy Buds"));
        assertEquals(MyEnum.DEVICE_MODEL.OTHER, MyEnum.DEVICE_MODEL.getEarphone(null));
        assertTrue(MyEnum.DEVICE_MODEL.isAiVoiceChat("GE8-01"));
        assertTrue(MyEnum.DEVICE_MODEL.isJieLiDevice("F10 earbuds"));
        assertTrue(MyEnum.DEVICE_MODEL.isSupportTranslateWithTts("AIVOX R7"));
        assertFalse(MyEnum.DEVICE_MODEL.isSupportTranslateWithTts("T2403"));
        assertEquals(MyEnum.BLE_DEVICE_MODEL.AIVOX_R7, MyEnum.BLE_DEVICE_MODEL.getBleDevice("aivox r7-1"));
        assertNull(MyEnum.BLE_DEVICE_MODEL.getBleDevice("Speaker"));
    }

    /** Sound effects and noise modes by the earphone's value or by the tab position; NORMAL when unknown. */
    @Test
    public void earphoneSettingsMapByValueOrPosition() {
        assertEquals(MyEnum.DEVICE_EFFECT.STRONG, MyEnum.DEVICE_EFFECT.getEffect(3, true));
        assertEquals(MyEnum.DEVICE_EFFECT.HIGH, MyEnum.DEVICE_EFFECT.getEffect(3, false));
        assertEquals(MyEnum.DEVICE_EFFECT.NORMAL, MyEnum.DEVICE_EFFECT.getEffect(9, true));
        assertEquals(MyEnum.DEVICE_VOICE_MODE.AMBIENT, MyEnum.DEVICE_VOICE_MODE.getVoiceMode(2, true));
        assertEquals(MyEnum.DEVICE_VOICE_MODE.NORMAL, MyEnum.DEVICE_VOICE_MODE.getVoiceMode(7, false));
        assertEquals(MyEnum.FUNCTION_MENU.FUNCTION_TOOLS, MyEnum.FUNCTION_MENU.getFunction(8));
        assertNull(MyEnum.FUNCTION_MENU.getFunction(42));
    }
}
