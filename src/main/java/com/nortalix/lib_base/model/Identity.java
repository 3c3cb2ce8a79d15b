package com.nortalix.lib_base.model;

import java.io.Serializable;

/**
 * An account identity carried by a BaseEventBean. BaseEventBean only passes it along, so it has
 * no fields of its own here.
 */
public class Identity implements Serializable {
}
