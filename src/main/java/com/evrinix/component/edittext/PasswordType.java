package com.evrinix.component.edittext;

/**
 * These are the input modes a PasswordView can be switched to through setPasswordType.
 */
public enum PasswordType {
    /**Number password*/
    NUMBER,
    /**Text password*/
    TEXT,
    /**Visible text password*/
    TEXTVISIBLE,
    /**Web text password*/
    TEXTWEB
}
