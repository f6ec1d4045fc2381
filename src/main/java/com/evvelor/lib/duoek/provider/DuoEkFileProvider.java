package com.evvelor.lib.duoek.provider;

import androidx.core.content.FileProvider;

// FileProvider class for the DuoEK library
public class DuoEkFileProvider extends FileProvider {
}
