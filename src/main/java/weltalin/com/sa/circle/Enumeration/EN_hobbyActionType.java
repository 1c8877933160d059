/*
 * Integer codes 1 for Add and 2 for Edit, returned by getValue.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_hobbyActionType {
    Add(1),
    Edit(2);

    private final int value;

    private EN_hobbyActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
