package com.evrinix.component.edittext;

/**
 * This interface is package-private, so only classes in com.evrinix.component.edittext can implement
 * or reference it; the change listener type comes from GridPasswordView, which ties every
 * implementation to that class.
 */
interface PasswordView {
    /**
     * Set the display type of the keyboard
     * @param type display type
     */
    void setPasswordType(PasswordType type);

    /**
     * Set the input password
     * @param password the password
     */
    void setPassword(String password);

    /**
     * Get the input password
     * @return Return input password
     */
    String getPassWord();

    /**
     * Display or not the password content
     * @param visible true means visible, false means invisible
     */
    void setPasswordVisibility(boolean visible);

    /**
     * Switch the visibility status of the password display
     */
    void togglePasswordVisibility();

    /**
     * Clear input password
     */
    void clearPassword();

    /**
     * Set the listener for password changes
     * @param listener OnPasswordChangedListener callback
     */
    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener listener);

}
