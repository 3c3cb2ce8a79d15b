/*
 * Subclasses androidx FileProvider without adding any members or behavior.
 */
package com.nortalix.jvc.view;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
