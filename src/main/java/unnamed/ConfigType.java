/*
 * Enumerates configuration kinds, each tied to a fixed integer code from 0 to 4 and exposed by
 * getValue.
 */
package unnamed;

public enum  ConfigType {

    EZ(0),
    AP(1),
    QC(2),
    GW(3),
    GW_CHILD(4);
    int value;
    ConfigType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
