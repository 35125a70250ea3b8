/*
 * Single-method receiver through which FormTask hands back its response text.
 */
package app.forms;

public interface Callback<T> {
    void onResponse(T response);
}
