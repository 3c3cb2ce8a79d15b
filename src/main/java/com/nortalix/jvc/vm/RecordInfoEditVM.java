package com.nortalix.jvc.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.common.model.Transcribe;

/**
 * The state of the edit page of a transcript line or a summary: which of the two is edited, the
 * item itself, and its time and title as shown.
 */
public class RecordInfoEditVM extends ViewModel {
    public final MutableLiveData<Boolean> isEditTranscribe = new MutableLiveData<>();
    public final MutableLiveData<Transcribe> transcribe = new MutableLiveData<>();
    public final MutableLiveData<ConferenceSummary> conferenceSummary = new MutableLiveData<>();
    public final MutableLiveData<String> time = new MutableLiveData<>();
    public final MutableLiveData<String> typeName = new MutableLiveData<>();
}
