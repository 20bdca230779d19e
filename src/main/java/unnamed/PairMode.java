/*
 * Pairing modes whose values are the single bits 1, 2 and 4, so several modes can be combined into
 * one mask.
 */
package unnamed;

public enum PairMode {
    EZ(0x01),
    AP(0x02),
    QC(0x04);
    int value;

    PairMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
