/*
 * Checked exception carrying a numeric status and a description; getMessage reuses toString, so
 * both return the same text.
 */
package com.evrinix.component.bean;

/**
 * Task Exception.
 */
public class TaskException extends Exception
{
    private static final long serialVersionUID = 9106188399276740144L;

    /**
     * Public mutable fields, set once by the constructor.
     */
    public int status;
    public String desc;

    public TaskException(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }


    @Override
    public String getMessage() {
        return toString();
    }

    @Override
    public String toString() {
        return "TaskException{" +
                "status_code=" + status +
                ", desc='" + desc + '\'' +
                '}';
    }
}
