/*
 * Mutable key and value pair that FormTask encodes into a request body.
 */
package app.forms;

public class FormParam {
    public String key;
    public String value;

    public FormParam(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
