/*
 * Integer codes 1 to 3 distinguishing Language, Skills and Hobbies entries, returned by getValue.
 */
package weltalin.com.sa.circle.Enumeration;

public enum EN_adapterTypeQual {
    Language(1),
    Skills(2),
    Hobbies(3);

    private final int value;

    private EN_adapterTypeQual(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
