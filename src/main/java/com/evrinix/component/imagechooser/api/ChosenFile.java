/*
 * Carries the original path of a chosen file; subclasses read filePathOriginal directly.
 */
package com.evrinix.component.imagechooser.api;

/**
 * 选中的文件
 */
public class ChosenFile {
    protected String filePathOriginal;

    public ChosenFile(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    public String getFilePathOriginal() {
        return filePathOriginal;
    }
}
