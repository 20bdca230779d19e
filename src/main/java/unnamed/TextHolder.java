/*
 * Read-only wrapper around a private text field, exposed through getText with no setter.
 */
package unnamed;

public class TextHolder {


    private String text;

    public String getText() {
        return text;
    }
}
