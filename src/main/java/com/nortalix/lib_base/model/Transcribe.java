package com.nortalix.lib_base.model;

import java.io.Serializable;

/**
 * A transcript line carried by a BaseEventBean. BaseEventBean only passes it along, so it has no
 * fields of its own here.
 */
public class Transcribe implements Serializable {
}
