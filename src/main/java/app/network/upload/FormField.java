/*
 * Describes one multipart form field, either a text value or a file. Each constructor sets type to
 * TYPE_FILE or TYPE_STRING and fills only the matching fields, leaving the others null. Setters
 * change single fields and do not update type.
 */
package app.network.upload;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 表单字段对象
 */
public class FormField {

    public static final String TYPE_STRING = "string";
    public static final String TYPE_FILE = "file";

    private String fileName; // 文件名称
    private File file; // 文件对象
    private String key; // 字段名
    private String type; // 字段类型
    private String value; // 字段值

    public FormField(@NonNull String key, @NonNull File file) {
        this.key = key;
        this.file = file;
        // The part's file name is taken from the file on disk; the three-argument constructor lets
        // the caller choose it instead.
        this.fileName = file.getName();
        this.type = TYPE_FILE;
    }

    public FormField(@NonNull String key, @NonNull File file, @NonNull String fileName) {
        this.key = key;
        this.file = file;
        this.fileName = fileName;
        this.type = TYPE_FILE;
    }

    /**
     * Text field: file and fileName stay null.
     */
    public FormField(@NonNull String key, @NonNull String value) {
        this.key = key;
        this.value = value;
        this.type = TYPE_STRING;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
