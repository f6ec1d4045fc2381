/*
 * Subclasses FileProvider without adding anything, so it behaves as the base class does.
 */
package com.welsanex.lepucare.provider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
