/*
 * Lets a view show a toast given a string resource id; BaseActivity implements it.
 */
package app.action;

public interface BaseView {

    void showToast(int id);
}
