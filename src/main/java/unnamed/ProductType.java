package unnamed;

/**
 * The product type of a device group.
 */
public enum ProductType {
    MESH(1);
    int value;

    ProductType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
