package com.nortalix.set.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the text-size screen: the selected option (0 standard, 1 larger, 2 large) and its
 * scale.
 */
public class SetFontSizeVM extends ViewModel {

    public final MutableLiveData<Integer> nowSelected = new MutableLiveData<>();

    public final MutableLiveData<Float> fontSize = new MutableLiveData<>();
}
